/*
 * Common state for every control model: identity, styling, visibility, value, text and validation.
 * Most bindable properties keep their value in a private Ref and write through setRefProperty with
 * a binding name. Every nullable setter except value ignores null, so assigning null leaves the
 * old value in place. Validation uses three flags. The combined IsValidForAllValidation has no
 * setter and is recomputed whenever valid or IsValidForValidationRule is set. Subclass init blocks
 * run after these refs exist, so they can assign value or text through the setters.
 */
package com.beldero.android.core.model.control

import android.util.Log
import com.beldero.android.core.contract.validators.IValidator
import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.Rule
import com.beldero.android.core.model.RuleTargetProperties
import com.beldero.android.core.type.NTXBoolean
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions
import java.util.UUID

open class BaseControlModel : BindableBase() {

    /**
     * The combined result is true only when both valid and the rule flag are true. Only the valid
     * and IsValidForValidationRule setters write it.
     */
    private val _isValidForAllValidation = NTXBoolean(true)

    private val _isValidForValidationRule = NTXBoolean(true)

    @JvmField
    var validationMessageForValidationRule = StringExtensions.empty()

    @JvmField
    var accountId: Int = 0

    /**
     * Backed by backgroundColorRef, which is declared further down. A null assignment is ignored,
     * so this setter cannot clear the color.
     */
    open var BackgroundColor: String?
        get() = backgroundColorRef.get()
        set(value) {
            if (value != null) setRefProperty(backgroundColorRef, value, "backgroundColor")
        }

    @JvmField
    var BorderColor: String? = null

    @JvmField
    var BorderLinePosition: List<String>? = null

    @JvmField
    var BorderStyle: Enums.BorderStyle? = null

    @JvmField
    var BorderWidth: Int = 0

    @JvmField
    var CanResizeAtRuntime: Boolean = false

    @JvmField
    var HorizontalAlignment: String? = null

    private val enabledRef = Ref<Boolean>(true)
    open var Enabled: Boolean?
        get() = enabledRef.get()
        set(value) {
            if (value != null) setRefProperty(enabledRef, value, "enabled")
        }

    private val displayValidationMessageRef = Ref(false)
    open var DisplayValidationMessage: Boolean?
        get() = displayValidationMessageRef.get()!!
        set(value) {
            if (value != null) setRefProperty(displayValidationMessageRef, value, "displayValidationMessage")
        }

    @JvmField
    var displayName: String? = null

    private val fontBoldRef = Ref(false)
    /**
     * Unlike the nullable style properties, FontBold forwards every assigned value.
     */
    open var FontBold: Boolean
        get() = fontBoldRef.get()!!
        set(value) {
            setRefProperty(fontBoldRef, value, "fontBold")
        }

    private val fontItalicRef = Ref(false)
    open var FontItalic: Boolean?
        get() = fontItalicRef.get()
        set(value) {
            if (value != null) setRefProperty(fontItalicRef, value, "fontItalic")
        }

    private val fontColorRef = Ref<String>(null)
    open var FontColor: String?
        get() = fontColorRef.get()
        set(value) {
            if (value != null) setRefProperty(fontColorRef, value, "fontColor")
        }

    private val valueRef = Ref<Any?>()
    /**
     * The only nullable property here whose setter forwards null, so the value can be cleared.
     */
    open var value: Any?
        get() = valueRef.get()
        set(v) {
            setRefProperty(valueRef, v, "value")
        }

    private val validRef = Ref<Boolean>(true)
    /**
     * Also recomputes the combined flag from the stored rule flag. valid = false gives
     * IsValidForAllValidation false whatever the rule flag holds. valid = true with the rule flag
     * false still gives false.
     */
    open var valid: Boolean
        get() = validRef.get()!!
        set(value) {
            Log.d("validation", "Set valid to " + value)
            setRefProperty(validRef, value, "valid")
            // the combined flag also depends on the validation rule result
            val v = value && _isValidForValidationRule.get()!!
            setRefProperty(_isValidForAllValidation, v, "IsValidForAllValidation")
        }

    open val IsValidForAllValidation: Boolean
        get() = _isValidForAllValidation.get()!!

    /**
     * Mirrors the valid setter: it stores the rule flag, then combines it with the stored valid
     * flag. The two setters can therefore run in either order and the combined flag ends the same.
     */
    open var IsValidForValidationRule: Boolean
        get() = _isValidForValidationRule.get()!!
        set(value) {
            setRefProperty(_isValidForValidationRule, value, "IsValidForValidationRule")
            setRefProperty(_isValidForAllValidation, validRef.get()!! && value, "IsValidForAllValidation")
        }

    @JvmField
    var rules: List<Rule> = ArrayList<Rule>()

