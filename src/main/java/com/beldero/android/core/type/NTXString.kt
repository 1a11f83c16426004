/*
 * Wraps a nullable String in Ref with no added behaviour.
 */
package com.beldero.android.core.type

class NTXString : Ref<String> {

    constructor() : super()

    constructor(value: String?) : super(value)

}
