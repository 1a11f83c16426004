/*
 * Declares how image URLs and resource ids are resolved to cached local file paths, and how a
 * form's images are downloaded, keyed by an Account or profile id plus a session string.
 * processImageUrl returns a type nested in the concrete ResourcesRepository, so this contract
 * depends on that class.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.repository.ResourcesRepository

interface IResourcesRepository {
    fun getCachedImageFilePathFromDatabase(imageUrl: String, profileId: Int): String
    fun storeCachedImages(itemJson: String, accountSetting: Account, session: String)
    fun processImageUrl(item: String, accountSetting: Account, session: String): ResourcesRepository.LocalImagePathReturn
    fun processImageUrls(imageUrls: List<String>, account: Account, session: String)
    fun downloadImages(form: BaseForm, accountSetting: Account)
    fun getResource(resourceId: String, accountSetting: Account, resolveToLocalResourceOnly: Boolean, resourceNotFoundDefaultUri: String, formSchema: Enums.FormSchema): String
}
