/*
 * TextView the user can drag by touch: a press records the offset between the view and the finger
 * in screen coordinates, and each move repositions the view to keep that offset. The constructor
 * that takes a color also sets 25sp text in it.
 */
package com.beldero.ninteximageannotation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class DraggableTextView extends AppCompatTextView {

    float dX;
    float dY;
    int lastAction;

    public DraggableTextView(Context context, int textColor) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        setTextColor(textColor);
    }

    public DraggableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view consumes no touches, so it cannot be dragged.
        if(!isEnabled()) {return false; }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 pressed at raw x 250 gives dX -150, so a move to raw x
                // 300 puts the view at x 150.
                dX = getX() - event.getRawX();
                dY = getY() - event.getRawY();
                lastAction = MotionEvent.ACTION_DOWN;
                break;

            case MotionEvent.ACTION_MOVE:
                setY(event.getRawY() + dY);
                setX(event.getRawX() + dX);
                lastAction = MotionEvent.ACTION_MOVE;
                break;

            // Lift, cancel and any other action go unconsumed.
            default:
                return false;
        }

        // Consuming the press is what keeps the following move events coming to this view.
        return true;
    }
}
