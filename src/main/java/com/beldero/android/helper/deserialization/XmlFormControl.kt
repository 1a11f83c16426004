/*
 * Holds one form control's settings as nullable strings plus a few string lists. Every scalar
 * value, including flags, sizes, limits and colors, stays text, so callers parse and null-check it
 * themselves. Most properties carry @JvmField and show up to Java as public fields, while the ones
 * without it are reached from Java through generated getters and setters. The clone method gives a
 * field-by-field copy whose lists are shared with the original.
 */
package com.beldero.android.helper.deserialization

import java.util.ArrayList

/**
 * Implementing Cloneable is what lets Object.clone, called from clone below, copy this object
 * instead of throwing CloneNotSupportedException.
 */
class XmlFormControl : Cloneable {
    var FillInChoice: String? = null
    @JvmField var DisplayName: String? = null
    /**
     * Lists start empty rather than null, so code can add to them or iterate them right after
     * construction.
     */
    @JvmField var Choices = ArrayList<String>()
    @JvmField var CascadeType: String? = null
    @JvmField var CascadeFilterControlId: String? = null
    @JvmField var Source: String? = null
    @JvmField var CascadeFilterValue: String? = null
    @JvmField var LinePosition = ArrayList<String>()
    @JvmField var SelectionSet = ArrayList<String>()
    @JvmField var ListKey: String? = null
    @JvmField var DefaultValue: String? = null
    var UseCompareValidation: String? = null
    var CompareOperator: String? = null
    var CompareTo: String? = null
    var CompareErrorMessage: String? = null
    @JvmField var FontColor: String? = null
    @JvmField var FontSize: String? = null
    @JvmField var IsLocked: String? = null
    @JvmField var BackgroundColor: String? = null
    @JvmField var BorderColor: String? = null
    @JvmField var BorderStyle: String? = null
    @JvmField var BorderWidth: String? = null
    @JvmField var IsVisible: String? = null
    @JvmField var RequiredErrorMessage: String? = null
    @JvmField var IsEnabled: String? = null
    @JvmField var BlockedFileExtenstions = ArrayList<String>()
    @JvmField var MinimumAttachments: String? = null
    @JvmField var MinimumAttachmentsErrorMessage: String? = null
    @JvmField var InRepeater: String? = null
    var VerticalAlign: String? = null
    @JvmField var HorizontalAlignment: String? = null
    @JvmField var DefaultValueType: String? = null
    @JvmField var DataField: String? = null
    @JvmField var DisplayFormat: String? = null
    @JvmField var MultiSelect: String? = null
    @JvmField var DateOnly: String? = null
    @JvmField var DataFieldDisplayName: String? = null
    @JvmField var Name: String? = null
    var Border: String? = null
    @JvmField var AlternateText: String? = null
    @JvmField var VerticalHeight: String? = null
    @JvmField var HorizontalWidth: String? = null
    @JvmField var Type: String? = null
    @JvmField var UniqueId: String? = null
    @JvmField var AllowMultipleValues: String? = null
    @JvmField var MaximumAttachmentsMode: String? = null
    @JvmField var ImageAlign: String? = null
    @JvmField var ImageUrl: String? = null
    @JvmField var MaximumAttachments: String? = null
    @JvmField var MaximumEntities: String? = null
    @JvmField var MaximumFileSize: String? = null
    @JvmField var IsRequired: String? = null
    @JvmField var TabIndex: String? = null
    @JvmField var CanResizeAtRuntime: String? = null
    @JvmField var Title: String? = null
    @JvmField var Text: String? = null
    var VariableSource: String? = null
    @JvmField var DataFieldValue: String? = null
    @JvmField var DataFieldValueType: String? = null
    @JvmField var AssociatedControl: String? = null
    @JvmField var RichTextMode: String? = null
    @JvmField var DefaultRows: String? = null
    @JvmField var MinimumRows: String? = null
    @JvmField var MaximumRows: String? = null
    @JvmField var IsBarcode: String? = null
    @JvmField var Decimals: String? = null
    @JvmField var MaximumValue: String? = null
    @JvmField var MinimumValue: String? = null
    @JvmField var ShowThousandSeparator: String? = null
    @JvmField var SingleDisplayMode: String? = null
    @JvmField var MultipleDisplayMode: String? = null
    @JvmField var DataType: String? = null
    @JvmField var EmptyFilterAction: String? = null
    @JvmField var AddLinkText: String? = null
    @JvmField var IsRichText: String? = null
    @JvmField var FormControlTypeUniqueId: String? = null
    var ControlVersion: String? = null
    @JvmField var DataFormatString: String? = null
    @JvmField var ShowAsPercent: String? = null
    @JvmField var UseRangeValidation: String? = null
    @JvmField var RangeErrorMessage: String? = null
    @JvmField var UseRegularExpressionValidation: String? = null
    @JvmField var RegularExpression: String? = null
    @JvmField var RegularExpressionErrorMessage: String? = null
    var UseCustomValidation: String? = null
    @JvmField var ValuePrefix: String? = null
    @JvmField var ValueSuffix: String? = null
    @JvmField var Formula: String? = null
    var UseCustomSpecifyValueText: String? = null
    var UseCustomPleaseSelectText: String? = null
    @JvmField var ConvertEmptyStringToNull: String? = null
    @JvmField var HideAddDeleteLinks: String? = null
    @JvmField var BackImageUrl: String? = null
    @JvmField var ButtonCommand: String? = null
    @JvmField var ButtonType: String? = null
    @JvmField var SharePointGroup: String? = null
    @JvmField var RepeatDirection: String? = null
    @JvmField var RepeatColumns: String? = null
    @JvmField var RepeatLayout: String? = null
    var HtmlEncodeFormatString: String? = null
    @JvmField var IsPassword: String? = null
    @JvmField var MaxLength: String? = null
    var IsAppendText: String? = null
    var ValueToCompare: String? = null
    @JvmField var AssociatedControlTextSet: String? = null
    @JvmField var RenderAsTabs: String? = null
    var FormType: String? = null
    var PaddingWidth: String? = null
    @JvmField var NullDisplayText: String? = null
    @JvmField var WhitelistErrorMessage: String? = null
    /**
     * Like the other lists here, this one is not copied by clone, so adding to it through a clone
     * also changes the original.
     */
    @JvmField var Whitelist = ArrayList<String>()

    /**
     * Returns a shallow copy. Every string field is copied by reference, which does no harm
     * because String is immutable. Choices, LinePosition, SelectionSet, BlockedFileExtenstions and
     * Whitelist point at the same ArrayList instances as in the original, so give the copy new
     * lists before changing them if the original must stay as it was.
     */
    public override fun clone(): XmlFormControl {
        var control: XmlFormControl? = null
        try {
            control = super.clone() as XmlFormControl
        } catch (e: CloneNotSupportedException) {
            // leave the result null
        }
        // Since the class implements Cloneable, super.clone does not throw here; if it ever did,
        // control would stay null and the !! would throw NullPointerException rather than return
        // null.
        return control!!
    }
}
