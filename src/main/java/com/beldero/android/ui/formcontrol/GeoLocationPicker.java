/*
 * Shows a form field's location value as hemisphere-lettered decimal text, and lets the user fill
 * it from the device's last known location, clear it, or open a separate picker page.
 * setInitialState must run first: it finds the child views, takes the model from the data context,
 * wires the click handlers, then syncs text, buttons, colors and validation before handing over to
 * the base class. After that the model's "value" property drives the display, because
 * setupBindings registers this view as a listener and propertyChange refreshes the text and
 * buttons. Loading the current location goes through the hosting page's permission check, and the
 * grant callback re-enters the same loading step.
 */
package com.beldero.android.ui.formcontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IRequestPermissionCallback;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.control.InlineValidationSummary;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

/**
 * GeoLocationPicker Form control View Class
 */
public class GeoLocationPicker extends BaseControl implements IRequestPermissionCallback {
    
    /**
     * Lets this view, which is not built by injection, fetch the singleton UI, analytics and
     * navigation helpers.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface GeoLocationPickerEntryPoint
    {
        IUIHelper uIHelper();
        IAnalyticsHelper analyticsHelper();
        INavigationHelper navigationHelper();
    }
    
    /**
     * Runs once per instance after the superclass constructor returns, so the constructor body
     * below can already read helpers from it.
     */
    private GeoLocationPickerEntryPoint geoLocationPickerEntryPoint =
            EntryPointAccessors.fromApplication(
                    getContext().getApplicationContext(),
                    GeoLocationPickerEntryPoint.class
            );
    
    private LinearLayout _border;
    private RelativeLayout _containerView;
    /**
     * Assigned in setInitialState from the data context; every method that reads it assumes that
     * call has happened.
     */
    private GeoLocationPickerControlModel _controlModel;
    private ImageButton _currentLocationButton;
    private ImageButton _deleteLocationButton;
    private InlineValidationSummary _inlineValidationSummary;
    private IUIHelper _uiHelper;
    private IAnalyticsHelper _analyticsHelper;
    private INavigationHelper _navigationHelper;
    private ImageButton _openButton;
    private TextView _selectedLocationText;
    /**
     * Used only to ask for the last known location when the current-location button is tapped.
     */
    private FusedLocationProviderClient _fusedLocationClient;
    
    /**
     * Constructor
     *
     * @param context View context
     */
    public GeoLocationPicker(Context context) {
        super(context);
        // Fallback used when model color strings are converted in setEnabled.
        defaultColorType = ColorRGBStringToColorConverter.DefaultColorType.inputControlDefault;
        _uiHelper = geoLocationPickerEntryPoint.uIHelper();
        _analyticsHelper = geoLocationPickerEntryPoint.analyticsHelper();
        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
    }
    
