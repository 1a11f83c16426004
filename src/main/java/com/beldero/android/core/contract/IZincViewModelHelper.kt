package com.beldero.android.core.contract

import com.beldero.android.core.model.ZincAlert
import com.beldero.android.core.model.ZincAttachment
import com.beldero.android.core.model.ZincBarcode
import com.beldero.android.core.model.ZincGeolocation
import com.beldero.android.core.model.ZincPeoplePicker
import com.beldero.android.core.model.ZincStatus
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.repository.ResourcesRepository

/**
 * Every parse and serialize method returns a nullable value, so callers must handle a null result.
 * In getLocalImagePathForUrl the return type is nullable and must be checked too. deleteZincFile
 * and didReceiveFileChunk also return nullable Strings. didReceiveFileChunk takes isTask and
 * isSignature as adjacent Booleans after two Int ids, so pass them by name, because swapped
 * arguments still compile. The interface imports ResourcesRepository for LocalImagePathReturn,
 * which ties this contract to that repository class.
 */
interface IZincViewModelHelper {
    /**
     * Check the form definition for any unsupported plugins. This information is used to show the alert if the control is found
     * @param definitionJson definition of the form
     */
    fun formContainsPluginControlInDefinitionJson(definitionJson: String): Boolean

    /**
     * Check the form definition for any controls which are not supported in the NWC sentBox. This information is used to show the alert if the control is found
     * @param definitionJson definition of the form
     */
    fun formContainsOnlineOnlyControl(definitionJson: String): Boolean

    /**
     * Delete a zinc file
     * @param zincDeleteFileMessageJson Json string containing information to delete file from server if available
     */
    fun deleteZincFile(zincDeleteFileMessageJson: String): String?

    /**
     * Handles a file chunk received from zinc
     */
    fun didReceiveFileChunk(bodyString: String, formAccountId: Int, itemInstanceId: Int, isTask: Boolean, isSignature: Boolean): String?

    /**
     * Retrieves web data from the server and passes the response back to zinc
     * @param requestJson json string containing the data source request generated from the definition
     * @param account active account setting of the current user
     */
    fun fetchWebData(requestJson: String, account: Account): String?

    /**
     * Get local image file path for a remote image url
     * @param imageRemoteUrl remote url of the image
     * @param account active account setting of the current user
     */
    fun getLocalImagePathForUrl(imageRemoteUrl: String, account: Account): ResourcesRepository.LocalImagePathReturn?

    /**
     * Parse Form  InstanceAttachment object from json string
     * @param json Json string received from the server
     */
    fun parseZincAttachment(json: String): ZincAttachment?

    /**
     * Parse barcode object from json string
     * @param json Json string received from the server
     */
    fun parseZincBarcode(json: String): ZincBarcode?

    /**
     * Parse Alert object from json string
     * @param json Json string received from the server
     */
    fun parseZincAlert(json: String): ZincAlert?

    /**
     * Parse Geolocation object from json string
     * @param json Json string received from the server
     */
    fun parseZincGeolocation(json: String): ZincGeolocation?

    /**
     * Parse People Picker object from json string
     * @param json Json string received from the server
     */
    fun parseZincPeoplePicker(json: String): ZincPeoplePicker?

    /**
     * Parse Zinc status object from json string
     * @param responseJson Json string received from the server
     */
    fun parseZincStatus(responseJson: String): ZincStatus?

    /**
     * Serialize Zinc attachment result
     * @param model attachment result
     */
    fun serializeZincAttachment(model: ZincAttachment): String?

    /**
     * Serialize Barcode result
     * @param model barcode result
     */
    fun serializeZincBarcode(model: ZincBarcode): String?

    /**
     * Serialize geolocation result
     * @param model geolocation result
     */
    fun serializeZincGeolocation(model: ZincGeolocation): String?

    /**
     * Serialize People Picker result
     * @param model people picker result
     */
    fun serializeZincPeoplePicker(model: ZincPeoplePicker): String?
}
