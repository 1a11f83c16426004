/*
 * Declares the contract for content bundled with or delivered to the app. This covers over-the-air
 * content and form runtime files that arrive as Android Uris, and a Zinc engine that is unzipped,
 * replaced or deleted. It also covers onboarding and what's-new slideshow metadata, and slot-based
 * custom content. Most engine and path operations take an AuthenticationType parameter, so the
 * caller always names which variant it means.
 */
package com.beldero.android.core.contract

import android.net.Uri

import com.beldero.android.core.model.ContentVersion
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.SlideShow
import com.beldero.android.core.model.ZincRuntimeManifest
import com.beldero.android.core.model.customContent.CustomContentSlot

import java.io.IOException

interface ICustomContentService {
    fun handleOTAContent(resultUri: Uri)

    @Throws(IOException::class)
    fun handleOTAFormRuntime(selectedFileUri: Uri, authenticationType: Enums.AuthenticationType)

    /**
     * Reports success as a Boolean, unlike unzipZincEngine, which returns nothing and takes an
     * overwrite flag instead.
     */
    fun unzipOTAZincEngine(authenticationType: Enums.AuthenticationType): Boolean

    fun getlocalZincPath(authenticationType: Enums.AuthenticationType): String

    fun replaceZincRuntimeWithOTAZincEngine(authenticationType: Enums.AuthenticationType)

    fun deleteInstalledZincFolder(authenticationType: Enums.AuthenticationType)

    fun unzipZincEngine(authenticationType: Enums.AuthenticationType, overwrite: Boolean)

    fun getOnboardingMetadata(): List<SlideShow>

    fun getWhatsNewMetadata(): List<SlideShow>

    fun getWhatsNewVersion(): ContentVersion

    fun populateLocalStorageFromBundle(overwriteExisting: Boolean)

    fun copyWhatsNewResourcesToLocal(overwriteExisting: Boolean)

    fun copyEmbeddedHostFile(authenticationType: Enums.AuthenticationType, overwriteExisting: Boolean): Boolean

    fun getCustomContentMetadata(slot: String): CustomContentSlot

    fun getZincEngineMetadata(authenticationType: Enums.AuthenticationType): ZincRuntimeManifest

    /**
     * Returns a Boolean, and forceReload is passed by the caller alongside the slot name.
     */
    fun loadCustomContent(slot: String, forceReload: Boolean): Boolean

    fun getTempLocalZincFilePathForDownload(authenticationType: Enums.AuthenticationType): String

    fun getTempLocalZincFolderPathForDownload(authenticationType: Enums.AuthenticationType): String
}
