/*
 * Declares the persistence contract over the app's SQLite storage. It covers a request queue,
 * cached form definitions and instances with their drafts and states, and web data cache entries.
 * It also covers profiles and accounts, list lookup lists and items, images, people, app settings
 * and schema changes. Records are addressed by integer profile, account and instance ids,
 * alongside string form and item ids. Many lookups return a nullable object or a nullable list, so
 * callers have to handle null separately from an empty list. The schema members take a
 * SQLiteDatabase argument instead of working without one.
 */
package com.beldero.android.core.contract

import android.database.sqlite.SQLiteDatabase

import com.beldero.android.core.model.CachedDefinitionEntry
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ItemIdResponse
import com.beldero.android.core.model.QueueRequest
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.cachingmodel.CachedImage
import com.beldero.android.core.model.cachingmodel.CachedListLookupFormReference
import com.beldero.android.core.model.cachingmodel.CachedListLookupItem
import com.beldero.android.core.model.cachingmodel.CachedListLookupList
import com.beldero.android.core.model.cachingmodel.CachedPeople
import com.beldero.android.core.model.cachingmodel.Profile
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import com.beldero.android.core.model.webData.WebDataCacheEntry

import java.util.Date

interface IDatabaseStorageHelper {
    /**
     * Result is nullable, so callers must check for null before using the QueueRequest.
     * previousItemId is part of the lookup together with the profile and the service type.
     */
    fun retrieveFirstItemFromTable(profileId: Int, serviceType: Enums.QueueServiceType, previousItemId: Int): QueueRequest?

    fun retrieveItemsFromQueueTable(accountId: Int, profileId: Int, formId: String): List<QueueRequest>?

    fun addItemToQueueTable(request: QueueRequest)

    /**
     * The V2 check identifies a queued request by service type and a signature string, while the
     * V1 check below takes the whole QueueRequest.
     */
    fun itemExistsFromQueueForV2(serviceType: Enums.QueueServiceType, requestSignature: String): Boolean

    fun itemExistsFromQueueForV1(queueRequest: QueueRequest): Boolean

    /**
     * Deletion also comes in V1 and V2 forms, but here both variants take the full QueueRequest.
     */
    fun deleteItemFromQueueTableV1(queueRequest: QueueRequest)

    fun deleteItemFromQueueTableV2(queueRequest: QueueRequest)

    /**
     * Queue counts come in three scopes: source URL plus profile, profile alone, and account. Each
     * scope also filters by service type.
     */
    fun getItemsCountFromQueueTable(sourceUrl: String, profileId: Int, serviceType: Enums.QueueServiceType): Int

    fun getItemsCountFromQueueTable(profileId: Int, serviceType: Enums.QueueServiceType): Int

    fun getItemsCountFromQueueTableByAccount(accountId: Int, serviceType: Enums.QueueServiceType): Int

    /**
     * Both purges return nothing, so the call itself does not tell the caller how many rows were
     * removed.
     */
    fun deleteAllFromQueueTableForProfile(profileId: Int)

    fun deleteAllFromQueueTableForAccount(accountId: Int)

    /**
     * Stores a definition from both an ItemIdResponse and the HttpRequestResult, together with the
     * cached entry and an ItemState.
     */
    fun saveItemDefinition(accountId: Int, itemId: ItemIdResponse, result: HttpRequestResult, profileId: Int, dbItemType: Enums.DbItemType, item: CachedDefinitionEntry, state: Enums.ItemState)

    fun deleteItemDefinition(accountId: Int, uniqueId: String, profileId: Int, dbItemType: Enums.DbItemType)

    /**
     * Nullable path, so callers must handle a definition that cannot be located.
     */
    fun getItemDefinitionPath(rawId: Int, profileId: Int, accountId: Int): String?

    fun deleteDraft(instance: CachedFormInstance, deleteIfSubmitting: Boolean): Boolean

    /**
     * lastModifiedDate is nullable here but required in saveDraftName.
     */
    fun saveDraft(savedValue: String, formInstanceId: Int, lastModifiedDate: Date?)

