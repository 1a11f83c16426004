/*
 * Wraps a Boolean in Ref, defaulting to false, and renders it as "True" or "False".
 */
package com.beldero.android.core.type

class NTXBoolean : Ref<Boolean> {

    constructor() : super(false)

    constructor(value: Boolean?) : super(value)

    /**
     * This getter and toString both throw a NullPointerException if the held value is null, which
     * the nullable constructor allows.
     */
    val asValue: Boolean
        get() = get()!!

    override fun toString(): String {
        return if (get()!!) trueString() else falseString()
    }

    companion object {
        fun trueString(): String {
            return "True"
        }

        fun falseString(): String {
            return "False"
        }
    }
}
