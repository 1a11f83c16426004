/*
 * Builds an XmlFormDOM from the SAX event stream of a form definition. startElement opens a
 * builder object for a rule, a control, a layout or a nested control layout, characters collects
 * the element's text, and endElement hands that text to a field of the open builder or of the form
 * itself. When a builder's own closing tag arrives, the finished object is added to the matching
 * list in Form and the builder slot goes back to null. Which slots are null therefore decides
 * where each value lands. Parse errors reported through error stop the parse.
 */
package com.beldero.android.helper.deserialization

import com.beldero.android.extension.StringExtensions
import com.beldero.android.helper.deserialization.models.XmlFormControl
import com.beldero.android.helper.deserialization.models.XmlFormControlLayout
import com.beldero.android.helper.deserialization.models.XmlFormDOM
import com.beldero.android.helper.deserialization.models.XmlFormLayout
import com.beldero.android.helper.deserialization.models.XmlFormRule
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.SAXParseException
import org.xml.sax.helpers.DefaultHandler

/**
 * Class for parsing the XML in object for easy access e.g.:
 *
 * <p>
 * SAXParserFactory factory = SAXParserFactory.newInstance();
 * SAXParser saxParser = factory.newSAXParser();
 * <p>
 * DefaultHandler handler = new NFXmlHandler();
 * saxParser.parse(MyXML, handler);
 */
class NFXmlHandler : DefaultHandler() {

    /**
     * The finished result, to be read after the parse returns. JvmField exposes it as a plain
     * field to Java callers. Nothing here ever replaces it, so parsing a second document with the
     * same handler adds more rules, controls and layouts to the same lists.
     */
    @Suppress("MemberVisibilityCanPrivate")
    @JvmField
    var Form: XmlFormDOM = XmlFormDOM()
    /**
     * Set at every start tag from that element's nil attribute and cleared at every end tag, so it
     * only describes the element whose end tag is being handled.
     */
    private var _isNilValue: Boolean = false

    //Temp variables for building the XML DOM
    private var tempValue: String? = null
    /**
     * While non-null, every closing tag is treated as a field of this rule, even tags that are
     * also form or control field names, such as "Id" or "Title".
     */
    private var tempRule: XmlFormRule? = null
    /**
     * Filled from d2p1-prefixed child elements until the matching FormControlProperties end tag
     * moves it into Form.FormsControl.
     */
    private var tempControl: XmlFormControl? = null
    /**
     * Open layout. Its own fields are set only while tempFormControlLayout is null; otherwise
     * closing tags go to the current control layout.
     */
    private var tempLayout: XmlFormLayout? = null
    /**
     * Innermost FormControlLayout currently being filled, which is the top of the stack formed
     * with tempFormControlLayoutCollection.
     */
    private var tempFormControlLayout: XmlFormControlLayout? = null
    /**
     * Ancestors of tempFormControlLayout, outermost first. Popping the last entry when an inner
     * layout closes makes its parent current again, so nesting of any depth works.
     */
    private val tempFormControlLayoutCollection: ArrayList<XmlFormControlLayout> = ArrayList()
    /**
     * Non-null only between the WhiteList start tag and the Whitelist end tag, so that d4p1:string
     * items go here instead of into Choices.
     */
    private var tempWhiteList: ArrayList<String>? = null
    /**
     * Same role as tempWhiteList, for items inside the blocked file extensions element.
     */
    private var tempBlockedFileExtensionsList: ArrayList<String?>? = null

    /**
     * Resets the per-element state and, for container tags, opens the builder that endElement will
     * later fill and close.
     */
    @Throws(SAXException::class)
    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        // The attribute is looked up by namespace URI plus local name, and otherwise by a prefixed
        // qName ending in ":nil" for parsers that do not report namespaces. String.toBoolean() is
        // true only for "true" in any case; any other value, such as "1", counts as not nil.
        val nilAttribute = attributes.getValue("http://www.w3.org/2001/XMLSchema-instance", "nil")
            ?: findPrefixedNilValue(attributes)

        // An element with no nil attribute at all counts as not nil.
        if (nilAttribute != null) {
            _isNilValue = nilAttribute.toBoolean()

        } else {
            _isNilValue = false
        }
        // The text buffer restarts at every start tag, so for an element with children it holds
        // only the text that follows its last child.
        tempValue = ""