    /**
     * Convert longitude and latitude to an absolute decimal string
     *
     * @param latitude Latitude
     * @param longitude Longitude
     * @return Absolute decimal string
     */
    public String convertLongLatToAbsoluteDecimcal(double latitude, double longitude) {
        // Example: latitude 47.6062 and longitude -122.3321 give "47.60620N 122.33210W". Because
        // the tests are strictly greater than zero, a latitude of 0 is labelled S and a longitude
        // of 0 is labelled W. String.format uses the default locale, so the decimal separator may
        // be a comma.
        return String.format("%.5f", Math.abs(latitude)) + (latitude > 0 ? "N" : "S") + " " +
                String.format("%.5f", Math.abs(longitude)) + (longitude > 0 ? "E" : "W");
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent e) {
        // The name is matched ignoring case; only "value" refreshes the text and which button
        // shows, while the base class still receives every event.
        if (e.getPropertyName().equalsIgnoreCase("value")) {
            setControlValueText();
            updateButtons();
        }
        
        // let the base class also handle property changes
        super.propertyChange(e);
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#removeBindings()
     */
    public void removeBindings() {
        super.removeBindings();
        
        // Undoes the single "value" listener that setupBindings adds.
        _controlModel.removePropertyChangeListener("value", this);
    }

    @Override
    public void setBackgroundColor(int color) {
        // mutate() lets this view recolor its background without changing other views that share
        // the same drawable state; the cast requires the layout's background to be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable)_containerView.getBackground().mutate();

        // When the model is disabled, the color passed in is ignored and the fixed disabled
        // background is used instead.
        if(_controlModel.getEnabled()) {
            background.setColor(color);
        }
        else {
            background.setColor(getContext().getResources().getColor(
                    R.color.beldero_generic_conrol_disabled_background));
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // All three buttons follow the control's enabled state.
        _currentLocationButton.setEnabled(enabled);
        _deleteLocationButton.setEnabled(enabled);
        _openButton.setEnabled(enabled);

        // When enabled, font and background colors come from the model's color strings through the
        // converter; when disabled, they come from fixed resources.
        if(enabled) {
            setFontColor(ColorRGBStringToColorConverter.convert(_controlModel.getFontColor(), defaultColorType));
        }
        else {
            setFontColor(getContext().getResources().getColor(
                    R.color.beldero_disabled_field_text_color));
        }

        if(enabled) {
            setBackgroundColor(ColorRGBStringToColorConverter.convert(_controlModel.getBackgroundColor(), defaultColorType));
        }
        else {
            setBackgroundColor(getContext().getResources().getColor(
                    R.color.beldero_generic_conrol_disabled_background));
        }

    }

    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#setupBindings()
     */
    public void setupBindings() {
        super.setupBindings();
        
        // Pairs with removeBindings; from here on, model value changes reach propertyChange.
        _controlModel.addPropertyChangeListener("value", this);
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#getResourceId()
     */
    protected int getResourceId() {
        // The base control inflates this layout, and setInitialState looks up its ids.
        return R.layout.control_geolocation_picker;
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#onIsValidForValidationRuleChanged(boolean)
     */
    @Override
    protected void onIsValidForValidationRuleChanged(boolean isValidForValidationRule) {
        // A valid state hides the summary and restores the normal border; an invalid state shows
        // the summary and a red border.
        if (isValidForValidationRule) {
            _inlineValidationSummary.setVisibility(View.GONE);
            _border.setBackgroundResource(R.drawable.style_control_lost_focus_border);
        } else {
            _inlineValidationSummary.setVisibility(View.VISIBLE);
            _border.setBackgroundResource(R.drawable.style_red_border);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#setControlViewNameForAutomatedTesting(com.beldero.android.core.model.control.BaseControlModel,
     * android.view.View)
     */
    @Override
    protected String setControlViewNameForAutomatedTesting(BaseControlModel baseControlModel, View pView) {
        // The base name is taken from _containerView rather than pView, and each child gets it
        // plus a suffix; for example a base of "Loc" gives "Loc_CurrentLocation",
        // "Loc_DeleteLocation", "Loc_Text", "Loc_SelectedLocation" and "Loc_validation".
        String aViewName = super.setControlViewNameForAutomatedTesting(baseControlModel, _containerView);
        
        _currentLocationButton.setContentDescription(MessageFormat.format("{0}_CurrentLocation", new Object[] { aViewName }));
        _deleteLocationButton.setContentDescription(MessageFormat.format("{0}_DeleteLocation", new Object[] { aViewName }));
        _selectedLocationText.setContentDescription(MessageFormat.format("{0}_Text", new Object[] { aViewName }));
        _openButton.setContentDescription(MessageFormat.format("{0}_SelectedLocation", new Object[] { aViewName }));
        _inlineValidationSummary.setControlViewNameForAutomatedTesting(MessageFormat.format("{0}_validation", new Object[] { aViewName }));
        
        return aViewName;
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#setFontColor(int)
     */
    protected void setFontColor(int color) {
        // The text color is applied only while the model is enabled.
        if (_controlModel.getEnabled()) {
            this._selectedLocationText.setTextColor(color);
        } // why is disabled font color handled elseware
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#setInitialState()
     */
    protected void setInitialState() {
        _border = (LinearLayout)containerView.findViewById(R.id.control_geolocation_picker_border);
        _containerView = containerView.findViewById(R.id.control_geolocation_picker_container_view);
        // This cast throws if the data context's form control is not a
        // GeoLocationPickerControlModel.
        _controlModel = (GeoLocationPickerControlModel)DataContext.FormControl;
        _currentLocationButton = containerView.findViewById(R.id.control_geolocation_picker_current_location);
        _deleteLocationButton = containerView.findViewById(R.id.control_geolocation_picker_delete_location);
        _inlineValidationSummary = containerView.findViewById(R.id.control_geolocation_picker_inline_validation_summary);
        _navigationHelper = geoLocationPickerEntryPoint.navigationHelper();
        _openButton = (ImageButton)containerView.findViewById(R.id.control_geolocation_picker_open);
        _selectedLocationText = containerView.findViewById(R.id.control_geolocation_picker_current_location_text);
        
        // The hint is used by setValid to show the required-field message, so it gets the
        // watermark color.
        _selectedLocationText.setHintTextColor(getContext().getResources().getColor(R.color.beldero_watermark_text_color));
        
        // Requires the context to be an Activity; onTappedLoadCurrentLocation also casts it to
        // BelderoBasePage.
        _navigationHelper.registerCurrentView((Activity)getContext());
        
        // The location arrives asynchronously, so the focus toggle below runs before any value is
        // set.
        _currentLocationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onTappedLoadCurrentLocation();
                
                // briefly focus the text view, then make it non-focusable again
                _selectedLocationText.setFocusableInTouchMode(true);
                _selectedLocationText.requestFocusFromTouch();
                _selectedLocationText.setFocusableInTouchMode(false);
            }
        });
        
        _deleteLocationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With bindings in place, clearing the value reaches propertyChange, which empties
                // the text and swaps the delete button back to the current-location button.
                DataContext.FormControl.setValue(null);
                
                // briefly focus the text view, then make it non-focusable again
                _selectedLocationText.setFocusableInTouchMode(true);
                _selectedLocationText.requestFocusFromTouch();
                _selectedLocationText.setFocusableInTouchMode(false);
            }
        });
        
        // The open button and the text view both lead to the same picker page.
        _openButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onGeoLocationPickerTapped();
            }
        });
        
        _selectedLocationText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onGeoLocationPickerTapped();
            }
        });
        
        // this control always has a height of 50dp, so set the height
        RelativeLayout.LayoutParams cLayoutParams = (RelativeLayout.LayoutParams)containerView.getLayoutParams();
        // Width and the left and top margins are carried over, while the right and bottom margins
        // become zero.
        RelativeLayout.LayoutParams cAdjustedLayoutParams = new RelativeLayout.LayoutParams(cLayoutParams.width, (int)convertPixelToDp(50));
        cAdjustedLayoutParams.setMargins(cLayoutParams.leftMargin, cLayoutParams.topMargin, 0, 0);
        containerView.setLayoutParams(cAdjustedLayoutParams);
        
        // The text and buttons are synced before setEnabled, which reads the views and the model
        // found above.
        setControlValueText();
        
        updateButtons();
        
        // This also applies the font and background colors for the current enabled state.
        setEnabled(_controlModel.getEnabled());
        
        _inlineValidationSummary.setInitialState(_controlModel);
        
        // The base class initializes after the child views are ready; automation names are set
        // last.
        super.setInitialState();
        
        setControlViewNameForAutomatedTesting(_controlModel, containerView);
    }
    
    /*
     * (non-Javadoc)
     * @see com.beldero.android.ui.formcontrol.BaseControl#setValid(boolean)
     */
    protected void setValid(boolean isValid) {
        // A valid state clears the hint; an invalid state shows the message as a hint only when
        // the required check fails, and leaves the hint unchanged for other failures.
        if (isValid) {
            _selectedLocationText.setHint("");
        } else {
            String cMessage = _controlModel.getValidationMessage();
            
            if (!_controlModel.isValidForRequired()) {
                _selectedLocationText.setHint(cMessage);
            }
        }
    }
    
    /**
     * Handle when the location picker is tapped
     */
    private void onGeoLocationPickerTapped() {
        // The helper stores the model and returns a key, which is passed to the page named
        // "GeoLocationPickerPage".
        String navigationParam = _navigationHelper.storeNavigationParams(_controlModel);
        _navigationHelper.navigateTo("GeoLocationPickerPage", navigationParam);
    }
    
    /**
     * Handle when the current location button is tapped
     */
    private void onTappedLoadCurrentLocation() {
        // This view is passed as the permission callback under the request code that
        // executeAfterPermissionGranted matches; when the check returns true, the location loads
        // at once.
        boolean permission = ((BelderoBasePage)(Activity)getContext()).checkForPermissionsAfterApi23(
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                Constants.AndroidPermissionsRequests.GeoLocationPicker_LoadCurrentLocation,
                this,
                true
        );
        if(permission) {
            onTappedLoadCurrentLocationBody();
        }
    }
    
    /**
     * Load the last known location into the control
     */
    private void onTappedLoadCurrentLocationBody() {
        // Either the fine or the coarse permission is enough; loading stops only when both are
        // missing.
        if (
                ActivityCompat.checkSelfPermission(
                        getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                                getContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }
        // The success listener is tied to the Activity, so it is not delivered after that Activity
        // stops.
        _fusedLocationClient.getLastLocation()
                .addOnSuccessListener((Activity)getContext(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The last known location can be null, and in that case the value is left
                        // unchanged with no message.
                        if (location != null) {
                            GeoLocation cLocation = new GeoLocation();
                            cLocation.setLatitude(location.getLatitude());
                            cLocation.setLongitude(location.getLongitude());
                            
                            // Setting the value triggers propertyChange, which formats the text
                            // and shows the delete button.
                            _controlModel.setValue(cLocation);
                        }
                    }
                });
    }
    
    /**
     * Update the control's value text
     */
    private void setControlValueText() {
        // A value that is not a GeoLocation is shown as empty text.
        if (_controlModel.getValue() != null && _controlModel.getValue() instanceof GeoLocation) {
            GeoLocation aLocation = (GeoLocation)_controlModel.getValue();
            _selectedLocationText
                    .setText(convertLongLatToAbsoluteDecimcal(aLocation.getLatitude(), aLocation.getLongitude()));
        } else {
            _selectedLocationText.setText("");
        }
    }
    
    /**
     * Update the buttons of the control depending on its value
     */
    private void updateButtons() {
        // Exactly one of the two buttons is visible: delete when a value exists, current location
        // when the value is empty.
        if (_controlModel.getValue() != null) {
            _deleteLocationButton.setVisibility(View.VISIBLE);
            _currentLocationButton.setVisibility(View.GONE);
        } else {
            _currentLocationButton.setVisibility(View.VISIBLE);
            _deleteLocationButton.setVisibility(View.GONE);
        }
        
        // Button enablement follows the model, not the argument last passed to setEnabled.
        boolean enableButton = _controlModel.getEnabled();
        
        _deleteLocationButton.setEnabled(enableButton);
        _currentLocationButton.setEnabled(enableButton);
    }
    
    @Override
    public void executeAfterPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, so only this control's own request resumes loading.
        if(requestCode == Constants.AndroidPermissionsRequests.GeoLocationPicker_LoadCurrentLocation) {
            onTappedLoadCurrentLocationBody();
        }
    }
    
    @Override
    public void executeAfterPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of permissions is checked; when it is fine location, the denial is
        // logged and a message is shown, and otherwise nothing happens.
        if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // record analytics
            _analyticsHelper.logLocationPermissionDenied();
            
            // show message to the user;
            _uiHelper.showNonBlockingMessage(getContext().getResources().getString(R.string.RequiresPermissionLocation));
        }
    }
}
