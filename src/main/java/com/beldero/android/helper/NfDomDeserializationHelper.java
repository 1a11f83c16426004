/*
 * Turns a parsed XML form definition into the models a form renders and evaluates.
 * populateFormModelWithControlsLayoutOptional drives the work in order. First, createFormControls
 * builds one control model per XmlFormControl through the type-specific
 * populateControlFromXElement overloads and overlays saved ControlJson values. Next,
 * createFormLayout positions the controls, grows undersized ones and scales them to the screen;
 * repeating-section rows are then built, controls without a root layout entry are dropped and
 * allFormControls is filled. Only after that are list-lookup, calculated and rules-engine rules
 * resolved against allFormControls into the form's control dependency matrix. tokenise rewrites
 * the XmlFormControl and XmlFormRule objects in place as they are read, so later readers see
 * resolved text.
 */
package com.beldero.android.helper;

import android.content.Context;
import android.os.Build;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IControlCompatibilityHelper;
import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;
import com.beldero.android.core.contract.IControlCompatibilityHelperO365;
import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.FormLayoutModel;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.Hyperlink;
import com.beldero.android.core.model.PanelLayoutModel;
import com.beldero.android.core.model.Rule;
import com.beldero.android.core.model.RuleTargetProperties;
import com.beldero.android.core.model.TaskOutcome;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.cachingmodel.ControlDependencyMatrixItem;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BarcodeControlModel;
import com.beldero.android.core.model.control.BaseBindableControlModel;
import com.beldero.android.core.model.control.BaseBindableFormattableControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.BooleanControlModel;
import com.beldero.android.core.model.control.ButtonControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.DateTimeControlModel;
import com.beldero.android.core.model.control.FrameControlModel;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.core.model.control.HtmlFormControlModel;
import com.beldero.android.core.model.control.HyperlinkColumnControlModel;
import com.beldero.android.core.model.control.ImageControlModel;
import com.beldero.android.core.model.control.IncompatibleControlModel;
import com.beldero.android.core.model.control.InvalidInlineFunctionControlModel;
import com.beldero.android.core.model.control.LabelControlModel;
import com.beldero.android.core.model.control.LineControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.core.model.control.MultiLineTextBoxFormControlModel;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.core.model.peoplePicker.PeoplePickerControlJson;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionForm;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.core.type.NTXDateTime;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.extension.UUIDExtensions;
import com.beldero.android.extension.UrlExtensions;
import com.beldero.android.extension.ValueConverterHelper;
import com.beldero.android.helper.deserialization.models.XmlFormControl;
import com.beldero.android.helper.deserialization.models.XmlFormControlLayout;
import com.beldero.android.helper.deserialization.models.XmlFormDOM;
import com.beldero.android.helper.deserialization.models.XmlFormLayout;
import com.beldero.android.helper.deserialization.models.XmlFormRule;
import com.beldero.android.helper.validator.AttachmentValidator;
import com.beldero.android.helper.validator.DataTypeValidator;
import com.beldero.android.helper.validator.PeoplePickerValidator;
import com.beldero.android.helper.validator.RangeValidator;
import com.beldero.android.helper.validator.RegularExpressionValidator;
import com.beldero.android.helper.validator.RepeatingSectionValidator;
import com.beldero.android.helper.validator.RequiredValidator;
import com.beldero.android.helper.validator.UrlValidator;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Holds no mutable state beyond the collaborators the constructor stores. Every call works on the
 * BaseForm, layout and element objects passed to it, and the calls for one form must follow the
 * order set by populateFormModelWithControlsLayoutOptional.
 */
public class NfDomDeserializationHelper implements IControlDeserializationHelper {

    /**
     * Collaborators are set once by the constructor and never reassigned. The theme helper
     * supplies fallback colors, resourceResolver supplies texts and is handed to every validator,
     * and the inserted-reference and inline-function helpers back tokenise.
     */
    private IConstantHelper constantHelper;
    private IResourceResolver resourceResolver;
    private IGeoLocationHelper geoLocationHelper;
    private IInlineFunctionHelper inlineFunctionHelper;
    private IInsertedReferenceHelper insertedReferenceHelper;
    private IFormulaParserHelper formulaParserHelper;
    /**
     * Used for theme color lookups and, through getApplicationContext, to reach the Hilt singleton
     * component in addNewRepeatingSectionItem.
     */
    private Context context;
    private IJsonHelper jsonHelper;
    private INetworkHelper _networkHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IDateTimeHelper _dateTimeHelper;
    private IUIThemeHelper _uiThemeHelper;
    /**
     * Each createFormControls call uses one of the three compatibility helpers, picked from the
     * account's authentication type. Two types have their own helper, and every other type falls
     * back to the OnPrem one.
     */
    private IControlCompatibilityHelperOnPrem _controlCompatibilityHelperOnPrem;
    private IControlCompatibilityHelperO365 _controlCompatibilityHelperO365;
    private IControlCompatibilityHelperNWC _controlCompatibilityHelperNWC;
    private IPeoplePickerHelper _peoplePickerHelper;

    @Inject
    public NfDomDeserializationHelper(Context context,
                                      IJsonHelper jsonHelper,
                                      IInlineFunctionHelper inlineFunctionHelper,
                                      IInsertedReferenceHelper insertedReferenceHelper,
                                      IFormulaParserHelper formulaParserHelper,
                                      IGeoLocationHelper geoLocationHelper,
                                      IResourceResolver resourceResolver,
                                      IConstantHelper constantHelper,
                                      INetworkHelper networkHelper,
                                      ILocalStorageHelper localStorageHelper,
                                      IDateTimeHelper dateTimeHelper,
                                      IUIThemeHelper uiThemeHelper,
                                      IControlCompatibilityHelperOnPrem controlCompatibilityHelperOnPrem,
                                      IControlCompatibilityHelperO365 controlCompatibilityHelperO365,
                                      IControlCompatibilityHelperNWC controlCompatibilityHelperNWC,
                                      IPeoplePickerHelper peoplePickerHelper) {

        this.context = context;
        this.jsonHelper = jsonHelper;
        this.insertedReferenceHelper = insertedReferenceHelper;
        this.formulaParserHelper = formulaParserHelper;
        this.inlineFunctionHelper = inlineFunctionHelper;
        this.geoLocationHelper = geoLocationHelper;
        this.resourceResolver = resourceResolver;
        this.constantHelper = constantHelper;
        _networkHelper = networkHelper;
        _localStorageHelper = localStorageHelper;
        _dateTimeHelper = dateTimeHelper;
        _uiThemeHelper = uiThemeHelper;
        _controlCompatibilityHelperOnPrem = controlCompatibilityHelperOnPrem;
        _controlCompatibilityHelperO365 = controlCompatibilityHelperO365;
        _controlCompatibilityHelperNWC = controlCompatibilityHelperNWC;
        _peoplePickerHelper = peoplePickerHelper;
    }

    /**
     * Converts the string attributes of one layout element into a ControlLayoutModel in designer
     * units. Nothing is scaled and FormControl stays unset, so callers must link the control
     * later, as createFormLayout does by matching ControlUniqueId against the control list.
     */
    public ControlLayoutModel createControlLayoutFromXElement(XmlFormControlLayout xElement) {

        ControlLayoutModel result = new ControlLayoutModel();
        result.ControlUniqueId = ValueConverterHelper.valueAsGuid(xElement.FormControlUniqueId);
        result.setHeight(ValueConverterHelper.valueAsInteger(xElement.Height));
        result.setLeft(ValueConverterHelper.valueAsInteger(xElement.Left));
        result.setTop(ValueConverterHelper.valueAsInteger(xElement.Top));
        result.setWidth(ValueConverterHelper.valueAsInteger(xElement.Width));
        result.setZindex(ValueConverterHelper.valueAsInteger(xElement.ZIndex));
        return result;
    }

    /**
     * Fills formLayout from the XML layout. It creates a ControlLayoutModel per element (panels
     * and repeating sections first recurse into their children) and links each to its control by
     * UUID. It then applies panel top offsets, sorts top-to-bottom then left-to-right, wires panel
     * height listeners and grows undersized controls and the form height. Finally it scales left
     * and width to the device. formControls must already hold the controls from
     * createFormControls: a layout whose id matches none keeps a null FormControl and is skipped
     * by the offset, panel and resize passes.
     */
    public void createFormLayout(XmlFormLayout xElement,
                                 FormLayoutModel formLayout,
                                 List<BaseControlModel> formControls,
                                 BaseForm parentForm,
                                 Enums.FormRenderMode formRenderMode) {

        // A null layout element leaves formLayout as it was. Only a missing target object is
        // treated as an error.
        if (xElement == null) return;
        if (formLayout == null) throw new NullPointerException("formLayout");

        //set properties
        formLayout.setDeviceName(xElement.DeviceName);
        formLayout.setDisplayName(xElement.DisplayName);
        formLayout.setHeight(ValueConverterHelper.valueAsInteger(xElement.Height));
        formLayout.setTitle(xElement.Title);
        formLayout.setWidth(ValueConverterHelper.valueAsInteger(xElement.Width));

        //Instantiate control layouts collection
        formLayout.setControlLayoutsValue(new ArrayList<>());

        // The usable width in pixels is the screen width minus the activity margin on both sides.
        // For example, 1100 px with a 50 px margin leaves 1000 px.
        float width = constantHelper.getDeviceWidthPixels() - (constantHelper.getActivityHorizontalMargin() * 2);
        //it is always trimming '0.5' from the screen width in dp and that creates blanks in image and few other controls
        int deviceWidth = (int) Math.round(width / constantHelper.getDeviceDensity());
        // This is the scale from designer units to device dp. An 800-wide design on the 400 dp
        // screen above gives 0.5, which the final loop applies to every control's left and width.
        // A layout width of 0 makes the factor infinite (or NaN when the device width is 0 too).
        double dpDiff = (double) deviceWidth / formLayout.getWidth();
        // The form width is rescaled at once (800 × 0.5 = 400). Heights are never multiplied by
        // dpDiff; only the form's total height is later multiplied by the density.
        formLayout.setWidth((int) Math.floor((formLayout.getWidth() * dpDiff)));
        // Collects the layouts from this loop and from processPanel. processPanel appends child
        // layouts before the panel's own layout is added here, and the sort below fixes the order.
        final List<ControlLayoutModel> tempControlLayouts = new ArrayList<>();

        // Only top-level layout elements are iterated here; nested elements are reached through
        // processPanel and processRepeatingSection.
        for (XmlFormControlLayout controlLayoutElement : xElement.FormControlLayouts) {

            BaseControlModel tempFormControl = null;
            UUID formControlId = ValueConverterHelper.valueAsGuid(controlLayoutElement.FormControlUniqueId);

            // A linear search by UUID, where the first control with a matching id wins. A layout
            // with no matching control falls through to the plain branch with tempFormControl
            // still null.
            for (BaseControlModel formControl : formControls) {
                if (formControl.getUniqueIds().equals(formControlId)) {
                    tempFormControl = formControl;
                    break;
                }
            }

            if (tempFormControl instanceof RepeatingSectionControlModel) {
                RepeatingSectionControlModel repeatingSectionModel = (
                        RepeatingSectionControlModel) tempFormControl;
                // Builds the section's own FormDom from this element's children. Those children
                // get no ControlLayoutModel in this layout; only the section itself does.
                processRepeatingSection(controlLayoutElement, parentForm, formLayout, formControls, repeatingSectionModel);
                // now that the controls are all correctly sized, create an object
                ControlLayoutModel controlLayout = createControlLayoutFromXElement(controlLayoutElement);
                tempControlLayouts.add(controlLayout);
            } else if (tempFormControl instanceof PanelControlModel) {
                PanelControlModel panelControlModel = (PanelControlModel) tempFormControl;
                // Starts the recursion at offset 0,0 and passes tempControlLayouts, so every
                // nested control's layout lands in the same flat list and each nested control gets
                // its parentPanel set.
                processPanel(controlLayoutElement, 0, 0, parentForm, formLayout, formControls, tempControlLayouts, panelControlModel);
                // now that controls are all correctly sized pass create an object
                ControlLayoutModel controlLayout = createControlLayoutFromXElement(controlLayoutElement);
                tempControlLayouts.add(controlLayout);
            } else {
                ControlLayoutModel controlLayout = createControlLayoutFromXElement(controlLayoutElement);
                tempControlLayouts.add(controlLayout);
            }
        }

        // now join the form controls and layouts together
        for (ControlLayoutModel controlLayout : tempControlLayouts) {
            // The second pass links each layout to its control by the same UUID rule. It has to
            // wait until processPanel has created all the nested layouts.
            for (BaseControlModel formControl : formControls) {
                if (formControl.getUniqueIds().equals(controlLayout.ControlUniqueId)) {
                    controlLayout.FormControl = formControl;
                    break;
                }
            }
            formLayout.getControlLayoutsValue().add(controlLayout);
        }

        // nested panels need their TopOffsets applied to the contained children of the panels
        List<ControlLayoutModel> baseLevelLayouts = new ArrayList<>();
        // Only layouts whose control has no parentPanel are roots.
        // applyTopOffsetToNestedPanelControls walks down from them through the panels, starting at
        // offset 0.
        for (ControlLayoutModel controlLayout : formLayout.getControlLayoutsValue()) {
            if (controlLayout.FormControl != null && controlLayout.FormControl.parentPanel == null) {
                baseLevelLayouts.add(controlLayout);
            }
        }
        applyTopOffsetToNestedPanelControls(baseLevelLayouts, 0, formLayout.getControlLayoutsValue());

        final List<ControlLayoutModel> orderedControlLayouts = new ArrayList<>();

        List<ControlLayoutModel> temp = formLayout.getControlLayoutsValue();
        // Sorts in place the list held by formLayout, first by getTotalTopOffset and then by left,
        // so controls inside panels are ordered by their position on the whole form.
        // Collections.sort is stable, so layouts equal on both keys keep their order from the
        // join.
        Collections.sort(temp, new Comparator<ControlLayoutModel>() {
            @Override
            public int compare(ControlLayoutModel a, ControlLayoutModel b) {
                // Example: layouts at (total top 40, left 200) and (40, 10) sort with the left-10
                // one first. A layout at total top 30 comes before both, whatever its left.
                return a.getTotalTopOffset() == b.getTotalTopOffset() ? (a.getLeft() == b.getLeft() ? 0 : a.getLeft() > b.getLeft() ? 1 : -1) : a.getTotalTopOffset() > b.getTotalTopOffset() ? 1 : -1;
            }
        });

        // Stores back the same list instance, which the sort has already reordered in place.
        formLayout.setControlLayoutsValue(temp);

        // listen to all panel's inner layouts for height changes, and update the parent panel layout height
        // so that the height has a proper not-clipping value
        for (ControlLayoutModel controlLayout : formLayout.getControlLayoutsValue()) {
            // Every panel gets a fresh PanelLayoutModel sized from its own layout. It holds only
            // the panel's direct children; grandchildren belong to the inner panel's model.
            if (controlLayout.FormControl instanceof PanelControlModel) {
                PanelControlModel panel = (PanelControlModel) controlLayout.FormControl;
                PanelLayoutModel innerLayoutModel = new PanelLayoutModel(panel.getUniqueIds(), controlLayout.getHeight(), controlLayout.getWidth(), controlLayout);
                panel.innerLayout = innerLayoutModel;
                List<ControlLayoutModel> panelChildControlLayouts = new ArrayList<>();

                for (ControlLayoutModel innerLayoutModelChild : formLayout.getControlLayoutsValue()) {
                    if (innerLayoutModelChild.FormControl != null && innerLayoutModelChild.FormControl.parentPanel != null && innerLayoutModelChild.FormControl.parentPanel.getUniqueIds().equals(panel.getUniqueIds())) {
                        panelChildControlLayouts.add(innerLayoutModelChild);
                    }
                }
                panel.innerLayout.setControlLayoutsValue(panelChildControlLayouts);
                // The panel's outer ControlLayoutModel listens to the inner model's height
                // property, so a height change inside the panel reaches the layout that places the
                // panel on the form.
                panel.innerLayout.addPropertyChangeListener("height", controlLayout);
            }
        }

        // resize overlapping controls
        // use only base level (i.e. zero nested) controls
        List<ControlLayoutModel> baseLayoutControls = new ArrayList<>();
        // resizeFormControls recurses into panels by itself. Starting it from root layouts means
        // each nested layout is handled once, by its own panel's recursion.
        for (ControlLayoutModel controlLayout : formLayout.getControlLayoutsValue()) {
            if (controlLayout.FormControl != null && controlLayout.FormControl.parentPanel == null) {
                baseLayoutControls.add(controlLayout);
            }
        }

        // The returned total is the net change, in designer units, of all root-level adjustments
        // including panel growth. It is added to the layout height before density scaling.
        int form_resize = resizeFormControls(baseLayoutControls, formLayout.getControlLayoutsValue());
        formLayout.setHeight(formLayout.getHeight() + form_resize);

        // The form height goes from dp to pixels through the density. For example, 900 plus 30 of
        // growth gives 930, and 930 × 2.5 gives 2325.
        formLayout.setHeight((int) (formLayout.getHeight() * constantHelper.getDeviceDensity()));

        // Left and width are scaled by dpDiff only now, after resizing has worked in designer
        // units; for example, left 120 and width 300 become 60 and 150. Top and height keep their
        // designer values.
        for (ControlLayoutModel controlLayout : formLayout.getControlLayoutsValue()) {
            controlLayout.setLeft((int) Math.floor(controlLayout.getLeft() * dpDiff));
            controlLayout.setWidth((int) Math.floor(controlLayout.getWidth() * dpDiff));

            // Only image controls taller than 1 unit receive dpDiff as horizontalAdjustmentFactor;
            // all other controls keep their default.
            if (controlLayout.FormControl != null && controlLayout.FormControl instanceof ImageControlModel && controlLayout.getHeight() > 1) {
                ((ImageControlModel) controlLayout.FormControl).horizontalAdjustmentFactor = dpDiff;
            }

            // The 155 minimum is enforced again after scaling, because ensureControlMinWidth
            // applied it before the scale factor: 155 at dpDiff 0.5 would otherwise shrink to 77.
            if (controlLayout.FormControl != null && controlLayout.FormControl instanceof BooleanControlModel && controlLayout.getWidth() < 155) {
                controlLayout.setWidth(155);
            }
        }

        //Add Document Library attachment control
        if (parentForm instanceof Form) {
            // This step runs only for Form instances whose attachment flag is set. It looks for
            // the control that createAttachmentControlForDocumentLibrary stamps with the
            // document-library attachment id.
            Form form = (Form) parentForm;
            if (form != null && form.isAttachmentRequired()) {

                BaseControlModel documentLibraryAttachmentControl = null;
                for (BaseControlModel control : parentForm.getFormControls()) {
                    if (control.getUniqueIds().equals(Constants.Controls.AttachmentControlModel.DocumentLibraryCustomAttachmentFieldId)) {
                        documentLibraryAttachmentControl = control;
                        break;
                    }

                }
                // The appended layout carries no position values and is added after the sort, so
                // it always ends up last in the list. Within this method, RenderOnForm is set only
                // on this layout.
                if (documentLibraryAttachmentControl != null) {
                    //use existing control from document library
                    ControlLayoutModel newLayout = new ControlLayoutModel();
                    newLayout.FormControl = documentLibraryAttachmentControl;
                    newLayout.ControlUniqueId = Constants.Controls.AttachmentControlModel.DocumentLibraryCustomAttachmentFieldId;
                    newLayout.ControlLayoutUniqueId = UUID.fromString("00000000-0000-0000-0000-000000000000");
                    newLayout.RenderOnForm = true;
                    newLayout.FormControl.instanceId = parentForm.getInstanceIds();
                    formLayout.getControlLayoutsValue().add(newLayout);
                }
            }
        }
    }

