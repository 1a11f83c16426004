/*
 * Extends IQueueRequestExecuter and re-declares three of its members, so a registration service
 * can run as a queue executer; performWork also takes a QueueRequest and returns Boolean. The
 * other members enable accounts, check push support for an authentication type and push type,
 * remove push accounts for an installation, fill the tenant type on a PushRegistration, send test
 * pushes, and map a status code with an optional exception to a message.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.QueueRequest
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.push.PushRegistration
import com.beldero.android.core.model.push.TestPushResult

interface IPushNotificationRegistrationService : IQueueRequestExecuter {

    override fun canExecuteRequest(): Boolean

    override fun executeRequest(request: QueueRequest): Boolean

    override fun requireActiveProfile(): Boolean

    fun performWork(request: QueueRequest): Boolean

    /**
     * enabled is a nullable Boolean, so an implementer must handle null as well as true and false.
     */
    fun accountEnabled(enabled: Boolean?, accountId: Int)

    fun isPushNotificationSupported(authType: Enums.AuthenticationType, supportsPushNotificationType: Enums.SupportsPushNotificationType): Boolean

    fun removeExistingPushAccounts(installationId: String, requestCorrelationId: String): Boolean

    fun populateTenantType(accountRegistration: PushRegistration, authenticationType: Enums.AuthenticationType)

    fun sendTestPush(account: Account, requestCorrelationId: String): TestPushResult

    fun getFriendlyErrorMessage(statusCode: Int, exception: Exception?): String
}
