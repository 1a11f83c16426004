/*
 * Embeds a WebView that loads the frame model's source URL once at setup, with JavaScript and zoom
 * controls on. An inline validation summary and a border turn on together when the control is
 * invalid.
 */
package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldero.android.R;
import com.beldero.android.core.model.control.FrameControlModel;
import com.beldero.android.ui.control.InlineValidationSummary;

public class Frame extends BaseControl {

    private InlineValidationSummary _inlineValidationSummary;
    private WebView _control;
    private View _validationBorder;

    public Frame(Context context) {
        super(context);
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
    }

    @Override
    protected int getResourceId() {
        return R.layout.control_frame;
    }

    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValid) {
        if (isValid) {
            _inlineValidationSummary.setVisibility(View.GONE);
            // Resource 0 removes the border background entirely, rather than swapping in a
            // normal-state drawable.
            _validationBorder.setBackgroundResource(0);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _validationBorder.setBackgroundResource(R.drawable.style_red_border);
        }
    }

    @Override
    protected void setInitialState() {
        // This assigns the base ControlModel field, so the model must be a FrameControlModel.
        ControlModel = (FrameControlModel) this.DataContext.FormControl;
        _inlineValidationSummary = containerView.findViewById(R.id.control_frame_inline_validation_summary);
        _validationBorder = containerView.findViewById(R.id.control_frame_validation_border);
        _control = containerView.findViewById(R.id.control_frame_webview);
        _control.getSettings().setJavaScriptEnabled(true);
        _control.getSettings().setBuiltInZoomControls(true);
        _control.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        _control.setScrollbarFadingEnabled(false);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // passing them to another app.
        _control.setWebViewClient(new WebViewClient());
        // The page loads before super.setInitialState() runs.
        _control.loadUrl(((FrameControlModel) ControlModel).source);

        _inlineValidationSummary.setInitialState(this.ControlModel);
        super.setInitialState();
    }
}
