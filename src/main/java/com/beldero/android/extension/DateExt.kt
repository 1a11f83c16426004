package com.beldero.android.extension

import java.util.Date

/**
 * The date in the device locale's long date and short time style, as
 * DateExtensions.toLongDateTimeStyle1String; null for a null date.
 */
fun Date?.toLongDateTimeStyle1String(): String? = DateExtensions.toLongDateTimeStyle1String(this)