    fun saveDraftName(draftName: String, formInstanceId: Int, lastModifiedDate: Date)

    fun addCachedFormInstance(instance: CachedFormInstance)

    fun getDrafts(accountId: Int): List<CachedFormInstance>

    fun getItemsList(accountId: Int, profileId: Int, itemType: Enums.DbItemType): List<CachedDefinitionEntry>

    /**
     * Returns a nullable list, and the deleted flag selects which instances are included.
     */
    fun getSubmittedInstances(profileId: Int, deleted: Boolean): List<CachedFormInstance>?

    fun getDraftCount(profileId: Int): Int

    fun getOutboxCount(profileId: Int): Int

    fun getOutboxTasksNotInDraftState(profileId: Int): List<CachedFormInstance>?

    fun getOutboxItems(accountId: Int, dbItemType: Enums.DbItemType): List<CachedFormInstance>

    fun getSentItems(accountId: Int, dbItemType: Enums.DbItemType): List<CachedFormInstance>

    /**
     * getInstance has two overloads, one by raw row id and one by account, form id and profile.
     * Both may return null.
     */
    fun getInstance(rawId: Int): CachedFormInstance?

    fun getInstance(accountId: Int, formId: String, profileId: Int): CachedFormInstance?

    fun getSchemaForInstanceId(rawInstanceId: Int): Enums.FormSchema?

    fun getSchemaForFormId(formId: String): Enums.FormSchema?

    fun getItemTypeForFormId(formId: String): Enums.DbItemType?

    fun getWebDataCacheEntries(profileId: Int, requestType: Enums.WebDataRequestType): MutableList<WebDataCacheEntry>?

    fun getWebDataCacheEntries(profileId: Int, accountId: Int, requestType: Enums.WebDataRequestType): MutableList<WebDataCacheEntry>?

    fun updateWebCacheHitCount(profileId: Int, accountId: Int, requestType: Enums.WebDataRequestType, url: String, signature: String, formId: String)

    fun saveWebDataCacheEntry(entry: WebDataCacheEntry)

    /**
     * Unlike getWebDataCacheEntries, this single-entry lookup is declared non-null, so a miss
     * cannot be reported as null.
     */
    fun getWebDataCacheEntry(profileId: Int, accountId: Int, requestType: Enums.WebDataRequestType, url: String, signature: String, formId: String): WebDataCacheEntry

    /**
     * Returns a Boolean and takes an updateIfSubmitting flag, mirroring deleteIfSubmitting on
     * deleteDraft.
     */
    fun setInstanceState(instanceId: Int, newState: Enums.DbItemState, profileId: Int, updateIfSubmitting: Boolean): Boolean

    fun blankAllPushRegistrationDetails()

    fun setInstanceDefinitionRemovedByServer(instanceId: Int): Boolean

    /**
     * Nullable result, as with getProfileByEmail.
     */
    fun getProfile(profileId: Int): Profile?

    fun getProfileByEmail(email: String): Profile?

    fun getAllProfiles(): MutableList<Profile>

    /**
     * Returns an Int. assignAccountToProfile links profiles and accounts by Int ids.
     */
    fun saveProfile(profile: Profile): Int

    fun assignAccountToProfile(profileId: Int, accountId: Int)

    fun deleteProfileWithProfileId(profileId: Int)

    /**
     * getAccount has four overloads, all returning a nullable Account. Two of them start with
     * String and AuthenticationType or String and String, so the argument order decides which
     * overload is called.
     */
    fun getAccount(authenticationIdentity: String, authenticationType: Enums.AuthenticationType, profileId: Int, webServiceUrl: String): Account?

    fun saveAccount(account: Account): Int

    fun updateSourceVersion(accountId: Int, formsVersionId: String)

    /**
     * Declared non-null, unlike most lookups in this interface.
     */
    fun getFormsAPIVersion(accountId: Int): String

