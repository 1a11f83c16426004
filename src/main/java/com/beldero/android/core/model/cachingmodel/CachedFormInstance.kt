/*
 * Cached form instance record that is also bindable and exposes its icon, icon URI and schema
 * through ISupportResourceIcon. Icon and icon URI live in Ref holders and change through
 * BindableBase's setRefProperty under the names "icon" and "iconUri". The other fields are plain.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.contract.ISupportResourceIcon
import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.model.Enums
import com.beldero.android.core.type.Ref

import java.util.Date

class CachedFormInstance : BindableBase(), ISupportResourceIcon {
    @JvmField var id: Int = 0
    @JvmField var accountId: Int = 0
    @JvmField var profileId: Int = 0
    @JvmField var formId: String? = null
    @JvmField var definitionId: Int = 0
    var valid: Boolean = false
    @JvmField var schema: Enums.FormSchema? = null
    @JvmField var description: String? = null
    @JvmField var token: String? = null
    @JvmField var state: Enums.DbItemState? = null
    @JvmField var name: String? = null
    @JvmField var lastUpdated: Date? = null
    @JvmField var json: String? = null
    @JvmField var submittedStartDate: Date? = null
    @JvmField var submittedDate: Date? = null
    @JvmField var submitting: Boolean = false
    @JvmField var isSelected: Boolean = false
    @JvmField var isDeleted: Boolean = false
    @JvmField var errorMessage: String? = null
    @JvmField var draftJson: String? = null
    @JvmField var editing: Boolean = false
    @JvmField var definitionRemovedByServer: Boolean = false
    @JvmField var type: Enums.DbItemType? = null
    private val _icon = Ref<String>()
    override val icons: String?
        get() = _icon.get()

    /**
     * A null value is passed on as an empty string.
     */
    fun setIcon(value: String?) {
        setRefProperty(_icon, value ?: "", "icon")
    }

    /**
     * Reads the schema field, so it stays null until schema is assigned.
     */
    override val schemas: Enums.FormSchema?
        get() = schema

    override var iconUri: String?
        get() = _iconUri.get()
        set(value) {
            setRefProperty(_iconUri, value ?: "", "iconUri")
        }

    /**
     * This is declared after iconUri's accessors but before the init block. Kotlin runs property
     * initializers and init blocks in declaration order, so the Ref exists when init uses it.
     */
    private val _iconUri = Ref<String>()

    init {
        // Sets the default straight on the Ref, bypassing setRefProperty during construction.
        _iconUri.set("DefaultFormsIcon")
    }


    @JvmField var instanceAccountColor: String? = null
}
