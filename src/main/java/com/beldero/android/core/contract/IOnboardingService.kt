/*
 * Exposes one read-only String, slideJson; implementers decide how it is produced.
 */
package com.beldero.android.core.contract

interface IOnboardingService {

    val slideJson: String
}
