package com.beldero.android.core.model.NACPeoplePicker

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.webData.WebDataEngineRequest

/**
 * In NACPeoplePickerService, both lookups return a serialized NACPeoplePickerResponse that echoes
 * the request's requestId, so replies can be matched to requests.
 */
interface INACPeoplePickerService {
    /**
     * Searches for users
     * @param account The account to use
     * @param requestJson A search request as json
     * @param formId A form id
     * @param force Force online request
     * @return The NAC people picker response as a stringified json, or null when no data was returned
     */
    fun searchUsers(account: Account, requestJson: String, formId: String, force: Boolean): String?

    /**
     * Resolves a user
     * @param account The account to use
     * @param requestJson A resolve request as json that contains a user email
     * @param formId A form id
     * @param force Force online request
     * @return The NAC people picker response as a stringified json, or null when no data was returned
     */
    fun resolveUser(account: Account, requestJson: String, formId: String, force: Boolean): String?

    /**
     * Generate a webdata request
     * @param webRequestUrl The url
     * @param formId A form id
     * @return Newly created webdata request
     */
    fun generateWebDataWebRequest(webRequestUrl: String, formId: String): WebDataEngineRequest
}