    /**
     * Backed by visibleRef, declared further down, which starts true. The setter takes no null.
     */
    open var visible: Boolean
        get() = visibleRef.get()!!
        set(value) {
            setRefProperty(visibleRef, value, "visible")
        }

    @JvmField
    var uniqueId: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")

    @JvmField
    var ruleUniqueId: String? = null

    @JvmField
    var controlTypeUniqueId: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")

    @JvmField
    var Validators: ArrayList<IValidator> = ArrayList<IValidator>()

    @JvmField
    var CachedRuleProperties: RuleTargetProperties = RuleTargetProperties()

    private val validationMessageRef = Ref<String>(StringExtensions.empty())
    /**
     * Null is ignored, and the log line is written only for non-null messages.
     */
    open var validationMessage: String?
        get() = validationMessageRef.get()
        set(value) {
            if (value != null) {
                Log.d("validation", "setValidationMessage to " + value)
                setRefProperty(validationMessageRef, value, "validationMessage")
            }
        }

    @JvmField
    var tabIndex: Int = 0

    @JvmField
    var DefaultValue: Any? = null

    @JvmField
    var controlType: String? = null

    @JvmField
    var formId: String? = null

    @JvmField
    var formBoundToHeightChange: Boolean = false

    @JvmField
    var dependencyMatrixId: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")

    private val backgroundColorRef = Ref<String>()

    @JvmField
    var profileId: Int = 0

    @JvmField
    var instanceId: Int = 0

    private val fontSizeRef = Ref<String>()
    /**
     * Font size can be set only through this method in this class and is stored as a string. Null
     * is ignored.
     */
    open fun setFontSize(value: String?) {
        if (value != null) setRefProperty(fontSizeRef, value, "fontSize")
    }

    @JvmField
    var isOfTypeTask: Boolean = false

    @JvmField
    var parentFormUniqueId: String? = null

    private val visibleRef = Ref<Boolean>(true)

    @JvmField
    var isOnRepeatingSection: Boolean = false

    @JvmField
    var parentPanel: BaseControlModel? = null

    /**
     * Alias over the uniqueId field, so reading or writing either gives the same UUID.
     */
    var uniqueIds: UUID
        get() = this.uniqueId
        set(uniqueId) {
            this.uniqueId = uniqueId
        }

    @JvmField
    var inRepeater: String? = null

    private val validForRequiredRef = Ref<Boolean>(true)
    open var isValidForRequired: Boolean?
        get() = validForRequiredRef.get()
        set(value) {
            if (value != null) setRefProperty(validForRequiredRef, value, "validForRequired")
        }

    @JvmField
    var name: String? = null

    private val textRef = Ref(StringExtensions.empty())
    /**
     * The getter runs htmlDecode on the stored string at every read, so it may return something
     * different from what was set. The setter ignores null.
     */
    open var text: String?
        get() {
            return if (textRef != null)
                StringExtensions.htmlDecode(textRef.get())
            else
                null
        }
        set(value) {
            if (value != null) setRefProperty(textRef, value, "text")
        }

    private val isStructureInValidRef = Ref<Boolean>(false)
    open var IsStructureInValid: Boolean?
        get() = isStructureInValidRef.get()
        set(value) {
            if (value != null) setRefProperty(isStructureInValidRef, value, "isStructureInValid")
        }

    /**
     * Uses a ref declared just below. Null assignments are ignored.
     */
    var validationMessageForInvalidStructure: String?
        get() = validationMessageForInvalidStructureRef.get()
        set(value) {
            if (value != null) setRefProperty(validationMessageForInvalidStructureRef, value, "validationMessageForInvalidStructure")
        }

    private val validationMessageForInvalidStructureRef = Ref<String>(StringExtensions.empty())

    // the stored message is a format pattern that takes the display name
    var longValidationMessageForInvalidStructure: String?
        get() {
            // With a stored pattern "%s has an invalid structure" and displayName "Age", this
            // returns "Age has an invalid structure". A null displayName prints as "null". A
            // pattern that needs more than one argument makes String.format throw.
            return String.format(longValidationMessageForInvalidStructureRef.get().toString(), displayName)
        }
        set(value) {
            if (value != null) setRefProperty(longValidationMessageForInvalidStructureRef, value, "longValidationMessageForInvalidStructure")
        }

    private val longValidationMessageForInvalidStructureRef = Ref<String>(StringExtensions.empty())

    /**
     * Passes the name ResizeWithContent to raisePropertyChangeEvents with null old and new values,
     * so it carries no data.
     */
    open fun controlResizeWithContent() {
        raisePropertyChangeEvents("ResizeWithContent", null, null)
    }
}
