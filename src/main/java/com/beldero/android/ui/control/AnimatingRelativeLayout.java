/*
 * A RelativeLayout that shows or hides itself with a horizontal slide animation. show and hide
 * call InitializeAnimation to pick the in or out Animation, start it and set visibility at once.
 * Callers can supply override animations and a listener. The listener is told when the in
 * animation starts and ends, and about nothing else.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.beldero.android.R;

public class AnimatingRelativeLayout extends RelativeLayout {

	/**
	 * Used to load the slide animations in InitializeAnimation.
	 */
	private Context context;
	private Animation inAnimation, outAnimation;
	/**
	 * When non-null, each replaces its default in InitializeAnimation; passing null to the
	 * override methods brings the defaults back.
	 */
	private Animation inAnimationOverride, outAnimationOverride;
	/**
	 * Receives only the in animation's start and end; when null, no callbacks are made.
	 */
	private OnAnimationCompleteListener onAnimationCompleteListener = null;

	public AnimatingRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public AnimatingRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AnimatingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * In LTR, true slides in from the left and out to the right; RTL mirrors this. Both default
	 * animations are reloaded on every call; an override, if set, is used in place of its default.
	 */
	public void InitializeAnimation(final boolean direction) {
		// The flag is mirrored by layout direction, so RTL with true loads the same resources as
		// LTR with false.
		if (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
			if (direction == true) {
				inAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_in_left));
				outAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_out_right));
			}
			else {
				inAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_in_right));
				outAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_out_left));
			}

		}
		else {
			if (direction == true) {
				inAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_in_right));
				outAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_out_left));
			}
			else {
				inAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_in_left));
				outAnimation = AnimationUtils.loadAnimation(context, (R.animator.slide_out_right));
			}
		}
		// The defaults are still loaded first, then dropped when an override exists.
		if (inAnimationOverride != null) {
			inAnimation = inAnimationOverride;
		}
		if (outAnimationOverride != null) {
			outAnimation = outAnimationOverride;
		}

		// Only the in animation gets a listener; setAnimationListener replaces any listener
		// already on it, including one set on an override animation.
		inAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				if (onAnimationCompleteListener != null) {
					onAnimationCompleteListener.onAnimationStart();
				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (onAnimationCompleteListener != null) {
					onAnimationCompleteListener.onAnimationEnd();
				}
			}

		});
	}


	public void show() {
		// If already visible, no animation is replayed; otherwise it slides with direction false.
		if (isVisible()) {
			return;
		}
		show(true);
	}

	public void show(boolean animation) {
		if (animation) {
			// Visibility is set inside this call and again below; the second set changes nothing.
			show(animation, false);
		}
		setVisibility(RelativeLayout.VISIBLE);
	}

	public void show(boolean animation, final boolean direction) {
		if (animation) {
			InitializeAnimation(direction);
			startAnimation(inAnimation);
		}
		setVisibility(RelativeLayout.VISIBLE);
	}

	public void hide() {
		// Returns on both INVISIBLE and GONE, because isVisible is true only for VISIBLE.
		if (!isVisible()) {
			return;
		}
		hide(true);
	}

	public void hide(boolean animation) {
		if (animation) {
			// Direction false, as in show(boolean).
			hide(animation, false);
		}
		setVisibility(RelativeLayout.GONE);
	}

	public void hide(boolean animation, final boolean direction) {
		if (animation) {
			InitializeAnimation(direction);
			startAnimation(outAnimation);
		}
		setVisibility(RelativeLayout.GONE);
	}

	public boolean isVisible() {
		if (getVisibility() == RelativeLayout.VISIBLE) {
			return true;
		}
		return false;
	}

	/**
	 * Read at the next animated show or hide, when InitializeAnimation runs.
	 */
	public void overrideDefaultInAnimation(final Animation animation) {
		inAnimationOverride = animation;
	}

	public void overrideDefaultOutAnimation(final Animation animation) {
		outAnimationOverride = animation;
	}

	public void setOnAnimationCompleteListener(final OnAnimationCompleteListener listener) {
		onAnimationCompleteListener = listener;
	}

	public void removeOnAnimationCompleteListener() {
		onAnimationCompleteListener = null;
	}

	public interface OnAnimationCompleteListener {

		public void onAnimationStart();

		public void onAnimationEnd();
	}
}
