/*
 * Builds a translucent, randomly tinted rectangle view for a Row and keeps it in step with that
 * Row. initControlView moves the listeners from any earlier Row to the new one, inflates the
 * container and places it with RelativeLayout params taken from the Row's dp values. When the Row
 * later fires height, width, left, top or visible changes, propertyChange updates those params or
 * the visibility. Listeners are added when the container attaches to a window and removed when it
 * detaches, so a detached view stops following its Row.
 */
package com.beldero.android.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldero.android.R;
import com.beldero.android.converters.BooleanToVisibilityConverter;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Row;
import com.beldero.android.helper.NTXLog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Random;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 *    Custom view
 */
public class RandomColorGeneratorRectanlge extends View implements PropertyChangeListener {
    /**
     * The Row this view follows. Listeners are always added to and removed from the row held here.
     */
    protected Row dataContext;
    /**
     * The inflated view that is returned to the caller. It stays null until initControlView
     * succeeds, and propertyChange ignores events until then.
     */
    protected View containerView;
    /**
     * One Random is shared by all instances, so each new rectangle draws the next colour from the
     * same sequence.
     */
    private static final Random random = new Random();
    private static final Logger log = LoggerFactory.getLogger(RandomColorGeneratorRectanlge.class);
    private static final String PropertyNameHeightWithRowSpacing = "heightWithRowSpacing";

    @Inject
    public RandomColorGeneratorRectanlge(Context context) {
        super(context);
    }

    public RandomColorGeneratorRectanlge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomColorGeneratorRectanlge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Init control view to add to canvaspanel
     * @param context
     * @param dataContext
     * */
    public View initControlView(Context context, Row dataContext) {
        // Any failure below is caught. The method then returns null instead of a view, so callers
        // must handle null.
        try {
            // Unhooks the previous row first so it can no longer resize or move this view. On the
            // first call dataContext is null and nothing happens.
            removeContentPresenterBindings(this.dataContext);
            this.dataContext = dataContext;
            // The add method removes before it adds. That way this call and the later attach
            // callback don't leave two registrations for one property, as long as Row's remove
            // undoes one add.
            addContentPresenterBindings();
            // Inflating with a null parent drops any root layout params, so size and position come
            // only from the params set below.
            containerView = LayoutInflater.from(context).inflate(R.layout.fragment_random_color_generator_rectanlge,
                    null);
            // Ties the listeners to attachment. Detach removes them, so a view taken off screen is
            // not updated by its Row. Attaching again re-registers them on the current
            // dataContext.
            containerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (v == containerView) {
                        addContentPresenterBindings();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (v == containerView) {
                        removeContentPresenterBindings(RandomColorGeneratorRectanlge.this.dataContext);
                    }
                }
            });

            // Each Row value is in dp and is cast down to whole pixels. For example, a width of
            // 100 dp at densityDpi 320 gives 100 × 2 = 200 px, and 33 dp at densityDpi 240 gives
            // 49.5, which truncates to 49.
            int width = (int) convertDpToPixel(this.dataContext.getWidth());
            int height = (int) convertDpToPixel(this.dataContext.getHeightWithRowSpacing());
            int left = (int) convertDpToPixel(this.dataContext.getLeft());
            int top = (int) convertDpToPixel(this.dataContext.getTop());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
                    height);
            // Only left and top margins are used. The right and bottom margins are zero, so the
            // rectangle sits at an absolute offset inside its parent RelativeLayout.
            lp.setMargins(left, top, 0, 0);
            containerView.setLayoutParams(lp);


            setNonBindingFields();
            return containerView;
        } catch (Exception exp) {
            log.error(NTXLog.format(Enums.LoggingTag.App, "getFileSize"), exp);
        }
        return null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events that arrive before initControlView has produced a container are dropped.
        if(null != containerView){
            // The cast relies on the container still holding the RelativeLayout.LayoutParams set
            // in initControlView.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)containerView.getLayoutParams();
            String propertyName = evt.getPropertyName();
            // Names are matched ignoring case. The new value must be an Integer, because (int) on
            // an Object unboxes it; any other type throws ClassCastException.
            if (propertyName.equalsIgnoreCase(PropertyNameHeightWithRowSpacing)) {
                layoutParams.height = (int) convertDpToPixel((int) evt.getNewValue());
            } else if (propertyName.equalsIgnoreCase("width")) {
                layoutParams.width = (int) convertDpToPixel((int) evt.getNewValue());
            } else if (propertyName.equalsIgnoreCase("left")) {
                layoutParams.leftMargin = (int) convertDpToPixel((int) evt.getNewValue());
            } else if (propertyName.equalsIgnoreCase("top")) {
                layoutParams.topMargin = (int) convertDpToPixel((int) evt.getNewValue());
            } else if (propertyName.equalsIgnoreCase("visible")) {
                // A visible change toggles the view's visibility only. Size and margins are left
                // as they are.
                containerView.setVisibility(BooleanToVisibilityConverter.convert((Boolean)evt.getNewValue()));
            }
            // The params are set again even when only visibility or an unknown property changed,
            // which asks the view to lay itself out again.
            containerView.setLayoutParams(layoutParams);
        }
    }

    /** Add listeners on control view from datacontext
     * */
    private void addContentPresenterBindings() {
        // Does nothing while no row is bound.
        if (null != this.dataContext) {
            removeContentPresenterBindings(this.dataContext);
            this.dataContext.addPropertyChangeListener(PropertyNameHeightWithRowSpacing, this);
            this.dataContext.addPropertyChangeListener("left", this);
            this.dataContext.addPropertyChangeListener("width", this);
            this.dataContext.addPropertyChangeListener("top", this);
            this.dataContext.addPropertyChangeListener("visible", this);
        }

    }

    /** Remove listeners on control view from the given row
     * */
    private void removeContentPresenterBindings(Row row) {
        // A null row is allowed, so callers can pass the previous dataContext without checking it
        // first.
        if (null != row) {
            row.removePropertyChangeListener(PropertyNameHeightWithRowSpacing, this);
            row.removePropertyChangeListener("left", this);
            row.removePropertyChangeListener("width", this);
            row.removePropertyChangeListener("top", this);
            row.removePropertyChangeListener("visible", this);
        }
    }


    /** Dp to pixel
     * @param dp*/
    private float convertDpToPixel(float dp){
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Android's baseline is 160 dpi. For example, at 480 dpi the factor is 3, so 10 dp becomes
        // 30 px.
        float px = dp * (metrics.densityDpi/160f);
        return px;
    }

    /** Set non bindings properties */
    private void setNonBindingFields()
    {
        // The instanceof test is also false for null, so the colour is only set once a container
        // exists.
        if(this.containerView instanceof View){
            // An alpha of 50 out of 255 keeps the tint mostly see-through. nextInt(256) gives each
            // RGB channel a value from 0 to 255.
            containerView.setBackgroundColor(Color.argb(50, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        }

    }
}
