/*
 * Acts as the queue policy for web data requests. It supplies the progress and error messages from
 * the resource resolver, allows execution only while a profile is logged in, and decides each
 * request from its profile and account ids. It requires an active profile and does nothing when a
 * request completes. The three dependencies are set once in the constructor and only read
 * afterwards.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUniversalWebDataQueueService;
import com.beldero.android.core.model.QueueRequest;

import javax.inject.Inject;

public class UniversalWebDataQueueService implements IUniversalWebDataQueueService {

    private IAccountSettingRepository accountSettingRepository;
    private IProfileRepository profileRepository;
    private IResourceResolver resourceResolver;

    @Inject
    public UniversalWebDataQueueService(IAccountSettingRepository accountSettingRepository,
                                        IProfileRepository profileRepository,
                                        IResourceResolver resourceResolver) {
        this.accountSettingRepository = accountSettingRepository;
        this.profileRepository = profileRepository;
        this.resourceResolver = resourceResolver;
    }

    @Override
    public String getExecutionInProgressMessage() {
        return resourceResolver.getWebDataDownloadingMessage();
    }

    @Override
    public String getExecutionErrorMessage() {
        return resourceResolver.getWebDataDownloadErrorMessage();
    }

    @Override
    public boolean canExecuteRequest() {
        // Gates the whole queue on the login state reported by the profile repository.
        return profileRepository.isLoggedIn();
    }

    @Override
    public boolean executeRequest(QueueRequest qr) {
        // A profileId of 0 returns true at once, without looking up the account. Reading the field
        // means a null request throws a NullPointerException.
        if (qr.profileId == 0) {
            return true;
        }

        // For any other profile id, the result is true only when no account setting exists for
        // qr.accountId. For example, with profileId 5 and a stored setting for accountId 7, the
        // result is false.
        return accountSettingRepository.get(qr.accountId) == null;
    }

    @Override
    public void executionComplete(QueueRequest qr, boolean success) {

    }

    @Override
    public boolean requireActiveProfile() {
        return true;
    }
}
