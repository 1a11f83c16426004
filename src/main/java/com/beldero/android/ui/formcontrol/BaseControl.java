package com.beldero.android.ui.formcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.BooleanToVisibilityConverter;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.converters.ColorRGBStringToColorConverter.DefaultColorType;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Base class of all UI controls. Contains utility methods and initialization functionality.
 */
public abstract class BaseControl implements PropertyChangeListener {

    /// The control model that represents the current control model.
    public BaseControlModel ControlModel;

    /// Defines the layout containing all common properties e.g Width,Height,Margins
    public ControlLayoutModel DataContext;

    /// the view that is being inflated.
    protected View containerView;

    /// Field that shows whether the height of an control container is fixed or is bound to
    /// depend on the contents of the control.
    protected boolean boundHeight;

    public DefaultColorType defaultColorType;

    private Context _context;

    /// View visibility values, as the controls use them.
    protected static final int VISIBLE = View.VISIBLE, GONE = View.GONE;

    /**
     * Base constructor for all controls
     *
     * @param context the system context
     */
    public BaseControl(Context context) {

        // Transparent is the background fallback unless defaultColorType is changed before
        // initializeUI.
        _context = context;
        defaultColorType = DefaultColorType.transparent;
    }

    /**
     * Accesing context
     *
     * @return the system Context
     */
    protected Context getContext() {
        return _context;
    }

