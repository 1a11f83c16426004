/*
 * Four-digit PIN entry keypad. Digit keys append to _pinText, backspace removes the last digit,
 * and four mask dots mirror the current length. When the fourth digit arrives, the listener
 * receives onComplete(true, pin) after 100 ms, and further digits are ignored until backspace,
 * ResetPinPad or IncorrectPin shortens the text. The layout variant, the grey tone of the disabled
 * backspace icon and whether the forgot-PIN button shows come from styled attributes read once in
 * the constructor. Each time the pad becomes visible, the biometric listener is asked to prompt.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.UIThemeHelper;

public class Pinpad extends LinearLayout implements View.OnClickListener {
    private BiometricListener biometricListener;

    /**
     * Called through showBiometricAuthPrompt whenever this pad becomes visible.
     */
    public interface BiometricListener {
        void showBiometricAuth();
    }

    /**
     * Within this class, onComplete is only reached with success set to true.
     */
    public interface OnCompleteListener {
        void onComplete(boolean success, String enteredPin);

        void onForgotPassword();
    }

    /**
     * Valid only during the constructor; it is recycled right after getAttributes has read it.
     */
    private TypedArray _typedArray;
    private OnCompleteListener onCompleteListener = null;
    private TableLayout _maskBoxTable;
    private RelativeLayout _pinMask1;
    private RelativeLayout _pinMask2;
    private RelativeLayout _pinMask3;
    private RelativeLayout _pinMask4;
    private Button _forgotPassword;
    private ImageButton _deleteButton;

    /**
     * Digits typed so far, from 0 to 4 characters.
     */
    private String _pinText;
    /**
     * Starts false, so isEnabled reports false until SetEnabled(true) runs.
     */
    private boolean _enabled;
    private View _view;
    private boolean _transparent;
    private IUIThemeHelper uiThemeHelper;

    /**
     * Entry i holds the id of key i; both initialization and SetEnabled walk this array.
     */
    int[] _buttons = {R.id.control_pinpad_key_0, R.id.control_pinpad_key_1, R.id.control_pinpad_key_2, R.id.control_pinpad_key_3,
            R.id.control_pinpad_key_4, R.id.control_pinpad_key_5, R.id.control_pinpad_key_6, R.id.control_pinpad_key_7,
            R.id.control_pinpad_key_8, R.id.control_pinpad_key_9,};

    /**
     * The typed array must be obtained before InitializeControl and getAttributes read it, and it
     * is recycled only after both have run.
     */
    public Pinpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        _typedArray = context.obtainStyledAttributes(attrs, R.styleable.control_pinpad);
        InitializeControl();
        getAttributes();
        _typedArray.recycle();
    }

    private void InitializeControl() {
        // The transparent flag chooses the layout and later the backspace icon and grey tone.
        _transparent = _typedArray.getBoolean(R.styleable.control_pinpad_transparent, false);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        uiThemeHelper = new UIThemeHelper(getContext());

        if (_transparent) {
            _view = inflater.inflate(R.layout.control_pinpad_transparent, null, false);
        } else {
            _view = inflater.inflate(R.layout.control_pinpad, null, false);
        }

        addView(_view);

        _pinMask1 = (RelativeLayout) _view.findViewById(R.id.control_pinpad_mask1);
        _pinMask2 = (RelativeLayout) _view.findViewById(R.id.control_pinpad_mask2);
        _pinMask3 = (RelativeLayout) _view.findViewById(R.id.control_pinpad_mask3);
        _pinMask4 = (RelativeLayout) _view.findViewById(R.id.control_pinpad_mask4);
        // One mask per digit; all four start invisible while the PIN is empty.
        _pinMask1.setVisibility(View.INVISIBLE);
        _pinMask2.setVisibility(View.INVISIBLE);
        _pinMask3.setVisibility(View.INVISIBLE);
        _pinMask4.setVisibility(View.INVISIBLE);
        _pinMask1.setBackground(drawCircle());
        _pinMask2.setBackground(drawCircle());
        _pinMask3.setBackground(drawCircle());
        _pinMask4.setBackground(drawCircle());

        _maskBoxTable = (TableLayout) _view.findViewById(R.id.control_pinpad_password_grid);
        _pinText = StringExtensions.empty();
        _forgotPassword = ((Button) _view.findViewById(R.id.control_pinpad_forgotPin));

        for (int i = 0; i < _buttons.length; i++) {
            Button button = (Button) _view.findViewById(_buttons[i]);
            button.setOnClickListener(this);
        }

        _deleteButton = (ImageButton) _view.findViewById(R.id.control_pinpad_key_backspace);
        _deleteButton.setOnClickListener(this);
    }

    /**
     * Each mask gets its own oval filled with the theme's mask colour; a stroke width of 0 draws
     * no outline.
     */
    private GradientDrawable drawCircle() {
        int strokeWidth = 0;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        gradientDrawable.setColor(uiThemeHelper.pinMaskColor());
        gradientDrawable.setSize(24, 100);
        gradientDrawable.setStroke(strokeWidth, 0);

        return gradientDrawable;
    }

    private void getAttributes() {
        // The forgot-PIN button receives a click handler only when the attribute makes it visible.
        boolean showForgotPassword = _typedArray.getBoolean(R.styleable.control_pinpad_forgotPinRequired, false);

        if (showForgotPassword) {
            _forgotPassword.setVisibility(View.VISIBLE);
            _forgotPassword.setOnClickListener(this);
        } else {
            _forgotPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Maps each key id to its digit, with backspace passed as -1.
        int id = view.getId();
        if (id == R.id.control_pinpad_key_0) {
            UpdatePinText(0);
        } else if (id == R.id.control_pinpad_key_1) {
            UpdatePinText(1);
        } else if (id == R.id.control_pinpad_key_2) {
            UpdatePinText(2);
        } else if (id == R.id.control_pinpad_key_3) {
            UpdatePinText(3);
        } else if (id == R.id.control_pinpad_key_4) {
            UpdatePinText(4);
        } else if (id == R.id.control_pinpad_key_5) {
            UpdatePinText(5);
        } else if (id == R.id.control_pinpad_key_6) {
            UpdatePinText(6);
        } else if (id == R.id.control_pinpad_key_7) {
            UpdatePinText(7);
        } else if (id == R.id.control_pinpad_key_8) {
            UpdatePinText(8);
        } else if (id == R.id.control_pinpad_key_9) {
            UpdatePinText(9);
        } else if (id == R.id.control_pinpad_key_backspace) {
            UpdatePinText(-1);
        } else if (id == R.id.control_pinpad_forgotPin) {
            if (onCompleteListener != null) {
                onCompleteListener.onForgotPassword();
            }
        }
    }

    /**
     * A digit of -1 means backspace. At length 4, digits are dropped but backspace still works.
     * For example, "123" plus 4 gives "1234", shows all four masks and posts completion; a
     * following 5 is ignored; then -1 gives "123" and hides mask 4. Backspace on an empty PIN only
     * re-hides the masks.
     */
    private void UpdatePinText(final int digit) {
        if (_pinText.length() == 4 && digit != -1) {
            return;
        }

        if (digit >= 0) {
            _pinText = _pinText.concat(String.valueOf(digit));
        } else if (_pinText.length() > 0) {
            _pinText = _pinText.substring(0, _pinText.length() - 1);
        }

        // Mask k is visible exactly when the PIN has at least k digits.
        switch (_pinText.length()) {
            case 0: {
                _pinMask1.setVisibility(View.INVISIBLE);
                _pinMask2.setVisibility(View.INVISIBLE);
                _pinMask3.setVisibility(View.INVISIBLE);
                _pinMask4.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                _pinMask1.setVisibility(View.VISIBLE);
                _pinMask2.setVisibility(View.INVISIBLE);
                _pinMask3.setVisibility(View.INVISIBLE);
                _pinMask4.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                _pinMask1.setVisibility(View.VISIBLE);
                _pinMask2.setVisibility(View.VISIBLE);
                _pinMask3.setVisibility(View.INVISIBLE);
                _pinMask4.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                _pinMask1.setVisibility(View.VISIBLE);
                _pinMask2.setVisibility(View.VISIBLE);
                _pinMask3.setVisibility(View.VISIBLE);
                _pinMask4.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                _pinMask1.setVisibility(View.VISIBLE);
                _pinMask2.setVisibility(View.VISIBLE);
                _pinMask3.setVisibility(View.VISIBLE);
                _pinMask4.setVisibility(View.VISIBLE);
                notifyPinViewCompleted(true);
                break;
            }
        }
    }

    private void notifyPinViewCompleted(final boolean success) {
        if (onCompleteListener != null) {
            // The handler is bound to the calling thread's looper, which is the UI thread for key
            // clicks. _pinText is read when the callback is posted, not when it runs.
            final String enteredPin = _pinText;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onCompleteListener.onComplete(success, enteredPin);

                }
            }, 100);
        }
    }

    public void setOnCompleteListener(OnCompleteListener newListener) {
        onCompleteListener = newListener;
    }

    /**
     * Vibrates for 80 ms, which needs the VIBRATE permission, plays the wobble animation on the
     * mask row and then clears the entry.
     */
    public void IncorrectPin() {
        Vibrator v = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(80);
        _maskBoxTable.startAnimation(AnimationUtils.loadAnimation(_maskBoxTable.getContext(), R.animator.wobble));
        ResetPinPad();
    }

    /**
     * Empties the text first, so UpdatePinText(-1) on the empty string only hides all four masks.
     */
    public void ResetPinPad() {
        _pinText = StringExtensions.empty();
        UpdatePinText(-1);
    }

    /**
     * Applies to all ten digit keys and to backspace; the forgot-PIN button is not affected.
     */
    public void SetEnabled(boolean enabled) {
        _enabled = enabled;

        for (int i = 0; i < _buttons.length; i++) {
            Button button = (Button) _view.findViewById(_buttons[i]);
            if (button != null) {
                button.setEnabled(enabled);
            }
        }

        _view.findViewById(R.id.control_pinpad_key_backspace).setEnabled(enabled);

        // The backspace icon is reloaded to match the layout, and is greyed when disabled.
        if (_transparent) {
            setImageButtonEnabled(this.getContext(), enabled, _deleteButton, R.drawable.ic_backspace_white);
        } else {
            setImageButtonEnabled(this.getContext(), enabled, _deleteButton, R.drawable.ic_backspace_black);
        }
    }

    @Override
    public boolean isEnabled() {
        return _enabled;
    }

    /**
     * The icon is fetched fresh from resources on each call, so enabling again shows the original
     * colours.
     */
    public void setImageButtonEnabled(Context ctxt, boolean isEnabled, ImageButton item, int iconResId) {
        item.setEnabled(isEnabled);
        Drawable originalIcon = ctxt.getResources().getDrawable(iconResId);
        Drawable icon = !isEnabled ? convertDrawableToGrayScale(originalIcon) : originalIcon;
        item.setImageDrawable(icon);
    }

    public Drawable convertDrawableToGrayScale(Drawable drawable) {
        if (drawable == null)
            return null;

        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables from the same resource. SRC_IN repaints every opaque pixel in one flat colour:
        // dark grey on the transparent layout, light grey otherwise.
        Drawable res = drawable.mutate();
        if (_transparent) {
            res.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        } else {
            res.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
        }
        return res;
    }

    public void setBiometricListener(BiometricListener biometricListener) {
        this.biometricListener = biometricListener;
    }

    public void showBiometricAuthPrompt() {
        if (biometricListener != null) {
            biometricListener.showBiometricAuth();
        }
    }

    /**
     * Runs when this view or any ancestor changes visibility, where visibility is that view's new
     * value. Each change to VISIBLE asks for the biometric prompt again.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        changedView.isShown();
        if (visibility == VISIBLE) {
            showBiometricAuthPrompt();
        }
    }
}
