/*
 * Lets a host switch its frame to one of the Constants.ViewFragment values.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Constants

interface ISupportFragmentNavigation {
	fun navigateFrameToFragment(fragment: Constants.ViewFragment)
}