    /**
     * The background falls back per defaultColorType; the font color always uses the font default.
     */
    public void initializeUI() {
        int visible = BooleanToVisibilityConverter.convert(ControlModel.getVisible());
        containerView.setVisibility(visible);
        setEnabled(ControlModel.getEnabled());

        setBackgroundColor(ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), defaultColorType));
        setFontColor(ColorRGBStringToColorConverter.convert(ControlModel.getFontColor(), DefaultColorType.fontColor));
        setValid(ControlModel.getValid());
    }

    /**
     * Gets the control view for this control
     *
     * @param context the system context
     * @return the inflated controll view
     */
    public View initControlView(Context context, ControlLayoutModel dataContext) {
        //save context
        DataContext = dataContext;

        //Get control model from context
        ControlModel = dataContext.FormControl;

        //Inflate view
        containerView = LayoutInflater.from(context).inflate(getResourceId(), null);

        // Size and position are applied only when inflation produced a view. The margins place the
        // control at its left/top offset inside a RelativeLayout; right and bottom stay 0.
        if (containerView != null) {
            //Set position and size
            int width = (int) convertPixelToDp(dataContext.getWidth());
            int height = (int) convertPixelToDp(dataContext.getHeight());
            int left = (int) convertPixelToDp(dataContext.getLeft());
            int top = (int) convertPixelToDp(dataContext.getTop());

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.setMargins(left, top, 0, 0);
            containerView.setLayoutParams(layoutParams);
        }

        // Order matters: setInitialState needs the inflated containerView, and setupBindings sets
        // boundHeight before loaded() checks it for a content-based resize.
        setInitialState();
        setupBindings();
        loaded();

        return containerView;
    }

    /**
     * Called once the control view has been initialized.
     */
    protected void loaded() {
        executeResizeControlBasedOnContent();
    }

	/**
	 * Resize the control based on content. This function is executed only if boundHeight is true.
	 */
	protected void executeResizeControlBasedOnContent() {
        // Both the model flag and boundHeight, which setupBindings sets, must be true.
        if (DataContext.FormControl.formBoundToHeightChange && boundHeight)
            resizeControlBasedOnContent();
    }

	/**
	 * Template method that needs to be overridden in controls with resizable height.
	 */
	protected void resizeControlBasedOnContent() {
	}

	/**
	 * Set the font color. This function is overridable so that each control can have it's own implementation.
	 * @param fontColor
	 */
	protected void setFontColor(int fontColor) {
	}

	/**
	 * Set the valid state of the control.
	 * @param valid
	 */
	protected void setValid(boolean valid) {
	}

	/**
	 * Grows the DataContext height to fit the text and never shrinks it. Empty text is replaced by
	 * the placeholder so the measurement covers at least one line. Width is measured exactly and
	 * height unbounded; density equals densityDpi / 160, the same scale as convertPixelToDp.
	 * Example: width 150 at density 2 measures at 300 px, and a measured 88 px gives 44, which
	 * replaces a height of 30.
	 */
	protected void resizeTextViewBasedOnContent(TextView text, String placeholderText)
	{
		if (StringExtensions.isNullOrEmpty(text.getText().toString()))
			text.setText(placeholderText);
		text.measure(
				View.MeasureSpec.makeMeasureSpec((int) (this.DataContext.getWidth() * getContext().getResources().getDisplayMetrics().density), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		float currentHeight = text.getMeasuredHeight() / getContext().getResources().getDisplayMetrics().density;
		if (currentHeight > this.DataContext.getHeight())
			this.DataContext.setHeight((int) currentHeight);
	}

	/**
	 * Width, height, left and top changes fall through to setControlFrame so the edited params are
	 * reapplied; every other handled property returns early. newValue must be an Integer for
	 * layout properties, a Boolean for valid, enabled and visible, and a String for the colors, or
	 * the cast throws. Left and top apply only to RelativeLayout params and are otherwise ignored.
	 * Events before a view exists are ignored.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		Object newValue = evt.getNewValue();
		if (this.containerView != null) {
			String propertyName = evt.getPropertyName();
			ViewGroup.LayoutParams layoutParams = this.containerView
					.getLayoutParams();
			if (propertyName.equalsIgnoreCase("height"))
				layoutParams.height = (int) convertPixelToDp((Integer) newValue);
			else if (propertyName.equalsIgnoreCase("width"))
				layoutParams.width = (int) convertPixelToDp((Integer) newValue);
			else if (layoutParams instanceof RelativeLayout.LayoutParams && propertyName.equalsIgnoreCase("left"))
				((RelativeLayout.LayoutParams) layoutParams).leftMargin = (int) convertPixelToDp((Integer) newValue);
			else if (layoutParams instanceof RelativeLayout.LayoutParams && propertyName.equalsIgnoreCase("top"))
				((RelativeLayout.LayoutParams) layoutParams).topMargin = (int) (convertPixelToDp((Integer) newValue));
			else if (propertyName.equalsIgnoreCase("valid")) {
				boolean valid = ((Boolean) newValue).booleanValue();
				setValid(valid);
				// Only the change to valid restores the model background here; becoming invalid
				// leaves the background to setValid.
				if (valid)
					removeInvalidBackground();
				return;
			} else if (propertyName.equals("fontColor")) {
				setFontColor(ColorRGBStringToColorConverter.convert((String) newValue, DefaultColorType.fontColor));
				return;
			} else if (propertyName.equals("backgroundColor")) {
				setBackgroundColor(ColorRGBStringToColorConverter.convert((String) newValue, defaultColorType));
				return;
			} else if (propertyName.equalsIgnoreCase("enabled")) {
				setEnabled((Boolean) newValue);
				return;
			} else if (propertyName.equalsIgnoreCase("visible")) {
				int visible = BooleanToVisibilityConverter.convert((Boolean) newValue);
				containerView.setVisibility(visible);
				return;
			} else if (propertyName.equals("validationMessage")) {
				// The valid state is re-applied only when the message is non-empty; clearing the
				// message leaves the current state.
				if (!StringExtensions.isNullOrEmpty(ControlModel.getValidationMessage()))
					setValid(ControlModel.getValid());
				return;
			}
			else if (propertyName.equals("ResizeWithContent")) {
				executeResizeControlBasedOnContent();
				return;
			}
			else {
				if (propertyName.equals("IsValidForValidationRule"))
					onIsValidForValidationRuleChanged(ControlModel.getIsValidForValidationRule());
				return;
			}
			setControlFrame(layoutParams);
		}
	}

	public void setEnabled(boolean enabled) {
		this.containerView.setEnabled(enabled);

	}

	public void setBackgroundColor(int backgroundColor) {
		this.containerView.setBackgroundColor(backgroundColor);
	}

	/**
	 * Creates a nice animation to attract users attention when scrolled into view.
	 */
	public void validationAnimation() {
		Animation shake = AnimationUtils.loadAnimation(getContext(), R.animator.shake);
		containerView.startAnimation(shake);
	}

	protected void setInitialState() {

		// Re-reads the model from DataContext so ControlModel matches the layout model when this
		// runs.
		BaseControlModel baseModel = this.ControlModel = DataContext.FormControl;
		containerView.setVisibility(baseModel.getVisible() ? View.VISIBLE
				: View.GONE);

		setEnabled(ControlModel.getEnabled());
		onIsValidForValidationRuleChanged(ControlModel.getIsValidForValidationRule());
	}

	public void setupBindings() {
        DataContext.addPropertyChangeListener("height", this);
		this.boundHeight = true;
        DataContext.addPropertyChangeListener("left", this);
        DataContext.addPropertyChangeListener("width", this);
        DataContext.addPropertyChangeListener("top", this);
		ControlModel.addPropertyChangeListener("backgroundColor",this);
		ControlModel.addPropertyChangeListener("enabled", this);
		ControlModel.addPropertyChangeListener("fontColor", this);
		ControlModel.addPropertyChangeListener("IsValidForValidationRule",this);
		ControlModel.addPropertyChangeListener("valid", this);
		ControlModel.addPropertyChangeListener("visible",this);
		ControlModel.addPropertyChangeListener("validationMessage",this);
		ControlModel.addPropertyChangeListener("ResizeWithContent",this);
    }

	/**
	 * Must mirror setupBindings name for name, or the control keeps receiving events after
	 * removal.
	 */
	public void removeBindings() {
        DataContext.removePropertyChangeListener("height", this);
        DataContext.removePropertyChangeListener("left", this);
        DataContext.removePropertyChangeListener("width", this);
        DataContext.removePropertyChangeListener("top", this);
        ControlModel.removePropertyChangeListener("backgroundColor", this);
        ControlModel.removePropertyChangeListener("enabled", this);
        ControlModel.removePropertyChangeListener("fontColor",this);
        ControlModel.removePropertyChangeListener("IsValidForValidationRule",this);
        ControlModel.removePropertyChangeListener("valid", this);
        ControlModel.removePropertyChangeListener("visible", this);
        ControlModel.removePropertyChangeListener("validationMessage",this);
        ControlModel.removePropertyChangeListener("ResizeWithContent",this);
    }

    protected void setControlFrame(ViewGroup.LayoutParams layoutParams) {
        containerView.setLayoutParams(layoutParams);
    }

	/**
	 * Multiplies by densityDpi / DENSITY_DEFAULT (160). At densityDpi 480 a value of 100 becomes
	 * 300. Every size, position and border width from the models passes through this before it
	 * reaches a view.
	 */
	public float convertPixelToDp(float value) {

		//Get the screen's density scale
        final float scale = getContext().getResources().getDisplayMetrics().densityDpi;
        //Convert the dps to pixels, based on density scale
        value = value * (scale / DisplayMetrics.DENSITY_DEFAULT);

        return value;
    }

	/**
	 * Scrolls a child view that is inside a scrollview to visible and shakes it if it is invalid.
	 */
    protected final void scrollIntoViewAndHighlight()
    {
        // Posting runs the scroll after the current message, once pending layout has set
        // getBottom. new Handler() binds to the calling thread's Looper, so call this from the UI
        // thread. Nothing happens without a ScrollView ancestor, and the shake runs only for an
        // invalid model.
        new Handler().post(new Runnable() {
            public void run() {
                ScrollView scrollView = getParentScrollView();
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, containerView.getBottom());
                    if (!ControlModel.getValid())
                        validationAnimation();
                }
            }
        });
    }

    /**
     * Walks up the parent chain and returns null when no ancestor is a ScrollView.
     */
    private ScrollView getParentScrollView() {
        ViewParent parent = containerView.getParent();

        while (parent != null) {
            if ((parent instanceof ScrollView))
                break;
            parent = parent.getParent();
        }

        return (ScrollView) parent;
    }

	public void setInvalidBackground() {
		setBackgroundColor(Color.parseColor("#ffa0a0"));
	}

	protected void removeInvalidBackground() {
		setBackgroundColor(ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), defaultColorType));
	}

	protected void setInvalidBackground(boolean condition, View view)
	{
		// Red is used only when condition is false and the model is valid for required; otherwise
		// the model background applies.
		int color = ColorRGBStringToColorConverter.convert(ControlModel.getBackgroundColor(), defaultColorType);
		if (!condition && ControlModel.isValidForRequired())
		{
			color = Color.parseColor("#ffa0a0");
		}
		setBackgroundColor(color);
	}

	/**
     * Determines the template Id for the inflated view.
     *
     * @return Layout ID for the control's template Id.
     */
    abstract protected int getResourceId();


	/**
	 * Event that is being executed when the value of IsValidForValidationRule property has been changed.
	 * @param value
	 */
	protected void onIsValidForValidationRuleChanged(boolean value)
	{

	}

    /**
     * Creates borders around form controls based on the style attributes BorderWidth, BorderPosition and BorderColor.
     */
    protected void createBorders() {
        // No border is drawn when no position is listed or BorderColor does not parse; parseColor
        // throws for unknown strings.
        if (ControlModel.BorderLinePosition.size() == 0)
            return;

        ShapeDrawable border = new ShapeDrawable();

        // Parse border color
        int borderColorInt;
        try {
            borderColorInt = Color.parseColor(ControlModel.BorderColor);
        } catch (Exception ex) {
            // Invalid color value
            return;
        }

        // Create border
        border.getPaint().setColor(borderColorInt);
        // Half of the scaled width; the cast happens before the integer division, so BorderWidth 3
        // at densityDpi 240 gives 4 / 2 = 2.
        int borderWidthDp = ((int) convertPixelToDp(ControlModel.BorderWidth) / 2);

        Paint paint = new Paint();
        paint.setColor(borderColorInt);
        paint.setStyle(Paint.Style.STROKE);

        // Unlisted sides keep an inset of -5, which extends the layer 5 px past that edge. A
        // listed side whose half-width is 0 does not count as drawn in the all-sides checks below.
        int leftBorder = -5, topBorder = -5, rightBorder = -5, bottomBorder = -5;
        // Initialize border defaults used as layer insets later
        // See LayerDrawable.setLayerInset for more information
        // about this

        if (!ControlModel.BorderLinePosition.isEmpty()) {
            for (String border_direction : ControlModel.BorderLinePosition) {
                if (border_direction.equalsIgnoreCase("Top")) {
                    topBorder = borderWidthDp;
                } else if (border_direction.equalsIgnoreCase("Bottom")) {
                    bottomBorder = borderWidthDp;
                } else if (border_direction.equalsIgnoreCase("Left")) {
                    leftBorder = borderWidthDp;
                } else if (border_direction.equalsIgnoreCase("Right")) {
                    rightBorder = borderWidthDp;
                }
            }
        }

        // If all borders are drawn, add 5px to the stroke width
        if (leftBorder > 0 && topBorder > 0 && rightBorder > 0 && bottomBorder > 0) {
            paint.setStrokeWidth(borderWidthDp + 5);
        } else {
            paint.setStrokeWidth(borderWidthDp);
        }

        // Set dashes, if border style is dash or dotted
        if (ControlModel.BorderStyle == Enums.BorderStyle.Dashed)
            paint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));
        else if (ControlModel.BorderStyle == Enums.BorderStyle.Dotted)
            paint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));
        else
            paint.setPathEffect(new DashPathEffect(new float[] { 0, 0 }, 0));

        border.getPaint().set(paint);
        final Drawable[] drawables = { border };
        LayerDrawable paddedLayerDrawable = new LayerDrawable(drawables);

        // If all borders are drawn, set the inset to 0 and instead set
        // bounds
        if (leftBorder > 0 && topBorder > 0 && rightBorder > 0 && bottomBorder > 0) {
            paddedLayerDrawable.setLayerInset(0, 0, 0, 0, 0);
            paddedLayerDrawable.setBounds(leftBorder, topBorder, rightBorder,
                    bottomBorder);
        } else {
            paddedLayerDrawable.setLayerInset(0, leftBorder, topBorder, rightBorder,
                    bottomBorder);
        }
        setBorderDrawable(paddedLayerDrawable);
    }

    protected void setBorderDrawable(LayerDrawable paddedLayerDrawable) {
        containerView.setBackground(paddedLayerDrawable);
    }

	/**
	 * Sets a content description for each control view so that it can be detected in automated testing tools.
	 * @param controlModel
	 * @param view
	 * @return
	 */
	protected String setControlViewNameForAutomatedTesting(BaseControlModel controlModel, View view) {

		if (view == null)
			return null;

        // Falls back to the string form of the unique ids when name is null or empty; returns null
        // when there is no view.
        String viewName = StringExtensions.isNullOrEmpty(controlModel.name) ? controlModel.getUniqueIds().toString()
				: controlModel.name;
		view.setContentDescription(viewName);

		return viewName;
	}

    protected void setContainerBackgroundColor(int backgroundColor, RelativeLayout container, BaseControlModel controlModel) {
        // The container background must be a GradientDrawable or the cast fails. A disabled model
        // ignores the given color and uses the disabled resource color.
        GradientDrawable preBackGround = (GradientDrawable) container.getBackground().mutate();
        if (controlModel.getEnabled())
            preBackGround.setColor(backgroundColor);
        else
            preBackGround.setColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
    }

    protected void setButtonEnabled(boolean enabled, Button button, int enabledImage, int disabledImage, BaseControlModel controlModel) {

        // The icon goes on the end side: right in left-to-right layouts, left otherwise. The
        // background change goes to this control through setBackgroundColor, not to the button.
        if (button.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            if (!enabled) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, disabledImage, 0);
                setBackgroundColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
            }
            else {
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, enabledImage, 0);
                setBackgroundColor(ColorRGBStringToColorConverter.convert(controlModel.getBackgroundColor(), defaultColorType));
            }
        } else {
            if (!enabled) {
                button.setCompoundDrawablesWithIntrinsicBounds(disabledImage, 0, 0, 0);
                setBackgroundColor(getContext().getResources().getColor(R.color.beldero_generic_conrol_disabled_background));
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(enabledImage, 0, 0, 0);
                setBackgroundColor(ColorRGBStringToColorConverter.convert(controlModel.getBackgroundColor(), defaultColorType));
            }
        }
    }
}
