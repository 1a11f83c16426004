/*
 * Expires and purges submitted items for the current profile, copies a sent item as a draft, and
 * checks whether a copy can be made. deleteExpiredSentItems marks as deleted each submitted
 * instance past the profile's retention length, then runs purgeItems. purgeItems removes the draft
 * folders of the instances the repository returns for purging. Copying picks the form or task
 * service from the stored instance's type.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IInstanceService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SentItemsService implements ISentItemsService {

    private IInstanceRepository _instanceRepository;
    private IFormService _formService;
    private ITaskService _taskService;
    private IProfileRepository _profileRepository;
    private IDatabaseStorageHelper _storageHelper;

    /**
     * Guard that purgeItems checks and sets; it is a plain field with no locking.
     */
    private boolean _isPurging;

    @Inject
    public SentItemsService(
            IInstanceRepository instanceRepository,
            IFormService formService,
            ITaskService taskClassicService,
            IProfileRepository profileRepository,
            IDatabaseStorageHelper storageHelper
    ) {
        this._instanceRepository = instanceRepository;
        this._formService = formService;
        this._taskService = taskClassicService;
        this._profileRepository = profileRepository;
        this._storageHelper = storageHelper;
    }

    public void deleteExpiredSentItems() {
        final List<CachedFormInstance> expiredItems = new ArrayList<>();

        final Profile profile = _profileRepository.get();
        final List<CachedFormInstance> submittedItems = this._instanceRepository.getSubmittedInstances(profile.profileId, false);
        final Date now = new Date();

        for (CachedFormInstance instance : submittedItems) {
            if (isItemLapseRetentionPeriod(now, instance, profile.sentItemsRetentionLengthInMinutes)) {
                expiredItems.add(instance);
            }
        }

        deleteSentItems(expiredItems);

        purgeItems();
    }

    public void deleteSentItems(List<CachedFormInstance> instanceList) {

        for (CachedFormInstance instance : instanceList) {
            this._instanceRepository.setInstanceAsDeleted(instance.id);
        }
    }

    public void purgeItems() {
        // A call made while a purge is running returns at once. There is no finally, so an
        // exception from purgeSentItems leaves the flag true and every later call returns without
        // purging.
        if (_isPurging) {
            return;
        }

        _isPurging = true;
        purgeSentItems();
        _isPurging = false;
    }

    public int createCopy(CachedFormInstance instance) {
        return getInstanceServiceFromItemInstanceId(instance.id).copyInstanceAsDraft(instance);
    }

    @Override
    public boolean canCopyInstance(int instanceId, int accountId, int profileId) {
        CachedFormInstance instance = this._storageHelper.getInstance(instanceId);

        // The lookup always uses the Form item type, even for a task instance.
        return this._storageHelper.isItemJsonExists(accountId, instance.formId, Enums.DbItemType.Form, profileId);
    }

    /**
     * Zero means expired at once, -1 means kept forever, and any other value is compared with
     * whole minutes since submission. With 60, an item submitted 61.5 minutes ago gives 3,690,000
     * ms / 60000 = 61 > 60, so it has expired; at 60 minutes 59 seconds the division truncates to
     * 60 and the item is kept.
     */
    public Boolean isItemLapseRetentionPeriod(Date currentDate, CachedFormInstance item, int retentionLengthInMinutes) {
        int retentionPeriod = 0;

        if (retentionLengthInMinutes == (retentionPeriod)) {
            return true;
        }

        final int setAsForever = -1;

        if (retentionLengthInMinutes == setAsForever) {
            return false;
        }

        long timeDifference = currentDate.getTime() - item.submittedDate.getTime();
        long difference = timeDifference / 60000L;

        return difference > retentionLengthInMinutes;
    }

    private void purgeSentItems() {

        final Profile profile = _profileRepository.get();
        List<CachedFormInstance> expiredItems = this._instanceRepository.getSubmittedInstances(profile.profileId, true);

        // Every returned instance loses its draft folder. Only forms, and tasks whose definition
        // the server removed, are deleted from the repository; other tasks keep their records.
        for (CachedFormInstance instance : expiredItems) {
            this._formService.deleteDraftInstanceFolder(instance.profileId, instance.accountId, instance.id, instance.type);

            if (instance.type == Enums.DbItemType.Form) {
                this._instanceRepository.deleteInstance(instance, false, false);
            } else if (instance.type == Enums.DbItemType.Task &&
                    instance.definitionRemovedByServer) {
                this._instanceRepository.deleteInstance(instance, false, false);
            }
        }
    }

    IInstanceService getInstanceServiceFromItemInstanceId(int instanceId) {
        final Profile profile = _profileRepository.get();
        final CachedFormInstance instance = this._storageHelper.getInstance(instanceId);

        // Any type other than Form, not just Task, gets the task service.
        return instance.type == Enums.DbItemType.Form ? _formService : _taskService;
    }
}
