/*
 * Validates a repeating section: the number of rows must fall within minRow..maxRow inclusive, and
 * every row's form must be valid. Hidden sections and sections with no rows pass. When error
 * display is requested, each row's form validator re-runs before its validity is read.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.contract.validators.IValidator;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;

import java.util.List;

public class RepeatingSectionValidator implements IValidator {

    /**
     * Public bounds that callers set directly. Both default to 0, so with unset bounds any section
     * that has rows fails.
     */
    public int minRow, maxRow;

    @Override
    public IValidationResult validate(Object value) {
        return validate(value, false);
    }

    @Override
    public IValidationResult validate(Object value, boolean changeErrorDisplay) {

        // The value must be a RepeatingSectionControlModel, or this cast throws
        // ClassCastException.
        RepeatingSectionControlModel repeatingSectionControlModel = (RepeatingSectionControlModel) value;
        ValidationResult result = new ValidationResult();
        result.setValid(true);

        // A null model is the only input that fails before the visibility and row checks.
        if (repeatingSectionControlModel == null) {
            result.setValid(false);
            return result;
        }
        if (!repeatingSectionControlModel.getVisible()) {
            return result;
        }

        List<RepeatingSectionItem> items = repeatingSectionControlModel.getItems();
        // No rows passes even when minRow is above zero, because the count check below is skipped.
        if (items == null || items.size() == 0) {
            return result;
        }

        int rowCount = items.size();
        // check for minimum and maximum rows
        if (rowCount >= this.minRow && rowCount <= this.maxRow) {
            for ( RepeatingSectionItem repeatingSectionItem : items) {
                // Validating the row's form first refreshes its state before isValid is read. The
                // break below means rows after the first invalid one are not re-validated.
                if (changeErrorDisplay) {
                    repeatingSectionItem.formValidator.validateForm(changeErrorDisplay);
                }
                // A row without a form counts as invalid.
                if (repeatingSectionItem.getForm() == null || !repeatingSectionItem.getForm().isValid()) {
                    result.setValid(false);
                    break;
                }
            }
        } else {
            result.setValid(false);
        }

        return result;
    }
}
