package com.beldero.android.extension

/**
 * True when the string is null, empty or only white space, as StringExtensions.isNullOrWhiteSpace.
 */
fun String?.isNullOrWhiteSpace(): Boolean = StringExtensions.isNullOrWhiteSpace(this)

/**
 * True when the string is null or empty, as StringExtensions.isNullOrEmpty.
 */
fun String?.isNullOrEmpty(): Boolean = StringExtensions.isNullOrEmpty(this)
