package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

/**
 * The transformation into a Task model of the <Field> that states the
 * results of the OutCome drop down for a Task.
 */
class TaskOutcome {

    /**
     * The PossibleChoices that are available in the OutCome drop down
     */
    @JvmField var outcomeChoiceField: ArrayList<ChoiceItem> = arrayListOf()

    /**
     * The actual selected text value in the Task already (if it is not null) that was captured
     * <p/>
     * outcomeDataField contains the name of an outcomeChoiceField.
     */
    @JvmField var outcomeDataField: String = StringExtensions.empty()

    companion object {
        // Holds the property name outcomeDataField as text, so renaming the property also needs
        // this constant changed.
        val outcomeDataFieldName: String = "outcomeDataField"
    }
}
