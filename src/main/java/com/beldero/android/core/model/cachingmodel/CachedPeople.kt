/*
 * Bindable cached person or group entry for an account and profile, holding a value, display name,
 * title, type, email and group. attemptedResolve and unresolved start false, and enabled starts
 * true.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.model.Enums

open class CachedPeople : BindableBase() {
    @JvmField var id: Int = 0
    @JvmField var accountId: Int = 0
    @JvmField var profileId: Int = 0
    @JvmField var value: String? = null
    @JvmField var displayName: String? = null
    @JvmField var title: String? = null
    @JvmField var type: Enums.PeopleType? = null
    @JvmField var peopleGroup: String? = null
    @JvmField var attemptedResolve: Boolean = false
    @JvmField var unresolved: Boolean = false
    @JvmField var email: String? = null
    @JvmField var enabled: Boolean = true
}
