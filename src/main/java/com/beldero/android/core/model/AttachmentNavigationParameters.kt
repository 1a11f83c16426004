/*
 * Navigation payload for an attachment screen: source instance, index, file list, account,
 * authentication type, browser mode, item type, enabled flag and originating view model.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.cachingmodel.Account
import java.util.ArrayList

class AttachmentNavigationParameters: GenericNavigationParam() {
    @JvmField
    var instanceId : Int = 0
    @JvmField
    var index: Int = 0
    /**
     * Reading fileItems before assignment throws UninitializedPropertyAccessException, so the
     * sender must set it.
     */
    lateinit var fileItems: ArrayList<FileItem>
    @JvmField
    var account: Account? = null
    @JvmField
    var authenticationType: Enums.AuthenticationType? = null
    @JvmField
    var sourceViewModel: Any? = null
    @JvmField
    var attachmentBrowserMode: Enums.AttachmentBrowserMode? = null
    @JvmField
    var itemType: Enums.DbItemType? = null
    @JvmField
    var isEnabled: Boolean = false
}
