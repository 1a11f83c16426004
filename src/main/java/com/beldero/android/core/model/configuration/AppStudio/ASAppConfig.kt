/*
 * Mutable holder for app-level settings: license expiry, form and task selection lists with their
 * modes, subscription and theme flags, auto sign-in details, identifiers, help and privacy links,
 * and submit retry delays. Every field is a public JVM field with no accessors. All fields except
 * updatedDate start as null, so readers must treat null as not supplied.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.Selection
import java.util.Date

class ASAppConfig {
    @JvmField var appLicenseExpiry: Date? = null
    @JvmField var formSelectionList: List<Selection>? = null
    @JvmField var formSelectionMode: Enums.SelectionMode? = null
    @JvmField var taskSelectionList: List<Selection>? = null
    @JvmField var taskSelectionMode: Enums.SelectionMode? = null
    @JvmField var subscriptionType: Enums.AppSubscriptionType? = null
    @JvmField var allowMultipleUsers: Boolean? = null
    @JvmField var isLightTheme: Boolean? = null
    @JvmField var showOnboarding: Boolean? = null
    @JvmField var showWhatsNew: Boolean? = null
    @JvmField var autoSignIn: ASLogonEntry? = null
    @JvmField var autoSignInUsername: String? = null
    @JvmField var autoSignInPassword: String? = null
    @JvmField var appStudioAccountId: String? = null
    @JvmField var appStudioApplicationId: String? = null
    /**
     * Non-null, unlike the other fields: it starts at
     * Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc rather than null, so callers can read it
     * without a null check.
     */
    @JvmField var updatedDate: Date = Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc
    @JvmField var appUrlScheme: String? = null
    @JvmField var appHelpLink: String? = null
    @JvmField var appPrivacyLink: String? = null
    @JvmField var submitRetryDelays: List<Int>? = null

}
