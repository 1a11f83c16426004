/*
 * Checks that a hyperlink's address starts with one of a fixed set of accepted prefixes. The
 * one-argument validate forwards to the two-argument form, which sets the invalid-URL message from
 * the resource resolver before any check and leaves it on the result whatever the outcome. A null
 * value skips every check and keeps the ValidationResult default; a non-null value must be a
 * Hyperlink, since it is cast without a type test.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.validators.IUrlValidator;
import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.model.Hyperlink;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.extension.StringExtensions;

/**
 * Helper class to validate a URL
 */
public class UrlValidator implements IUrlValidator {

    private IResourceResolver resourceResolver;

    public UrlValidator(IResourceResolver resourceResolver) {
        this.resourceResolver = resourceResolver;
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
    /// <param name="force">force</param>
    /// <returns>IValidationResult</returns>
    @Override
    public IValidationResult validate(Object value, boolean force) {
        ValidationResult result = new ValidationResult();

        /// Register the validation message
        result.setMessage(resourceResolver.getErrorMessageInvalidUrlErrorMessage());

        if (value != null) {
            Hyperlink uri = (Hyperlink) value;

            // A hyperlink with no address counts as valid; only a present address is checked.
            if (uri.Url == null) {
                result.setValid(true);
            } else {
                String url = uri.Url.toLowerCase();

                // An empty address also passes. Besides the listed schemes, a leading slash, a
                // leading hash and a leading pair of backslashes are accepted, so relative paths,
                // in-page anchors and network-share paths validate.
                if (StringExtensions.isNullOrEmpty(url)
                        || url.startsWith("http://")
                        || url.startsWith("https://")
                        || url.startsWith("ftp://")
                        || url.startsWith("file://")
                        || url.startsWith("mailto:")
                        || url.startsWith("news:")
                        || url.startsWith("pnm://")
                        || url.startsWith("mms://")
                        || url.startsWith("/")
                        || url.startsWith("#")
                        || url.startsWith("\\\\")) {
                    result.setValid(true);
                } else {
                    result.setValid(false);
                }
            }
        }

        return result;
    }
}
