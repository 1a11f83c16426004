/*
 * Declares builders that each return a URL String for one server endpoint, and every builder
 * except the NWC discovery one takes an Account. The endpoints cover authentication and tokens,
 * forms and tasks with their schemas, list, profile and people lookups, data sources and
 * resources, file uploads, engine version and download, web and SQL requests, custom endpoints and
 * NWC async forms.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ZincListParameters
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition
import com.beldero.android.core.model.cachingmodel.CachedFormInstance

interface IWebServiceUrlHelper {

    fun getAuthenticationUrl(accountSetting: Account): String
    fun getFormsVersionUrl(accountSetting: Account): String
    /**
     * The types filter and the group are nullable, while the instance and search term are
     * required.
     */
    fun getPeoplePickerUrl(account: Account, instance: CachedFormInstance, searchTerm: String, types: List<String>?, group: String?): String
    fun getUserProfileLookupUrl(accountSetting: Account, formId: String): String
    /**
     * zincListparameters is nullable, so callers may build a list URL without extra list
     * parameters.
     */
    fun getListLookupUrl(accountSetting: Account, formId: String, itemType: Enums.DbItemType, schema: Enums.FormSchema, listKey: String, zincListparameters: ZincListParameters?): String
    fun getSourceUrl(accountSetting: Account): String
    fun getFormsUrl(accountSetting: Account): String
    fun getPausedWorkflowUrlNWC(itemId: String, accountSetting: Account): String
    fun getResourceUrl(id: String, accountSetting: Account, formSchema: Enums.FormSchema): String
    fun getDataSourceUrl(accountSetting: Account, formDefinition: CachedFormDefinition): String
    /**
     * Schema and isSubmit travel with the item id; the same pair appears on getTaskUrl and on the
     * NWC async form builders.
     */
    fun getFormUrl(itemId: String, schema: Enums.FormSchema, account: Account, isSubmit: Boolean): String
    fun getTaskUrl(id: String, schema: Enums.FormSchema, account: Account, isSubmit: Boolean): String
    fun getUploadFileUrlZinc(itemId: String, itemType: Enums.DbItemType, accountSetting: Account): String
    fun getCobaltAttachmentTokenUrl(accountSetting: Account): String
    /**
     * Takes a nullable attachment token, where getUploadFileUrlZinc takes an item id instead.
     */
    fun getUploadFileUrlCobalt(attachmentToken: String?, itemType: Enums.DbItemType, accountSetting: Account): String
    fun getCustomUrl(accountSetting: Account, customEndpoint: String): String
    fun getWebServiceTokenUrl(account: Account): String
    fun getZincEngineLatestUrl(accountSetting: Account): String
    fun getZincEngineDownloadUrl(accountSetting: Account): String
    fun getWebRequestUrl(accountSetting: Account): String
    fun getSqlRequestUrl(account: Account): String
    fun getTasksUrl(accountSetting: Account): String
    /**
     * Needs both the task id and an attachment id, plus the schema and a read-only flag.
     */
    fun getTaskAttachmentUrl(accountSetting: Account, taskId: String, schema: Enums.FormSchema, attachmentReadOnly: Boolean, attachmentId: String): String
    /**
     * The only builder here that takes a tenant URL instead of an Account.
     */
    fun getNWCAuthDiscoveryUrl(tenantUrl: String): String
    fun getNacSearchUsersUrl(account: Account, searchTerm: String): String
    fun getNacResolveUserUrl(account: Account, userEmail: String): String
    fun getNwcAsyncFormsUrl(account: Account): String
    fun getNwcAsyncFormSubmissionUrl(account: Account, formId: String, schema: Enums.FormSchema, isSubmit: Boolean): String
    fun getNwcAsyncFormUrl(account: Account, formId: String, schema: Enums.FormSchema, isSubmit: Boolean): String
    fun getNwcAsyncFormsUploadFileUrl(account: Account, itemId: String, itemType: Enums.DbItemType): String
}
