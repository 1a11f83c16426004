package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.validators.IRegularExpressionValidator;
import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.extension.StringExtensions;

/**
 * Validates a value's string form against a regular expression, which must match the whole string.
 * The pattern is read at every call, so setRegExp takes effect at the next validation.
 */
public class RegularExpressionValidator implements IRegularExpressionValidator {
    /**
     * Only read on a failed match when no custom message is set.
     */
    private IResourceResolver resourceResolver;
    private String validationErrorMessage;
    private String regExp;

    public RegularExpressionValidator(IResourceResolver resourceResolver, String regExp, String validationErrorMessage) {
        this.resourceResolver = resourceResolver;
        this.regExp = regExp;
        this.validationErrorMessage = validationErrorMessage;
    }

    @Override
    public void setRegExp(String regExp) {
        this.regExp = regExp;
    }

    @Override
    public void setValidationErrorMessage(String errorMessage) {
        this.validationErrorMessage = errorMessage;
    }

    @Override
    public IValidationResult validate(Object value) {
        return validate(value, false);
    }

    @Override
    public IValidationResult validate(Object value, boolean changeErrorDisplay) {
        ValidationResult result = new ValidationResult();
        // A null or blank value, or an empty pattern, passes without any matching.
        if (value != null && !StringExtensions.isNullOrWhiteSpace(value.toString()) && !StringExtensions.isNullOrEmpty(this.regExp)) {
            String strValue = value.toString();
            // String.matches needs the entire string to match. Example: "[0-9]+" accepts "123" but
            // rejects "12a". A malformed pattern throws PatternSyntaxException here.
            if (strValue.matches(this.regExp)) {
                result.setValid(true);
            } else {
                result.setValid(false);
                // A non-empty custom message takes priority over the resource default.
                if (!StringExtensions.isNullOrEmpty(this.validationErrorMessage)) {
                    result.setMessage(this.validationErrorMessage);
                } else {
                    result.setMessage(this.resourceResolver.getFieldRegularExpressionValidationError());
                }
            }
        } else {
            result.setValid(true);
        }

        return result;
    }
}
