/*
 * Renders a form label as an HTML-formatted TextView whose text, bold and italic state follow its
 * control model. setInitialState must run first, because it looks up the views and builds the
 * label markup from the model's value. initializeUI then applies the background color, font style,
 * alignment and that markup, and turns on link handling. Between setupBindings and removeBindings,
 * model changes to text, fontBold and fontItalic reach propertyChange and update the TextView
 * directly. A failed validation rule shows the inline summary and a red border around the label.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

public class Label extends BaseControl
{
    /**
     * Fetched in initializeUI and used only by the click handler built in makeLinkClickable, so
     * links must not be clicked before initializeUI has run.
     */
    private INavigationHelper _navigationHelper;

    /**
     * Hilt entry point that lets this view, which is built from a plain Context, obtain the
     * singleton navigation helper.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface LabelEntryPoint
    {
        INavigationHelper navigationHelper();
    }

    public Label(Context context)
    {
        super(context);
    }

    /**
     * Markup built once in setInitialState from the model's value and read by initializeUI and
     * resizeControlBasedOnContent; a later "text" event changes the TextView but not this builder.
     */
    private StringBuilder _labelContent;
    private TextView control;
    private BaseControlModel controlModel;
    private InlineValidationSummary _inlineValidationSummary;
    private View _validationBorder;

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        super.propertyChange(evt);
        String name = evt.getPropertyName();

        if (name.equals("text"))
        {
            // The new text is decoded with StringExtensions.htmlDecode before Html.fromHtml, so
            // the result is rendered as markup.
            String text = (String) evt.getNewValue();
            text = StringExtensions.htmlDecode(text);
            control.setText(Html.fromHtml(text));
        }
        else if (name.equals("fontBold"))
        {
            setBold((Boolean) evt.getNewValue());
        }
        else if (name.equals("fontItalic"))
        {
            setItalic((Boolean) evt.getNewValue());
        }
    }

    @Override
    public void initializeUI()
    {
        super.initializeUI();

        // Reads the RGB string from the base-class ControlModel and passes transparent as the
        // default color type to the converter.
        int color = ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), ColorRGBStringToColorConverter.DefaultColorType.transparent);
        _navigationHelper = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), LabelEntryPoint.class).navigationHelper();
       
        setBackgroundColor(color);
        // setBold and setItalic each read the other flag from the model, so applying them in
        // sequence keeps both styles.
        setBold(controlModel.getFontBold());
        setItalic(controlModel.getFontItalic());
        setTextAlignment(controlModel.HorizontalAlignment);
        control.setText(Html.fromHtml(_labelContent.toString()));
        // LinkMovementMethod is what makes link spans in the HTML respond to taps; without it they
        // render but do nothing.
        control.setMovementMethod(LinkMovementMethod.getInstance());
        control.setLinksClickable(true);
    }

    @Override
    protected int getResourceId()
    {
        return R.layout.control_label;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid)
    {
        if (isValid)
        {
            _inlineValidationSummary.setVisibility(GONE);
            _validationBorder.setBackgroundResource(0);
        }
        else
        {
            _inlineValidationSummary.setVisibility(VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState()
    {
        // Every later method dereferences controlModel and control, so they are assigned here
        // before anything else uses them.
        controlModel = DataContext.FormControl;
        control = (TextView) containerView.findViewById(R.id.control_label_textview);

        _inlineValidationSummary = (InlineValidationSummary) containerView.findViewById(R.id.control_label_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_label_validation_border);

        _inlineValidationSummary.setInitialState(ControlModel);
        super.setInitialState();

        // The returned test name also names the validation summary, as "<name>_validation".
        String name = setControlViewNameForAutomatedTesting(controlModel, control);
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", name));

        _labelContent = getLabelText();
    }

    @Override
    public void setupBindings()
    {
        super.setupBindings();
        controlModel.addPropertyChangeListener("fontBold", this);
        controlModel.addPropertyChangeListener("fontItalic", this);
        controlModel.addPropertyChangeListener("text", this);
    }

    @Override
    public void removeBindings()
    {
        super.removeBindings();
        controlModel.removePropertyChangeListener("fontBold", this);
        controlModel.removePropertyChangeListener("fontItalic", this);
        controlModel.removePropertyChangeListener("text", this);
    }

    @Override
    protected void setFontColor(int color)
    {
        control.setTextColor(color);
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags, so a tap sends
     * the span's URL through the navigation helper instead of the span's default handling.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {

        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() 
        {
            public void onClick(View view)
            {
                _navigationHelper.launchIntentForUri(Uri.parse(span.getURL()));
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void setBold(boolean isBold)
    {
        // Builds the combined style: bold on with italic already set in the model gives BOLD |
        // ITALIC, i.e. 1 | 2 = 3, which is BOLD_ITALIC.
        int style = isBold ? Typeface.BOLD : Typeface.NORMAL;
        // Also preserve italic if it is set.
        if (controlModel.getFontItalic())
        {
            style |= Typeface.ITALIC;
        }
        // Typeface.create keeps the current family, and passing the style again lets setTypeface
        // fake bold or italic when the family lacks that face.
        control.setTypeface(Typeface.create(control.getTypeface(), style), style);
    }

    @Override
    protected void resizeControlBasedOnContent()
    {
        // Measures the decoded initial content, not any text set later through propertyChange.
        String text = StringExtensions.htmlDecode(_labelContent.toString());
        resizeTextViewBasedOnContent(control, text);
    }

    /**
     * Turns the model value into markup: trailing newlines are stripped, then the whole text is
     * wrapped in <b>, <i> and <u> (outermost last) when the raw value contains "<strong", "<em" or
     * the underline style, even if only part of it was marked.
     */
    private StringBuilder getLabelText()
    {
        Object valueObject = controlModel.getValue();

        String labelContent = valueObject.toString();
        StringBuilder builder = new StringBuilder(labelContent);

        // Removes one trailing newline per pass, so "a\n\n" becomes "a" after two passes.
        while (builder.toString().endsWith("\n"))
        {
            String value = builder.toString();
            builder = new StringBuilder(value.substring(0, value.length() - 1));
        }

        // Checks use the original string, so the tags added in one step never trigger another;
        // "<strong>Hi</strong>" becomes "<b><strong>Hi</strong></b>".
        if (labelContent.contains("<strong"))
        {
            builder.insert(0, "<b>");
            builder.append("</b>");
        }

        if (labelContent.contains("<em"))
        {
            builder.insert(0, "<i>");
            builder.append("</i>");
        }

        if (labelContent.contains("text-decoration: underline;"))
        {
            builder.insert(0, "<u>");
            builder.append("</u>");
        }

        return builder;
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        // Labels do not need to be enabled/disabled
    }

    private void setItalic(boolean isItalic)
    {
        // Mirror of setBold: italic with bold already set in the model gives ITALIC | BOLD = 3.
        int style = isItalic ? Typeface.ITALIC : Typeface.NORMAL;

        // Also preserve bold if it is set.
        if (controlModel.getFontBold())
        {
            style |= Typeface.BOLD;
        }
        control.setTypeface(Typeface.create(control.getTypeface(), style), style);
    }

    private void setTextAlignment(String alignment)
    {
        // A null or empty alignment leaves the current gravity unchanged.
        if (StringExtensions.isNullOrEmpty(alignment))
        {
            return;
        }

        int gravity = 0;
        // Matches on the lowercased suffix and tests center, then left, then right; a value ending
        // in "Right" maps to Gravity.RIGHT, and any other suffix returns without changing gravity.
        alignment = alignment.toLowerCase();
        if (alignment.endsWith("center"))
        {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        else if (alignment.endsWith("left"))
        {
            gravity = Gravity.LEFT;
        }
        else if (alignment.endsWith("right"))
        {
            gravity = Gravity.RIGHT;
        }
        else
        {
            return;
        }
        control.setGravity(gravity);
    }
}