    fun getAccount(webServiceUrl: String, userName: String, loggedInProfileId: Int): Account?

    fun getAccount(authenticationIdentity: String, sourceId: String, authenticationType: Enums.AuthenticationType, profileId: Int): Account?


    fun getAccount(authenticationIdentity: String, authenticationType: Enums.AuthenticationType): Account?

    fun getAccountsWithProfileId(profileId: Int): List<Account>

    fun isFormFavourite(profileId: Int, accountId: Int, formId: String): Boolean

    fun setFormAsFavourite(profileId: Int, accountId: Int, formId: String, isFavourite: Boolean): Boolean

    fun deleteAccountWithAccountId(accountId: Int)

    fun deleteAccountsWithProfileId(profileId: Int)

    /**
     * Nullable, so a missing setting comes back as null.
     */
    fun getValueFromAppSettings(key: String): String?

    fun deleteItems(accountId: Int)

    fun deleteInstanceData(instanceId: Int, profileId: Int)

    /**
     * Returns a nullable MutableList, while the by-list variant returns a nullable read-only List.
     */
    fun getListLookupReferenceIdsByForm(profileId: Int, formId: String): MutableList<Int>?

    fun getListLookupReferenceIdsByList(profileId: Int, listId: Int): List<Int>?

    fun deleteListLookupReference(profileId: Int, formId: String, listIdUsedByForm: Int)

    fun deleteLocalStorageWithAccountId(accountId: Int)

    fun deleteLocalStorageWithProfileId(profileId: Int)

    fun getListLookupListsByAccount(accountId: Int): List<CachedListLookupList>?

    fun getListLookupItems(listId: Int, searchTerm: String, rawFilterIds: List<String>): List<CachedListLookupItem>

    /**
     * These five setters take one Boolean or Int named createNewValue and no profile id, so none
     * of them can be scoped to a single profile.
     */
    fun updateSavePhotosToGallerySettingForAllProfiles(createNewValue: Boolean)

    fun updateResizeAttachmentsSettingForAllProfiles(createNewValue: Boolean)

    fun updateAutoRefreshTasksInMinutesForAllProfiles(createNewValue: Int)

    fun updateAutoRefreshFormsInMinutesForAllProfiles(createNewValue: Int)

    fun updateSentItemsRetentionPeriodSettingForAllProfiles(createNewValue: Int)

    fun setInstanceAsDeleted(instanceId: Int): Boolean

    fun getFormInstances(uniqueItemId: String): MutableList<CachedFormInstance>?

    fun copyInstance(sourceInstance: CachedFormInstance, sourceState: Enums.DbItemState, lastModifyDate: Date?, isEditing: Boolean): Int

    fun setInstanceEditing(instanceId: Int, isEditing: Boolean): Boolean

    /**
     * Sets several instance fields in one call. submittedDate and errorMessage are nullable, and
     * the result is a Boolean.
     */
    fun changeInstanceState(instanceId: Int, submittedDate: Date?, submitting: Boolean, isDeleted: Boolean, errorMessage: String?, state: Enums.DbItemState): Boolean

    fun updateFormMetaNameDescription(formId: String, title: String, description: String)

    /**
     * Nullable list of ItemIdResponse. getItemJson returns a non-null HttpRequestResult, and
     * isItemJsonExists lets callers check first.
     */
    fun getItemIds(profileId: Int, accountId: Int, type: Enums.DbItemType): List<ItemIdResponse>?

    fun getItemJson(accountId: Int, itemId: String, itemType: Enums.DbItemType, profileId: Int): HttpRequestResult

    fun isItemJsonExists(accountId: Int, itemId: String, itemType: Enums.DbItemType, profileId: Int): Boolean

    /**
     * Both schema helpers operate on the SQLiteDatabase passed in. Column type and attributes are
     * given as plain strings.
     */
    fun dropTable(database: SQLiteDatabase, tableName: String)

    fun createNewTableColumn(database: SQLiteDatabase, tableName: String, columnName: String, type: String, attributes: String)

