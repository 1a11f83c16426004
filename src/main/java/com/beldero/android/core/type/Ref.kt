package com.beldero.android.core.type

/**
 * A mutable box around one value, so a value can be handed on and changed in place. The no-arg
 * constructor leaves the value null. Like a Java field, get() hands back whatever was stored,
 * null included, so Kotlin callers that declare a non-null type must have stored a value first.
 */
open class Ref<T> {

    private var value: T? = null

    constructor()

    constructor(value: T?) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T = value as T

    fun set(value: T?) {
        this.value = value
    }

    /** The held value as text, as results of inline functions are written back into the form. */
    override fun toString(): String = value.toString()
}
