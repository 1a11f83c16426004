/*
 * Two-valued outcome flag with only SUCCESS and ERROR constants.
 */
package com.beldero.android.core.model

enum class Status {
    SUCCESS, ERROR
}
