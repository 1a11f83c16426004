/*
 * An image button that cycles through three states, each shown with its own drawable resource id.
 * Ids are registered with setDrawableForState, and setState or a click picks which one is
 * displayed. Each click moves 0→1→2→0 before the normal click handling runs. The state starts at
 * 0, but no image is applied until setState or the first click.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public  class TriToggleImageButton extends ImageButton {

    private int _drawableForFirstState;
    private int _drawableForSecondState;
    private int _drawableForThirdState;
    /**
     * Holds the current TriToggleState value, 0 to 2; it is 0 (First) by default.
     */
    private int _state;

    public TriToggleImageButton(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    public void setState(TriToggleState newState)
    {
        _state = newState.getValue();
        updateViewBasedOnState();
    }

    public void  updateViewBasedOnState()
    {
        // Values outside 0..2 leave the image unchanged; the shown setters only store enum values.
        switch(_state) {
            case 0:
                updateView(_drawableForFirstState);
                break;
            case 1:
                updateView(_drawableForSecondState);
                break;
            case 2:
                updateView(_drawableForThirdState);
                break;
        }
    }

    private void updateView(int drawableId)
    {
        // An unregistered state still holds id 0, so each state needs a drawable before it is
        // shown.
        setImageDrawable(getResources().getDrawable(drawableId));
    }

    public void setDrawableForState(TriToggleState state, int drawableId)
    {
        switch(state.getValue()) {
            case 0:
                _drawableForFirstState = drawableId;
                break;
            case 1:
                _drawableForSecondState = drawableId;
                break;
            case 2:
                _drawableForThirdState = drawableId;
                break;
        }
    }

    @Override
    public boolean performClick ()
    {
        // The state advances before super.performClick, so click listeners calling getState see
        // the new state.
        nextState();
        return super.performClick();
    }

    private void  nextState()
    {
        // Wraps from Third back to First.
        if(_state == 2) {
            _state = 0;
        } else {
            _state = _state + 1;
        }

        updateViewBasedOnState();
    }

    public TriToggleState getState()
    {
        return TriToggleState.fromKey(_state);
    }

    public enum TriToggleState {
        First(0),
        Second(1),
        Third(2);

        private int value;

        private TriToggleState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan of the three constants; any key outside 0..2 returns null.
         */
        public static TriToggleState fromKey(int key) {
            for(TriToggleState type : TriToggleState.values()) {
                if(type.getValue() == key) {
                    return type;
                }
            }
            return null;
        }
    }
}
