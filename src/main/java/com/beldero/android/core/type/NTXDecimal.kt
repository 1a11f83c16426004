/*
 * Wraps a Float in Ref, defaulting to 0, prints whole values without a fraction and parses text
 * through Convert.
 */
package com.beldero.android.core.type

import com.beldero.android.helper.Convert

class NTXDecimal : Ref<Float> {

    constructor() : super(0f)

    constructor(value: Int) : super(value.toFloat())

    constructor(value: Float?) : super(value)

    val asValue: Float
        get() = get()!!

    override fun toString(): String {
        var value: String

        // A whole value prints as an integer, so 3.0 gives "3" and 2.5 gives "2.5". A null value
        // skips the comparison and prints "null".
        if (get()?.compareTo(get()!!.toInt()) == 0) {
            value = String.format("%d", get()?.toInt())
        } else {
            value = String.format("%s", get())
        }
        return value
    }

    companion object {
        fun tryParse(value: String?, result: NTXDecimal): Boolean {
            try {
                val data = Convert.toDecimal(value).get()
                // A null conversion result is stored as 0; any exception returns false and leaves
                // result unchanged.
                result.set(data?.toFloat() ?: 0f)
                return true
            } catch (e: Exception) {
                return false
            }
        }
    }
}
