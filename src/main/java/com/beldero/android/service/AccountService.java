/*
 * Checks the state of configured accounts. One method posts a single notification listing every
 * account whose errorMessage is non-empty. The other polls an account's authentication endpoint
 * until it answers or a time budget runs out. Polling loops over canContactBelderoServer and
 * Thread.sleep on the calling thread, so it blocks the caller for up to about the total wait. All
 * collaborators arrive through the injected constructor and are only read afterwards.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.AccountErrorMessage;
import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountService implements IAccountService {
    /**
     * Supplies the accounts scanned for error messages, queried afresh on every
     * showAccountErrorNotification call.
     */
    IAccountSettingRepository _accountSettingRepository;
    IHttpServiceHelper _httpServiceHelper;
    INotificationService _notificationService;
    IWebServiceUrlHelper _webServiceUrlHelper;

    @Inject
    public AccountService(IAccountSettingRepository accountSettingRepository,
                          IHttpServiceHelper httpServiceHelper,
                          INotificationService notificationService,
                          IWebServiceUrlHelper webServiceUrlHelper) {
        this._accountSettingRepository = accountSettingRepository;
        this._httpServiceHelper = httpServiceHelper;
        this._notificationService = notificationService;
        this._webServiceUrlHelper = webServiceUrlHelper;
    }

    @Override
    public boolean showAccountErrorNotification() {
        // Accounts with a null or empty errorMessage are skipped, so an empty repository or
        // all-clean accounts lead to a false result and no notification.
        List<Account> accountsWithError = new ArrayList<Account>();
        for (Account account : _accountSettingRepository.get()) {
            if (!StringExtensions.isNullOrEmpty(account.errorMessage)) {
                accountsWithError.add(account);
            }
        }

        if (accountsWithError.size() > 0) {
            // All failing accounts go into one message, so exactly one notification is posted
            // however many accounts failed.
            AccountErrorMessage errMsg = new AccountErrorMessage(accountsWithError);
            _notificationService.post("AccountNotification_Error", errMsg);
            return true;
        }

        return false;
    }

    @Override
    public boolean waitToContactBelderoServer(Account accountSetting, int attemptIntervalInSecond, int maxTotalWaitTimeInSecond) {
        boolean reAttempt = false;
        if (accountSetting.authenticationType == Enums.AuthenticationType.NWC ||
                accountSetting.authenticationType == Enums.AuthenticationType.Office365 ||
                accountSetting.authenticationType == Enums.AuthenticationType.SPFx) {
            reAttempt = true; //No need to re-attempt for NWC, Office365 and SPFx
        } else {
            // Elapsed time is measured from here, so the time each request takes also counts
            // against maxTotalWaitTimeInSecond.
            long startTime = System.currentTimeMillis();
            int attemptCount = 0;
            // Always tries at least twice, then stops once the next wait would exceed the total limit
            while (true) {
                attemptCount++;
                if (canContactBelderoServer(accountSetting)) {
                    return true;
                } else {
                    try {
                        // Thread.sleep rejects a negative interval with IllegalArgumentException.
                        // An interrupt is printed, the interrupt flag is restored and polling
                        // stops with false.
                        Thread.sleep(attemptIntervalInSecond * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return false;
                    }

                    // Integer division truncates to whole seconds. With interval 5 and max 20, and
                    // fast requests, the checks after each sleep see 5, 10 and 15 seconds. The
                    // first check only sets reAttempt. At 10 seconds, 10+5 is under 20, so polling
                    // continues. At 15 seconds, 15+5 reaches 20, so the call returns false after
                    // three attempts.
                    int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
                    if (reAttempt && duration + attemptIntervalInSecond >= maxTotalWaitTimeInSecond) {
                        return false;
                    } else {
                        reAttempt = true;
                    }
                }
            }
        }
        // Only reached from the early branch, where reAttempt is already true, so those three
        // authentication types report true without sending any request.
        return reAttempt;
    }

    private boolean canContactBelderoServer(Account accountSetting) {
        String serviceUrl = _webServiceUrlHelper.getAuthenticationUrl(accountSetting);

        // NWC accounts are probed by fetching webServiceUrl with "mobiledeviceauth" appended
        // directly, with no separator added, and any non-empty body counts as reachable.
        if (accountSetting.authenticationType == Enums.AuthenticationType.NWC) {
            String nwcAuthenUrl = accountSetting.webServiceUrl + "mobiledeviceauth";
            String response = _httpServiceHelper.getPageContent(nwcAuthenUrl);
            return !StringExtensions.isNullOrEmpty(response);
        } else {
            // Other types send a GET to the URL built by the URL helper and count as reachable
            // only when the response carries a non-empty nfVersion.
            HttpGetRequest httpGetRequest = new HttpGetRequest();
            httpGetRequest.serviceUrl = serviceUrl;
            httpGetRequest.accountSetting = accountSetting;
            return !StringExtensions.isNullOrEmpty(_httpServiceHelper.get(httpGetRequest).nfVersion);
        }
    }
}
