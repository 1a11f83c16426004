/*
 * Abstract base for submitting cached instances, holding the analytics and notification helpers
 * that subclasses use. Its one concrete method logs a submission event with elapsed seconds,
 * attachment count, an outcome label and a schema label. Sending, validating and marking an
 * instance as sent are left abstract for subclasses.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.ISubmitSchemaService;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains logic for submitting data to the server
 */
public abstract class SubmitSchemaService implements ISubmitSchemaService {

    /**
     * Both helpers are protected fields that subclasses use directly, for analytics events and for
     * notifications such as the authorization error.
     */
    protected IAnalyticsHelper _analyticsHelper;
    protected INotificationService _notificationService;

    // region support methods

    public void logSubmissionAnalytics(CachedFormInstance cachedFormInstance, Account account, Date submissionStartTime, int attachmentCount, boolean success) {

        // Integer division truncates, so a submission that started 95,500 milliseconds ago logs as
        // 95 seconds.
        int submissionTimeInSeconds = (int) ((new Date().getTime() - submissionStartTime.getTime()) / 1000);

        Map<String, Object> dimensionsAndMetrics = new HashMap<>();
        dimensionsAndMetrics.put("SubmissionTime", submissionTimeInSeconds); // metric
        dimensionsAndMetrics.put("AttachmentsCount", attachmentCount); // metric
        dimensionsAndMetrics.put("Success", success ? "success" : "fail"); // dimension

        String schemaVersion;
        if (cachedFormInstance.schema == Enums.FormSchema.Classic) {
            // Classic schema instances whose JSON contains "IsResponsive":true are labelled
            // Dresscode; every non-Classic schema is labelled Universal.
            schemaVersion = cachedFormInstance.json.contains("\"IsResponsive\":true") ? "Dresscode" : "Classic";
        } else {
            schemaVersion = "Universal";
        }
        _analyticsHelper.logItemSubmittedToServerEvent(account, schemaVersion, cachedFormInstance.type, dimensionsAndMetrics);

        // The outbox duration is logged only for successful submissions.
        if (success)
            _analyticsHelper.logSubmittedItemOutboxDuration(account, cachedFormInstance);
    }

    // endregion

    //region PlatformSpecificMethods

    @Override
    public abstract void sendItemToServer(BaseForm baseForm, CachedFormInstance cachedFormInstance, Account account, RepositoryResponse<BaseForm> response);

    @Override
    public abstract boolean validate(BaseForm baseForm, CachedFormInstance cachedFormInstance, Account account);

    /**
     * Subclasses call this only after the server has accepted the data.
     */
    public abstract void markInstanceAsSent(final CachedFormInstance cachedFormInstance, final Account accountSetting);

    //endregion
}
