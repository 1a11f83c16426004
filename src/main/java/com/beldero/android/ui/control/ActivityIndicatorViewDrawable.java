/*
 * Draws an activity indicator of five rounded vertical bars that pulse in height and opacity.
 * onCreateAnimators builds one height animator and one opacity animator per bar, with start delays
 * 100 ms apart. Their listeners write into the shared arrays scaleYFloats and animInts and ask for
 * a redraw, and draw reads those arrays on each frame. start builds the animators once, attaches
 * the stored listeners and starts them; stop detaches the listeners and ends every started
 * animator.
 */
package com.beldero.android.ui.control;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityIndicatorViewDrawable extends Drawable implements Animatable {

	private ArrayList<ValueAnimator> mAnimators;
	/**
	 * Listeners are held here by animator and attached only in startAnimators, so each start
	 * attaches them again after stop has removed them.
	 */
	private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
	/**
	 * Set once creation has run, even if it gave null, so onCreateAnimators runs at most once.
	 */
	private boolean mHasAnimators;

	private Paint mPaint = new Paint();
    private final Rect ZERO_BOUNDS_RECT = new Rect();
    /**
     * Until onBoundsChange runs, width and height read as 0, so draw lays out zero-size bars.
     */
    private Rect drawBounds = ZERO_BOUNDS_RECT;
    private int alpha = 0xFF;

	public final static float SCALE = 1f;

	/**
	 * Vertical scale per bar, by bar index; it starts at full height, so each bar is drawn full
	 * size until its delayed animator first updates it.
	 */
	float[] scaleYFloats = new float[] { SCALE, SCALE, SCALE, SCALE, SCALE };

	/**
	 * Paint alpha per bar, 0 to 255, written by the opacity animators and read by draw.
	 */
	Integer[] animInts = new Integer[] { 255, 255, 255, 255, 255 };
	 /**
     * Animatable method to start the animation
     */
	@Override
	public void start() {
		ensureAnimators();

		// Null only if onCreateAnimators returned null; creation is not tried again.
		if (mAnimators == null) {
			return;
		}

		// Already started
		if (isStarted()) {
			return;
		}

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		startAnimators();

		invalidateSelf();
	}
	/**
	 * Animatable method to stop the animation
	 */
	@Override
	public void stop() {
		stopAnimators();
	}

	@Override
	public boolean isRunning() {
		if (mAnimators == null) {
			return false;
		}
		// The state of the first animator stands for the whole drawable
		for (ValueAnimator animator : mAnimators) {
			// During the first animator's 100 ms start delay it is started but not yet running, so
			// this returns false while isStarted returns true.
			return animator.isRunning();
		}
		return false;
	}

	public ActivityIndicatorViewDrawable() {

	}

	@Override
    public void draw(Canvas canvas) {

        // bar centres at 2, 4, 6, 8 and 10 spaces, shifted left by half a space
        float SPACE = getWidth() / 11;
        float y = getHeight() / 2;
        for (int i = 0; i<5; i++) {
            // This replaces the alpha part of the colour set by setColor, for every bar.
            mPaint.setAlpha(animInts[i]);
            canvas.save();
            canvas.translate(2*SPACE*(i+1)-SPACE/2, y);
            canvas.scale(SCALE, scaleYFloats[i]);

            // Before scaling, each bar is SPACE wide and spans height/2.5 above and below the
            // centre (80% of the height), with 5 px corner radii; the scale shrinks it toward the
            // vertical middle.
            canvas.drawRoundRect(new RectF(-SPACE/2,-getHeight()/2.5f,SPACE/2,getHeight()/2.5f), 5, 5,mPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Color filters are ignored
    }

    @Override
    public int getOpacity() {
        // Bars fade and leave gaps, so the result is never opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    public void setDrawBounds(Rect drawBounds) {
        setDrawBounds(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        // Values are copied into a new Rect, so later changes to the caller's Rect are not seen.
        drawBounds = new Rect(left, top, right, bottom);
    }

	public int getColor() {
		return mPaint.getColor();
	}

	public void setColor(int color) {
		mPaint.setColor(color);
	}

	public ArrayList<ValueAnimator> onCreateAnimators() {
		ArrayList<ValueAnimator> animators = new ArrayList<>();

		// Bar i starts 100*(i+1) ms after start; the start delay is not applied again on repeats,
		// so the bars stay 100 ms apart.
		long[] delays = new long[] {100,200,300,400,500};
		for (int i = 0; i<5; i++) {
			final int index = i;
			ValueAnimator scaleYAnim = getScaleAnimator();
			scaleYAnim.setStartDelay(delays[i]);
			// Its values reach draw through the listener below, which stores them in animInts.
			ObjectAnimator alphaAnim = getAlphaAnimator();
			alphaAnim.setStartDelay(delays[i]);

			addUpdateListener(scaleYAnim, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					scaleYFloats[index] = (Float) animation.getAnimatedValue();
					postInvalidate();
				}
			});

			addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					animInts[index] = (Integer) animation.getAnimatedValue();
					postInvalidate();
				}
			});

			animators.add(scaleYAnim);
			animators.add(alphaAnim);
		}

		return animators;
	}


    public int getWidth() {
        return drawBounds.width();
    }

    public int getHeight() {
        return drawBounds.height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

	public void addUpdateListener(ValueAnimator animator,
			ValueAnimator.AnimatorUpdateListener updateListener) {
		mUpdateListeners.put(animator, updateListener);
	}

	private void ensureAnimators() {
		if (!mHasAnimators) {
			mAnimators = onCreateAnimators();
			mHasAnimators = true;
		}
	}

	private boolean isStarted() {
		for (ValueAnimator animator : mAnimators) {
			return animator.isStarted();
		}
		return false;
	}

	private void startAnimators() {
		for (int i = 0; i < mAnimators.size(); i++) {
			ValueAnimator animator = mAnimators.get(i);
			// If the user has set an AnimatorUpdateListener for this animation,
			// we add the listener to the animator
			ValueAnimator.AnimatorUpdateListener updateListener = mUpdateListeners
					.get(animator);
			if (updateListener != null) {
				animator.addUpdateListener(updateListener);
			}
			animator.start();
		}
	}

	private void stopAnimators() {
		if (mAnimators != null) {
			for (ValueAnimator animator : mAnimators) {
				if (animator != null && animator.isStarted()) {
					// Listeners come off before end(), so the jump to the end value is not written
					// into the arrays and the bars keep their last drawn shape.
					animator.removeAllUpdateListeners();
					animator.end();
				}
			}
		}
	}

	private ValueAnimator getScaleAnimator() {
		// Over 1200 ms the height goes from 0 to 0.6 at 240 ms, to full at 600 ms, to 0.65 at 960
		// ms and back to 0, linear between keyframes.
		ValueAnimator scaleAnim = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofKeyframe("scaleY", Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.2f, 0.6f), Keyframe.ofFloat(0.5f, 1f), Keyframe.ofFloat(0.8f, 0.65f), Keyframe.ofFloat(1f,0f)));
		scaleAnim.setDuration(1200);
		scaleAnim.setInterpolator(new LinearInterpolator());
		scaleAnim.setRepeatCount(ValueAnimator.INFINITE);

		return scaleAnim;
	}

    private ObjectAnimator getAlphaAnimator() {
        // Opacity keeps the same timing: 0, 153, 255, 128, 0; at fraction 0.65, halfway between
        // 255 and 128, it is 191.
        ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofInt(0f, 0), Keyframe.ofInt(0.2f, 153), Keyframe.ofInt(0.5f, 255), Keyframe.ofInt(0.8f, 128), Keyframe.ofInt(1f, 0)));
        alphaAnim.setDuration(1200);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);

        return alphaAnim;
    }

}
