package com.beldero.android.ui.code;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Counts quick taps on a view. A tap is a touch released before the long-press timeout; a tap that
 * follows the previous one within the double-tap timeout joins its series. When a series of two
 * or more taps ends (no further tap within the double-tap timeout, or a long press),
 * onMultipleTapEvent is called once with the last release event and the number of taps. Single
 * taps are ignored. The listener consumes the view's touches.
 */
public abstract class OnTouchMultipleTapListener implements View.OnTouchListener {

    private final Handler _handler = new Handler(Looper.getMainLooper());
    private int _tapCount;
    private MotionEvent _lastTapEvent;

    private final Runnable _seriesEnded = new Runnable() {
        @Override
        public void run() {
            final int tapCount = _tapCount;
            final MotionEvent event = _lastTapEvent;
            _tapCount = 0;
            _lastTapEvent = null;
            if (tapCount > 1) {
                onMultipleTapEvent(event, tapCount);
            }
            if (event != null) {
                event.recycle();
            }
        }
    };

    public OnTouchMultipleTapListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            _handler.removeCallbacks(_seriesEnded);
            if (event.getEventTime() - event.getDownTime() > ViewConfiguration.getLongPressTimeout()) {
                // A long press is not a tap and ends any series.
                _seriesEnded.run();
                return true;
            }
            _tapCount++;
            if (_lastTapEvent != null) {
                _lastTapEvent.recycle();
            }
            _lastTapEvent = MotionEvent.obtain(event);
            _handler.postDelayed(_seriesEnded, ViewConfiguration.getDoubleTapTimeout());
        }
        return true;
    }

    public abstract void onMultipleTapEvent(MotionEvent event, int tapCount);
}
