/*
 * Draws a filled triangle in the error background colour at the top of this layout, and shows the
 * bound control model's validation message when the inflated triangle view is tapped. The path is
 * built once at construction, is mirrored for right-to-left layouts, and is painted in onDraw. The
 * tap handler reads the model passed to setInitialState and hands the text to the injected
 * IUIHelper as a non-blocking message. setInitialState must therefore be called before the first
 * tap.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public class InlineValidationSummary extends LinearLayout {
    /**
     * Side length of the triangle before it is scaled by screen density.
     */
    private static final float ButtonSize = 30f;

    public InlineValidationSummary(Context context) {
        super(context);
        initializeControl();
    }

    public InlineValidationSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeControl();
    }

    private View _triangle;
    private Paint _paint;
    private Path _path;
    private BaseControlModel _controlModel;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface InlineValidationSummaryEntryPoint {
        IUIHelper uIHelper();
    }

    private IUIHelper _uiHelper;

    public void setInitialState(BaseControlModel model) {
        _controlModel = model;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view group runs onDraw before drawing its children, so the triangle lies beneath the
        // inflated layout.
        super.onDraw(canvas);
        // Paint Triangle
        canvas.drawPath(_path, _paint);
    }

    public void setControlViewNameForAutomatedTesting(String tag) {
        // The tag goes on the inner triangle view rather than on this layout, so it names the
        // tappable target.
        _triangle.setContentDescription(tag);
    }

    private float convertPixelToDp(float pixel) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Multiplies by densityDpi/160: at 480 dpi, 30 becomes 30 × 3 = 90 pixels, and at 160 dpi
        // it stays 30.
        float dp = pixel * (metrics.densityDpi / 160f);
        return dp;
    }

    private void initializeControl() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.control_inline_validation_summary, null, false);
        addView(view);

        // Init components reference
        _triangle = view.findViewById(R.id.inline_validation_summary_triangle);

        // Init paint
        _paint = new Paint();
        _paint.setStyle(Paint.Style.FILL);
        _paint.setColor(getContext().getResources().getColor(R.color.beldero_error_background_color));

        // Init triangle
        _path = new Path();

        // With side s = 90, left-to-right draws (0,0), (90,90), (0,90), which puts the right angle
        // at bottom left; right-to-left starts at (90,0) instead, which puts the right angle at
        // bottom right.
        if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            _path.moveTo(convertPixelToDp(ButtonSize), 0);
        } else {
            _path.moveTo(0, 0);
        }

        _path.lineTo(convertPixelToDp(ButtonSize), convertPixelToDp(ButtonSize));
        _path.lineTo(0, convertPixelToDp(ButtonSize));
        _path.close();
        // A layout skips onDraw, which paints the triangle, until drawing is enabled.
        setWillNotDraw(false);

        // Set listener
        _triangle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model's current validation message, falling back to
                // validationMessageForValidationRule when that message is null or empty.
                String message = StringExtensions.isNullOrEmpty(_controlModel.getValidationMessage()) ? _controlModel.validationMessageForValidationRule : _controlModel.getValidationMessage();
                _uiHelper.showNonBlockingMessage(message);
            }
        });

        // The entry point is looked up only outside the layout editor preview, so _uiHelper stays
        // null there.
        if (!isInEditMode()) {
            InlineValidationSummaryEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), InlineValidationSummaryEntryPoint.class);
            _uiHelper = hiltEntryPoint.uIHelper();
        }
    }
}
