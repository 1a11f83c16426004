/*
 * Mutable holder for app-wide configuration, reached through Config.appConfig. It has no logic, so
 * each value is either the default set here or whatever a caller assigns.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.Selection
import java.util.Date

class AppConfig {
    @JvmField var appHelpLink: String? = null
    @JvmField var appPrivacyLink: String? = null
    @JvmField var appStudioAccountId: String? = null
    @JvmField var appStudioApplicationId: String? = null
    @JvmField var appUrlScheme: String? = null
    var backgroundLockDelay: Int = 0
    var hideForms: Boolean = false
    var hideTasks: Boolean = false
    @JvmField var submitRetryDelays: List<Int>? = null
    /**
     * autoSignIn holds a whole LogonEntry, while the two fields after it hold a username and
     * password as separate strings; nothing in this class ties the three together.
     */
    @JvmField var autoSignIn: LogonEntry? = null
    @JvmField var autoSignInPassword: String? = null
    @JvmField var autoSignInUsername: String? = null
    @JvmField var subscriptionType: Enums.AppSubscriptionType? = Enums.AppSubscriptionType.Production
    /**
     * appLicenseExpiry and updatedDate both default to the same Constants.Filters date rather than
     * null.
     */
    @JvmField var appLicenseExpiry: Date? = Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc
    @JvmField var isLightTheme: Boolean = true
    @JvmField var allowMultipleUsers: Boolean = true
    @JvmField var showOnboarding: Boolean = true
    @JvmField var showWhatsNew: Boolean = true
    @JvmField var taskSelectionMode: Enums.SelectionMode? = Enums.SelectionMode.Off
    @JvmField var formSelectionMode: Enums.SelectionMode? = Enums.SelectionMode.Off
    @JvmField var taskSelectionList: List<Selection>? = null
    @JvmField var formSelectionList: List<Selection>? = null
    @JvmField var updatedDate: Date? = Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc
    @JvmField var devHostServerShare: String? = null
}
