/*
 * Holds every attribute of one form control as read from form XML, plus list-valued settings such
 * as choices and whitelists. All scalar values stay as nullable strings, so flags, numbers and
 * colours are kept as text and a missing attribute stays null; the code that reads the model does
 * any converting. Most members are public Java fields through @JvmField, while a few are ordinary
 * Kotlin properties with getters and setters. clone gives a shallow copy.
 */
package com.beldero.android.helper.deserialization.models

/**
 * Implementing Cloneable is what lets Object.clone, called from clone, copy this object instead of
 * throwing CloneNotSupportedException.
 */
class XmlFormControl: Cloneable {
    @JvmField var AddLinkText: String? = null
    @JvmField var AllowMultipleValues: String? = null
    @JvmField var AlternateText: String? = null
    @JvmField var AssociatedControl: String? = null
    @JvmField var AssociatedControlTextSet: String? = null
    @JvmField var BackImageUrl: String? = null
    @JvmField var BackgroundColor: String? = null
    var Border: String? = null
    @JvmField var BorderColor: String? = null
    @JvmField var BorderStyle: String? = null
    @JvmField var BorderWidth: String? = null
    @JvmField var ButtonCommand: String? = null
    @JvmField var ButtonType: String? = null
    @JvmField var CanResizeAtRuntime: String? = null
    @JvmField var CascadeFilterControlId: String? = null
    @JvmField var CascadeFilterValue: String? = null
    @JvmField var CascadeType: String? = null
    var CompareErrorMessage: String? = null
    var CompareOperator: String? = null
    var CompareTo: String? = null
    var ControlVersion: String? = null
    /**
     * ConvertEmptyStringToNull is stored as text too; nothing here applies it.
     */
    @JvmField var ConvertEmptyStringToNull: String? = null
    @JvmField var DataField: String? = null
    @JvmField var DataFieldDisplayName: String? = null
    @JvmField var DataFieldValue: String? = null
    @JvmField var DataFieldValueType: String? = null
    @JvmField var DataFormatString: String? = null
    @JvmField var DataType: String? = null
    @JvmField var DateOnly: String? = null
    @JvmField var Decimals: String? = null
    @JvmField var DefaultRows: String? = null
    @JvmField var DefaultValue: String? = null
    @JvmField var DefaultValueType: String? = null
    @JvmField var DisplayFormat: String? = null
    @JvmField var DisplayName: String? = null
    @JvmField var EmptyFilterAction: String? = null
    var FillInChoice: String? = null
    @JvmField var FontColor: String? = null
    @JvmField var FontSize: String? = null
    @JvmField var FormControlTypeUniqueId: String? = null
    var FormType: String? = null
    @JvmField var Formula: String? = null
    @JvmField var HideAddDeleteLinks: String? = null
    @JvmField var HorizontalAlignment: String? = null
    @JvmField var HorizontalWidth: String? = null
    var HtmlEncodeFormatString: String? = null
    @JvmField var ImageAlign: String? = null
    @JvmField var ImageUrl: String? = null
    @JvmField var InRepeater: String? = null
    var IsAppendText: String? = null
    @JvmField var IsBarcode: String? = null
    @JvmField var IsEnabled: String? = null
    @JvmField var IsLocked: String? = null
    @JvmField var IsPassword: String? = null
    @JvmField var IsRequired: String? = null
    @JvmField var IsRichText: String? = null
    @JvmField var IsVisible: String? = null
    @JvmField var ListKey: String? = null
    /**
     * MaxLength and the other limits are strings such as "255", not numbers, so callers must parse
     * them.
     */
    @JvmField var MaxLength: String? = null
    @JvmField var MaximumAttachments: String? = null
    @JvmField var MaximumAttachmentsMode: String? = null
    @JvmField var MaximumEntities: String? = null
    @JvmField var MaximumFileSize: String? = null
    @JvmField var MaximumRows: String? = null
    @JvmField var MaximumValue: String? = null
    @JvmField var MinimumAttachments: String? = null
    @JvmField var MinimumAttachmentsErrorMessage: String? = null
    @JvmField var MinimumRows: String? = null
    @JvmField var MinimumValue: String? = null
    @JvmField var MultiSelect: String? = null
    @JvmField var MultipleDisplayMode: String? = null
    @JvmField var Name: String? = null
    @JvmField var NullDisplayText: String? = null
    var PaddingWidth: String? = null
    @JvmField var RangeErrorMessage: String? = null
    @JvmField var RegularExpression: String? = null
    @JvmField var RegularExpressionErrorMessage: String? = null
    @JvmField var RenderAsTabs: String? = null
    @JvmField var RepeatColumns: String? = null
    @JvmField var RepeatDirection: String? = null
    @JvmField var RepeatLayout: String? = null
    @JvmField var RequiredErrorMessage: String? = null
    @JvmField var RichTextMode: String? = null
    @JvmField var SharePointGroup: String? = null
    @JvmField var ShowAsPercent: String? = null
    @JvmField var ShowThousandSeparator: String? = null
    @JvmField var SingleDisplayMode: String? = null
    @JvmField var Source: String? = null
    @JvmField var TabIndex: String? = null
    @JvmField var Text: String? = null
    @JvmField var Title: String? = null
    @JvmField var Type: String? = null
    @JvmField var UniqueId: String? = null
    /**
     * UseCompareValidation through UseCustomValidation are plain properties rather than public
     * fields, like CompareErrorMessage, CompareOperator and CompareTo.
     */
    var UseCompareValidation: String? = null
    var UseCustomPleaseSelectText: String? = null
    var UseCustomSpecifyValueText: String? = null
    var UseCustomValidation: String? = null
    @JvmField var UseRangeValidation: String? = null
    @JvmField var UseRegularExpressionValidation: String? = null
    @JvmField var ValuePrefix: String? = null
    @JvmField var ValueSuffix: String? = null
    var ValueToCompare: String? = null
    var VariableSource: String? = null
    var VerticalAlign: String? = null
    @JvmField var VerticalHeight: String? = null
    @JvmField var WhitelistErrorMessage: String? = null
    /**
     * The list fields start empty and stay non-null unless reassigned, so callers can append
     * without a null check.
     */
    @JvmField var Choices: ArrayList<String> = ArrayList()
    @JvmField var LinePosition: ArrayList<String> = ArrayList()
    @JvmField var SelectionSet: ArrayList<String> = ArrayList()
    @JvmField var BlockedFileExtenstions: ArrayList<String> = ArrayList()
    @JvmField var Whitelist: ArrayList<String> = ArrayList()

    /**
     * Object.clone copies each field one for one, so the clone shares the same Choices,
     * LinePosition, SelectionSet, BlockedFileExtenstions and Whitelist lists, and adding to
     * clone.Choices also changes the original's Choices. Strings are immutable, so reassigning a
     * scalar field on one copy leaves the other unchanged.
     */
    override public fun clone(): XmlFormControl {
        try {
            // The cast is needed because Object.clone is typed as returning Any.
            return super.clone() as XmlFormControl
        } catch (e: CloneNotSupportedException) {
            return null!!
        }
    }
}
