/*
 * Builds a profile header from a bundled layout with a title, an email line and a background view,
 * and fills them from XML attributes. The constructor reads the styled attributes and gets the
 * config service through a Hilt entry point. It then inflates the layout, applies the attributes
 * and recycles the attribute array, in that order, because getAttributes needs both the array and
 * the text views. After construction, SetTitle and SetEmail replace the texts.
 */
package com.beldero.android.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.extension.StringExtensions;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public class ProfileHeader extends LinearLayout {

    // Entry point for providing dependencies to non-Hilt classes
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface ProfileHeaderEntryPoint {
        /**
         * Fetched from the application-wide singleton component because this view is created by
         * layout inflation, which Hilt does not inject into.
         */
        IConfigService configService();
    }

	private View _view;

	public TextView _titleTextview;
	public TextView _emailTextView;

	private IConfigService _configService;

	/**
	 * Valid only inside the constructor; it is recycled right after getAttributes, so no later
	 * method may read it.
	 */
	private TypedArray _typedArray;
	public View _backgroundView;


	public ProfileHeader(Context context, AttributeSet attrs) {

		super(context, attrs);

		_typedArray = context.obtainStyledAttributes(attrs, R.styleable.control_profile_header);
        ProfileHeaderEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(context.getApplicationContext(), ProfileHeaderEntryPoint.class);
        // Must be assigned before initializeControl, which reads the branding flag from it.
        _configService = entryPoint.configService();

		initializeControl();
		getAttributes();
		_typedArray.recycle();
	}

	private void initializeControl() {
		// With a null parent the root's XML layout attributes are not applied; addView then gives
		// it this LinearLayout's default parameters.
		_view = LayoutInflater.from(getContext()).inflate(R.layout.control_profile_header, null, false);
		addView(_view);

		_titleTextview = (TextView) _view.findViewById(R.id.control_profile_header_title);
		_emailTextView = (TextView) _view.findViewById(R.id.control_profile_header_email);

        _backgroundView = _view.findViewById(R.id.profile_header_view_background);
        // Only corporate-branding builds recolour the background; other builds keep the layout's
        // own background.
        if (_configService.isCorporateBrandingBuild()) {
            _backgroundView.setBackgroundColor(getResources().getColor(R.color.beldero_keyline_color));
        }
	}

	private void getAttributes() {
		//title
		String title = _typedArray.getString(R.styleable.control_profile_header_headerTitle);
		// An absent or empty title leaves the layout's own title text in place.
		if (StringExtensions.isNullOrEmpty(title) == false) {
			_titleTextview.setText(title);
		}

		//email
		String email = _typedArray.getString(R.styleable.control_profile_header_headerEmail);
		if (StringExtensions.isNullOrEmpty(email) == false) {
			_emailTextView.setText(email);
		} else {
			// Unlike the title, a missing email is explicitly cleared, so the layout's placeholder
			// text never shows.
			_emailTextView.setText(StringExtensions.empty());
		}

		//color

		int color = _typedArray.getColor(R.styleable.control_profile_header_headerColor, getResources().getColor(R.color.beldero_label_text_color));

		// Only the email takes this color, and the default is beldero_label_text_color.
		_emailTextView.setTextColor(color);

	}

	/**
	 * Safe to call any time after construction, since the text views are bound in
	 * initializeControl.
	 */
	public void SetTitle(String title){
		_titleTextview.setText(title);
	}

	public void SetEmail(String email){
		_emailTextView.setText(email);
	}
}