    /**
     * Looks up one metadata value by key. A null form, null metadata map, blank key or absent key
     * each return StringExtensions.empty() instead of throwing.
     */
    @Override
    public String getMetaDataValue(BaseForm formModel, String key) {

        if (formModel == null) return StringExtensions.empty();
        if (formModel.getMetaData() == null) return StringExtensions.empty();
        if (StringExtensions.isNullOrWhiteSpace(key)) return StringExtensions.empty();

        StringExtensions.empty();
        String value = formModel.getMetaData().get(key);
        if (value != null) return value;

        return StringExtensions.empty();
    }

    /**
     * Parses the saved control values of a form instance. Null or empty input and the literal
     * empty object "{}" return null, so callers must treat null as no saved values. Any other text
     * goes to jsonHelper as a list of ControlJson.
     */
    @Override
    public List<ControlJson> getSavedValues(String jsonData) {

        if (StringExtensions.isNullOrEmpty(jsonData)) return null;
        if (jsonData.equals("{}")) return null;

        // The anonymous TypeToken subclass keeps the generic element type available at runtime,
        // which ArrayList.class alone cannot carry.
        Type listOfControlJsonsType = new TypeToken<ArrayList<ControlJson>>() {
        }.getType();

        return jsonHelper.deserializeCollection(jsonData, listOfControlJsonsType);
    }

    // selected items are either ";#"-delimited (wrapped in ";#") or pipe-delimited
    public <T extends ChoiceItem> void populateChoiceCollectionSelectedItems(List<T> choiceCollection, String choiceCollectionSelectedItems, ChoiceControlModel<T> choiceControl) {

        // A null selection string leaves both selectedItems and the items' selected flags
        // untouched.
        if (choiceCollectionSelectedItems == null) return;

        // A string of two characters or fewer is used whole as one token, for example "A" or "12".
        String[] selectedItemsList = new String[]{choiceCollectionSelectedItems};

        // Example: ";#Red;#Blue;#" loses its outer markers and splits into Red and Blue, and
        // "Red|Blue" splits on the pipe. A longer string in neither form stays a single token.
        if (choiceCollectionSelectedItems.length() > 2) {
            if (choiceCollectionSelectedItems.startsWith(";#") && choiceCollectionSelectedItems.endsWith(";#")) {
                selectedItemsList = choiceCollectionSelectedItems.substring(2, choiceCollectionSelectedItems.length() - 2).split(";#");
            } else {
                selectedItemsList = choiceCollectionSelectedItems.split("\\|");
            }
        }

        // The clear happens only after the tokens are built. The items' isSelected flags are not
        // reset here, which is why populateChoiceSelections clears them before calling in.
        choiceControl.selectedItems.clear();

        for (String selectedItem : selectedItemsList) {

            for (T choiceItem : choiceCollection) {
                // Matching on SelectValue ignores case, and every item with a matching value is
                // selected, so choices that share a select value are all picked.
                if (choiceItem.SelectValue.equalsIgnoreCase(selectedItem)) {
                    choiceControl.selectedItems.add(choiceItem);
                    choiceItem.setIsSelected(true);
                }
            }
        }
    }

