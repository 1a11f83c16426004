/*
 * Base class for models that tell java.beans listeners about changes, with listeners registered
 * per property name. Subclasses keep each value in a Ref and write it through setRefProperty,
 * which stores the value and then calls raisePropertyChangeEvents. That path does nothing while
 * the shared noUI flag is set. Otherwise it fires directly when already on the main thread and
 * posts to a main-looper Handler when not. raiseModelPropertyChange fires at once on the calling
 * thread and ignores noUI.
 */
package com.beldero.android.core.model

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.beldero.android.core.contract.IBindable
import com.beldero.android.core.type.Ref
import com.beldero.android.helper.JsonHelper
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

open class BindableBase : IBindable {

    @JsonHelper.JsonExclude
    private val propertyChangeSupport = PropertyChangeSupport(this)

    override fun addPropertyChangeListener(propertyName: String, listener: PropertyChangeListener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener)
    }

    override fun removePropertyChangeListener(propertyName: String, listener: PropertyChangeListener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener)
    }

    /**
     * Returns false and leaves the Ref alone only when its current value is non-null and equals
     * newValue; a null current value always leads to a write and a notification. Example: a Ref
     * holding 5 with newValue 6 becomes 6, fires (5, 6) and returns true. Called off the main
     * thread, it returns before any listener runs.
     */
    fun <T> setRefProperty(ref: Ref<T>, newValue: T?, propertyName: String?) : Boolean {
        if(ref.get() !== null && ref.get()!!.equals(newValue)) {
            return false
        } else {
            val currentValue = ref.get()
            ref.set(newValue)
            // Exceptions from notification are logged and swallowed, so the stored value stays
            // changed; listeners run later from a posted Handler message fall outside this try.
            try {
                raisePropertyChangeEvents(propertyName, currentValue, newValue)
            } catch (e: Exception) {
                e.message?.let { Log.d("BELDERO", it) }
            }
            return true
        }
    }

    open fun <T> raiseModelPropertyChange(propertyName: String, previousValueEventArg: T, newValueEventArg: T) {
        Log.d("BELDERO", "Property Name: $propertyName")
        // Unlike raisePropertyChangeEvents, this fires on whatever thread calls it, even while
        // noUI is set.
        propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg)
    }

    protected open fun <T> raisePropertyChangeEvents(propertyName: String?, previousValueEventArg: T, newValueEventArg: T) {

        // noUI lives in the companion object, so setting it silences this path for every instance
        // at once.
        if (noUI) {
            return
        }

        val currentLooper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()
        if (currentLooper == mainLooper) {
            propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg)
        } else {
            // The captured old and new values are delivered later, so listeners may receive them
            // after further writes have already happened.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                propertyChangeSupport.firePropertyChange(propertyName, previousValueEventArg, newValueEventArg)
            }
        }
    }

    /**
     * Returns newValue in both branches, so the caller must assign the result itself; an event is
     * raised only when currentValue is null or differs from newValue.
     */
    @Deprecated("")
    open fun <T> setProperty(currentValue: T, newValue: T, propertyName: String?) : T {
        if(currentValue !== null && currentValue!!.equals(newValue)) {
            return newValue
        } else {
            try {
                raisePropertyChangeEvents(propertyName, currentValue, newValue)
            } catch (e: Exception) {
                e.message?.let { Log.d("BELDERO", it) }
            }
            return newValue
        }
    }

    companion object {
        @JsonHelper.JsonExclude
        @JvmField var noUI = false
    }
}
