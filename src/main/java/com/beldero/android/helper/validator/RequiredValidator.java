/*
 * Decides whether a form value counts as filled in, returning a ValidationResult whose message is
 * the resolver's required-field text on failure and empty on success. The one-argument validate
 * forwards to the two-argument form, which tests the value's type in a fixed order: null, Boolean,
 * panel, list, attachment, hyperlink, signature, then any other object through its string form.
 * Branches whose test does not pass, or that set nothing, leave the ValidationResult default. The
 * allowWhiteSpace switch affects only the final string branch.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.validators.IRequiredValidator;
import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.Hyperlink;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Required field validator for a control
 */
public class RequiredValidator implements IRequiredValidator {

    private String errorMessage;
    private boolean allowWhiteSpace;
    private IResourceResolver resourceResolver;

    public RequiredValidator(IResourceResolver resourceResolver) {
        this.resourceResolver = resourceResolver;
        // Whitespace-only text is rejected by default; see the last branch of validate.
        this.allowWhiteSpace = false;
        this.errorMessage = StringExtensions.empty();
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setAllowWhiteSpace(boolean value) {
        this.allowWhiteSpace = value;
    }

    public boolean isAllowWhiteSpace() {
        return this.allowWhiteSpace;
    }

    /// <summary>
    ///     Validates any object which extends Any Datatypes
    /// </summary>
    /// <param name="value">Any Datatype</param>
    /// <returns>IValidationResult</returns>
    @Override
    public IValidationResult validate(Object value) {
        return validate(value, false);
    }

    /// <summary>
    ///     Validates any object which extends Any Datatypes
    /// </summary>
    /// <param name="value">Any Datatype</param>
    /// <returns>IValidationResult</returns>
    @Override
    public IValidationResult validate(Object value, boolean retainErrorMessage) {
        ValidationResult result = new ValidationResult();

        if (resourceResolver != null) {
            result.setMessage(resourceResolver.getErrorMessageRequiredFieldErrorMessage());
        }

        // A null value returns before any validity is set, so it keeps the ValidationResult
        // default while still carrying the required-field message.
        if (value == null) {
            return result;
        }

        // A Boolean is valid only when true, so an unchecked box fails the required check.
        if (value instanceof Boolean) {
            result.setValid((Boolean) value);
            return result;
        }

        // Panels always pass, whatever their content.
        if (value instanceof PanelControlModel) {
            result.setValid(true);
            return result;
        }

        if (value instanceof ArrayList<?>) {
            // An empty list sets nothing and so keeps the default result; for a non-empty list the
            // first element decides how the whole list is read.
            if (((ArrayList<?>) value).size() > 0) {
                Object obj = ((List<?>) value).get(0);

                if (obj instanceof ChoiceItem) {
                    // Check for at least one select across the ChoiceItem options
                    for (ChoiceItem choiceItem : (ArrayList<ChoiceItem>) value) {
                        // Example: with three options and only the second selected, the result
                        // becomes valid at the second item and the loop stops there.
                        if (choiceItem.getIsSelected()) {
                            result.setValid(true);
                            break;
                        }
                    }
                } else if (obj instanceof CachedPeople
                        && ((ArrayList<?>) value).size() > 0) {
                    // A non-empty list of cached people passes without looking at individual
                    // entries.
                    result.setValid(true);
                }
            }
        } else if (value instanceof AttachmentControlModel) {
            // Exactly one file is required: zero files and two or more files both fail, and the
            // failure also gets an attachment-specific submit message.
            result.setValid(((AttachmentControlModel) value).files.size() == 1);
            if (!result.isValid()) {
                result.setSubmitMessage(resourceResolver.getDocumentLibraryAttachmentValidationErrorMessage());
            }
        } else if (value instanceof Hyperlink) {
            result.setValid(!StringExtensions.isNullOrWhiteSpace(((Hyperlink) value).Url));
        } else if (value instanceof SignatureControlModel) {
            Object signature = ((SignatureControlModel) value).getValue();
            // The signature object must exist and print to a non-empty string.
            result.setValid(signature != null && !StringExtensions.isNullOrEmpty(signature.toString()));
        } else if (allowWhiteSpace) {
            // With whitespace allowed, "  " passes because only an empty string fails.
            result.setValid(!StringExtensions.isNullOrEmpty(value.toString()));
        } else {
            // Invalid if the text is empty after trimming
            result.setValid(value.toString().trim().length() > 0);
        }

        // The message is cleared on success so callers see text only on failure.
        if (result.isValid()) {
            result.setMessage(StringExtensions.empty());
        }

        return result;
    }
}
