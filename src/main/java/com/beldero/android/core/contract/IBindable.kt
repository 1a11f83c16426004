/*
 * Lets callers add and remove java.beans PropertyChangeListener instances, each for one named
 * property.
 */
package com.beldero.android.core.contract

import java.beans.PropertyChangeListener

interface IBindable {
    fun addPropertyChangeListener(propertyName: String, listener: PropertyChangeListener)
    fun removePropertyChangeListener(propertyName: String, listener: PropertyChangeListener)
}
