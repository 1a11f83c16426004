/*
 * Keeps a bindable box position, with each coordinate in its own Ref and written through
 * setRefProperty under its property name.
 */
package com.beldero.android.core.model

import com.beldero.android.core.type.Ref

open class Position : BindableBase() {

    private val heightRef = Ref(0)
    private val leftRef = Ref(0)
    private val topRef = Ref(0)
    private val widthRef = Ref(0)
    private val zindexRef = Ref(0)

    /**
     * Every Ref starts at 0; the getters throw if a Ref ever holds null.
     */
    open var height: Int
        get() = heightRef.get()!!
        set(value) { setRefProperty(heightRef, value, "height") }

    open var left: Int
        get() = leftRef.get()!!
        set(value) { setRefProperty(leftRef, value, "left") }

    open var top: Int
        get() = topRef.get()!!
        set(value) { setRefProperty(topRef, value, "top") }

    open var width: Int
        get() = widthRef.get()!!
        set(value) { setRefProperty(widthRef, value, "width") }

    open var zindex: Int
        get() = zindexRef.get()!!
        set(value) { setRefProperty(zindexRef, value, "zindex") }

    /**
     * Derived and never stored: top 10 and height 25 give 35.
     */
    open val bottom: Int
        get() = top + height
}
