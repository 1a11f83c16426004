/*
 * Mutable holder for one Boolean, false by default, that can be passed around and changed in
 * place.
 */
package com.beldero.android.core.model

class BooleanClass {

    private var _value:Boolean = false

    var value:Boolean
        get() {
            return _value
        }
        set(setter) {
            _value = setter
        }
}
