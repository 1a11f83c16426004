package com.beldero.android.core.contract

import android.content.Context
import com.beldero.android.core.model.cachingmodel.Account

/**
 * shouldAlwaysReloadEngine is the only mutable member. The support methods let callers check
 * features on each engine.
 */
interface IZincManagerBase : IQueueRequestExecuter {
    /**
     * Setup Zinc View
     */
    fun setupZinc()

    /**
     * Get Zinc webview
     * @param context Activity context
     */
    fun getZincWebView(context: Context): IZincWebView

    /**
     * Get Build branch name
     */
    fun getBuildBranch(): String

    /**
     * Returns the version as a String, the same type updateToLatestVersion receives as
     * versionOnServer.
     */
    fun getZincVersion(): String

    /**
     * Detect and update to latest version of Zinc
     * @param versionOnServer latest version of Zinc
     * @param account active account setting of the current user
     */
    fun updateToLatestVersion(versionOnServer: String, account: Account)

    /**
     * Should always delete the engine assets and reload from the file system, ensures a change in build doesn't carry over an older zinc version
     */
    var shouldAlwaysReloadEngine: Boolean

    /**
     * Whether the Zinc engine supports retrieving draft data asynchronously.
     */
    fun supportAsyncGetDraftData(): Boolean

    /**
     * Should show 'open in read only mode' option in the sentbox.
     */
    fun supportReadOnlyModeInSentBox(): Boolean

    /**
     * Does the zinc engine support viewing attachments as a javascript file?
     */
    fun supportViewAttachment(): Boolean
}
