/*
 * Wraps an Int in Ref, defaulting to 0, with a decimal-string parser.
 */
package com.beldero.android.core.type

class NTXInteger : Ref<Int> {

    constructor() : super(0)

    constructor(value: Int?) : super(value)

    val asValue: Int
        get() = get()!!

    companion object {

        fun tryParse(value: String, result: NTXInteger): Boolean {
            try {
                // Non-numeric or out-of-range text such as "2147483648" throws here, so the method
                // returns false and leaves result unchanged.
                result.set(Integer.parseInt(value))
                return true
            } catch (e: Exception) {
                return false
            }
        }
    }
}
