/*
 * Navigation payload carrying the account and authentication type for a barcode screen.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.cachingmodel.Account

class BarcodeNavigationParameters : GenericNavigationParam() {
    @JvmField
    var account: Account? = null
    @JvmField
    var authenticationType: Enums.AuthenticationType? = null
}
