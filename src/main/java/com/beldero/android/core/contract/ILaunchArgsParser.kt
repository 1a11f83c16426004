/*
 * Declares parsing of a nullable Uri into LaunchArgs, which may be null.
 */
package com.beldero.android.core.contract

import android.net.Uri
import com.beldero.android.core.model.deeplink.LaunchArgs

interface ILaunchArgsParser {
    fun parse(url: Uri?): LaunchArgs?
}
