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
    override fun getIcons(): String? {
        return _icon.get()
    }

    fun setIcon(value: String?) {
        // A null value is passed on to setRefProperty as an empty string.
        val temp = Ref<String>(_icon.get())
        setRefProperty(temp, value ?: "", "icon")
    }

    override fun getSchemas(): Enums.FormSchema? {
        return schema
    }

    override fun getIconUri(): String? {
        return _iconUri.get()
    }

    override fun setIconUri(value: String?) {
        // A null value is passed on as an empty string rather than restoring "DefaultFormsIcon".
        val temp = Ref<String>(_iconUri.get())
        setRefProperty(temp, value ?: "", "iconUri")
    }

    private val _iconUri = Ref<String>()

    /**
     * This must stay below the _iconUri declaration. Initializers and init blocks run in source
     * order, so an earlier position would find the Ref still null.
     */
    init {
        _iconUri.set("DefaultFormsIcon")
    }


    @JvmField var instanceAccountColor: String? = null
}
