/*
 * Navigation parameters for sign-in carrying an email, an action type and an optional account.
 */
package com.beldero.android.core.model.parameter

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.GenericNavigationParam
import com.beldero.android.core.model.cachingmodel.Account

class SignInNavigationParameters : GenericNavigationParam() {
    @JvmField var Email: String? = null
    /**
     * Defaults to NewProfileAccount, and AccountForUpdate stays null unless a caller sets it.
     */
    @JvmField var ActionType: Enums.AccountActionType? = Enums.AccountActionType.NewProfileAccount
    @JvmField var AccountForUpdate: Account? = null
}