    fun migrateItemInstance(instanceId: Int, accountId: Int)

    /**
     * Nullable list of definitions, scoped by profile and account.
     */
    fun outcomesOfTaskDefinitions(profileId: Int, accountId: Int): List<CachedFormDefinition>?

    fun getItemDefinition(uniqueId: String, profileId: Int, accountId: Int): CachedFormDefinition?

    fun getItemsToSubmit(profileId: Int, accountId: Int): List<CachedFormInstance>

    fun setInstanceSubmitting(instanceId: Int, isSubmitting: Boolean, profileId: Int): Boolean

    fun setInstanceError(instanceId: Int, logErrorMessage: String?, profileId: Int)

    /**
     * Takes thirteen parameters. description and json are nullable while draftJson is not, and the
     * saved CachedFormInstance is returned.
     */
    fun saveItemInstance(accountId: Int, itemId: String, name: String, description: String?, icon: String, json: String?, draftJson: String, profileId: Int, type: Enums.DbItemType, instanceId: Int, instanceSchema: Enums.FormSchema, definitionId: Int, forceNewInstance: Boolean): CachedFormInstance

    /**
     * Two existence checks: one also matches a session string, and the other matches on account
     * and url only.
     */
    fun isImageExists(accountId: Int, url: String, session: String): Boolean

    fun isImageExists(accountId: Int, url: String): Boolean

    /**
     * Nullable path, so callers must handle an image that is not cached.
     */
    fun getImagePath(profileId: Int, url: String): String?

    fun saveImage(image: CachedImage)

    fun savePerson(person: CachedPeople)

    /**
     * Declared non-null even for an unknown userId.
     */
    fun getPerson(userId: String): CachedPeople

    /**
     * searchTerm is nullable, while types, group and the Account are required.
     */
    fun getCachedPeople(searchTerm: String?, types: List<String>, group: String, accountSetting: Account): MutableList<CachedPeople>

    fun updateLookupListReferences(oldListId: Int, newListId: Int)

    /**
     * Returns an Int, the same type that insertListLookupItems and updateLookupListReferences take
     * as newListId.
     */
    fun insertListLookupList(list: CachedListLookupList, profileId: Int, accountId: Int): Int

    fun deleteListLookupListsForProfile(profileId: Int)

    fun deleteListLookupListsForAccount(accountId: Int)

    fun updateState(itemUniqueId: String, newState: Enums.ItemState): Boolean

    fun resetSubmitFlags()

    fun doesAccountExist(accountId: Int): Boolean

    fun insertListLookupItems(listItems: MutableList<CachedListLookupItem>, newListId: Int)

    /**
     * deleteReferences is a nullable Boolean, so callers may also pass null.
     */
    fun deleteListLookupListById(listId: Int, deleteReferences: Boolean?)

    fun getFormIdForListLookupReference(listId: Int, profileId: Int, accountId: Int): String?

    fun insertLookupListReference(sourceReference: CachedListLookupFormReference)

    /**
     * Non-null lookup by list key, unlike getFormIdForListLookupReference above, which may return
     * null.
     */
    fun getListLookupListByKey(profileId: Int, accountId: Int, listKey: String): CachedListLookupList

    /**
     * Nullable JSON string, so callers must handle a definition with no stored JSON.
     */
    fun loadFormDefinitionJsonFromFile(itemDefinitionId: Int, profileId: Int, accountId: Int): String?

    fun updateInstanceSubmittedStartDate(instanceId: Int, startDate: Date): Boolean

    fun deleteDraftsByItemId(accountId: Int, formId: String, itemType: Enums.DbItemType)

    fun updateStateOfAllToOpened(): Boolean

    /**
     * Takes the open SQLiteDatabase together with an ILocalStorageHelper and an IConfigService.
     */
    fun upgradeProfileValuesFromV391ToV400(database: SQLiteDatabase, sharedLocalStorageHelper: ILocalStorageHelper, configurationService: IConfigService)
}
