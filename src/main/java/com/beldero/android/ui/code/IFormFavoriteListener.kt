package com.beldero.android.ui.code

import com.beldero.android.core.model.Form

/**
 * Form favorite callback interface
 */
interface IFormFavoriteListener {
    /**
     * Toggles the favorite state of given form.
     *
     * @param form Current form.
     */
    fun toggleFormFavoriteStatus(form: Form)
}
