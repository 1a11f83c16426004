/*
 * Abstract bindable model shared by forms. It holds Gson-mapped metadata such as id, name,
 * description and form XML, plus runtime-only members excluded through @Expose. Validity is split
 * into a field flag and a validation-rule flag. Each of their setters recomputes the combined
 * IsValidForAllValidation flag, so all three change only through those two setters. Several
 * properties are aliases over @JvmField fields, used to satisfy ISupportResourceIcon or to give
 * alternate names.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.beldero.android.core.contract.ISupportResourceIcon
import com.beldero.android.core.model.cachingmodel.ControlDependencyMatrixItem
import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.type.NTXBoolean
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions
import com.beldero.android.helper.NTXLog
import com.beldero.android.helper.deserialization.models.XmlFormDOM
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@SuppressWarnings("TooManyMethods")
abstract class BaseForm : BindableBase(), ISupportResourceIcon {

    companion object {
        private val log: Logger = LoggerFactory.getLogger(BaseForm::class.java)
    }
    
    /**
     * Defaults to the form name; it is open so subclasses can supply another title.
     */
    open val title: String get() = name
    
    /**
     * Gson reads either key casing and writes the capitalized value name; the other SerializedName
     * members follow this pattern.
     */
    @JvmField
    @SerializedName(alternate = arrayOf("useServerTimeZone"), value = "UseServerTimeZone")
    var useServerTimeZone: Boolean = false
    @JvmField
    var schema: Enums.FormSchema? = null
    @JvmField
    var schemaType: Int = 0
    @JvmField
    var state: Enums.ItemState? = null
    open var formUniqueId: String? = null
    @JvmField
    var formAccountColor: String? = null
    
    /**
     * Alias over defaultFormLayout; both names read and write the same field.
     */
    var defaultFormLayouts: FormLayoutModel
        get() = defaultFormLayout
        set (value) {
            defaultFormLayout = value
        }
        
    @JvmField
    @SerializedName(alternate = arrayOf("description"), value = "Description")
    var description: String = StringExtensions.empty()
    @JvmField
    @SerializedName(alternate = arrayOf("name"), value = "Name")
    var name: String = StringExtensions.empty()
    @JvmField
    var category: String? = null
    /**
     * Gson also fills this from a "Data" key.
     */
    @SerializedName(alternate = arrayOf("Data"), value = "FormXml")
    open var formXml: String? = null
    @JvmField
    var icon: String? = null


    override var icons : String?
        get() = icon
        set (value) {
            icon = value
        }

    /**
     * Starts at "DefaultFormsIcon". The setter ignores null, so assigning null keeps the previous
     * URI and raises no change.
     */
    private var _iconUri: Ref<String> = Ref("DefaultFormsIcon")
    override var iconUri: String?
        get() = _iconUri.get()
        set (value) {
            value?.let { setRefProperty(_iconUri, value, "iconUri") }
        }

    override val schemas: Enums.FormSchema?
        get() = schema
    @JvmField
    @SerializedName(alternate = arrayOf("id"), value = "Id")
    var id: String? = null
    @JvmField
    @SerializedName(alternate = arrayOf("accountId"), value = "AccountId")
    var accountId: Int = 0
    @JvmField
    var draftName: String? = null
    @JvmField
    var instanceId: Int = -1
    val instanceIds: Int get() = instanceId
    @JvmField
    var definitionId: Int = 0

    @JvmField
    @Expose(deserialize = false, serialize = false)
    var defaultFormLayout: FormLayoutModel = FormLayoutModel()
    open var metaData: Map<String, String> = HashMap()
    var valid: NTXBoolean = NTXBoolean(true)

    /**
     * Setting isValid also recomputes the combined flag. For example, if the rule flag is false,
     * setting isValid to true still leaves IsValidForAllValidation false.
     */
    open var isValid: Boolean
        get() = valid.get()!!
        set(value) {
            setRefProperty(valid, value, "valid")
            setRefProperty(_isValidForAllValidation, value && _isValidForValidationRule.get()!!, "IsValidForAllValidation")
        }

    private var _isValidForAllValidation: NTXBoolean = NTXBoolean(true)
    /**
     * Read-only AND of valid and the rule flag, updated only by the two setters around it.
     */
    open val IsValidForAllValidation: Boolean
        get() = _isValidForAllValidation.get()!!

    private var _isValidForValidationRule: NTXBoolean = NTXBoolean(true)
    /**
     * Mirror of isValid: it stores the rule flag, then sets the combined flag to valid AND value.
     */
    open var IsValidForValidationRule: Boolean
        get() = _isValidForValidationRule.get()!!
        set(value) {
            setRefProperty(_isValidForValidationRule, value, "IsValidForValidationRule")
            setRefProperty(_isValidForAllValidation, valid.get()!! && value, "IsValidForAllValidation")
        }

    @Expose(deserialize = false, serialize = false)
    open var controlDependencyMatrix: List<ControlDependencyMatrixItem> = ArrayList()

    @JvmField
    var InvalidControls: ArrayList<BaseControlModel> = ArrayList()
    open var errorMessage: String? = null

    @JvmField
    @Expose(deserialize = false, serialize = false)
    var formControls: ArrayList<BaseControlModel> = ArrayList()

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    open fun getFormControls(): List<BaseControlModel> = formControls

    /**
     * Precondition: the argument must already be an ArrayList, or the cast throws
     * ClassCastException; the list is stored, not copied.
     */
    open fun setFormControls(formControls: List<BaseControlModel>) {
        this.formControls = formControls as ArrayList<BaseControlModel>
    }

    @Expose(deserialize = false, serialize = false)
    open var allFormControls: List<BaseControlModel> = ArrayList()

    @SerializedName(alternate = arrayOf("isTask"), value = "IsTask")
    open var isTask: Boolean = false
    
    @JvmField
    @SerializedName(alternate = arrayOf("formsAPIVersion"), value = "FormsAPIVersion")
    var formsAPIVersion: String? = null

    @JvmField
    var zincDraftJson: String? = null
    /**
     * Fallback that logs an error and returns DbItemType.All; the logged text expects derived
     * types to override it.
     */
    open fun getItemType() : Enums.DbItemType {
        log.error(NTXLog.format(Enums.LoggingTag.BaseForm,"BaseForm.getItemType should never be called - derived Form and Task overrides should be called"))
        return Enums.DbItemType.All
    }

    @SerializedName(alternate = arrayOf("formDom"), value = "FormDom")
    open var formDom: XmlFormDOM? = null

    open var insertRefContentData: String? = null
    @JvmField
    var timeFetchedFromServer: Date? = null
    open var isSelected = false
}
