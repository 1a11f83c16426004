/*
 * Gives repeating-section forms their own type on top of BaseForm, adding no members.
 */
package com.beldero.android.core.model.repeatingSection

import com.beldero.android.core.model.BaseForm

class RepeatingSectionForm: BaseForm(){
}
