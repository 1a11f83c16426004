/*
 * Wraps a Double in Ref, defaulting to 0.0, prints whole values without a fraction and parses text
 * through Convert.
 */
package com.beldero.android.core.type

import com.beldero.android.helper.Convert

class NTXDouble : Ref<Double> {

    constructor() : super(0.0)

    constructor(value: Double) : super(value)

    constructor(value: Int) : super(value.toDouble())

    val asValue: Double
        get() = get()!!

    override fun toString(): String {
        val value: String

        // toInt clamps to the Int range, so 4.0 prints "4", while 3.0E10 differs from its clamped
        // value and prints "3.0E10". A null value throws.
        if (get()!!.compareTo(get()!!.toInt()) == 0) {
            value = String.format("%d", get()!!.toInt())
        } else {
            value = String.format("%s", get())
        }
        return value
    }

    companion object {

        /**
         * Double.MIN_VALUE is the smallest positive Double, about 4.9E-324, not the most negative
         * one.
         */
        val epsilon: Double = Double.MIN_VALUE

        fun tryParse(value: String?, result: NTXDouble): Boolean {
            try {
                val data = Convert.toDouble(value).get()
                // A null conversion result is stored as 0.0; any exception returns false with
                // result unchanged.
                result.set(data ?: 0.0)
                return true
            } catch (e: Exception) {
                return false
            }
        }
    }
}
