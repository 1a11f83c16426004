package com.beldero.android.core.model

/**
 * Every property is nullable, and null means the rule leaves that aspect alone. isModified is true
 * as soon as any of the eight is non-null, and it never actually returns null.
 */
class RuleTargetProperties {
    /**
     * Gets or sets the disable state change value.
     */
    @JvmField var disable: Boolean? = null

    /**
     * Gets or sets the hidden state change value.
     */
    @JvmField var hide: Boolean? = null

    /**
     * Gets or sets the font color.
     */
    @JvmField var fontColor: String? = null

    /**
     * Gets or sets the background color.
     */
    @JvmField var backgroundColor: String? = null

    /**
     * Gets or sets the value of the field.
     */
    @JvmField var fieldValue: String? = null

    /**
     * Gets or sets a value indicating whether this control model needs to be bold or not.
     */
    @JvmField var bold: Boolean? = null

    /**
     * Gets or sets a value indicating whether this control model needs to be italic or not.
     */
    @JvmField var italic: Boolean? = null

    /**
     * Gets or sets the message that should be displayed for a validation rule.
     */
    @JvmField var validationMessage: String? = null

    /**
     * Gets a value indicating whether any property has a modified value.
     */
    val isModified: Boolean?
        get() = disable != null || hide != null || fontColor != null || backgroundColor != null
                || bold != null || italic != null || validationMessage != null || fieldValue != null

}