    /**
     * Attachment controls always end up enabled, whatever the XML's IsEnabled says, because
     * setEnabled(true) runs after the bindable base has applied that attribute.
     */
    public void populateControlFromXElement(AttachmentControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        // The base overloads also return early on a null element. So
        // createAttachmentControlForDocumentLibrary, which passes null, gets a model without these
        // fields or this validator, and it adds its own validator.
        if (xElement == null) return;

        controlModel.setEnabled(true);
        // tokenise writes the resolved text back into the element, so the JSON serialisation in
        // createFormControls and any later reader see the substituted values.
        xElement.MaximumAttachments = this.tokenise(xElement.MaximumAttachments);
        xElement.MinimumAttachments = this.tokenise(xElement.MinimumAttachments);
        xElement.MinimumAttachmentsErrorMessage = this.tokenise(xElement.MinimumAttachmentsErrorMessage);
        xElement.WhitelistErrorMessage = this.tokenise(xElement.WhitelistErrorMessage);

        controlModel.maximumFileSize = ValueConverterHelper.valueAsInteger(xElement.MaximumFileSize);
        controlModel.maximumAttachments = ValueConverterHelper.valueAsInteger(xElement.MaximumAttachments);
        controlModel.maximumAttachmentsMode = ValueConverterHelper.valueAsEnum(Enums.MaximumAttachmentsMode.class, xElement.MaximumAttachmentsMode);
        controlModel.minimumAttachments = ValueConverterHelper.valueAsInteger(xElement.MinimumAttachments);
        controlModel.minimumAttachmentsErrorMessage = xElement.MinimumAttachmentsErrorMessage;
        controlModel.whitelist = xElement.Whitelist;
        controlModel.whitelistErrorMessage = xElement.WhitelistErrorMessage;
        controlModel.blockedFileExtenstions = xElement.BlockedFileExtenstions;

        // add an AttachmentValidator
        AttachmentValidator validator = new AttachmentValidator(resourceResolver);
        controlModel.Validators.add(validator);

        // Theme colors fill in only when the XML left a color empty. The base overload has already
        // copied FontColor and BackgroundColor from the element.
        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor())) {
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor())) {
            controlModel.setBackgroundColor(_uiThemeHelper.getAttachmentFieldBackgroundColor(context));
        }
    }

    /**
     * Applies the data-binding attributes shared by every bindable control on top of the plain
     * base. A RequiredValidator is added only when IsRequired parses as true.
     */
    public void populateControlFromXElement(BaseBindableControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DataFieldDisplayName = tokenise(xElement.DataFieldDisplayName);
        xElement.IsEnabled = tokenise(xElement.IsEnabled);
        xElement.IsRequired = tokenise(xElement.IsRequired);
        xElement.RequiredErrorMessage = tokenise(xElement.RequiredErrorMessage);

        // valueAsNullableString turns a missing attribute into null, which lets getFieldValue fall
        // back from dataField to the control name.
        controlModel.dataField = StringExtensions.valueAsNullableString(xElement.DataField);
        controlModel.dataFieldDisplayName = StringExtensions.valueAsNullableString(xElement.DataFieldDisplayName);
        controlModel.setEnabled(ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsEnabled));
        controlModel.isRequired = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsRequired);
        controlModel.requiredErrorMessage = xElement.RequiredErrorMessage;

        // if it's required, add a RequiredValidator
        if (controlModel.isRequired) {
            // The validator carries the XML's error message, which may be null when
            // RequiredErrorMessage is absent.
            RequiredValidator validator = new RequiredValidator(resourceResolver);
            validator.setErrorMessage(controlModel.requiredErrorMessage);
            controlModel.Validators.add(validator);
        }
    }

    public void populateControlFromXElement(BaseBindableFormattableControlModel controlModel, XmlFormControl xElement) {

        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DataFormatString = tokenise(xElement.DataFormatString);
        xElement.NullDisplayText = tokenise(xElement.NullDisplayText);

        controlModel.convertEmptyStringNull = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.ConvertEmptyStringToNull);
        controlModel.dataFormatString = StringExtensions.valueAsNullableString(xElement.DataFormatString);
        controlModel.nullDisplayText = StringExtensions.valueAsNullableString(xElement.NullDisplayText);
    }

    /**
     * DefaultValue and the current value both come from the same DefaultValue text. A saved value
     * found later in createFormControls replaces only the current value.
     */
    public void populateControlFromXElement(BooleanControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.Text = tokenise(xElement.Text);

        // set default checked value
        controlModel.DefaultValue = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.DefaultValue);
        controlModel.setText(StringExtensions.valueAsNullableString(xElement.Text));
        controlModel.setValue(ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.DefaultValue));

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * Panels fall back to a transparent background, unlike most controls, which fall back to the
     * theme's default or field background.
     */
    public void populateControlFromXElement(PanelControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.Title = tokenise(xElement.Title);

        controlModel.setIsLocked(ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsLocked));
        controlModel.setPanelTitle(StringExtensions.valueAsNullableString(xElement.Title));
        controlModel.setBackgroundImageUrl(xElement.BackImageUrl);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getTransparentColor(context));
    }

    /**
     * Returns the running count of SaveAndSubmit buttons that have a data field;
     * createFormControls threads it through importantButtonAdded. The first such button raises the
     * count from 0 to 1. For any later one, the method returns before DataFieldValue and
     * DataFieldValueType are copied.
     */
    public int populateControlFromXElement(ButtonControlModel controlModel, XmlFormControl xElement, int currentImportantButtonAddedCount) {

        // populate the base
        populateControlFromXElement(controlModel, xElement);

        // A null element leaves the count unchanged.
        if (xElement == null) return currentImportantButtonAddedCount;

        xElement.ImageUrl = tokenise(xElement.ImageUrl);
        xElement.Text = tokenise(xElement.Text);
        xElement.VerticalHeight = tokenise(xElement.VerticalHeight);
        xElement.HorizontalWidth = tokenise(xElement.HorizontalWidth);

        controlModel.buttonCommand = ValueConverterHelper.valueAsEnum(Enums.ControlButtonCommandType.class, xElement.ButtonCommand);
        controlModel.buttonType = ValueConverterHelper.valueAsEnum(Enums.ControlButtonType.class, xElement.ButtonType);
        controlModel.horizontalWidth = xElement.HorizontalWidth;
        controlModel.imageAlign = ValueConverterHelper.valueAsEnum(Enums.ControlImageAlign.class, xElement.ImageAlign);
        controlModel.imageUrl = StringExtensions.valueAsNullableString(xElement.ImageUrl);
        controlModel.setText(StringExtensions.valueAsNullableString(xElement.Text));
        controlModel.verticalHeight = xElement.VerticalHeight;

        Enums.ControlButtonCommandType buttonCommand = controlModel.buttonCommand;
        xElement.DataField = tokenise(xElement.DataField);
        String dataField = xElement.DataField;

        // Only SaveAndSubmit buttons bound to a data field are counted. A SaveAndSubmit button
        // without a DataField passes through and gets its DataFieldValue like any other button.
        if (buttonCommand == Enums.ControlButtonCommandType.SaveAndSubmit && !StringExtensions.isNullOrEmpty(dataField)) {
            if (currentImportantButtonAddedCount > 0) {
                // there is already one added; but don't throw an exception here, because that
                // should have already been done in the control validation
                return currentImportantButtonAddedCount;
            } else {
                currentImportantButtonAddedCount++;
            }
        }

        xElement.DataFieldValue = tokenise(xElement.DataFieldValue);
        controlModel.DataFieldValue = xElement.DataFieldValue;
        controlModel.DataFieldValueType = xElement.DataFieldValueType;

        return currentImportantButtonAddedCount;
    }

    /**
     * List lookups reuse the choice parsing, then reset the display list. They then set the
     * display format, cascade filter, empty-filter behaviour and the initial selections from the
     * JSON held in DefaultValue.
     */
    public void populateControlFromXElement(ListLookupControlModel controlModel, XmlFormControl xElement) {

        // This value survives only when the element is null; otherwise the choice overload
        // overwrites repeatColumns from RepeatColumns.
        controlModel.repeatColumns = 1;

        // populate the base
        populateControlFromXElement((ChoiceControlModel) controlModel, xElement);

        // The display list is replaced with an empty one after the base call, even when the
        // element is null.
        controlModel.setChoicesDisplayListLookup(new ArrayList<ListLookupItemControlModel>());
        if (xElement == null) return;

        controlModel.listKey = StringExtensions.valueAsNullableString(xElement.ListKey);

        // so if it's a multiple row list lookup
        if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(tokenise(xElement.AllowMultipleValues))) {
            // When multiple values are allowed, the format comes from MultipleDisplayMode and its
            // Default becomes ListBox. The single-value branch keeps SingleDisplayMode exactly as
            // parsed, Default included.
            controlModel.displayFormat = ValueConverterHelper.valueAsEnum(Enums.ControlChoiceDisplayFormat.class, xElement.MultipleDisplayMode);

            if (controlModel.displayFormat == Enums.ControlChoiceDisplayFormat.Default) {
                controlModel.displayFormat = Enums.ControlChoiceDisplayFormat.ListBox;
            }
        }

        // else, it's a single-row list lookup
        else {
            controlModel.displayFormat = ValueConverterHelper.valueAsEnum(Enums.ControlChoiceDisplayFormat.class, xElement.SingleDisplayMode);
        }

        // CascadeType picks the filter source. Value stores a literal filter; Control stores the
        // id of another control, which addLookupListRules later turns into a rule.
        Enums.ListLookupCascadeType cascadeType = ValueConverterHelper.valueAsEnum(Enums.ListLookupCascadeType.class, xElement.CascadeType);

        // sort out cascading lookups - i.e. those with a CascadeType other than None
        if (cascadeType != Enums.ListLookupCascadeType.None) {

            if (cascadeType == Enums.ListLookupCascadeType.Value) {
                // The literal filter is tokenised, nulled when missing, HTML-decoded and written
                // back to the element.
                xElement.CascadeFilterValue = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(tokenise(xElement.CascadeFilterValue)));

                // A blank literal filter returns early, which skips showAllIfNoMatches, the
                // default selections and the theme colors below.
                if (StringExtensions.isNullOrWhiteSpace(xElement.CascadeFilterValue)) {
                    return;
                }

                controlModel.setFilterValue(xElement.CascadeFilterValue);
            } else if (cascadeType == Enums.ListLookupCascadeType.Control) {
                controlModel.filterControlId = StringExtensions.valueAsNullableString(xElement.CascadeFilterControlId);
            }
        }

        // True when the empty-filter action is ShowAll or when there is no cascade at all. For
        // example, a Control cascade with any other action gives false.
        controlModel.showAllIfNoMatches = ValueConverterHelper.valueAsEnum(Enums.ListLookupEmptyFilterAction.class, xElement.EmptyFilterAction) == Enums.ListLookupEmptyFilterAction.ShowAll || cascadeType == Enums.ListLookupCascadeType.None;

        // the default value holds the json of the selected list lookup items
        String defaultValueAsString = StringExtensions.valueAsNullableString(tokenise(xElement.DefaultValue));

        // An empty JSON array means no preselection and is skipped, like a missing value.
        if (defaultValueAsString != null && !defaultValueAsString.equals("[]")) {

            Type listOfListLookupItemsType = new TypeToken<ArrayList<ListLookupItemControlModel>>() {
            }.getType();
            List<ListLookupItemControlModel> listLookupItems = jsonHelper.deserializeCollection(defaultValueAsString, listOfListLookupItemsType, false);

            // A null result leaves selectedItems untouched, but the next line still sets
            // persistedSelections to that null.
            if (listLookupItems != null) {
                controlModel.selectedItems.clear();

                for (ListLookupItemControlModel listLookupItem : listLookupItems) {
                    controlModel.selectedItems.add(listLookupItem);
                    listLookupItem.setIsSelected(true);
                }
            }

            controlModel.persistedSelections = (ArrayList<ListLookupItemControlModel>) listLookupItems;

            // The decoded JSON is written back into the element, replacing the raw DefaultValue.
            xElement.DefaultValue = defaultValueAsString;
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor())) {
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor())) {
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
        }
    }

    /**
     * Parses the shared choice settings and turns each non-empty Choices entry into a ChoiceItem
     * or ListLookupItemControlModel, chosen by the exact runtime class. It then applies the
     * default selection, the tab layout, and grid positions for checkbox and radio lists.
     */
    public <T extends ChoiceItem> void populateControlFromXElement(ChoiceControlModel<T> controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        // get and validate choice data type
        controlModel.dataType = ValueConverterHelper.valueAsEnum(Enums.ControlValidationDataType.class, xElement.DataType);

        controlModel.displayFormat = ValueConverterHelper.valueAsEnum(Enums.ControlChoiceDisplayFormat.class, xElement.DisplayFormat);
        controlModel.renderAsTabs = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.RenderAsTabs);
        controlModel.repeatColumns = ValueConverterHelper.valueAsInteger(xElement.RepeatColumns);
        controlModel.repeatDirection = ValueConverterHelper.valueAsEnum(Enums.ControlRepeatDirection.class, xElement.RepeatDirection);
        controlModel.repeatLayout = ValueConverterHelper.valueAsEnum(Enums.ControlRepeatLayout.class, xElement.RepeatLayout);
        // Without a Choices list the method stops here, so no default selection, grid layout or
        // theme colors are applied.
        if (xElement.Choices == null) return;

        // here we take the collection of choices from the xml and apply types to it
        if (controlModel.getClass() == ChoiceControlModel.class) {
            // This compares exact classes, not instanceof: only a plain ChoiceControlModel or a
            // ListLookupControlModel gets a fresh list.
            controlModel.setChoicesDisplay(new ArrayList<T>());
        } else if (controlModel.getClass() == ListLookupControlModel.class) {
            ((ListLookupControlModel) controlModel).setChoicesDisplayListLookup(new ArrayList<ListLookupItemControlModel>());
        }

        // c counts the choices actually added
        for (int i = 0, c = 0; i < xElement.Choices.size(); i++) {

            // Each entry is tokenised and written back. Empty entries are skipped without
            // advancing c, so generated select values count only the kept choices.
            String choiceString = tokenise(xElement.Choices.get(i));
            if (StringExtensions.isNullOrEmpty(choiceString)) continue;
            xElement.Choices.set(i, choiceString);

            T choiceItem = null;

            if (controlModel.getClass() == ChoiceControlModel.class) {
                choiceItem = (T) new ChoiceItem();
            } else if (controlModel.getClass() == ListLookupControlModel.class) {
                choiceItem = (T) new ListLookupItemControlModel();
            }

            choiceItem.Parent = controlModel;

            // for a choice with caption and value split
            int separatorFound = choiceString.indexOf("|");
            // The split happens at the first pipe only: "2|Two" gives select value 2 and display
            // Two, while "a|b|c" gives a and b|c.
            if (separatorFound > -1) {
                String selectValue = choiceString.substring(0, separatorFound);
                // A select value of -1 becomes the 1-based position among the kept choices; for
                // example, "-1|Maybe" as the third kept choice gets 3.
                if (selectValue.equals("-1")) selectValue = Integer.toString(c + 1);

                choiceItem.SelectValue = selectValue;                                                                                    // select value
                choiceItem.DisplayValue = StringExtensions.htmlDecode(choiceString.substring(separatorFound + 1));   // display value (always from the second token from the splitter)

            } else {
                // Without a pipe, the display text is HTML-decoded but the select value keeps the
                // raw string, so an entity in the text makes the two differ.
                choiceItem.DisplayValue = StringExtensions.htmlDecode(choiceString);                     // display value (always from the entire string)
                choiceItem.SelectValue = choiceString;                                  // select value
            }

            controlModel.getChoicesDisplay().add(choiceItem);
            c++;
        }

        // now set the selection in the dropdown
        String defaultValue = tokenise(xElement.DefaultValue);

        // The default selection is matched against SelectValue, using the formats that
        // populateChoiceCollectionSelectedItems accepts.
        populateChoiceCollectionSelectedItems(controlModel.getChoicesDisplay(), defaultValue, controlModel);
        // Text holds the raw default string, delimiters included, not the display values.
        controlModel.setText(defaultValue);

        // Tabs force a single horizontal flow row that holds every choice; for example, five
        // choices give repeatColumns 5.
        if (controlModel.renderAsTabs == true) {
            controlModel.repeatDirection = Enums.ControlRepeatDirection.Horizontal;
            controlModel.repeatLayout = Enums.ControlRepeatLayout.Flow;
            controlModel.repeatColumns = controlModel.getChoicesDisplay().size();
        }

        // add grid layout info into the choice items if the display format is set to Checkbox or Radiobutton list
        if (controlModel.displayFormat == Enums.ControlChoiceDisplayFormat.CheckBoxList || controlModel.displayFormat == Enums.ControlChoiceDisplayFormat.RadioButtonList) {
            // Grid positions are computed only for checkbox and radio-button lists; other formats
            // keep DisplayRowIndex and DisplayColumnIndex as constructed.
            if (controlModel.repeatDirection == Enums.ControlRepeatDirection.Horizontal) {
                calculatedChoiceControlLayoutForHorizontal(controlModel);
            } else {
                calculatedChoiceControlLayoutForVertical(controlModel);
            }

            // Flow layout then collapses every choice to column 0 and a single total column. The
            // row indexes and total rows from the calculation are left as they were.
            if (controlModel.repeatLayout == Enums.ControlRepeatLayout.Flow) {
                for (ChoiceItem choiceItem : controlModel.getChoicesDisplay()) {
                    choiceItem.DisplayColumnIndex = 0;
                }
                controlModel.choiceDisplayTotalColumns = 1;
            }
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor())) {
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor())) {
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
        }
    }

    /**
     * Fills the grid row by row. For five choices with repeatColumns 2, the (column,row) pairs are
     * (0,0),(1,0),(0,1),(1,1),(0,2), giving 2 total columns and 3 rows. Three choices with
     * repeatColumns 5 never fill a row, giving 3 columns and 1 row. With repeatColumns 0 the
     * counter never reaches the limit, so all choices share row 0.
     */
    public void calculatedChoiceControlLayoutForHorizontal(ChoiceControlModel controlModel) {

        boolean isLastRowFull = false;
        int totalDisplayColumns = 0;
        int totalDisplayRows = 0;
        int curDisplayColumns = 0;
        int curDisplayRows = 0;

        for (Object choiceItem : controlModel.getChoicesDisplay()) {

            ChoiceItem ichoiceItem = (ChoiceItem) choiceItem;
            ichoiceItem.DisplayColumnIndex = curDisplayColumns;
            ichoiceItem.DisplayRowIndex = curDisplayRows;
            curDisplayColumns++;

            if (curDisplayColumns == controlModel.repeatColumns) {
                curDisplayRows++;
                isLastRowFull = true;
                curDisplayColumns = 0;
            }
        }

        // isLastRowFull stays true once any row has filled, so the column total is repeatColumns
        // whenever there is more than one row's worth. An empty list gives 0 columns and 0 rows.
        totalDisplayColumns = isLastRowFull ? controlModel.repeatColumns : curDisplayColumns;
        totalDisplayRows = curDisplayColumns != 0 ? curDisplayRows + 1 : curDisplayRows;

        controlModel.choiceDisplayTotalColumns = totalDisplayColumns;
        controlModel.choiceDisplayTotalRows = totalDisplayRows;
    }

    /**
     * Fills the grid column by column with ceil(n / repeatColumns) rows. Five choices in 2 columns
     * give 3 rows, with (row,column) pairs (0,0),(1,0),(2,0),(0,1),(1,1), and end with 2 columns
     * and 3 rows. With repeatColumns 0 the division gives infinity, which the int cast turns into
     * Integer.MAX_VALUE, so every choice lands in column 0.
     */
    public void calculatedChoiceControlLayoutForVertical(ChoiceControlModel controlModel) {

        boolean isLastColumnFull = false;
        int internalRepeatRows = (int) Math.ceil((double) controlModel.getChoicesDisplay().size() / (double) controlModel.repeatColumns);

        int currentDisplayRow = 0;
        int currentDisplayColumn = 0;

        for (ChoiceItem choiceItem : (List<ChoiceItem>) controlModel.getChoicesDisplay()) {

            choiceItem.DisplayRowIndex = currentDisplayRow;
            choiceItem.DisplayColumnIndex = currentDisplayColumn;
            ++currentDisplayRow;

            if (currentDisplayRow == internalRepeatRows) {
                ++currentDisplayColumn;
                isLastColumnFull = true;
                currentDisplayRow = 0;
            }
        }

        // A partly filled last column still counts as a column. If the last column filled exactly,
        // currentDisplayRow is back at 0 and the column counter already points past it.
        controlModel.choiceDisplayTotalColumns = (currentDisplayRow != 0 ? currentDisplayColumn + 1 : currentDisplayColumn);
        controlModel.choiceDisplayTotalRows = (isLastColumnFull ? internalRepeatRows : currentDisplayRow);
    }

    /**
     * This overload parses the default with no explicit date format.
     */
    public void populateControlFromXElement(DateTimeControlModel controlModel, XmlFormControl xElement, BaseForm form) {
        populateControlFromXElement(controlModel, xElement, form, null);
    }

    /**
     * form is read before the null check on the element, so it must be non-null even when the
     * element is null.
     */
    public void populateControlFromXElement(DateTimeControlModel controlModel, XmlFormControl xElement, BaseForm form, SimpleDateFormat dateFormat) {

        boolean useServerTimeZone = form.useServerTimeZone;

        // populate the base
        populateControlFromXElement(controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultValue = tokenise(xElement.DefaultValue);
        xElement.DateOnly = tokenise(xElement.DateOnly);

        controlModel.isDateOnly = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.DateOnly);
        controlModel.DefaultValue = StringExtensions.valueAsNullableString(xElement.DefaultValue);

        // A missing DefaultValueType means Blank, which is the only type that lets the control
        // stay without a date further down.
        if (xElement.DefaultValueType == null) {
            controlModel.setDefaultValueType(Enums.ControlDateTimeDefaultValueType.Blank);
        } else {
            controlModel.setDefaultValueType(ValueConverterHelper.valueAsEnum(Enums.ControlDateTimeDefaultValueType.class, xElement.DefaultValueType));
        }

        // The default text is parsed with the form's time-zone choice and the date-only flag. The
        // result can still be null.
        controlModel.setDateTimeValue(ValueConverterHelper.valueAsNullableDateTime(xElement.DefaultValue, useServerTimeZone, controlModel.isDateOnly, dateFormat, null));

        // on a task form, a non-task field with a default value uses that date
        if (form.isTask() &&
                !StringExtensions.isNullOrEmpty(xElement.DataField) &&
                !xElement.DataField.startsWith("Task:") &&
                !StringExtensions.isNullOrEmpty(xElement.DefaultValue)) {

            // On task forms, a bound non-task field with a default is forced to SelectedDate, so
            // the Today handling below does not replace the parsed default. Fields whose data
            // field starts with Task: keep their own type.
            controlModel.setDefaultValueType(Enums.ControlDateTimeDefaultValueType.SelectedDate);
        }

        // Today is refined by the bound field name, falling back to the control name. A name
        // containing START gets today at 08:30:00 and one containing END gets today at 17:30:00,
        // with START tested first; any other name gets the current time.
        if (controlModel.getDefaultValueType() == Enums.ControlDateTimeDefaultValueType.Today) {

            String name = StringExtensions.isNullOrEmpty(controlModel.dataField) ? controlModel.name : controlModel.dataField;

            // Default to now if name is null
            if (StringExtensions.isNullOrEmpty(name))
                controlModel.setDateTimeValue(GregorianCalendar.getInstance().getTime());
            else if (name.toUpperCase().indexOf("START") > -1)
            {
                // Only the hour, minute and second are set, so the milliseconds of the current
                // moment stay in the value.
                Calendar _tempCalendar = new GregorianCalendar();
                _tempCalendar.set(Calendar.HOUR_OF_DAY, 8);
                _tempCalendar.set(Calendar.MINUTE, 30);
                _tempCalendar.set(Calendar.SECOND, 0);
                controlModel.setDateTimeValue(_tempCalendar.getTime());
            } else if (name.toUpperCase().indexOf("END") > -1)
            {
                Calendar _tempCalendar = new GregorianCalendar();
                _tempCalendar.set(Calendar.HOUR_OF_DAY, 17);
                _tempCalendar.set(Calendar.MINUTE, 30);
                _tempCalendar.set(Calendar.SECOND, 0);
                controlModel.setDateTimeValue(_tempCalendar.getTime());
            } else // any other name or id
            {
                // default the date to 'now'
                controlModel.setDateTimeValue(GregorianCalendar.getInstance().getTime());
            }

        }

        // quite a few scenarios can end up with a null value
        if (controlModel.getDateTimeValue() == null && controlModel.getDefaultValueType() != Enums.ControlDateTimeDefaultValueType.Blank) {

            // we set the date to 'now'
            controlModel.setDateTimeValue(GregorianCalendar.getInstance().getTime());
        }

        // Text is formatted only for date-only controls, using the MEDIUM date style of a locale
        // built from the user.language system property. Date-and-time controls leave Text
        // unchanged here.
        if (controlModel.getDateTimeValue() != null) {
            String language = System.getProperty("user.language");
            Locale locale = new Locale(language);
            if (controlModel.isDateOnly) {
                controlModel.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(controlModel.getDateTimeValue()));
            }
        }

        Boolean wantsRangeValidation = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.UseRangeValidation);

        if (wantsRangeValidation) {
            // Here each value is HTML-decoded before tokenise, the reverse of most other fields,
            // and the results are written back to the element.
            xElement.MinimumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MinimumValue)));
            xElement.MaximumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MaximumValue)));
            xElement.RangeErrorMessage = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RangeErrorMessage)));

            // configure a range validator and add it to this model
            RangeValidator validator = new RangeValidator(resourceResolver, Enums.ControlValidationDataType.Date, xElement.RangeErrorMessage, xElement.MinimumValue, xElement.MaximumValue, _dateTimeHelper);
            // The Ref holders act as out-parameters that canValidateDateTime fills when the
            // configuration cannot be used.
            Ref<String> errorMessage = new Ref<>();
            Ref<String> longErrorMessage = new Ref<>();

            // A usable range becomes a validator. An unusable one flags the control, and
            // createFormControls then replaces it with an IncompatibleControlModel that shows
            // these two messages.
            if (validator.canValidateDateTime(errorMessage, longErrorMessage)) {
                controlModel.Validators.add(validator);
            } else {
                // the validator could not use its configuration; mark the control structure as invalid
                controlModel.setIsStructureInValid(true);
                controlModel.setValidationMessageForInvalidStructure(errorMessage.get());
                controlModel.setLongValidationMessageForInvalidStructure(longErrorMessage.get());
            }
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
    }

    /**
     * HTML controls keep their markup: pretty-printing whitespace is stripped first, then entities
     * are decoded, and the result becomes the value.
     */
    public void populateControlFromXElement(HtmlFormControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.Text = tokenise(xElement.Text);

        controlModel.setValue(StringExtensions.htmlDecode(StringExtensions.stripPrettyPrintingFromHtml(StringExtensions.valueAsNullableString(xElement.Text))));
    }

    /**
     * Reads a default written as "url,name" into the actual Hyperlink. The URL part is URL-decoded
     * and the name is trimmed.
     */
    public void populateControlFromXElement(HyperlinkColumnControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        String defaultValueString = StringExtensions.valueAsNullableString(xElement.DefaultValue);

        // if it's not a null value and it looks like it has the correct commas
        if (!StringExtensions.isNullOrWhiteSpace(defaultValueString) && defaultValueString.contains(",")) {
            Hyperlink actualValue = controlModel.getActualValue();
            // split breaks on every comma, and only the first two parts are used. "encoded,Home
            // Page" gives Url decode("encoded") and Name "Home Page"; any third part is dropped.
            String[] tokens = defaultValueString.split(",");
            if (tokens.length > 1) {
                actualValue.Url = UrlExtensions.decode(tokens[0]);
                actualValue.Name = tokens[1].trim();
                controlModel.setActualValue(actualValue);
            }
        }

        // The URL validator is added whether or not a default was present.
        UrlValidator validator = new UrlValidator(resourceResolver);
        controlModel.Validators.add(validator);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor())) {
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor())) {
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
        }
    }

    /**
     * The size texts are tokenised, then stripped of spaces and unit suffixes before being stored
     * as strings.
     */
    public void populateControlFromXElement(ImageControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.AlternateText = tokenise(xElement.AlternateText);
        xElement.ImageUrl = tokenise(xElement.ImageUrl);
        xElement.HorizontalWidth = tokenise(xElement.HorizontalWidth);
        xElement.VerticalHeight = tokenise(xElement.VerticalHeight);

        // strip whitespace and units from the sizes
        xElement.HorizontalWidth = xElement.HorizontalWidth.toLowerCase().replace(" ", "").replace("px", "").replace("pt", "");
        // Example: "120 PX" becomes "120" and "10pt" becomes "10". Every occurrence of a suffix is
        // removed, so the result need not be numeric.
        xElement.VerticalHeight = xElement.VerticalHeight.toLowerCase().replace(" ", "").replace("px", "").replace("pt", "");

        controlModel.alternateText = StringExtensions.valueAsNullableString(xElement.AlternateText);
        controlModel.horizontalWidth = xElement.HorizontalWidth;
        controlModel.setImageUrl(StringExtensions.valueAsNullableString(xElement.ImageUrl));
        controlModel.verticalHeight = xElement.VerticalHeight;

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * This placeholder stands in for a control that still holds inline functions after tokenising.
     * It takes only the base properties and default colors and gets no validators.
     */
    public void populateControlFromXElement(InvalidInlineFunctionControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseControlModel) controlModel, xElement);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * Labels go through the HTML overload, so their value is the decoded HTML text. The
     * associated-control fields are copied as stored.
     */
    public void populateControlFromXElement(LabelControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((HtmlFormControlModel) controlModel, xElement);
        if (xElement == null) return;

        controlModel.associatedControl = StringExtensions.valueAsNullableString(xElement.AssociatedControl);
        controlModel.associatedControlTextSet = StringExtensions.valueAsNullableString(xElement.AssociatedControlTextSet);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getTransparentColor(context));
    }

    /**
     * Lines need only the base properties and the default colors.
     */
    public void populateControlFromXElement(LineControlModel controlModel, XmlFormControl xElement) {
        populateControlFromXElement((BaseControlModel) controlModel, xElement);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * Keeps two forms of the default. DefaultValue is the decoded HTML, while the value passes
     * through replaceBrAndStripHtml before decoding, and Text mirrors that value.
     */
    public void populateControlFromXElement(MultiLineTextBoxFormControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableFormattableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultValue = tokenise(xElement.DefaultValue);

        controlModel.DefaultValue = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));
        controlModel.IsRichText = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsRichText);
        controlModel.RichTextMode = ValueConverterHelper.valueAsEnum(Enums.ControlRichTextMode.class, xElement.RichTextMode);

        String textControlValue = StringExtensions.htmlDecode(StringExtensions.replaceBrAndStripHtml(StringExtensions.valueAsNullableString(xElement.DefaultValue)));
        controlModel.setValue(textControlValue);
        controlModel.setText(controlModel.getStringValue());

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * The formula is tokenised with expectHtml set. The XML data type String2 maps to String and
     * String maps to Generic; any other name for which valueAsEnum yields null falls back to
     * String.
     */
    public void populateControlFromXElement(CalculatedControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.Formula = tokenise(xElement.Formula, true);

        if (xElement.DataType.equalsIgnoreCase("String2")) {
            controlModel.DataType = Enums.ControlValidationDataType.String;
        } else if (xElement.DataType.equalsIgnoreCase("String")) {
            controlModel.DataType = Enums.ControlValidationDataType.Generic;
        } else {
            controlModel.DataType = ValueConverterHelper.valueAsEnum(Enums.ControlValidationDataType.class, xElement.DataType);

            if (controlModel.DataType == null)
                controlModel.DataType = Enums.ControlValidationDataType.String;
        }

        controlModel.Decimals = ValueConverterHelper.valueAsInteger(xElement.Decimals);
        controlModel.ShowThousandSeparator = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.ShowThousandSeparator);
        controlModel.ShowAsPercent = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.ShowAsPercent);

        // configure formula
        controlModel.Formula = StringExtensions.valueAsNullableString(xElement.Formula);
        // A missing formula is replaced with StringExtensions.empty(), which is what the
        // calculated-value rule built in addCalculatedControlsToControlDependencyMatrix receives.
        if (StringExtensions.isNullOrEmpty(controlModel.Formula))
            controlModel.Formula = StringExtensions.empty();

        controlModel.ValuePrefix = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.ValuePrefix));
        controlModel.ValueSuffix = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.ValueSuffix));

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
    }

    /**
     * Text boxes treat both String2 and String as String; unlike CalculatedControlModel, there is
     * no mapping to Generic.
     */
    public void populateControlFromXElement(TextBoxControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableFormattableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultValue = tokenise(xElement.DefaultValue);

        if (xElement.DataType.equalsIgnoreCase("String2") || xElement.DataType.equalsIgnoreCase("String")) {
            controlModel.dataType = Enums.ControlValidationDataType.String;
        } else {
            controlModel.dataType = ValueConverterHelper.valueAsEnum(Enums.ControlValidationDataType.class, xElement.DataType);

            if (controlModel.dataType == null)
                controlModel.dataType = Enums.ControlValidationDataType.String;
        }

        controlModel.DefaultValue = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));
        controlModel.isPassword = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsPassword);
        controlModel.showAsPercent = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.ShowAsPercent);
        controlModel.setValue(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue)));
        controlModel.maxLength = ValueConverterHelper.valueAsInteger(xElement.MaxLength);

        // we default the max length for integers, currency, doubles and strings
        if (controlModel.dataType == Enums.ControlValidationDataType.Integer && controlModel.maxLength == 0) {
            // Default maximum lengths apply only when MaxLength parsed to 0: 10 for Integer, 20
            // for Currency and Double, and 255 for String. An Integer field with MaxLength 6 keeps
            // 6.
            controlModel.maxLength = 10;

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Currency || controlModel.dataType == Enums.ControlValidationDataType.Double) {
            if (controlModel.maxLength == 0) {
                controlModel.maxLength = 20;
            }
        } else if (controlModel.dataType == Enums.ControlValidationDataType.String) {
            if (controlModel.maxLength == 0) {
                controlModel.maxLength = 255;
            }
        }

        // Set the Text property
        Object value = controlModel.getValue();
        // Text is the value's toString, or StringExtensions.empty() when the value is null.
        String textValue = value == null ? StringExtensions.empty() : value.toString();
        controlModel.setText(textValue);

        // String fields get no DataTypeValidator; every other data type does.
        if (controlModel.dataType != Enums.ControlValidationDataType.String) {
            // add a DataTypeValidator
            DataTypeValidator validator = new DataTypeValidator(resourceResolver);
            validator.setDataType(controlModel.dataType);
            controlModel.Validators.add(validator);
        }

        // add a RangeValidator
        if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.UseRangeValidation)) {
            // The range texts are decoded before tokenising and written back, as for date
            // controls. The validator is built with the control's data type.
            xElement.MinimumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MinimumValue)));
            xElement.MaximumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MaximumValue)));
            xElement.RangeErrorMessage = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RangeErrorMessage)));

            RangeValidator validator = new RangeValidator(resourceResolver, controlModel.dataType, xElement.RangeErrorMessage, xElement.MinimumValue, xElement.MaximumValue, _dateTimeHelper);
            controlModel.Validators.add(validator);
        }

        // Add regular expression validator
        if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.UseRegularExpressionValidation)) {
            // The regex and its message follow the same decode-then-tokenise path, and the
            // validator is added whenever UseRegularExpressionValidation is true.
            xElement.RegularExpression = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RegularExpression)));
            xElement.RegularExpressionErrorMessage = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RegularExpressionErrorMessage)));

            RegularExpressionValidator validator = new RegularExpressionValidator(resourceResolver, xElement.RegularExpression, xElement.RegularExpressionErrorMessage);
            controlModel.Validators.add(validator);
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
    }

    /**
     * Barcode controls mirror the text box with three differences. They take the data type
     * straight from the enum parse, with no String2 mapping or null fallback. They always add a
     * DataTypeValidator, and they add the regex validator only when the expression is not empty.
     */
    public void populateControlFromXElement(BarcodeControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableFormattableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultValue = tokenise(xElement.DefaultValue);

        controlModel.dataType = ValueConverterHelper.valueAsEnum(Enums.ControlValidationDataType.class, xElement.DataType);

        controlModel.DefaultValue = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));
        controlModel.isPassword = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsPassword);
        controlModel.showAsPercent = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.ShowAsPercent);
        controlModel.setValue(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue)));
        controlModel.maxLength = ValueConverterHelper.valueAsInteger(xElement.MaxLength);

        // we default the max length for integers, currency, doubles and strings
        if (controlModel.dataType == Enums.ControlValidationDataType.Integer && controlModel.maxLength == 0) {
            controlModel.maxLength = 10;

        } else if (controlModel.dataType == Enums.ControlValidationDataType.Currency || controlModel.dataType == Enums.ControlValidationDataType.Double) {
            if (controlModel.maxLength == 0) {
                controlModel.maxLength = 20;
            }
        } else if (controlModel.dataType == Enums.ControlValidationDataType.String) {
            if (controlModel.maxLength == 0) {
                controlModel.maxLength = 255;
            }
        }

        // Set the Text property
        Object value = controlModel.getValue();
        String textValue = value == null ? StringExtensions.empty() : value.toString();
        controlModel.setText(textValue);

        // add a DataTypeValidator
        DataTypeValidator validator = new DataTypeValidator(resourceResolver);
        validator.setDataType(controlModel.dataType);
        controlModel.Validators.add(validator);

        if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.UseRangeValidation)) {
            xElement.MinimumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MinimumValue)));
            xElement.MaximumValue = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.MaximumValue)));
            xElement.RangeErrorMessage = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RangeErrorMessage)));

            // configure a range validator and add it to this model
            RangeValidator rangeValidator = new RangeValidator(resourceResolver, controlModel.dataType, xElement.RangeErrorMessage, xElement.MinimumValue, xElement.MaximumValue, _dateTimeHelper);
            controlModel.Validators.add(rangeValidator);
        }

        // Add regular expression validator
        if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.UseRegularExpressionValidation)) {
            xElement.RegularExpression = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RegularExpression)));
            xElement.RegularExpressionErrorMessage = tokenise(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.RegularExpressionErrorMessage)));

            if (!StringExtensions.isNullOrEmpty(xElement.RegularExpression)) {
                RegularExpressionValidator regularExpressionValidator = new RegularExpressionValidator(resourceResolver, xElement.RegularExpression, xElement.RegularExpressionErrorMessage);
                controlModel.Validators.add(regularExpressionValidator);
            }
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
    }

    /**
     * Beyond the formattable base, frames keep only the decoded source text.
     */
    public void populateControlFromXElement(FrameControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableFormattableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.Source = tokenise(xElement.Source);

        controlModel.source = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.Source));
    }

    /**
     * Besides the base, this copies the account id and form id, tokenises the selection set, and
     * rebuilds the selected people from the JSON list in DefaultValue. account must be non-null,
     * because its id is read before anything else.
     */
    public void populateControlFromXElement(PeoplePickerControlModel controlModel, XmlFormControl xElement, boolean isUserOnline, Account account, String formXid) {

        // populate the base
        populateControlFromXElement(controlModel, xElement);
        if (xElement == null) return;

        controlModel.accountId = account.accountId;
        controlModel.formId = formXid;

        xElement.SharePointGroup = tokenise(xElement.SharePointGroup);
        xElement.MaximumEntities = tokenise(xElement.MaximumEntities);

        controlModel.maximumEntities = ValueConverterHelper.valueAsInteger(xElement.MaximumEntities);
        controlModel.multiSelect = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.MultiSelect);
        controlModel.sharepointGroup = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.SharePointGroup));

        // Each selection-set entry is tokenised in place and appended, in order, to
        // controlModel.selectionSet.
        for (int i = 0; i < xElement.SelectionSet.size(); i++) {
            xElement.SelectionSet.set(i, tokenise(xElement.SelectionSet.get(i)));
            controlModel.selectionSet.add(xElement.SelectionSet.get(i));
        }

        //so here we're re-configuring the selection
        xElement.DefaultValue = tokenise(xElement.DefaultValue);
        String defaultValueAsString = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));

        // Only a present default resets the value. The selected-people list is then set as the
        // value, even if no entry was accepted.
        if (defaultValueAsString != null) {
            Type listOfPeoplePickerControlJsonsType = new TypeToken<ArrayList<PeoplePickerControlJson>>() {
            }.getType();
            List<PeoplePickerControlJson> peoplePickerControlJsons = jsonHelper.deserializeCollection(defaultValueAsString, listOfPeoplePickerControlJsonsType, false);

            if (peoplePickerControlJsons != null && peoplePickerControlJsons.size() > 0) {

                for (PeoplePickerControlJson peoplePickerControlJson : peoplePickerControlJsons) {

                    boolean isAdded = false;

                    // An entry is skipped when a person with the same value, compared after
                    // upper-casing, is already selected, including one added earlier in this loop.
                    for (CachedPeople cachedPeople : controlModel.getSelectedPeople()) {
                        if (cachedPeople.value.toUpperCase().equals(peoplePickerControlJson.value.toUpperCase())) {
                            isAdded = true;
                            break;
                        }
                    }

                    if (!isAdded) {
                        // convert Control Json to Cached People
                        CachedPeople cachedPeople = new CachedPeople();

                        // Missing texts become StringExtensions.empty(); present ones are trimmed.
                        cachedPeople.displayName = peoplePickerControlJson.label == null ? StringExtensions.empty() : peoplePickerControlJson.label.trim();
                        cachedPeople.email = peoplePickerControlJson.email == null ? StringExtensions.empty() : peoplePickerControlJson.email.trim();
                        cachedPeople.title = peoplePickerControlJson.title == null ? StringExtensions.empty() : peoplePickerControlJson.title.trim();
                        cachedPeople.value = peoplePickerControlJson.value == null ? StringExtensions.empty() : peoplePickerControlJson.value.trim();
                        cachedPeople.enabled = controlModel.getEnabled();

                        // The type is matched case-insensitively against three names. An entry
                        // whose type matches none keeps a null type and is dropped at the null
                        // check below.
                        String type = peoplePickerControlJson.type.toLowerCase().trim();
                        if (type.equals("user")) {
                            cachedPeople.type = Enums.PeopleType.User;
                        } else if (type.equals("securitygroup")) {
                            cachedPeople.type = Enums.PeopleType.SecurityGroup;
                        } else if (type.equals("sharepointgroup")) {
                            cachedPeople.type = Enums.PeopleType.SharepointGroup;
                        }

                        if (cachedPeople.type != null) {
                            controlModel.getSelectedPeople().add(cachedPeople);
                        }
                    }
                }
            }

            controlModel.setValue(controlModel.getSelectedPeople());
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));

        // now create an validator
        PeoplePickerValidator validator = new PeoplePickerValidator(controlModel, _networkHelper, account, _peoplePickerHelper, resourceResolver);
        // The validator gets the model itself plus the network, account and people-picker helpers.
        // It is added on every parse.
        controlModel.Validators.add(validator);
    }

    /**
     * A non-blank default is converted by geoLocationHelper; a blank one leaves the value as
     * constructed.
     */
    public void populateControlFromXElement(GeoLocationPickerControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultValue = tokenise(xElement.DefaultValue);

        String defaultValueAsString = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));

        if (!StringExtensions.isNullOrWhiteSpace(defaultValueAsString)) {
            controlModel.setValue(geoLocationHelper.convert(defaultValueAsString));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
    }

    /**
     * This overload passes no explicit date format.
     */
    public void populateControlFromXElement(RepeatingSectionControlModel controlModel, XmlFormControl xElement, int parentFormInstanceId, String formsAPIVersion) {
        populateControlFromXElement(controlModel, xElement, parentFormInstanceId, formsAPIVersion, null);
    }

    /**
     * Reads the row limits, add-link text and default JSON rows of a repeating section, and
     * attaches a RepeatingSectionValidator. The section's FormDom and rows are built later by
     * processRepeatingSection and populateNestedContainerControlModel.
     */
    public void populateControlFromXElement(RepeatingSectionControlModel controlModel, XmlFormControl xElement, int parentFormInstanceId, String formsAPIVersion, SimpleDateFormat dateFormat) {

        // populate the base
        populateControlFromXElement(controlModel, xElement);
        if (xElement == null) return;

        xElement.DefaultRows = tokenise(xElement.DefaultRows);
        xElement.MinimumRows = tokenise(xElement.MinimumRows);
        xElement.MaximumRows = tokenise(xElement.MaximumRows);
        xElement.AddLinkText = tokenise(xElement.AddLinkText);
        xElement.DefaultValue = tokenise(xElement.DefaultValue);

        controlModel.DefaultValue = StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue));
        controlModel.defaultRows = ValueConverterHelper.valueAsInteger(xElement.DefaultRows);

        controlModel.minRows = ValueConverterHelper.valueAsInteger(xElement.MinimumRows);
        controlModel.maxRows = ValueConverterHelper.valueAsInteger(xElement.MaximumRows);

        controlModel.addButtonText = xElement.AddLinkText;
        // The section inherits the parent form's instance id and the service version.
        controlModel.instanceId = parentFormInstanceId;
        controlModel.apiVersion = formsAPIVersion;
        controlModel.hideAddDeleteLinks = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.HideAddDeleteLinks);

        // add, edit and delete
        controlModel.setEnabled(true);

        // An empty add-link text takes the resolver's default text. The resolver's prefix is then
        // prepended to the resulting text, so text T with prefix P gives PT.
        if (StringExtensions.isNullOrEmpty(controlModel.addButtonText) && resourceResolver != null) {
            controlModel.addButtonText = resourceResolver.getRepeatingSectionAddButtonDefaultText();
        }

        if (resourceResolver != null) {
            controlModel.addButtonText = resourceResolver.getRepeatingSectionAddButtonPrefix() + controlModel.addButtonText;
        }

        // now add the validator
        RepeatingSectionValidator validator = new RepeatingSectionValidator();
        // The validator takes minRows and maxRows exactly as valueAsInteger parsed them.
        validator.minRow = controlModel.minRows;
        validator.maxRow = controlModel.maxRows;
        controlModel.Validators.add(validator);

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor())) {
            controlModel.setFontColor(_uiThemeHelper.getDefaultTextColor(context));
        }

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor())) {
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultBackgroundColor(context));
        }
    }

    /**
     * Signatures store the decoded default without tokenising it.
     */
    public void populateControlFromXElement(SignatureControlModel controlModel, XmlFormControl xElement) {

        // populate the base
        populateControlFromXElement((BaseBindableControlModel) controlModel, xElement);
        if (xElement == null) return;

        controlModel.setValue(StringExtensions.htmlDecode(StringExtensions.valueAsNullableString(xElement.DefaultValue)));

        if (StringExtensions.isNullOrEmpty(controlModel.getFontColor()))
            controlModel.setFontColor(_uiThemeHelper.getDefaultFieldTextColor(context));

        if (StringExtensions.isNullOrEmpty(controlModel.getBackgroundColor()))
            controlModel.setBackgroundColor(_uiThemeHelper.getDefaultFieldBackgroundColor(context));
    }

    /**
     * Full population including rule building, the same as the optional variant with
     * isLayoutRequired set to true.
     */
    public void populateFormModelWithControls(BaseForm form, Profile profile, Account account, List<ControlJson> controlJsons, Enums.DbItemType itemType, boolean insertRefData) {
        populateFormModelWithControlsLayoutOptional(form, profile, account, controlJsons, itemType, insertRefData, true);
    }

    /**
     * Turns form.getFormDom() into models in a fixed order. The task flag and time-zone choice are
     * set on the form first, because the DateTime overload reads them. Inserted-reference data is
     * seeded before any tokenise call. Layout processing must come before the nested-control
     * cleanup and the rule building.
     */
    public void populateFormModelWithControlsLayoutOptional(BaseForm form, Profile profile, Account account, List<ControlJson> controlJsons, Enums.DbItemType itemType, boolean insertRefData, boolean isLayoutRequired) {

        // A missing form, DOM or account returns silently and leaves the form untouched.
        if (form == null) return;
        if (form.getFormDom() == null) return;
        if (account == null) return;

        form.setTask(itemType == Enums.DbItemType.Task);
        // The account's service version is stored as formsAPIVersion and also drives the control
        // compatibility check in createFormControls.
        form.formsAPIVersion = account.serviceVersion;

        // A blank form unique id is replaced with a fixed UUID string before the controls copy it
        // into parentFormUniqueId.
        if (StringExtensions.isNullOrWhiteSpace(form.getFormUniqueId())) {
            form.setFormUniqueId("00000000-0000-0000-0000-000000000000");
        }

        if (insertRefData && account != null) {

            // Seeds the inserted-reference data with the account's user name. It runs before
            // createFormControls because tokenise goes through the same insertedReferenceHelper.
            insertedReferenceHelper.initInsertRefContentData(
                    true,
                    "",
                    form.getInsertRefContentData(),
                    String.format(Locale.ENGLISH, "%s", account.userName)
            );
        }

        // Parsed once from the DOM and stored on the form, where the DateTime overload reads it
        // for every date control.
        boolean useServerTimeZone = ValueConverterHelper.valueAsBooleanFromStringRepresentation(form.getFormDom().UseServerTimezone);
        form.useServerTimeZone = useServerTimeZone;
        createFormControls(form.getFormDom().FormsControl, form, controlJsons, itemType, account, profile);

        XmlFormLayout formLayout = null;

        // The layout choice falls back in three steps: the device layout named by
        // constantHelper.formLayoutModel, then the generic one, then the first layout. Name
        // matching ignores case.
        for (XmlFormLayout currentFormLayout : form.getFormDom().Layouts) {
            if (currentFormLayout.DeviceName.equalsIgnoreCase(constantHelper.formLayoutModel())) {
                formLayout = currentFormLayout;
                break;
            }
        }

        if (formLayout == null) {
            for (XmlFormLayout currentFormLayout : form.getFormDom().Layouts) {
                if (currentFormLayout.DeviceName.equalsIgnoreCase(constantHelper.genericFormLayoutModel())) {
                    formLayout = currentFormLayout;
                    break;
                }
            }
        }

        // With no layouts at all, formLayout stays null and createFormLayout returns without
        // touching the default layouts.
        if (formLayout == null && !form.getFormDom().Layouts.isEmpty()) {
            formLayout = form.getFormDom().Layouts.get(0);
        }

        createFormLayout(formLayout, form.getDefaultFormLayouts(), form.getFormControls(), form, Enums.FormRenderMode.Default);

        // Rows can only be built for sections that processRepeatingSection gave a FormDom during
        // the layout step.
        populateNestedContainerControlModel(form, profile);
        // This must follow createFormLayout, because it uses the layouts just built to decide
        // which controls stay at the root.
        removeNestedControlsFromOuterParent(form);
        // Appends the remaining root controls to allFormControls, which the rule steps below
        // search.
        populateAllFormControls(form);

        // Despite its name, the flag does not affect the layout, which is already built; false
        // only skips the three rule-building steps.
        if(!isLayoutRequired)
        {
            return;
        }

        // Rule order numbers differ by step: lookup rules use 0, calculated rules count up from 0,
        // rules-engine defaults start at 10000 and their main rules at 20000.
        addLookupListRules(form);
        addCalculatedControlsToControlDependencyMatrix(form);
        parseRulesEngineRules(form.getFormDom(), form); // RulesEngineRules
    }

    /**
     * Recursively walks a panel's child layout elements. For each child that matches a control, it
     * creates a ControlLayoutModel, sets that control's parentPanel and appends the layout to
     * tempControlLayouts. Nested panels and repeating sections are handled before their own layout
     * is appended, and children with no matching control are skipped.
     */
    public void processPanel(XmlFormControlLayout controlLayoutElement, int TopOffset, int LeftOffset, BaseForm form, FormLayoutModel formLayout, List<BaseControlModel> formControls, List<ControlLayoutModel> tempControlLayouts, PanelControlModel parentPanelControlModel) {

        // A panel without child layout elements adds nothing.
        if (!controlLayoutHasNestedControls(controlLayoutElement)) return;
        // nested panels accumulate the top and left offsets of their parent panels
        int parenttopOffset = TopOffset + ValueConverterHelper.valueAsInteger(controlLayoutElement.Top);
        // Offsets add up down the nesting: a panel at top 100 inside a panel at top 40 passes 140
        // on. They are only handed to deeper calls, and the layouts keep their own relative
        // coordinates.
        int parentLeftOffset = LeftOffset + ValueConverterHelper.valueAsInteger(controlLayoutElement.Left);

        //Loop through all it's children and process offsets
        for (int i = 0; i < controlLayoutElement.FormControlLayouts.size(); i++) {

            XmlFormControlLayout controlLayoutChild = controlLayoutElement.FormControlLayouts.get(i);
            UUID formControlId = ValueConverterHelper.valueAsGuid(controlLayoutChild.FormControlUniqueId);

            // get the form control in the formControls list
            BaseControlModel tempFormControl = null;
            for (BaseControlModel formControl : formControls) {
                if (formControl.getUniqueIds().equals(formControlId)) {
                    tempFormControl = formControl;
                    break;
                }
            }

            //Create layout and assign corresponding to it's respective child
            if (tempFormControl != null) {

                // configure control layouts
                ControlLayoutModel controlLayoutModel = createControlLayoutFromXElement(controlLayoutChild);
                if (tempFormControl instanceof RepeatingSectionControlModel) {
                    RepeatingSectionControlModel repeatingSectionModel =
                            (RepeatingSectionControlModel) tempFormControl;
                    processRepeatingSection(controlLayoutChild, form, formLayout, formControls, repeatingSectionModel);
                } else if (tempFormControl instanceof PanelControlModel) {
                    PanelControlModel innerPanelControlModel =
                            (PanelControlModel) tempFormControl;
                    processPanel(controlLayoutChild, parenttopOffset, parentLeftOffset, form, formLayout, formControls, tempControlLayouts, innerPanelControlModel);
                }
                // parentPanel marks the control as nested for the offset, panel-listener and
                // resize passes in createFormLayout.
                tempFormControl.parentPanel = parentPanelControlModel;
                tempControlLayouts.add(controlLayoutModel);
            }
        }
    }

    /**
     * Prepares a repeating section for building its rows. It shares the form's identity,
     * dependency matrix, control list and inserted-reference data with the section, builds a
     * private XmlFormDOM of cloned controls and rules once, and appends a layout made from this
     * element's children.
     */
    public void processRepeatingSection(XmlFormControlLayout controlLayoutElement, BaseForm formModel, FormLayoutModel formLayout, List<BaseControlModel> formControls, RepeatingSectionControlModel repeatingSectionViewModel) {

        repeatingSectionViewModel.accountId = formModel.accountId;
        repeatingSectionViewModel.formId = formModel.id;
        repeatingSectionViewModel.formTitle = formModel.getTitle();
        repeatingSectionViewModel.controlDependencyMatrix = formModel.getControlDependencyMatrix();
        repeatingSectionViewModel.allFormControls = formModel.getAllFormControls();
        repeatingSectionViewModel.insertRefContentData = formModel.getInsertRefContentData();
        int cLayoutsCount = controlLayoutElement.FormControlLayouts.size();
        // Returning here leaves FormDom null, so populateNestedContainerControlModel creates no
        // rows for this section.
        if (cLayoutsCount == 0) return;

        // make sure we are working with a copy of the form dom and not the original one,
        // so that the repeating section does not modify the original controls and rules
        if (repeatingSectionViewModel.FormDom == null) {
            // Only the first call for a section builds this DOM; later calls reuse it and only
            // append another layout. Every control and rule is copied through clone().
            XmlFormDOM XmlFormDOM = new XmlFormDOM();
            XmlFormDOM.UseServerTimezone = formModel.getFormDom().UseServerTimezone;

            int cForm = formModel.getFormDom().FormsControl.size();
            XmlFormDOM.FormsControl = new ArrayList<>(cForm);

            for (int i = 0; i < cForm; i++) {
                XmlFormDOM.FormsControl.add(formModel.getFormDom().FormsControl.get(i).clone());
            }

            int cRules = formModel.getFormDom().Rules.size();
            XmlFormDOM.Rules = new ArrayList<>(cRules);

            for (int i = 0; i < cRules; i++) {
                XmlFormDOM.Rules.add(formModel.getFormDom().Rules.get(i).clone());
            }

            repeatingSectionViewModel.FormDom = XmlFormDOM;
        }

        XmlFormLayout repeatingSectionLayout;
        // layouts
        repeatingSectionLayout = new XmlFormLayout();
        repeatingSectionLayout.Width = controlLayoutElement.Width;
        repeatingSectionLayout.Height = controlLayoutElement.Height;
        repeatingSectionLayout.DeviceName = formLayout.getDeviceName();
        repeatingSectionLayout.DisplayName = formLayout.getDisplayName();
        // The child list is assigned by reference, not copied, so the section layout and the form
        // element share the same XmlFormControlLayout objects.
        repeatingSectionLayout.FormControlLayouts = controlLayoutElement.FormControlLayouts;
        repeatingSectionViewModel.FormDom.Layouts.add(repeatingSectionLayout);
    }

    /**
     * Finds the choice field that carries a task's outcomes. It goes on only when exactly one
     * choice control is bound to a data field starting with Task:. Then either the O365 search
     * runs, or the first choice control that matches the authentication rules is returned with its
     * choices and data field. Every other case, and an exception inside the search, gives null.
     */
    public TaskOutcome getTaskDefinitionOutcomes(List<XmlFormControl> controls, Enums.AuthenticationType authenticationType) {

        int outcomeFieldCount;
        TaskOutcome result;

        if (controls == null) return null;
        outcomeFieldCount = 0;

        for (int i = 0; i < controls.size(); i++) {

            XmlFormControl controlXElement = controls.get(i);

            String dataField = controlXElement.DataField;

            // choice controls bound to a task field count as outcome fields
            boolean foundDecisionField = controlXElement.Type.equals("d2p1:ChoiceFormControlProperties") && dataField != null &&
                    (dataField.startsWith("Task:"));

            // Example: a task form with Task:Decision and Task:Comments both as choice fields
            // counts 2 and returns null.
            if (foundDecisionField) outcomeFieldCount++;
        }

        if (outcomeFieldCount == 1) {
            // The O365 path has its own matching rules and returns its result, null included,
            // without trying the general loop.
            if (authenticationType == Enums.AuthenticationType.Office365) {
                result = getO365Outcomes(controls);
                return result;
            }

            // main loop
            for (int i = 0; i < controls.size(); i++) {

                XmlFormControl controlXElement = controls.get(i);

                if (!controlXElement.Type.equals("d2p1:ChoiceFormControlProperties")) continue;

                // Each candidate is parsed into a throwaway model. This runs the full choice
                // population, so tokenise rewrites the element in place.
                ChoiceControlModel choiceControlViewModel = new ChoiceControlModel();
                populateControlFromXElement(choiceControlViewModel, controlXElement);

                try {
                    boolean isDecision = false;

                    // Only controls whose type id equals the known Choice type are considered,
                    // comparing the strings without regard to case.
                    if (choiceControlViewModel.controlTypeUniqueId.toString().equalsIgnoreCase(Constants.KnownControlTypes.Choice.toString())) {
                        // Three authentication types accept the data field Task:Decision, while
                        // NWC matches a control named Action instead.
                        if (authenticationType == Enums.AuthenticationType.Corporate && choiceControlViewModel.dataField.equalsIgnoreCase("Task:Decision")) {
                            isDecision = true;
                        } else if (authenticationType == Enums.AuthenticationType.CorporateFba && choiceControlViewModel.dataField.equalsIgnoreCase("Task:Decision")) {
                            isDecision = true;
                        } else if (authenticationType == Enums.AuthenticationType.BelderoLive && choiceControlViewModel.dataField.equalsIgnoreCase("Task:Decision")) {
                            isDecision = true;
                        } else if (authenticationType == Enums.AuthenticationType.NWC && choiceControlViewModel.name.equalsIgnoreCase("Action")) {
                            isDecision = true;
                        }
                    }

                    if (isDecision) {
                        result = new TaskOutcome();
                        result.outcomeChoiceField = (ArrayList<ChoiceItem>) choiceControlViewModel.getChoicesDisplay();
                        result.outcomeDataField = choiceControlViewModel.dataField;
                        return result;
                    }
                } catch (Exception e) {
                }
            }
        }

        result = null;
        return result;
    }

    /**
     * Returns the first Choice-type control whose data field is Task:Outcome or starts with one
     * fixed task-outcome prefix. Exceptions are printed and the search continues.
     */
    private TaskOutcome getO365Outcomes(List<XmlFormControl> controls) {

        TaskOutcome result;
        // main loop
        for (int i = 0; i < controls.size(); i++) {

            XmlFormControl controlXElement = controls.get(i);

            if (controlXElement.Type.equals("d2p1:ChoiceFormControlProperties")) {

                ChoiceControlModel viewModelControl = new ChoiceControlModel();
                populateControlFromXElement(viewModelControl, controlXElement);

                try {
                    if (viewModelControl.controlTypeUniqueId.toString().equalsIgnoreCase(Constants.KnownControlTypes.Choice.toString())) {
                        if (viewModelControl.dataField.equalsIgnoreCase("Task:Outcome") || viewModelControl.dataField.startsWith("Task:Beldero_x0020_Task_x0020_Outcomes")) {
                            result = new TaskOutcome();

                            result.outcomeDataField = viewModelControl.dataField;
                            result.outcomeChoiceField = (ArrayList<ChoiceItem>) viewModelControl.getChoicesDisplay();
                            return result;
                        }
                    }
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
        }

        result = null;
        return result;
    }

    // signature capture controls are identified by their name
    private boolean isSignatureCaptureControl(XmlFormControl formControl) {

        // A missing element or a missing name means the control is not a signature.
        if (formControl == null) return false;
        if (formControl.Name == null) return false;

        // Lower-casing makes the match ignore case: SignatureBox and CUSTOMER_SIGNATURE both
        // count.
        String name = formControl.Name.toLowerCase();

        return name.contains("signature");
    }

    private boolean controlLayoutHasNestedControls(XmlFormControlLayout controlLayoutElement) {
        return controlLayoutElement.FormControlLayouts.size() > 0;
    }

    /**
     * Creates one control model per XML element and adds it to formModel.getFormControls().
     * Unsupported types become IncompatibleControlModel. Known types go through their overload and
     * take saved values from controlJsons when given. Elements that still hold inline functions
     * after parsing become InvalidInlineFunctionControlModel. Afterwards, on a Form that requires
     * an attachment, the first attachment control is limited to exactly one file, and a
     * document-library attachment control is created when there is none.
     */
    private void createFormControls(List<XmlFormControl> formControlElements, BaseForm formModel
            , List<ControlJson> controlJsons, Enums.DbItemType itemType, Account account, Profile profile) {
        if (formControlElements == null) return;
        // The controls list must exist. A null list throws, whereas a null element list only means
        // there is nothing to add.
        if (formModel.getFormControls() == null) throw new NullPointerException("formControls");
        // Threaded through every button, so only the first bound SaveAndSubmit button gets its
        // data field value.
        int importantButtonAdded = 0;
        IControlCompatibilityHelper controlCompatibilityHelper = account.authenticationType == Enums.AuthenticationType.Office365 ? _controlCompatibilityHelperO365 : account.authenticationType == Enums.AuthenticationType.NWC ? _controlCompatibilityHelperNWC : _controlCompatibilityHelperOnPrem;

        // main loop
        for (int i = 0; i < formControlElements.size(); i++) {

            XmlFormControl controlXElement = formControlElements.get(i);
            BaseControlModel control = null;
            // Set only for calculated and text-box controls, which may then be filled from device
            // or profile metadata.
            boolean shouldPopulateControlItemMetadata = false;

            // create the control object, set default properties
            UUID formControlTypeUniqueId = ValueConverterHelper.valueAsGuid(controlXElement.FormControlTypeUniqueId);

            // The version check comes first. An unsupported type is never parsed by its own
            // overload and skips the inline-function check, but it still receives the common
            // fields below.
            if (!controlCompatibilityHelper.isControlSupportedInVersion(formControlTypeUniqueId, account.serviceVersion)) {
                String incompatibleControlTextHint = resourceResolver.getInCompatibleControlTitle();
                String incompatibleControlLongMessage = resourceResolver.getInCompatibleControlLongMessage();
                control = new IncompatibleControlModel(incompatibleControlTextHint, incompatibleControlLongMessage);
                // Uses only the base overload, so the placeholder gets its name, ids, colors and
                // visibility from the element.
                this.populateControlFromXElement(control, controlXElement);
            } else {

                // Dispatch is on the exact type string from the XML. An unknown string leaves
                // control null, and the element is dropped unless the inline-function check below
                // turns it into a placeholder.
                String controlType = controlXElement.Type;

                if (controlType.equals("d3p1:AttachmentFormControlProperties")) {

                    AttachmentControlModel attachmentControlViewModel = new AttachmentControlModel();
                    populateControlFromXElement(attachmentControlViewModel, controlXElement);

                    if (controlJsons != null) {
                        int instanceId = formModel.getInstanceIds();
                        // Attachment files come from the saved values only; without controlJsons,
                        // files keeps its constructed value.
                        attachmentControlViewModel.files = (ArrayList<AttachmentItem>) GetAttachmentFieldValue(account, instanceId, controlJsons, itemType, attachmentControlViewModel);
                    }

                    control = attachmentControlViewModel;
                } else if (controlType.equals("d2p1:BooleanFormControlProperties")) {
                    BooleanControlModel booleanControlViewModel = new BooleanControlModel();
                    populateControlFromXElement(booleanControlViewModel, controlXElement);

                    if (controlJsons != null) {

                        // For most types, a non-null saved value simply overrides the default that
                        // the overload set.
                        Object value = getFieldValue(booleanControlViewModel, controlJsons);

                        if (value != null) {
                            booleanControlViewModel.setValue(value);
                        }
                    }

                    control = booleanControlViewModel;
                } else if (controlType.equals("d2p1:ButtonFormControlProperties")) {

                    ButtonControlModel buttonViewModel = new ButtonControlModel();

                    importantButtonAdded =
                            populateControlFromXElement(buttonViewModel, controlXElement, importantButtonAdded);

                    control = buttonViewModel;

                } else if (controlType.equals("d2p1:CalculationFormControlProperties")) {

                    CalculatedControlModel calculatedControlViewModel = new CalculatedControlModel();
                    populateControlFromXElement(calculatedControlViewModel, controlXElement);

                    if (controlJsons != null) {

                        Object value = getFieldValue(calculatedControlViewModel, controlJsons);
                        if (value != null) {
                            calculatedControlViewModel.setValue(value);
                        }
                    }

                    control = calculatedControlViewModel;
                    shouldPopulateControlItemMetadata = true;

                } else if (controlType.equals("d2p1:ChoiceFormControlProperties")) {

                    ChoiceControlModel choiceControlViewModel = new ChoiceControlModel();
                    populateControlFromXElement(choiceControlViewModel, controlXElement);

                    // Choice selections change only when a saved value exists;
                    // populateChoiceSelections returns at once for null controlJsons.
                    populateChoiceSelections(controlJsons, choiceControlViewModel);

                    control = choiceControlViewModel;

                } else if (controlType.equals("d3p1:SharePointLookupFormControlProperties")) {

                    ListLookupControlModel listLookupControlModel = new ListLookupControlModel();
                    populateControlFromXElement(listLookupControlModel, controlXElement);

                    // Saved list-lookup values go to persistedSelections, leaving the
                    // selectedItems taken from the default in place.
                    populateListLookupSelections(controlJsons, listLookupControlModel);

                    control = listLookupControlModel;

                } else if (controlType.equals("d2p1:DateTimeFormControlProperties")) {

                    DateTimeControlModel dateTimeControlModel = new DateTimeControlModel();

                    populateControlFromXElement(dateTimeControlModel, controlXElement, formModel);

                    // An unusable date range turns the control into an IncompatibleControlModel
                    // that carries the validator's messages, and the date model is discarded.
                    if (dateTimeControlModel.getIsStructureInValid()) {
                        String incompatibleControlTextHint = dateTimeControlModel.getValidationMessageForInvalidStructure();
                        String incompatibleControlLongMessage = dateTimeControlModel.getLongValidationMessageForInvalidStructure();
                        control = new IncompatibleControlModel(incompatibleControlTextHint, incompatibleControlLongMessage);
                        this.populateControlFromXElement(control, controlXElement);

                    } else {
                        if (controlJsons != null) {
                            Object value = getFieldValue(dateTimeControlModel, controlJsons);

                            // With no saved value, a field named nm-data-created-date that still
                            // has no date gets the current time.
                            if (value == null || value == StringExtensions.empty()) {

                                // no saved value; a created-date field defaults to now
                                if (dateTimeControlModel.getDateTimeValue() == null && !StringExtensions.isNullOrEmpty(dateTimeControlModel.name) && dateTimeControlModel.name.equalsIgnoreCase("nm-data-created-date")) {
                                    dateTimeControlModel.setDateTimeValue(new Date());
                                }
                            } else {

                                // Strings are tried against the allowed formats first, then
                                // DateExtensions.tryParseDate. Other value types are parsed from
                                // their toString.
                                if (value instanceof String) {
                                    String dateString = (String) value;
                                    // Receives the parsed date when TryParsingDateInAllowedFormats
                                    // succeeds.
                                    NTXDateTime dt = new NTXDateTime();// set our default "null" value

                                    if (_dateTimeHelper.TryParsingDateInAllowedFormats(dateString, dt))
                                        dateTimeControlModel.setDateTimeValue(dt.get());
                                    else
                                        dateTimeControlModel.setDateTimeValue(DateExtensions.tryParseDate(value.toString()));

                                } else {
                                    dateTimeControlModel.setDateTimeValue(DateExtensions.tryParseDate(value.toString()));
                                }
                            }
                        } else {

                            // no saved values; a created-date field defaults to now
                            if (dateTimeControlModel.getDateTimeValue() == null && !StringExtensions.isNullOrEmpty(dateTimeControlModel.name) && dateTimeControlModel.name.equalsIgnoreCase("nm-data-created-date")) {
                                dateTimeControlModel.setDateTimeValue(new Date());
                            }
                        }

                        control = dateTimeControlModel;
                    }

                } else if (controlType.equals("d2p1:HtmlFormControlProperties")) {

                    HtmlFormControlModel htmlControlViewModel = new HtmlFormControlModel();
                    populateControlFromXElement(htmlControlViewModel, controlXElement);

                    control = htmlControlViewModel;
                } else if (controlType.equals("d2p1:HyperlinkColumnFormControlProperties")) {

                    HyperlinkColumnControlModel hyperlinkColumnControlViewModel =
                            new HyperlinkColumnControlModel();

                    populateControlFromXElement(hyperlinkColumnControlViewModel, controlXElement);

                    if (controlJsons != null) {
                        Object value = getFieldValue(hyperlinkColumnControlViewModel, controlJsons);

                        if (value != null) {
                            String valueString = value.toString();

                            if (!StringExtensions.isNullOrWhiteSpace(valueString)) {
                                // Saved hyperlink values use the same comma format as the default
                                // and replace it when they split into at least two parts.
                                if (valueString.contains(",")) {

                                    Hyperlink link = hyperlinkColumnControlViewModel.getActualValue();
                                    String tokens[] = valueString.split(",");

                                    if (tokens.length > 1) {
                                        link.Url = UrlExtensions.decode(tokens[0]);
                                        link.Name = tokens[1].trim();

                                        hyperlinkColumnControlViewModel.setActualValue(link);
                                    }
                                }
                            }
                        }
                    }

                    control = hyperlinkColumnControlViewModel;
                } else if (controlType.equals("d2p1:ImageFormControlProperties")) {

                    ImageControlModel imageControlViewModel = new ImageControlModel();
                    populateControlFromXElement(imageControlViewModel, controlXElement);
                    control = imageControlViewModel;

                } else if (controlType.equals("d2p1:LabelFormControlProperties")) {

                    LabelControlModel labelViewModel = new LabelControlModel();
                    populateControlFromXElement(labelViewModel, controlXElement);
                    control = labelViewModel;

                } else if (controlType.equals("d2p1:LineFormControlProperties")) {

                    LineControlModel lineViewModel = new LineControlModel();
                    populateControlFromXElement(lineViewModel, controlXElement);
                    control = lineViewModel;
                } else if (controlType.equals("d2p1:MultiLineTextBoxFormControlProperties")) {

                    BaseBindableControlModel bindableControlModel;
                    // A multi-line element whose name contains "signature" becomes a
                    // SignatureControlModel. Both types share the saved-value handling below.
                    if (isSignatureCaptureControl(controlXElement)) {
                        SignatureControlModel signatureControlModel = new SignatureControlModel();
                        populateControlFromXElement(signatureControlModel, controlXElement);
                        bindableControlModel = signatureControlModel;

                    } else {
                        MultiLineTextBoxFormControlModel multiLineTextBoxControlModel = new MultiLineTextBoxFormControlModel();
                        populateControlFromXElement(multiLineTextBoxControlModel, controlXElement);
                        bindableControlModel = multiLineTextBoxControlModel;
                    }

                    if (controlJsons != null) {

                        Object value = getFieldValue(bindableControlModel, controlJsons);

                        if (value != null) {
                            // Saved text is stored with replaceBrAndStripHtml applied but, unlike
                            // the default, is not HTML-decoded.
                            bindableControlModel.setValue(StringExtensions.replaceBrAndStripHtml(value.toString()));
                        }
                    }

                    control = bindableControlModel;

                } else if (controlType.equals("d2p1:TextBoxFormControlProperties")) {

                    BaseBindableFormattableControlModel bindableFormattableControlViewModel;

                    // IsBarcode chooses between the barcode model and the plain text-box model for
                    // the same element type.
                    if (ValueConverterHelper.valueAsBooleanFromStringRepresentation(controlXElement.IsBarcode)) {
                        BarcodeControlModel barcodeControlModel = new BarcodeControlModel();
                        populateControlFromXElement(barcodeControlModel, controlXElement);
                        bindableFormattableControlViewModel = barcodeControlModel;
                    } else {
                        TextBoxControlModel textBoxControlModel = new TextBoxControlModel();
                        populateControlFromXElement(textBoxControlModel, controlXElement);
                        bindableFormattableControlViewModel = textBoxControlModel;
                    }

                    if (controlJsons != null) {
                        Object value = getFieldValue(bindableFormattableControlViewModel, controlJsons);

                        if (value != null) {
                            bindableFormattableControlViewModel.setValue(value);
                        }
                    }

                    control = bindableFormattableControlViewModel;
                    shouldPopulateControlItemMetadata = true;

                } else if (controlType.equals("d2p1:FrameFormControlProperties")) {

                    FrameControlModel frameControlViewModel = new FrameControlModel();
                    populateControlFromXElement(frameControlViewModel, controlXElement);
                    control = frameControlViewModel;
                } else if (controlType.equals("d3p1:PeoplePickerFormControlProperties")) {

                    PeoplePickerControlModel peoplePickerControlModel = new PeoplePickerControlModel();

                    // True whenever a non-empty list of saved values was supplied.
                    boolean isUserOnline = controlJsons != null && controlJsons.size() != 0;
                    populateControlFromXElement(peoplePickerControlModel, controlXElement, isUserOnline, account, formModel.id);

                    if (controlJsons != null && controlJsons.size() != 0) {
                        Object value = getFieldValue(peoplePickerControlModel, controlJsons);

                        if (value != null) {
                            // A saved value replaces the list of people built from the default
                            // with its string form.
                            peoplePickerControlModel.setValue(value.toString());
                        }
                    }

                    control = peoplePickerControlModel;

                } else if (controlType.equals("d2p1:PanelFormControlProperties")) {

                    PanelControlModel panelControlModel = new PanelControlModel();
                    populateControlFromXElement(panelControlModel, controlXElement);
                    control = panelControlModel;
                } else if (controlType.equals("d2p1:GeoLocationFormControlProperties")) {

                    GeoLocationPickerControlModel geoLocationPickerControlModel = new GeoLocationPickerControlModel();
                    populateControlFromXElement(geoLocationPickerControlModel, controlXElement);

                    // A saved non-blank value is converted. A control with no saved value at all
                    // that is named nm-data-created-location gets the current coordinates when
                    // they are available. A saved blank value keeps the default.
                    if (controlJsons != null) {
                        Object value = getFieldValue(geoLocationPickerControlModel, controlJsons);

                        if (value != null) {
                            String strValue = value.toString();

                            if (!StringExtensions.isNullOrWhiteSpace(strValue)) {
                                GeoLocation geoLocation = geoLocationHelper.convert(strValue);
                                geoLocationPickerControlModel.setValue(geoLocation);
                            }
                        } else {

                            // Applies the same created-location rule as the branch without
                            // controlJsons below.
                            if (!StringExtensions.isNullOrEmpty(geoLocationPickerControlModel.name) && geoLocationPickerControlModel.name.equalsIgnoreCase("nm-data-created-location")) {

                                GeoLocation currentLocation = geoLocationHelper.getCurrentGeolocationCoordinates();
                                if (currentLocation != null) {
                                    geoLocationPickerControlModel.setValue(currentLocation);
                                }
                            }
                        }
                    } else {

                        if (!StringExtensions.isNullOrEmpty(geoLocationPickerControlModel.name) && geoLocationPickerControlModel.name.equalsIgnoreCase("nm-data-created-location")) {
                            GeoLocation currentLocation = geoLocationHelper.getCurrentGeolocationCoordinates();
                            if (currentLocation != null) {
                                geoLocationPickerControlModel.setValue(currentLocation);
                            }
                        }
                    }

                    control = geoLocationPickerControlModel;
                } else if (controlType.equals("d2p1:RepeaterFormControlProperties")) {

                    RepeatingSectionControlModel repeatingSectionControlModel = new RepeatingSectionControlModel();

                    populateControlFromXElement(repeatingSectionControlModel, controlXElement, formModel.getInstanceIds(), account.serviceVersion);

                    Object value = null;

                    // The default JSON rows apply only when controlJsons is null. Otherwise the
                    // looked-up saved value replaces them, even when that value is null.
                    if (repeatingSectionControlModel.DefaultValue != null) {
                        value = getRepeatersDefaultValue(repeatingSectionControlModel.DefaultValue.toString());
                    }

                    if (controlJsons != null) {
                        value = getFieldValue(repeatingSectionControlModel, controlJsons);
                    }

                    // The result is cast to a list of row lists, each holding the ControlJson
                    // values of one item.
                    if (value != null) {
                        repeatingSectionControlModel.savedValues = (List<List<ControlJson>>) value;
                    }

                    control = repeatingSectionControlModel;
                }

                // The element is serialised after its overload has tokenised it, so only inline
                // functions that survived substitution are detected.
                String controlJson = jsonHelper.serializeObject(controlXElement, XmlFormControl.class);
                boolean controlContainsInlineFunctions = inlineFunctionHelper.hasInlineFunctions(controlJson);

                if (controlContainsInlineFunctions) {
                    // controls still containing inline functions are replaced with an invalid-control placeholder
                    String incompatibleControlTextHint = resourceResolver.getInvalidInlineFunctionControlTitle();
                    String incompatibleControlLongMessage = resourceResolver.getInvalidInlineFunctionControlLongMessage();
                    InvalidInlineFunctionControlModel invalidInlineFunctionControlModel = new InvalidInlineFunctionControlModel(incompatibleControlTextHint, incompatibleControlLongMessage);
                    populateControlFromXElement(invalidInlineFunctionControlModel, controlXElement);
                    // The placeholder is added and the loop continues, so it gets none of the
                    // common fields set below and no metadata.
                    formModel.getFormControls().add(invalidInlineFunctionControlModel);
                    continue;

                }
            }

            if (control == null)
                continue;

            // The common fields tie each control to its form, account, instance and profile.
            // parentFormUniqueId is what the dependency-matrix code compares when linking rules
            // across forms.
            control.formId = formModel.id;
            control.accountId = account.accountId;
            control.instanceId = formModel.getInstanceIds();
            control.isOfTypeTask = itemType == Enums.DbItemType.Task;
            control.parentFormUniqueId = formModel.getFormUniqueId();
            control.profileId = account.profileId;
            // True when building the controls of a repeating-section row form.
            control.isOnRepeatingSection = formModel instanceof RepeatingSectionForm;

            formModel.getFormControls().add(control);

            // Metadata fills only controls that have no saved value; see
            // populateControlWithItemMetadata.
            if (shouldPopulateControlItemMetadata) {
                populateControlWithItemMetadata(control, profile);
            }
        }

        // If this is a regular form and IsAttachmentRequired property is TRUE, then enforce attachment as a required field.
        if (formModel instanceof Form) {
            Form form = (Form) formModel;
            // Non-Form models, and forms that do not require an attachment, stop here.
            if (form == null || !form.isAttachmentRequired()) {
                return;
            }
            AttachmentControlModel attachmentControlModel = null;

            // The first attachment control in list order is the one made required.
            for (BaseControlModel control : formModel.getFormControls()) {
                if (control instanceof AttachmentControlModel) {
                    attachmentControlModel = (AttachmentControlModel) control;
                    break;
                }
            }

            if (attachmentControlModel == null) {

                // Created with a null element, so it relies on
                // createAttachmentControlForDocumentLibrary for its id, validator and saved files.
                attachmentControlModel = createAttachmentControlForDocumentLibrary(account, formModel.getInstanceIds(), controlJsons, itemType, null);
                // Set the control type for the attachment control item
                attachmentControlModel.controlType = "d3p1:AttachmentFormControlProperties";

                attachmentControlModel.formId = formModel.id;
                attachmentControlModel.parentFormUniqueId = formModel.getFormUniqueId();
                formModel.getFormControls().add(attachmentControlModel);
            }
            // Enforce Attachement to be Required field.
            attachmentControlModel.minimumAttachments = 1;
            // Minimum and maximum are both 1 with Custom mode, overriding whatever the XML set on
            // an existing attachment control.
            attachmentControlModel.maximumAttachments = 1;
            attachmentControlModel.maximumAttachmentsMode = Enums.MaximumAttachmentsMode.Custom;
            attachmentControlModel.minimumAttachmentsErrorMessage = resourceResolver.getRequiredAttachmentValidationMessage();
            attachmentControlModel.maximumAttachmentsErrorMessage = resourceResolver.getRequiredAttachmentValidationMessage();
        }
    }

    /**
     * Builds an attachment control that the XML does not describe. With a null element the
     * overload returns early, so every setting comes from this method, including a maximumFileSize
     * of 500 and the fixed document-library unique id that createFormLayout later looks for.
     */
    private AttachmentControlModel createAttachmentControlForDocumentLibrary(Account account, int instanceid, List<ControlJson> controlJsons, Enums.DbItemType itemType, XmlFormControl xmlFormControl) {
        AttachmentControlModel attachmentControlViewModel = new AttachmentControlModel();
        populateControlFromXElement(attachmentControlViewModel, xmlFormControl);
        attachmentControlViewModel.setEnabled(true);
        attachmentControlViewModel.setVisible(true);
        attachmentControlViewModel.setUniqueIds(Constants.Controls.AttachmentControlModel.DocumentLibraryCustomAttachmentFieldId);
        attachmentControlViewModel.maximumFileSize = 500;
        attachmentControlViewModel.accountId = account.accountId;
        attachmentControlViewModel.instanceId = instanceid;
        attachmentControlViewModel.profileId = account.profileId;
        attachmentControlViewModel.isOfTypeTask = itemType == Enums.DbItemType.Task;

        // now add an validator
        AttachmentValidator validator = new AttachmentValidator(resourceResolver);
        attachmentControlViewModel.Validators.add(validator);

        // Without saved values, files keeps its constructed value.
        if (controlJsons != null) {
            attachmentControlViewModel.files = (ArrayList<AttachmentItem>) this.GetAttachmentFieldValue(account, instanceid, controlJsons, itemType, attachmentControlViewModel);
        }
        return attachmentControlViewModel;
    }

    /**
     * The base population shared by every overload. It tokenises the border, display-name and
     * visibility texts in place and copies identity, style and type attributes. Because the colors
     * are copied here, the type overloads keep an XML color and fill in only empty ones.
     */
    public void populateControlFromXElement(BaseControlModel controlModel, XmlFormControl xElement) {

        if (xElement == null) return;

        xElement.BorderColor = this.tokenise(xElement.BorderColor);
        xElement.BorderWidth = this.tokenise(xElement.BorderWidth);
        xElement.DisplayName = this.tokenise(xElement.DisplayName);
        xElement.IsVisible = this.tokenise(xElement.IsVisible);

        controlModel.name = StringExtensions.valueAsNullableString(xElement.Name);
        controlModel.BorderColor = StringExtensions.valueAsNullableString(xElement.BorderColor);
        controlModel.BorderLinePosition = xElement.LinePosition;
        controlModel.BorderStyle = StringExtensions.valueAsEnum(Enums.BorderStyle.class, xElement.BorderStyle);
        controlModel.BorderWidth = ValueConverterHelper.valueAsInteger(xElement.BorderWidth);
        controlModel.CanResizeAtRuntime = ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.CanResizeAtRuntime);
        controlModel.controlType = xElement.Type;
        controlModel.controlTypeUniqueId = ValueConverterHelper.valueAsGuid(xElement.FormControlTypeUniqueId);
        controlModel.displayName = StringExtensions.valueAsNullableString(xElement.DisplayName);
        controlModel.setVisible(ValueConverterHelper.valueAsBooleanFromStringRepresentation(xElement.IsVisible));
        controlModel.tabIndex = ValueConverterHelper.valueAsInteger(xElement.TabIndex);
        // The UUID set here is the key that layouts, rules and the dependency matrix use to find
        // the control.
        controlModel.setUniqueIds(ValueConverterHelper.valueAsGuid(xElement.UniqueId));
        controlModel.HorizontalAlignment = StringExtensions.valueAsNullableString(xElement.HorizontalAlignment);
        controlModel.setBackgroundColor(StringExtensions.valueAsNullableString(xElement.BackgroundColor));
        controlModel.setFontSize(StringExtensions.valueAsNullableString(xElement.FontSize));
        controlModel.setFontColor(StringExtensions.valueAsNullableString(xElement.FontColor));

        controlModel.inRepeater = StringExtensions.valueAsNullableString(xElement.InRepeater);
    }

    /**
     * Applies a saved choice value. Existing flags are cleared only when a value is found. A
     * String goes straight to populateChoiceCollectionSelectedItems, while a list is first joined
     * into the ;# form.
     */
    private void populateChoiceSelections(List<ControlJson> controlJsons, BaseControlModel control) {
        if (controlJsons != null) {

            ChoiceControlModel choiceControlViewModel = (ChoiceControlModel) control;
            Object value = getFieldValue(choiceControlViewModel, controlJsons);

            if (value != null) {

                for (ChoiceItem choiceItem : (List<ChoiceItem>) choiceControlViewModel.getChoicesDisplay()) {
                    choiceItem.setIsSelected(false);
                }

                if (value instanceof String) {

                    populateChoiceCollectionSelectedItems(choiceControlViewModel.getChoicesDisplay(), (String) value, choiceControlViewModel);
                } else if (value instanceof ArrayList) {

                    ArrayList<Object> alist = (ArrayList<Object>) value;
                    String choiceCollectionSelectedItems = "";
                    for (Object item : alist) {
                        choiceCollectionSelectedItems += String.format("%s%s", item.toString(), ";#");
                    }
                    // Example: ["A","B"] becomes "A;#B;#" and then ";#A;#B;#", which splits back
                    // into A and B. A single item ["A"] gives ";#A;#". An empty list gives ";#",
                    // which is too short to split, so nothing matches and the selection ends up
                    // cleared.
                    choiceCollectionSelectedItems = String.format("%s%s", ";#", choiceCollectionSelectedItems);
                    populateChoiceCollectionSelectedItems(choiceControlViewModel.getChoicesDisplay(), choiceCollectionSelectedItems, choiceControlViewModel);
                }
            }
        }
    }

    /**
     * Converts a saved list-lookup value into persistedSelections. A list of maps gives items with
     * an Id and a Label; a string is split on pipes into items whose ids are
     * StringExtensions.empty(). Any other value type produces an empty list.
     */
    private void populateListLookupSelections(List<ControlJson> controlJsons, BaseControlModel control) {
        if (controlJsons != null) {
            ArrayList<ListLookupItemControlModel> listlookupItems = new ArrayList<ListLookupItemControlModel>(10);
            ListLookupControlModel listLookupCtrlViewModel = (ListLookupControlModel) control;

            Object value = getFieldValue(listLookupCtrlViewModel, controlJsons);

            if (value != null) {

                if (value instanceof ArrayList) {
                    ArrayList<Map> listItems = (ArrayList<Map>) value;
                    for (Map listItem : listItems) {
                        ListLookupItemControlModel listlookupItem = new ListLookupItemControlModel();

                        if (listItem.get("Id") != null) {
                            listlookupItem.setId(((String) (listItem.get("Id"))).toString());
                        }
                        if (listItem.get("Label") != null) {
                            listlookupItem.setLabel(((String) (listItem.get("Label"))).toString());
                        }

                        listlookupItems.add(listlookupItem);
                    }
                } else if (value instanceof String) {

                    // Example: "North|South" gives two items, labelled North and South.
                    String[] values = ((String) value).split("\\|");
                    for (String item : values) {

                        ListLookupItemControlModel listlookupItem = new ListLookupItemControlModel();
                        listlookupItem.setId(StringExtensions.empty());
                        listlookupItem.setLabel(item);
                        listlookupItems.add(listlookupItem);
                    }
                }

                listLookupCtrlViewModel.persistedSelections = listlookupItems;
            }
        }
    }

    /**
     * Adds a CascadedListLookup rule for every list lookup (exact class) whose filterControlId
     * names an existing control. The rule's formula references that control, so the dependency
     * matrix files the lookup under it.
     */
    private void addLookupListRules(BaseForm formModel) {
        // filter out the controls which are list lookups
        List<ListLookupControlModel> listLookupFormControls = new ArrayList<>();

        for (int i = 0; i < formModel.getAllFormControls().size(); i++) {
            BaseControlModel formControl = formModel.getAllFormControls().get(i);

            // if it's a list lookup
            if (formControl.getClass() == ListLookupControlModel.class) {
                ListLookupControlModel listLookupControl = (ListLookupControlModel) formControl;
                listLookupFormControls.add(listLookupControl);
            }
        }

        for (ListLookupControlModel listLookupFormControl : listLookupFormControls) {

            // the list lookup is the target of the cascading filter

            String listLookupCascadeFilterControlId = listLookupFormControl.filterControlId;
            if (StringExtensions.isNullOrEmpty(listLookupCascadeFilterControlId)) continue;              // if it's not filtered, we skip

            // find the control that is the source for the cascading filter
            BaseControlModel listLookupCascadeFilterControl = null;
            for (int i = 0; i < formModel.getAllFormControls().size(); i++) {
                BaseControlModel currFormControl = formModel.getAllFormControls().get(i);
                // The id is matched against the UUID's string form, ignoring case. A lookup that
                // names a missing control gets no rule.
                if (currFormControl.getUniqueIds() != null && currFormControl.getUniqueIds().toString().equalsIgnoreCase(listLookupCascadeFilterControlId)) {
                    listLookupCascadeFilterControl = currFormControl;
                    break;
                }
            }

            if (listLookupCascadeFilterControl == null) continue;

            // build a cascaded list lookup rule whose formula references the filter control
            String formulaString = String.format(Locale.ENGLISH, "{Control:%s}", listLookupCascadeFilterControl.getUniqueIds().toString());

            // Example formula: {Control:<filter control UUID>}. The rule gets order 0 and no
            // target properties; it is attached to the lookup's own rules and then registered in
            // the matrix.
            Rule rule = new Rule();
            rule.order = 0;
            rule.ruleType = Enums.RuleType.CascadedListLookup;
            rule.targetControl = listLookupFormControl;
            rule.targetProperties = null;
            rule.formula = formulaString;

            // add it to user control
            listLookupFormControl.rules.add(rule);

            // parse the formula and add the rule to the dependency matrix
            this.parseRulesFromFormulaAndAddToDependencyMatrix(formModel, rule);
        }
    }

    /**
     * Tokenises without expecting HTML.
     */
    private String tokenise(String input) {
        return this.tokenise(input, false);
    }

    /**
     * Resolves inserted references and inline functions in text. Null or empty input, and text
     * with neither kind of token, come back unchanged, keeping any pretty printing and entities.
     * Otherwise pretty printing is stripped and entities are decoded before
     * insertedReferenceHelper replaces the tokens.
     */
    private String tokenise(String input, boolean expectHtml) {

        if (StringExtensions.isNullOrEmpty(input)) return input;
        if (insertedReferenceHelper.hasNoInsertedReferences(input) && inlineFunctionHelper.hasNoInlineFunctions(input))
            return input;

        // decode the html and strip pretty printing before replacing the tokens
        String output = StringExtensions.htmlDecode(StringExtensions.stripPrettyPrintingFromHtml(input));

        // now we know what we're working with so we pass on to the dedicated reference helper
        output = insertedReferenceHelper.replaceTokensAndFunctions(output, expectHtml);

        return output;
    }

    /**
     * Turns each rules-engine rule into Rule objects on every control it targets. Rules other than
     * SetValue first get a default rule that captures the control's current state, then the main
     * rule with the parsed formula; each rule is registered in the dependency matrix.
     */
    public void parseRulesEngineRules(XmlFormDOM nfDom, BaseForm parentForm) {

        if (nfDom.Rules == null) return;

        // The counters run across all the rules of this call, so defaults are numbered 10000,
        // 10001, … and main rules 20000, 20001, …. Defaults stay below the main rules as long as
        // fewer than 10000 of them are created.
        int defaultRuleOrder = 10000;
        int finalRuleOrder = 20000;

        // proceed to parse descriptors and formulae for each rule
        for (XmlFormRule ruleXElement : nfDom.Rules) {

            // Rule expressions are tokenised with expectHtml set and written back, then decoded
            // once more for local use.
            ruleXElement.ExpressionValue = tokenise(ruleXElement.ExpressionValue, true);

            // Every {Control:Self}, matched regardless of case, is later replaced for each target
            // with {Control:<that control's UUID>}, so one rule can serve several targets.
            String ExpressionValue = StringExtensions.htmlDecode(ruleXElement.ExpressionValue);
            String UniqueId = ruleXElement.Id;
            String title = ruleXElement.Title;
            Enums.BelderoFormRuleType RuleType = ValueConverterHelper.valueAsEnum(Enums.BelderoFormRuleType.class, ruleXElement.RuleType);

            // configure a rule property instance against this rule
            RuleTargetProperties targetProperties = new RuleTargetProperties();
            // One RuleTargetProperties object is shared by the main rules of every target of this
            // XML rule.
            targetProperties.disable = ValueConverterHelper.valueAsBooleanFromStringRepresentation(ruleXElement.Disable);
            targetProperties.hide = ValueConverterHelper.valueAsBooleanFromStringRepresentation(ruleXElement.Hide);
            targetProperties.bold = ValueConverterHelper.valueAsBooleanFromStringRepresentation(ruleXElement.Bold);
            targetProperties.italic = ValueConverterHelper.valueAsBooleanFromStringRepresentation(ruleXElement.Italics);
            targetProperties.fontColor = ruleXElement.Color;
            targetProperties.backgroundColor = ruleXElement.BackgroundColor;
            targetProperties.validationMessage = ruleXElement.ValidationMessage;
            targetProperties.fieldValue = StringExtensions.htmlDecode(ruleXElement.FieldValue);

            // apply the rule to each of the controls it is targeting
            for (String uniqueIdString : ruleXElement.ControlIds) {

                // get the GUID of the control we're working with
                UUID uniqueIdGuid = UUID.fromString(uniqueIdString);

                // Every control with the id is collected. UUID.fromString throws on a malformed
                // id, which aborts the whole parse.
                List<BaseControlModel> targetControls = new ArrayList<>();

                for (BaseControlModel control : parentForm.getAllFormControls()) {
                    if (control.getUniqueIds().equals(uniqueIdGuid)) {
                        targetControls.add(control);
                    }
                }

                // for each target control (the one we're assigning our rule to)
                for (BaseControlModel targetControl : targetControls) {

                    // configure rule for target control
                    if (targetControl == null) break;

                    // replace the self reference with the control's own id
                    String parsedExpressionValue = StringExtensions.replaceCaseInsensitive(ExpressionValue, "\\{Control:Self\\}", MessageFormat.format("'{'Control:{0}'}'", targetControl.getUniqueIds().toString()));

                    // The default rule records the target's enabled and visible state, colors,
                    // font flags and validation message as they are at parse time. It has no
                    // formula, so it lands in the matrix entry for rules with no impacting
                    // controls.
                    if (RuleType != Enums.BelderoFormRuleType.SetValue) {
                        // apply a default rule to reset properties to their default levels - seperated from main one
                        RuleTargetProperties defaultRuleTargetProperties = new RuleTargetProperties();
                        defaultRuleTargetProperties.disable = !targetControl.getEnabled();
                        defaultRuleTargetProperties.hide = !targetControl.getVisible();
                        defaultRuleTargetProperties.fontColor = targetControl.getFontColor();
                        defaultRuleTargetProperties.backgroundColor = targetControl.getBackgroundColor();
                        defaultRuleTargetProperties.bold = targetControl.getFontBold();
                        defaultRuleTargetProperties.italic = targetControl.getFontItalic();
                        defaultRuleTargetProperties.validationMessage = targetControl.getValidationMessage();
                        // The unique id has the form
                        // ruleId|controlUUID|parentFormUniqueId|Default, which keeps defaults
                        // distinct per target and per form.
                        String defaultRuleUniqueId = new StringBuilder(UniqueId).append("|").append(targetControl.getUniqueIds()).append("|").append(targetControl.parentFormUniqueId).append("|Default").toString();

                        Rule defaultRule = new Rule();
                        defaultRule.order = defaultRuleOrder++;
                        // Formatting rules get a formatting default; every other type except
                        // SetValue, Validation included, gets a Validation-typed default.
                        defaultRule.ruleType = RuleType == Enums.BelderoFormRuleType.Formatting ? Enums.RuleType.RulesEngineFormattingDefault : Enums.RuleType.Validation;
                        defaultRule.targetControl = targetControl;
                        defaultRule.targetProperties = defaultRuleTargetProperties;
                        defaultRule.formula = null;
                        defaultRule.uniqueId = defaultRuleUniqueId;
                        defaultRule.title = defaultRuleUniqueId;
                        targetControl.rules.add(defaultRule);

                        // parse the rule formula and add it to the dependency matrix
                        this.parseRulesFromFormulaAndAddToDependencyMatrix(parentForm, defaultRule);
                    }

                    // apply rules to control
                    Rule rule = new Rule();
                    rule.order = finalRuleOrder++;
                    rule.targetControl = targetControl;
                    rule.targetProperties = targetProperties;
                    rule.formula = parsedExpressionValue;
                    rule.uniqueId = UniqueId;
                    rule.title = title;

                    // Formatting and Validation map directly; every other type, SetValue included,
                    // becomes FieldValue.
                    if (RuleType == Enums.BelderoFormRuleType.Formatting) {
                        rule.ruleType = Enums.RuleType.RulesEngineFormatting;
                    } else if (RuleType == Enums.BelderoFormRuleType.Validation) {
                        rule.ruleType = Enums.RuleType.Validation;
                    } else {
                        rule.ruleType = Enums.RuleType.FieldValue;
                    }

                    // parse the rule formula and add it to the dependency matrix
                    this.parseRulesFromFormulaAndAddToDependencyMatrix(parentForm, rule);
                    targetControl.rules.add(rule);
                }
            }
        }
    }

    /**
     * Registers a rule under every control its formula references. With no references, the rule is
     * marked as having no impacting controls and goes to the shared entry. Otherwise each
     * referenced id is matched against allFormControls, keeping only controls whose parent form id
     * shares a prefix with the target's.
     */
    public void parseRulesFromFormulaAndAddToDependencyMatrix(BaseForm form, Rule rule) {

        // add rules to the form control dependency matrix; target controls can potentially have many rules applied to them
        List<String> controls = formulaParserHelper.getControlsFromCalculatedValueFormula(rule.formula);

        if (controls == null || controls.size() == 0) {
            rule.hasNoImpactingControls = true;
            addRuleToControlDependencyMatrix(form, null, rule);
            return;
        }

        for (int i = 0; i < controls.size(); i++) {
            String control = controls.get(i);
            String controlId = formulaParserHelper.getControlIdFromCalculatedValueFormula(control);

            List<BaseControlModel> impactingControls = new ArrayList<>();

            // filter on different forms and child forms - to get controls
            for (BaseControlModel impactingControl : form.getAllFormControls()) {
                if (impactingControl.getUniqueIds().toString().equals(controlId)) {
                    // Both parent form ids must be set; a null on either side drops the candidate.
                    if (impactingControl.parentFormUniqueId != null && rule.targetControl.parentFormUniqueId != null) {

                        // The prefix test runs in both directions: ids P and PQ are linked
                        // whichever one belongs to the target, while P and Q are not.
                        boolean found = impactingControl.parentFormUniqueId.startsWith(rule.targetControl.parentFormUniqueId) || rule.targetControl.parentFormUniqueId.startsWith(impactingControl.parentFormUniqueId);

                        if (found) {
                            impactingControls.add(impactingControl);
                        }
                    }
                }
            }

            // A reference that matches no control adds nothing, and the rule is not marked as
            // having no impacting controls.
            for (BaseControlModel impactingControl : impactingControls) {
                if (impactingControl == null) continue;

                this.addRuleToControlDependencyMatrix(form, impactingControl, rule);
            }
        }
    }

    /**
     * Builds attachment items from saved values in one of two formats. If any ControlJson carries
     * Attachment metadata, this control's String entry, found by UUID or name, lists file names
     * separated by semicolons. Otherwise every entry whose id and type are Attachments holds a
     * list of maps with a Name. Each item gets a local path under Data/profileId/accountId/Forms
     * or Tasks/instanceId; the file system is not checked here.
     */
    private List<AttachmentItem> GetAttachmentFieldValue(Account account, int instanceId, List<ControlJson> ControlJsons, Enums.DbItemType itemType, AttachmentControlModel controlViewModel) {
        List<AttachmentItem> alledgedLocalFiles = new ArrayList<AttachmentItem>();

        // Counts the entries that carry Attachment metadata; any non-zero count selects the first
        // format.
        int formsApiFileCount = 0;

        for (ControlJson controlJson : ControlJsons) {
            if (controlJson.metaData != null) {
                if (controlJson.metaData.containsKey("Attachment")) {
                    formsApiFileCount++;
                }
            }
        }

        // if this is Forms API Style
        if (formsApiFileCount != 0) {

            ControlJson attachmentJson = null;
            for (ControlJson json : ControlJsons) {
                // The entry must have type String and match either the control's UUID string or
                // its name, ignoring case. The first match is used.
                if ((json.id.equalsIgnoreCase(controlViewModel.getUniqueIds().toString()) && json.type.equalsIgnoreCase("String")) || (json.id.equalsIgnoreCase(controlViewModel.name) && json.type.equalsIgnoreCase("String"))) {
                    attachmentJson = json;
                    break;
                }
            }

            if (attachmentJson != null) {

                //FILE ITEMS COLLECTION
                String attachmentStringValue = attachmentJson.value.toString();

                // file names are separated by ';'
                String[] fileStrings = attachmentStringValue.split(";");
                // Empty parts are skipped, so "a.pdf;;b.png;" yields two items.
                for (String itemString : fileStrings) {

                    if (!StringExtensions.isNullOrEmpty(itemString)) {
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.setFileName(itemString);

                        String offlineDirectoryPath = null;
                        if (itemType == Enums.DbItemType.Form) {
                            offlineDirectoryPath = "Data/%d/%d/Forms/%d";
                        } else
                        {
                            offlineDirectoryPath = "Data/%d/%d/Tasks/%d";
                        }

                        offlineDirectoryPath = _localStorageHelper.getApplicationFolderPath() + "/" + offlineDirectoryPath;
                        // Example: profile 3, account 7, form instance 42 and file a.pdf give
                        // <application folder>/Data/3/7/Forms/42/a.pdf; a task uses Tasks instead
                        // of Forms.
                        offlineDirectoryPath = String.format(Locale.ENGLISH, offlineDirectoryPath, account.profileId, account.accountId, instanceId);

                        attachmentItem.path = offlineDirectoryPath + "/" + attachmentItem.getFileName();

                        alledgedLocalFiles.add(attachmentItem);
                    }
                }
            }

        } else {

            // first get all the attachment nfjson list items
            List<ControlJson> attachmentControlJsons = new ArrayList<ControlJson>();

            // All matching entries are combined, so files from several Attachments entries end up
            // in one list.
            for (ControlJson controlJson : ControlJsons) {
                if (controlJson.id.equalsIgnoreCase("Attachments") && controlJson.type.equalsIgnoreCase("Attachments")) {
                    attachmentControlJsons.add(controlJson);
                }
            }

            // now loop through each control json item and add it to the alledgedLocalFiles
            for (ControlJson attachmentJson : attachmentControlJsons) {

                //FILE ITEMS COLLECTION
                ArrayList<LinkedTreeMap> fileItems = (ArrayList<LinkedTreeMap>) attachmentJson.value;
                int cFileItems = fileItems.size();

                for (int i = 0; i < cFileItems; i++) {

                    // file items
                    LinkedTreeMap fileItem = fileItems.get(i);

                    AttachmentItem attachmentItem = new AttachmentItem();
                    attachmentItem.setFileName((String) fileItem.get("Name"));

                    String offlineDirectoryPath = null;
                    if (itemType == Enums.DbItemType.Form) {
                        offlineDirectoryPath = "Data/%d/%d/Forms/%d";
                    } else
                    {
                        offlineDirectoryPath = "Data/%d/%d/Tasks/%d";
                    }

                    String path = String.format(Locale.ENGLISH, offlineDirectoryPath, account.profileId, account.accountId, instanceId);
                    // This format builds the path through generateOfflineFullPath instead of
                    // prefixing the application folder path.
                    offlineDirectoryPath = _localStorageHelper.generateOfflineFullPath("/" + path);

                    attachmentItem.path = offlineDirectoryPath + "/" + attachmentItem.getFileName();

                    alledgedLocalFiles.add(attachmentItem);
                }
            }

        }

        return alledgedLocalFiles;
    }

    /**
     * Looks up a control's saved value by key: the data field if present, else the name, else the
     * UUID string. It tries an exact, case-sensitive match on ControlJson.id, then a second match
     * by name, and returns the raw value or null.
     */
    private Object getFieldValue(BaseBindableControlModel control, List<ControlJson> ControlJsons) {

        Object fieldValue = null;
        ControlJson fieldJson = null;

        // Example: dataField Title and name txtTitle are looked up as Title first, then as
        // txtTitle.
        String hardcodedId = StringExtensions.isNullOrWhiteSpace(control.dataField) ? control.name : control.dataField;              // if blank we use the controls name

        if (StringExtensions.isNullOrWhiteSpace(hardcodedId)) {
            hardcodedId = control.getUniqueIds().toString();
        }

        // First, look by field name
        for (ControlJson controlJson : ControlJsons) {
            if (controlJson.id.equals(hardcodedId)) {
                fieldJson = controlJson;
                break;
            }
        }

        // If there's no result, look by control name
        if (fieldJson == null) {
            // The retry uses the name even when the first key was already the name or the UUID.
            hardcodedId = control.name;

            for (ControlJson controlJson : ControlJsons) {
                if (controlJson.id.equals(hardcodedId)) {
                    fieldJson = controlJson;
                    break;
                }
            }
        }

        // ok so if we have a field value
        if (fieldJson != null) {
            fieldValue = fieldJson.value;
        }

        return fieldValue;
    }

    /**
     * Builds rows for each root repeating section that has a FormDom and no items yet: one row per
     * saved row list, or defaultRows empty rows when there are no saved rows. Because of the
     * null-items check, a second call leaves already-built sections alone.
     */
    private void populateNestedContainerControlModel(BaseForm testForm, Profile profile) {
        if (testForm.getFormControls().size() == 0) return;
        for (BaseControlModel baseControl : testForm.getFormControls()) {
            if (baseControl instanceof RepeatingSectionControlModel) {
                RepeatingSectionControlModel viewModel = (RepeatingSectionControlModel) baseControl;
                if (viewModel.FormDom != null && viewModel.getItems() == null) {
                    viewModel.setItems(new ArrayList<RepeatingSectionItem>());
                    if (viewModel.savedValues != null) {
                        for (List<ControlJson> controlJsons : viewModel.savedValues) {
                            addNewRepeatingSectionItem(viewModel, controlJsons, profile);
                        }
                    } else {
                        // Example: defaultRows 3 gives three empty rows, while 0 or a negative
                        // count gives none.
                        for (int i = 1; i <= viewModel.defaultRows; i++) {
                            addNewRepeatingSectionItem(viewModel, null, profile);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the current root controls to allFormControls, creating the list if needed. The list
     * is not de-duplicated, so calling this twice repeats entries.
     */
    private void populateAllFormControls(BaseForm testForm) {

        if (testForm.getAllFormControls() == null) {
            testForm.setAllFormControls(new ArrayList<BaseControlModel>());
        }

        testForm.getAllFormControls().addAll(testForm.getFormControls());
    }

    /**
     * Drops from getFormControls every control that has no entry in the default layout's control
     * layouts. Panel children stay, because processPanel added layouts for them; controls listed
     * only under a repeating section's layout are removed.
     */
    private void removeNestedControlsFromOuterParent(BaseForm testForm) {
        if (testForm == null) return;
        if (testForm.getFormControls().size() == 0) return;
        if (testForm.getDefaultFormLayouts() == null || testForm.getDefaultFormLayouts().getControlLayoutsValue() == null)
            return;

        List<BaseControlModel> nestedControlModels = new ArrayList<>();

        // if the form control is not part of default form layout it must be within panel or repeating section control.
        for (BaseControlModel formControl : testForm.getFormControls()) {

            boolean isRootFormControl = false;

            for (ControlLayoutModel controlLayout : testForm.getDefaultFormLayouts().getControlLayoutsValue()) {
                if (controlLayout.ControlUniqueId.equals(formControl.getUniqueIds())) {
                    isRootFormControl = true;
                    break;
                }
            }

            if (isRootFormControl)
                continue;

            nestedControlModels.add(formControl);
        }

        // Removal happens after the scan, because removing inside the for-each over the same list
        // would throw ConcurrentModificationException.
        for (BaseControlModel nestedControlModel : nestedControlModels) {
            testForm.getFormControls().remove(nestedControlModel);
        }
    }

    // resizes controls to their minimum sizes, moves the controls below them down and returns the total height change
    private int resizeFormControls(List<ControlLayoutModel> layouts, List<ControlLayoutModel> allLayouts) {
        // Brings each layout to its type's minimum height and shifts the siblings below it,
        // returning the summed change for the caller to add to its own height. Example: a text box
        // at top 100 with height 30 has minimum 45, so it grows by 15, and every sibling at or
        // below its bottom moves down 15.
        int totalHeightChange = 0;
        for (ControlLayoutModel layout : layouts) {
            int height = 0;
            // A panel's change is the total change of its direct children, computed recursively,
            // so the panel grows by exactly what its contents grew.
            if (layout.FormControl instanceof PanelControlModel) {
                List<ControlLayoutModel> nestedLayouts = new ArrayList<>();
                for (ControlLayoutModel nestedLayout : allLayouts) {
                    if (nestedLayout.FormControl != null && nestedLayout.FormControl.parentPanel != null) {
                        if (nestedLayout.FormControl.parentPanel.getUniqueIds().equals(layout.FormControl.getUniqueIds())) {
                            nestedLayouts.add(nestedLayout);
                        }
                    }
                }
                height = resizeFormControls(nestedLayouts, allLayouts);
            } else {
                ensureControlMinWidth(layout);
                height = ensureControlMinHeight(layout);
                // A result of 0 means no minimum applies, and an equal height means there is
                // nothing to do.
                if (height == 0 || height == layout.getHeight()) continue;
                // The change can be negative: an attachment of height 200 has minimum 124, so it
                // shrinks by 76 and the controls below it move up 76.
                height = height - layout.getHeight();
            }
            if (height == 0) continue;
            // Only siblings in the same list move. The comparison uses getBottom() before this
            // layout's height is changed.
            for (ControlLayoutModel l : layouts) {
                if (l.getTop() >= layout.getBottom()) {
                    l.setTop((l.getTop() + height));
                }
            }
            layout.setHeight(layout.getHeight() + height);
            totalHeightChange = totalHeightChange + height;
        }

        return totalHeightChange;
    }

    /**
     * Checkboxes are widened to at least 155 designer units.
     */
    private void ensureControlMinWidth(ControlLayoutModel layout) {
        if (layout.FormControl instanceof BooleanControlModel && layout.getWidth() < 155) {
            layout.setWidth(155);
        }
    }

    /**
     * Returns the minimum height for a layout's control type, or 0 when no minimum applies or the
     * layout is already tall enough; the first matching branch wins. Attachment and
     * repeating-section controls always return their value, 124 and 160, whatever the current
     * height. Calculated controls get a minimum only when their height and width are both
     * positive.
     */
    private int ensureControlMinHeight(ControlLayoutModel layout) {

        int minHeight = 0;

        if (layout.FormControl instanceof LabelControlModel && layout.getHeight() < 30) {
            minHeight = 30;
        }
        else if (layout.FormControl instanceof CalculatedControlModel && layout.getHeight() < 30 && layout.getHeight() > 0 && layout.getWidth() > 0) {
            minHeight = 30;
        } else if (layout.FormControl instanceof AttachmentControlModel) {
            minHeight = 124;
        } else if (layout.FormControl instanceof TextBoxControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof BarcodeControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof BooleanControlModel && layout.getHeight() < 38) {
            minHeight = 38;
        } else if (layout.FormControl instanceof MultiLineTextBoxFormControlModel && layout.getHeight() < 62) {
            minHeight = 62;
        } else if (layout.FormControl instanceof DateTimeControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof PeoplePickerControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof ChoiceControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof RepeatingSectionControlModel) {
            minHeight = 160;
        } else if (layout.FormControl instanceof GeoLocationPickerControlModel && layout.getHeight() < 45) {
            minHeight = 45;
        } else if (layout.FormControl instanceof HyperlinkColumnControlModel && layout.getHeight() < 140) {
            minHeight = 140;
        }

        return minHeight;

    }

    /**
     * Registers a CalculatedValue rule for each calculated control (checked with instanceof, so
     * subclasses count), numbered 0, 1, 2 in list order. These rules go only into the dependency
     * matrix; they are not added to the control's rules list.
     */
    private void addCalculatedControlsToControlDependencyMatrix(BaseForm formModel) {

        // filter out the control which are calculated only
        List<CalculatedControlModel> calculatedFormControls = new ArrayList<CalculatedControlModel>();
        for (BaseControlModel formControl : formModel.getAllFormControls()) {

            // if it's a calculated field
            if (formControl instanceof CalculatedControlModel) {
                CalculatedControlModel calcControl = (CalculatedControlModel) formControl;
                calculatedFormControls.add(calcControl);
            }
        }

        // build a rule for each calculated control, keeping track of the order
        int i = 0;
        for (CalculatedControlModel calculatedFormControl : calculatedFormControls) {

            Rule rule = new Rule();
            rule.order = i;
            rule.ruleType = Enums.RuleType.CalculatedValue;
            rule.targetControl = calculatedFormControl;
            rule.targetProperties = null;
            rule.formula = calculatedFormControl.Formula;

            // parse formula and add rule to the dependency matrix
            this.parseRulesFromFormulaAndAddToDependencyMatrix(formModel, rule);
            ++i;
        }
    }

    /**
     * Creates one row for a repeating section and appends it to the section's items. The row is
     * built empty from the template when controlJsons is null, and loaded from those values
     * otherwise.
     */
    private void addNewRepeatingSectionItem(RepeatingSectionControlModel sourceDetailsViewModel, List<ControlJson> controlJsons, Profile profile) {

        // On every call, the row helper is fetched from the Hilt singleton component through the
        // application context rather than injected in the constructor.
        IRepeatingSectionHelper helper = EntryPointAccessors.fromApplication(context.getApplicationContext(), NfDomDeserializationHelperEntryPoint.class).repeatingSectionHelper();

        // Create a new Item
        RepeatingSectionItem view = null;

        if (controlJsons == null) {
            view = helper.createNewItemRowFromTemplate(sourceDetailsViewModel, null, profile);
        } else {
            view = helper.loadItemRowFromTemplate(sourceDetailsViewModel, controlJsons, profile);
        }

        sourceDetailsViewModel.getItems().add(view);
    }

    /**
     * A Hilt entry point that lets this class pull IRepeatingSectionHelper from the singleton
     * component at call time.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface NfDomDeserializationHelperEntryPoint {
        IRepeatingSectionHelper repeatingSectionHelper();
    }

    /**
     * Adds a rule to the form's dependency matrix. Rules with no impacting controls share one
     * entry whose impacting control is null, kept at index 0. Other rules go to their impacting
     * control's entry, found by dependencyMatrixId and parent form id, or to a new entry when that
     * control's id equals the all-zero UUID.
     */
    private void addRuleToControlDependencyMatrix(BaseForm formModel, BaseControlModel impactingControl, Rule rule) {

        // is a control being impacted upon?
        boolean isRuleNonImpactive = rule.hasNoImpactingControls;

        if (isRuleNonImpactive) {
            // rules which do not depend on other controls

            // find the dependency matrix entry for "no impacting controls"
            ControlDependencyMatrixItem nonImpactiveControlDependencyMatrixItem = null;
            for (ControlDependencyMatrixItem _item : formModel.getControlDependencyMatrix()) {
                if (_item.getImpactingControl() == null) {
                    nonImpactiveControlDependencyMatrixItem = _item;
                    break;
                }
            }

            // The first rule without impacting controls creates the shared entry at index 0 and
            // becomes its only rule.
            if (nonImpactiveControlDependencyMatrixItem == null) {
                // we don't have an entry for "no impacting controls"
                // so create the item
                nonImpactiveControlDependencyMatrixItem = new ControlDependencyMatrixItem();
                nonImpactiveControlDependencyMatrixItem.setImpactingControl(null);
                List<Rule> rules = new ArrayList<>();
                rules.add(rule);
                nonImpactiveControlDependencyMatrixItem.setImpactedRules(rules);
                formModel.getControlDependencyMatrix().add(0, nonImpactiveControlDependencyMatrixItem);
                return;
            }
            // we have an entry for "no impacting controls"
            // is it already added?
            boolean ruleExist = false;
            // A rule counts as a duplicate when the rule id, the target UUID and the target's
            // parent form id all match.
            for (Rule item : nonImpactiveControlDependencyMatrixItem.getImpactedRules()) {
                if (StringExtensions.stringEquals(item.uniqueId, rule.uniqueId) &&
                        UUIDExtensions.uuidEquals(item.targetControl.getUniqueIds(), rule.targetControl.getUniqueIds()) &&
                        StringExtensions.stringEquals(item.targetControl.parentFormUniqueId, rule.targetControl.parentFormUniqueId)) {
                    ruleExist = true;
                    break;
                }

            }

            // if it does not exist yet, add it
            if (!ruleExist) {
                nonImpactiveControlDependencyMatrixItem.getImpactedRules().add(rule);
            }
        } else {
            // a rule with impacting controls

            // check if this control is among dependency matrix list, by dependency matrix id and parent form

            ControlDependencyMatrixItem controlDependencyMatrixItem = null;

            // A control with any other dependencyMatrixId is looked up among the existing entries
            // by that id together with its parent form id.
            if (!impactingControl.dependencyMatrixId.equals(UUID.fromString("00000000-0000-0000-0000-000000000000"))) {

                // so for every control dependency matrix item in the current dependency matrix
                for (ControlDependencyMatrixItem item : formModel.getControlDependencyMatrix()) {
                    if (item.getImpactingControl() != null) {
                        if (item.getImpactingControl().dependencyMatrixId.equals(impactingControl.dependencyMatrixId)) {
                            if (item.getImpactingControl().parentFormUniqueId.equals(impactingControl.parentFormUniqueId)) {
                                controlDependencyMatrixItem = new ControlDependencyMatrixItem();
                                controlDependencyMatrixItem = item;
                                break;
                            }
                        }
                    }
                }

                // Example: if the formula's reference list names X twice, the second pass finds
                // the same target already under X and does not add it again.
                if (rule.ruleType == Enums.RuleType.CalculatedValue || rule.ruleType == Enums.RuleType.CascadedListLookup) {
                    // calculated fields and cascading list lookups should only be evaluated once for each update
                    // so we filter against existing updated fields before adding it
                    boolean ruleExists = false;
                    for (Rule item : controlDependencyMatrixItem.getImpactedRules()) {
                        if (item.targetControl.getUniqueIds().equals(rule.targetControl.getUniqueIds()) &&
                                item.targetControl.parentFormUniqueId.equals(rule.targetControl.parentFormUniqueId)) {
                            ruleExists = true;
                            break;
                        }

                    }

                    if (!ruleExists) {
                        controlDependencyMatrixItem.getImpactedRules().add(rule);
                    }

                } else {
                    // other rules are only skipped when the same rule is already added for the target control
                    boolean ruleExists = false;
                    // Other rule types also compare the rule id, so several different rules on the
                    // same target can hang off one impacting control.
                    for (Rule item : controlDependencyMatrixItem.getImpactedRules()) {
                        if (UUIDExtensions.uuidEquals(item.targetControl.getUniqueIds(), rule.targetControl.getUniqueIds()) &&
                                StringExtensions.stringEquals(item.targetControl.parentFormUniqueId, rule.targetControl.parentFormUniqueId) &&
                                StringExtensions.stringEquals(item.uniqueId, rule.uniqueId)) {
                            ruleExists = true;
                            break;
                        }
                    }
                    if (!ruleExists) {
                        controlDependencyMatrixItem.getImpactedRules().add(rule);
                    }
                }
            } else {
                // A fresh random id links the control to the new entry, which is appended at the
                // end of the matrix.
                impactingControl.dependencyMatrixId = UUID.randomUUID();

                controlDependencyMatrixItem = new ControlDependencyMatrixItem();
                controlDependencyMatrixItem.setImpactingControl(impactingControl);

                List<Rule> rules = new ArrayList<>();
                rules.add(rule);
                controlDependencyMatrixItem.setImpactedRules(rules);
                formModel.getControlDependencyMatrix().add(controlDependencyMatrixItem);
            }
        }
    }

    /**
     * Sets TopOffset for each layout to the summed tops of its enclosing panels. Example: a root
     * panel at top 100 gives its children offset 100, and a child panel at top 20 inside it gives
     * its own children 120.
     */
    private void applyTopOffsetToNestedPanelControls(List<ControlLayoutModel> controlLayouts, int parentTotalTopOffset, List<ControlLayoutModel> allLayouts) {

        for (ControlLayoutModel layout : controlLayouts) {

            // Only the tops of enclosing panels are summed here; the layout's own top stays
            // separate.
            layout.TopOffset = parentTotalTopOffset;

            if (layout.FormControl instanceof PanelControlModel) {
                List<ControlLayoutModel> nestedLayouts = new ArrayList<>();

                for (ControlLayoutModel controlLayout : allLayouts) {
                    if (controlLayout.FormControl != null && controlLayout.FormControl.parentPanel != null) {
                        if (controlLayout.FormControl.parentPanel.getUniqueIds().equals(layout.FormControl.getUniqueIds())) {
                            nestedLayouts.add(controlLayout);
                        }
                    }
                }

                applyTopOffsetToNestedPanelControls(nestedLayouts, layout.TopOffset + layout.getTop(), allLayouts);
            }

        }
    }

    /**
     * Parses a repeating section's default rows. Null or empty text, "{}" and "[]" give null; any
     * other text is read as a list of row lists of ControlJson.
     */
    private List<ControlJson> getRepeatersDefaultValue(String defaultValue) {

        if (StringExtensions.isNullOrEmpty(defaultValue)) return null;
        if (defaultValue.equals("{}")) return null;
        if (defaultValue.equals("[]")) return null;

        Type listOfListLookupItemsType = new TypeToken<ArrayList<ArrayList<ControlJson>>>() {
        }.getType();

        return jsonHelper.deserializeCollection(defaultValue, listOfListLookupItemsType);
    }

    /**
     * Fills device and profile metadata into calculated and text-box controls named after known
     * metadata keys, but only when the control has no value yet.
     */
    private void populateControlWithItemMetadata(BaseControlModel control, Profile profile) {

        Object value = control.getValue();

        // if there's something here already; don't continue, i.e. if we have a saved value
        if (value instanceof String && !StringExtensions.isNullOrEmpty((String) value)) return;
        // Only a non-empty String or a non-empty ArrayList counts as an existing value; any other
        // non-null type does not stop the fill.
        if (value instanceof ArrayList && ((ArrayList) value).size() != 0) return;

        // get the data field name
        if (StringExtensions.isNullOrEmpty(control.name)) return;

        // The created date is stored as ISO 8601 text built by the date-time helper.
        if (control.name.equalsIgnoreCase("nm-data-created-date")) {

            // populate the field
            Date dateInstant = new Date();
            control.setValue(_dateTimeHelper.getDateInISO8601Format(dateInstant));
        } else if (control.name.equalsIgnoreCase("nm-data-device-type")) {

            // populate the field
            if (constantHelper.isTablet()) {
                // The device type comes from constantHelper.isTablet.
                control.setValue("Tablet");
            } else {
                control.setValue("Phone");
            }
        } else if (control.name.equalsIgnoreCase("nm-data-os-version")) {

            // populate the field
            control.setValue(Build.VERSION.RELEASE);
        } else if (control.name.equalsIgnoreCase("nm-data-os-type")) {

            // populate the field
            control.setValue("Android");
        } else if (control.name.equalsIgnoreCase("nm-data-profile-email")) {

            // populate the field
            control.setValue(profile.email);
        } else if (control.name.equalsIgnoreCase("nm-data-created-location")) {

            // The created location is stored only when coordinates are available, after
            // geoLocationHelper converts them.
            GeoLocation currentLocation = geoLocationHelper.getCurrentGeolocationCoordinates();
            if (currentLocation != null) {
                control.setValue(geoLocationHelper.convert(currentLocation));
            }
        }
    }
}