        // Names without a prefix are compared ignoring case here, but the field names in the end
        // handlers are matched exactly.
        when {
            qName.equals("d2p1:FormControlProperties", ignoreCase = true) -> {
                val control = XmlFormControl()
                tempControl = control
                // The control type is whatever attribute the parser reports at index 0. SAX
                // returns null for that index when the element has no attributes.
                tempControl!!.Type = attributes.getValue(0)
            }
            qName.equals("FormLayout", ignoreCase = true)                 -> tempLayout = XmlFormLayout()

            // For the first FormControlLayout the slot is empty and the new object simply becomes
            // current. For a nested one, the new object is attached to the current layout's
            // children, the current one is pushed onto the collection, and the new one becomes
            // current.
            qName.equals("FormControlLayout", ignoreCase = true)          -> if (tempFormControlLayout == null) {
                tempFormControlLayout = XmlFormControlLayout()

            } else {
                val layout = XmlFormControlLayout()
                tempFormControlLayout!!.FormControlLayouts!!.add(layout)
                tempFormControlLayoutCollection.add(tempFormControlLayout!!)
                tempFormControlLayout = layout
            }
            // A Rule start tag replaces any rule still open; only a Rule end tag moves a rule into
            // Form.Rules.
            qName.equals("Rule", ignoreCase = true)                       -> tempRule = XmlFormRule()

            qName.equals("d2p1:WhiteList", ignoreCase = true)             -> tempWhiteList = ArrayList()

            qName.equals("d2p1:BlockedFileExtenstions", ignoreCase = true) -> tempBlockedFileExtensionsList = ArrayList()
        }
    }

    /**
     * Returns the value of the first attribute whose qualified name ends in ":nil", whatever the
     * prefix; for example "i:nil" is matched as well as "xsi:nil". It returns null when no such
     * attribute exists.
     */
    private fun findPrefixedNilValue(attributes: Attributes): String? {
        for (i in 0 until attributes.length) {
            if (attributes.getQName(i)?.endsWith(":nil") == true) return attributes.getValue(i)
        }
        return null
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        // SAX may deliver one text node in several chunks, so chunks are appended rather than
        // assigned. The start tag has already set the buffer to an empty string, so nothing is
        // prefixed to the first chunk.
        tempValue += String(ch, start, length)
    }

    /**
     * Dispatch works by precedence. An open rule takes every tag first, then an open control, then
     * an open layout. Only when all three are null do the tags set top-level form properties.
     */
    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {

        when {
            tempRule != null    -> handleRuleEndElement(uri, localName, qName)

            tempControl != null -> handleFormControlEndElement(uri, localName, qName)

            // Inside a layout, an open control layout takes the tags. For example, a Height tag
            // inside a FormControlLayout sets that control layout's Height, not the FormLayout's.
            tempLayout != null  -> when (tempFormControlLayout) {
                null -> handleFormLayoutEndElement(uri, localName, qName)
                else -> handleFormControlLayoutEndElement(uri, localName, qName)
            }
            else                -> when (qName) {
                "Category"          -> Form.Category = tempValue
                "Description"       -> Form.Description = tempValue
                "FormType"          -> Form.FormType = tempValue
                "Icon"              -> Form.Icon = tempValue
                "Id"                -> Form.Id = tempValue
                "Name"              -> Form.Name = tempValue
                "UseServerTimezone" -> Form.UseServerTimezone = tempValue
                "Version"           -> Form.Version = tempValue
                "IsResponsive"      -> Form.IsResponsive = tempValue?.toBoolean()
            }
        }
        // Clearing both values here stops a parent's end tag from reusing a child's text or nil
        // flag. For example, the text and flag from a nil child are gone by the time the parent
        // closes.
        tempValue = ""
        _isNilValue = false
    }

    /**
     * Copies the collected text into the open rule. The Rule end tag itself stores the rule in
     * Form.Rules and closes it, after which tags go to whichever builder is open next.
     */
    private fun handleRuleEndElement(uri: String?, localName: String?, qName: String?) {
        when {
            qName.equals("Rule", ignoreCase = true) -> {
                // Reached only while tempRule is non-null, because endElement checks that before
                // calling, so the cast cannot fail here.
                Form.Rules.add(tempRule as XmlFormRule)
                tempRule = null
            }
            qName == "Align"                        -> tempRule!!.Align = tempValue
            qName == "BackgroundColor"              -> tempRule!!.BackgroundColor = tempValue
            qName == "Bold"                         -> tempRule!!.Bold = tempValue
            qName == "Clear"                        -> tempRule!!.Clear = tempValue
            qName == "Color"                        -> tempRule!!.Color = tempValue
            qName == "CssClass"                     -> tempRule!!.CssClass = tempValue
            qName == "Disable"                      -> tempRule!!.Disable = tempValue
            qName == "Expression"                   -> tempRule!!.Expression = tempValue
            qName == "ExpressionValue"              -> tempRule!!.ExpressionValue = tempValue
            qName == "FontSize"                     -> tempRule!!.FontSize = tempValue
            qName == "FontType"                     -> tempRule!!.FontType = tempValue
            qName == "FontTypeValue"                -> tempRule!!.FontTypeValue = tempValue
            qName == "Hide"                         -> tempRule!!.Hide = tempValue
            qName == "Id"                           -> tempRule!!.Id = tempValue
            qName == "Italics"                      -> tempRule!!.Italics = tempValue
            qName == "RuleType"                     -> tempRule!!.RuleType = tempValue
            qName == "StrikeThrough"                -> tempRule!!.StrikeThrough = tempValue
            qName == "Title"                        -> tempRule!!.Title = tempValue
            qName == "Underline"                    -> tempRule!!.Underline = tempValue
            qName == "ValidationMessage"            -> tempRule!!.ValidationMessage = tempValue
            // Both this tag and FieldValue write the same property, so whichever of the two closes
            // later in the document wins.
            qName == "SetValueExpressionValue"      -> tempRule!!.FieldValue = tempValue
            qName == "FieldValue"                   -> tempRule!!.FieldValue = tempValue
            // Each string item inside a rule appends one control id, so a rule can refer to any
            // number of controls, including none.
            qName == "d4p1:string"                  -> tempRule!!.ControlIds.add(tempValue as String)
        }
    }

    /**
     * Copies the collected text into the open control. Several fields turn a nil element into
     * null, while the rest store the text as it is, so a nil element in those fields leaves an
     * empty string.
     */
    @Throws(SAXException::class)
    fun handleFormControlEndElement(uri: String?, localName: String?, qName: String) {
        when {
            // Closing the control adds it to Form.FormsControl and empties the slot. Any later
            // d2p1 tags outside a control then fall through to the layout or form branches.
            qName.equals("d2p1:FormControlProperties", ignoreCase = true) -> {
                Form.FormsControl.add(tempControl as XmlFormControl)
                tempControl = null
            }
            qName == "d2p1:FormControlTypeUniqueId"                       -> tempControl!!.FormControlTypeUniqueId = tempValue
            // For example, <d2p1:BorderColor i:nil="true"/> stores null here, whereas
            // <d2p1:IsVisible i:nil="true"/> below stores an empty string.
            qName == "d2p1:BorderColor"                                   -> tempControl!!.BorderColor = if (_isNilValue) null else tempValue
            qName == "d2p1:IsVisible"                                     -> tempControl!!.IsVisible = tempValue
            qName == "d2p1:UniqueId"                                      -> tempControl!!.UniqueId = tempValue
            qName == "d2p1:VerticalAlign"                                 -> tempControl!!.VerticalAlign = tempValue
            qName == "d2p1:HorizontalAlignment"                           -> tempControl!!.HorizontalAlignment = if (_isNilValue) null else tempValue
            qName == "d2p1:BackgroundColor"                               -> tempControl!!.BackgroundColor = tempValue
            qName == "d2p1:FontSize"                                      -> tempControl!!.FontSize = tempValue
            qName == "d2p1:FontColor"                                     -> tempControl!!.FontColor = tempValue
            qName == "d2p1:Border"                                        -> tempControl!!.Border = tempValue
            qName == "d2p1:BorderStyle"                                   -> tempControl!!.BorderStyle = tempValue
            qName == "d2p1:BorderWidth"                                   -> tempControl!!.BorderWidth = tempValue
            qName == "d2p1:CanResizeAtRuntime"                            -> tempControl!!.CanResizeAtRuntime = tempValue
            qName == "d2p1:ControlVersion"                                -> tempControl!!.ControlVersion = tempValue
            qName == "d2p1:DisplayName"                                   -> tempControl!!.DisplayName = if (_isNilValue) null else tempValue
            qName == "d2p1:FormType"                                      -> tempControl!!.FormType = tempValue
            qName == "d2p1:InRepeater"                                    -> tempControl!!.InRepeater = tempValue
            qName == "d2p1:PaddingWidth"                                  -> tempControl!!.PaddingWidth = tempValue
            qName == "d2p1:VariableSource"                                -> tempControl!!.VariableSource = tempValue
            qName == "d2p1:AlternateText"                                 -> tempControl!!.AlternateText = if (_isNilValue) null else tempValue
            qName == "d2p1:HorizontalWidth"                               -> tempControl!!.HorizontalWidth = tempValue
            qName == "d2p1:ImageUrl"                                      -> tempControl!!.ImageUrl = if (_isNilValue) null else tempValue
            qName == "d2p1:VerticalHeight"                                -> tempControl!!.VerticalHeight = tempValue
            qName == "d2p1:TabIndex"                                      -> tempControl!!.TabIndex = tempValue
            qName == "d2p1:AssociatedControlTextSet"                      -> tempControl!!.AssociatedControlTextSet = if (_isNilValue) null else tempValue
            qName == "d2p1:AssociatedControl"                             -> tempControl!!.AssociatedControl = if (_isNilValue) null else tempValue
            qName == "d2p1:Text"                                          -> tempControl!!.Text = if (_isNilValue) null else tempValue
            qName == "d2p1:MaximumFileSize"                               -> tempControl!!.MaximumFileSize = tempValue
            qName == "d2p1:DefaultValue"                                  -> tempControl!!.DefaultValue = if (_isNilValue) null else tempValue
            qName == "d2p1:DefaultValueType"                              -> tempControl!!.DefaultValueType = tempValue
            qName == "d2p1:DataField"                                     -> tempControl!!.DataField = if (_isNilValue) null else tempValue
            qName == "d2p1:DataFieldDisplayName"                          -> tempControl!!.DataFieldDisplayName = if (_isNilValue) null else tempValue
            qName == "d2p1:IsRequired"                                    -> tempControl!!.IsRequired = tempValue
            qName == "d2p1:RequiredErrorMessage"                          -> tempControl!!.RequiredErrorMessage = tempValue
            qName == "d2p1:UseCustomValidation"                           -> tempControl!!.UseCustomValidation = tempValue
            qName == "d2p1:DataFormatString"                              -> tempControl!!.DataFormatString = if (_isNilValue) null else tempValue
            qName == "d2p1:HtmlEncodeFormatString"                        -> tempControl!!.HtmlEncodeFormatString = tempValue
            qName == "d2p1:NullDisplayText"                               -> tempControl!!.NullDisplayText = if (_isNilValue) null else tempValue
            qName == "d2p1:CompareErrorMessage"                           -> tempControl!!.CompareErrorMessage = tempValue
            qName == "d2p1:CompareOperator"                               -> tempControl!!.CompareOperator = tempValue
            qName == "d2p1:CompareTo"                                     -> tempControl!!.CompareTo = tempValue
            qName == "d2p1:DateOnly"                                      -> tempControl!!.DateOnly = tempValue
            qName == "d2p1:MaximumValue"                                  -> tempControl!!.MaximumValue = tempValue
            qName == "d2p1:MinimumValue"                                  -> tempControl!!.MinimumValue = tempValue
            qName == "d2p1:RangeErrorMessage"                             -> tempControl!!.RangeErrorMessage = tempValue
            qName == "d2p1:RegularExpression"                             -> tempControl!!.RegularExpression = tempValue
            qName == "d2p1:RegularExpressionErrorMessage"                 -> tempControl!!.RegularExpressionErrorMessage = tempValue
            qName == "d2p1:UseCompareValidation"                          -> tempControl!!.UseCompareValidation = tempValue
            qName == "d2p1:UseRangeValidation"                            -> tempControl!!.UseRangeValidation = tempValue
            qName == "d2p1:UseRegularExpressionValidation"                -> tempControl!!.UseRegularExpressionValidation = tempValue
            qName == "d2p1:ValueToCompare"                                -> tempControl!!.ValueToCompare = tempValue
            qName == "d2p1:DisplayFormat"                                 -> tempControl!!.DisplayFormat = tempValue
            qName == "d2p1:FillInChoice"                                  -> tempControl!!.FillInChoice = tempValue
            qName == "d2p1:RenderAsTabs"                                  -> tempControl!!.RenderAsTabs = tempValue
            qName == "d2p1:RepeatColumns"                                 -> tempControl!!.RepeatColumns = tempValue
            qName == "d2p1:RepeatDirection"                               -> tempControl!!.RepeatDirection = tempValue
            qName == "d2p1:RepeatLayout"                                  -> tempControl!!.RepeatLayout = tempValue
            qName == "d2p1:UseCustomPleaseSelectText"                     -> tempControl!!.UseCustomPleaseSelectText = tempValue
            qName == "d2p1:UseCustomSpecifyValueText"                     -> tempControl!!.UseCustomSpecifyValueText = tempValue
            // Inside an open whitelist or blocked-extensions list, a string item is added to that
            // list unless it is null or empty, with the whitelist checked first. Anywhere else in
            // the control, each item, empty ones included, becomes a choice.
            qName == "d4p1:string"                                        -> when {
                tempWhiteList != null                    -> if (!StringExtensions.isNullOrEmpty(tempValue)) {
                    tempWhiteList!!.add(tempValue as String)
                }

                tempBlockedFileExtensionsList != null -> if (!StringExtensions.isNullOrEmpty(tempValue)) {
                    tempBlockedFileExtensionsList!!.add(tempValue)
                }

                else                                     -> tempControl!!.Choices.add(tempValue as String)
            }
            qName == "d2p1:MultiSelect"                                   -> tempControl!!.MultiSelect = tempValue
            qName == "d2p1:SharePointGroup"                               -> tempControl!!.SharePointGroup = if (_isNilValue) null else tempValue
            qName == "d2p1:Title"                                         -> tempControl!!.Title = tempValue
            qName == "d2p1:DataType"                                      -> tempControl!!.DataType = tempValue
            qName == "d2p1:IsPassword"                                    -> tempControl!!.IsPassword = tempValue
            qName == "d2p1:MaxLength"                                     -> tempControl!!.MaxLength = tempValue
            qName == "d2p1:ShowAsPercent"                                 -> tempControl!!.ShowAsPercent = tempValue
            qName == "d2p1:IsRichText"                                    -> tempControl!!.IsRichText = tempValue
            qName == "d2p1:IsAppendText"                                  -> tempControl!!.IsAppendText = tempValue
            qName == "d2p1:RichTextMode"                                  -> tempControl!!.RichTextMode = tempValue
            // This name has no d2p1 prefix. Each occurrence appends to the list rather than
            // replacing a value.
            qName == "LinePosition"                                       -> tempControl!!.LinePosition.add(tempValue as String)
            qName == "d2p1:AddLinkText"                                   -> tempControl!!.AddLinkText = tempValue
            qName == "d2p1:BackImageUrl"                                  -> tempControl!!.BackImageUrl = tempValue
            qName == "d2p1:DefaultRows"                                   -> tempControl!!.DefaultRows = tempValue
            qName == "d2p1:HideAddDeleteLinks"                            -> tempControl!!.HideAddDeleteLinks = tempValue
            qName == "d2p1:MaximumRows"                                   -> {
                tempControl!!.MaximumRows = tempValue
            }

            qName == "d2p1:MinimumRows"                                   -> {
                tempControl!!.MinimumRows = tempValue
            }

            qName == "d2p1:ButtonCommand"                                 -> {
                tempControl!!.ButtonCommand = tempValue
            }

            qName == "d2p1:ButtonType"                                    -> {
                tempControl!!.ButtonType = tempValue
            }

            qName == "d2p1:ImageAlign"                                    -> {
                tempControl!!.ImageAlign = tempValue
            }

            qName == "d2p1:DataFieldValue"                                -> {
                tempControl!!.DataFieldValue = tempValue
            }

            qName == "d2p1:DataFieldValueType"                            -> {
                tempControl!!.DataFieldValueType = tempValue
            }

            qName == "d2p1:Decimals"                                      -> {
                tempControl!!.Decimals = tempValue
            }

            qName == "d2p1:Formula"                                       -> {
                tempControl!!.Formula = if (_isNilValue) null else tempValue
            }

            qName == "d2p1:ValuePrefix"                                   -> {
                tempControl!!.ValuePrefix = if (_isNilValue) null else tempValue
            }

            qName == "d2p1:ValueSuffix"                                   -> {
                tempControl!!.ValueSuffix = if (_isNilValue) null else tempValue
            }

            qName == "d2p1:ShowThousandSeparator"                         -> {
                tempControl!!.ShowThousandSeparator = tempValue
            }

            qName == "d2p1:IsLocked"                                      -> {
                tempControl!!.IsLocked = tempValue
            }

            qName == "d2p1:MaximumEntities"                               -> {
                tempControl!!.MaximumEntities = tempValue
            }

            // Each account type entry appends one element to SelectionSet.
            qName == "d4p1:PeopleEditor.AccountType"                      -> {
                tempControl!!.SelectionSet.add(tempValue as String)
            }

            qName == "d2p1:Source"                                        -> {
                tempControl!!.Source = if (_isNilValue) null else tempValue
            }

            qName == "d2p1:ConvertEmptyStringToNull"                      -> {
                tempControl!!.ConvertEmptyStringToNull = tempValue
            }

            qName == "d2p1:IsEnabled"                                     -> {
                tempControl!!.IsEnabled = tempValue
            }

            qName == "d2p1:Name"                                          -> {
                tempControl!!.Name = if (_isNilValue) null else tempValue
            }

            // The RefDataId element is stored in the ListKey property.
            qName == "d2p1:RefDataId"                                     -> {
                tempControl!!.ListKey = tempValue
            }

            qName == "d2p1:AllowMultipleValues"                           -> {
                tempControl!!.AllowMultipleValues = tempValue
            }

            qName == "d2p1:MultipleDisplayMode"                           -> {
                tempControl!!.MultipleDisplayMode = tempValue
            }

            qName == "d2p1:SingleDisplayMode"                             -> {
                tempControl!!.SingleDisplayMode = tempValue
            }

            qName == "d2p1:CascadeType"                                   -> {
                tempControl!!.CascadeType = tempValue
            }

            qName == "d2p1:CascadeFilterValue"                            -> {
                tempControl!!.CascadeFilterValue = tempValue
            }

            qName == "d2p1:CascadeFilterControlId"                        -> {
                tempControl!!.CascadeFilterControlId = tempValue
            }

            qName == "d2p1:DefaultValue"                                  -> {
                tempControl!!.DefaultValue = tempValue
            }

            qName == "d2p1:EmptyFilterAction"                             -> {
                tempControl!!.EmptyFilterAction = tempValue
            }

            // The Barcode element fills the IsBarcode property.
            qName == "d2p1:Barcode"                                       -> {
                tempControl!!.IsBarcode = tempValue
            }

            qName == "d2p1:MaximumAttachments"                            -> {
                tempControl!!.MaximumAttachments = tempValue
            }

            qName == "d2p1:MaximumAttachmentsMode"                        -> {
                tempControl!!.MaximumAttachmentsMode = tempValue
            }

            qName == "d2p1:MinimumAttachments"                            -> {
                tempControl!!.MinimumAttachments = tempValue
            }

            qName == "d2p1:MinimumAttachmentsErrorMessage"                -> {
                tempControl!!.MinimumAttachmentsErrorMessage = tempValue
            }

            qName == "d2p1:WhitelistErrorMessage"                         -> {
                tempControl!!.WhitelistErrorMessage = tempValue
            }

            // Hands the collected list to the control and clears the slot, so that later string
            // items return to Choices. This relies on the WhiteList start tag having created the
            // list.
            qName == "d2p1:Whitelist"                                     -> {
                tempControl!!.Whitelist = tempWhiteList as ArrayList<String>
                tempWhiteList = null
            }

            // Same hand-over for blocked extensions. The cast only changes the declared element
            // type; the list itself is the one passed along, and its items are already known to be
            // non-empty.
            qName == "d2p1:BlockedFileExtenstions"                        -> {
                @Suppress("UNCHECKED_CAST")
                tempControl!!.BlockedFileExtenstions = tempBlockedFileExtensionsList as ArrayList<String>
                tempBlockedFileExtensionsList = null
            }
        }
    }

    /**
     * Runs only while no control layout is open. The FormLayout end tag stores the layout in
     * Form.Layouts and closes it, so its later siblings are read as form-level fields.
     */
    @Throws(SAXException::class)
    fun handleFormLayoutEndElement(uri: String?, localName: String?, qName: String) {
        when {
            qName.equals("FormLayout", ignoreCase = true) -> {
                Form.Layouts.add(tempLayout as XmlFormLayout)
                tempLayout = null
            }

            qName == "BackgroundColor"                    -> tempLayout!!.BackgroundColor = tempValue
            qName == "BackgroundImageUrl"                 -> tempLayout!!.BackgroundImageUrl = tempValue
            qName == "Bold"                               -> tempLayout!!.Bold = tempValue
            qName == "DeviceName"                         -> tempLayout!!.DeviceName = tempValue
            qName == "DisplayName"                        -> tempLayout!!.DisplayName = tempValue
            qName == "FontColor"                          -> tempLayout!!.FontColor = tempValue
            qName == "Height"                             -> tempLayout!!.Height = tempValue
            qName == "HorizontalAlignment"                -> tempLayout!!.HorizontalAlignment = tempValue
            qName == "IsMobileAppLayout"                  -> tempLayout!!.IsMobileAppLayout = tempValue
            qName == "Italics"                            -> tempLayout!!.Italics = tempValue
            qName == "Title"                              -> tempLayout!!.Title = tempValue
            qName == "Width"                              -> tempLayout!!.Width = tempValue
        }
    }

    /**
     * Fills the innermost open control layout and, on its end tag, either pops back to the parent
     * or attaches the outermost one to the layout.
     */
    @Throws(SAXException::class)
    fun handleFormControlLayoutEndElement(uri: String?, localName: String?, qName: String) {
        if (tempFormControlLayout != null) {
            when {
                // Example with A holding B: A opens with an empty stack. B's start pushes A and
                // makes B current. B's end finds one entry and pops A back as current. A's end
                // finds an empty stack, adds A to tempLayout.FormControlLayouts and clears the
                // slot. B reaches the layout only through A.
                qName.equals("FormControlLayout", ignoreCase = true) -> if (tempFormControlLayoutCollection.size == 0) {
                    tempLayout!!.FormControlLayouts!!.add(tempFormControlLayout!!)
                    tempFormControlLayout = null

                } else {
                    tempFormControlLayout = tempFormControlLayoutCollection[tempFormControlLayoutCollection.size - 1]
                    tempFormControlLayoutCollection.removeAt(tempFormControlLayoutCollection.size - 1)
                }
                qName == "FormControlUniqueId"                       -> tempFormControlLayout!!.FormControlUniqueId = tempValue
                qName == "FromTemplate"                              -> tempFormControlLayout!!.FromTemplate = tempValue
                qName == "Height"                                    -> tempFormControlLayout!!.Height = tempValue
                qName == "Left"                                      -> tempFormControlLayout!!.Left = tempValue
                qName == "Top"                                       -> tempFormControlLayout!!.Top = tempValue
                qName == "Width"                                     -> tempFormControlLayout!!.Width = tempValue
                qName == "ZIndex"                                    -> tempFormControlLayout!!.ZIndex = tempValue
            }
        }
    }

    /**
     * DefaultHandler ignores recoverable errors by default. Rethrowing the exception instead makes
     * them end the parse, and the exception reaches the caller of parse.
     */
    @Throws(SAXException::class)
    override fun error(e: SAXParseException) {
        throw e
    }
}
