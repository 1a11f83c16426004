/*
 * Plain holder of a color's name, RGB value and display name, exposed as Java fields.
 */
package com.beldero.android.core.model

class AccountColor(@JvmField var Name: String?, @JvmField var Rgb: String?, @JvmField var DisplayName: String?) {
    
}
