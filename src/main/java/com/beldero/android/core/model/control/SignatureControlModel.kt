/*
 * Declares a signature control that adds nothing to the bindable control model it extends.
 */
package com.beldero.android.core.model.control

class SignatureControlModel : BaseBindableControlModel()
