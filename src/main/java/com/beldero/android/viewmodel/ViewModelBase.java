package com.beldero.android.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.Ref;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** The Class ViewModelBase. */
public abstract class ViewModelBase {

    /** The changed. */
    private boolean changed;

    /** The is progress visible. */
    private NTXBoolean isProgressVisible;

    /** The navigation service. */
    protected INavigationService navigationService;

    /** The property change support. */
    private PropertyChangeSupport propertyChangeSupport;

    // When set, property change events are not raised at all.
    public static boolean noUI = false;

    /**
     * Instantiates a new view model base.
     *
     * @param navigationService the navigation service
     */
    public ViewModelBase(INavigationService navigationService) {
        this.navigationService = navigationService;
        // The view model itself is the event source, so listeners get this instance from
        // getSource().
        this.propertyChangeSupport = new PropertyChangeSupport(this);
        this.isProgressVisible = new NTXBoolean();
    }

    /**
     * Checks if is changed.
     *
     * @return true, if is changed
     */
    public boolean isChanged() {
        return this.changed;
    }

    /**
     * Sets the changed.
     *
     * @param value the new changed
     */
    public void setChanged(boolean value) {
        // setProperty cannot write the field, so its return value must be assigned back here. It
        // always returns the new value and raises an event only when that value differs from the
        // current one.
        this.changed = this.setProperty(this.changed, value, "changed");
    }

    /**
     * Gets the checks if is progress visible.
     *
     * @return the checks if is progress visible
     */
    public boolean getIsProgressVisible() {
        return this.isProgressVisible.get();
    }

    /**
     * Sets the is progress visible.
     *
     * @param value the new is progress visible
     */
    public void setIsProgressVisible(boolean value) {
        this.setRefProperty(this.isProgressVisible, value, "isProgressVisible");
    }

    /**
     * Sets the property.
     *
     * @param targetProperty the target property
     * @param value the value
     * @param propertyName the property name
     * @return true, if successful
     */
    public <T> boolean setRefProperty(Ref<T> targetProperty, T value, String propertyName) {
        return this.setRefProperty(targetProperty, value, propertyName, false);
    }

    /**
     * Sets the property.
     *
     * @param targetProperty the target property
     * @param value the value
     * @param propertyName the property name
     * @param deferEvent the defer event
     * @return true, if successful
     */
    public <T> boolean setRefProperty(Ref<T> targetProperty, T value, String propertyName, boolean deferEvent) {
        // Returns true when the value was stored and an event was attempted. A null existing value
        // always counts as a change, so setting null over null still stores and raises an event.
        boolean result = false;

        T existingValue = targetProperty.get();

        // Has value changed?
        if (existingValue == null || !existingValue.equals(value)) {
            // The new value is stored before the event is raised, so a listener reading the
            // property sees the new value.
            targetProperty.set(value);
            try {
                // Only exceptions thrown synchronously are caught here. When the event is posted
                // to the main thread, listener exceptions happen later and escape this block.
                this.raisePropertyChangeEvents(propertyName, existingValue, value, deferEvent);
            }
            catch (Exception ex) {
                Log.d("BELDERO", String.valueOf(ex.getMessage()));
            }
            result = true;
        }

        return result;
    }

    /**
     * Sets the property.
     *
     * @param targetProperty the target property
     * @param value the value
     * @param propertyName the property name
     * @return the new value
     */
    public <T> T setProperty(T targetProperty, T value, String propertyName) {

        // Java passes the field's value, not the field, so nothing is stored here and the caller
        // must assign the result. The same value is returned whether it changed or not. Equality
        // uses equals(), so an equal but distinct object raises no event.
        if (targetProperty == null || !targetProperty.equals(value)) {
            try {
                this.raisePropertyChangeEvents(propertyName, targetProperty, value);
            }
            catch (Exception ex) {
                Log.d("BELDERO", String.valueOf(ex.getMessage()));
            }

            return value;
        }

        return value;
    }

    /**
     * Adds the property change listener.
     *
     * @param propertyName the property name
     * @param listener the listener
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // Listeners receive only events for the named property. PropertyChangeSupport does not
        // remove duplicates, so a listener added twice is called twice and needs two removals.
        this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Removes the property change listener.
     *
     * @param propertyName the property name
     * @param listener the listener
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public void registerCurrentViewForNavigation(Activity view) {
        this.navigationService.registerCurrentView(view);
    }

    /**
     * Raise model property change.
     *
     * @param propertyName the property name
     * @param previousValue the previous value
     * @param newValue the new value
     */
    protected <T> void raiseModelPropertyChange(String propertyName, T previousValue, T newValue) {
        Log.d("BELDERO", "Property Name: " + propertyName);
        // Unlike raisePropertyChangeEvents, this fires on the calling thread and ignores noUI.
        this.propertyChangeSupport.firePropertyChange(propertyName, previousValue, newValue);
    }

    protected <T> void raisePropertyChangeEvents(String propertyName, T previousValue, T newValue) {
        this.raisePropertyChangeEvents(propertyName, previousValue, newValue, false);
    }

    /**
     * Raise property change events.
     *
     * @param propertyName the property name
     * @param previousValueEventArg the previous value
     * @param newValueEventArg the new value
     * @param deferUIChange defer flag; off the main thread the event is posted to it either way
     */
    protected <T> void raisePropertyChangeEvents(final String propertyName, final T previousValueEventArg, final T newValueEventArg, boolean deferUIChange) {

        // noUI is static, so setting it silences events for every view model in the process, not
        // just this one.
        if (noUI) {
            return;
        }

        Log.d("BELDERO", "Property Name: " + propertyName);

        // Fire directly on the main thread, otherwise post to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg);
        }
        else if (!deferUIChange) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ViewModelBase.this.propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg);
                }
            });
        }
        else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ViewModelBase.this.propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg);
                }
            });
        }
    }
}
