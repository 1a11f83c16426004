/*
 * Decides whether a value's text parses as the configured data type. Null or blank input is
 * accepted at once, and String always passes. Integer and Double text first goes through
 * lone-minus normalization, while Date and Currency text is parsed as given. On failure, a message
 * naming the localized type is built only when a resolver was supplied.
 */
package com.beldero.android.helper.validator

import com.beldero.android.core.contract.IResourceResolver
import com.beldero.android.core.contract.validators.IDataTypeValidator
import com.beldero.android.core.contract.validators.IValidationResult
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ValidationResult
import com.beldero.android.core.type.NTXDateTime
import com.beldero.android.core.type.NTXDecimal
import com.beldero.android.core.type.NTXDouble
import com.beldero.android.core.type.NTXInteger
import com.beldero.android.extension.StringExtensions
import com.beldero.android.extension.ValueConverterHelper

/**
 * Validate if a string input is in the correct type format.
 */
class DataTypeValidator(private val resourceResolver: IResourceResolver?) : IDataTypeValidator {
    /**
     * An unset or null dataType reads back as Generic, which matches none of the branches below,
     * so the result keeps ValidationResult's initial isValid.
     */
    override var dataType: Enums.ControlValidationDataType? = null
        get() = field ?: Enums.ControlValidationDataType.Generic

    override fun validate(value: Any?): IValidationResult {
        return validate(value, false)
    }

    override fun validate(value: Any?, submitting: Boolean): IValidationResult {
        val result = ValidationResult()

        // Null, empty or whitespace-only input counts as valid for this validator.
        if (value == null || StringExtensions.isNullOrWhiteSpace(value.toString())) {
            result.isValid = true
            return result
        }

        if (dataType == Enums.ControlValidationDataType.String) {
            result.isValid = true
        } else if (dataType == Enums.ControlValidationDataType.Integer) {
            val ntxInteger = NTXInteger(Int.MIN_VALUE)
            // The NTX instance receives any parsed value, but only the Boolean returned by
            // tryParse is used here.
            result.isValid = NTXInteger.tryParse(handleNegativeValue(value.toString())!!, ntxInteger)
        } else if (dataType == Enums.ControlValidationDataType.Double) {
            val ntxDouble = NTXDouble(Double.MIN_VALUE)
            // Dash normalization applies only to Integer and Double; Date and Currency get the raw
            // text.
            result.isValid = NTXDouble.tryParse(handleNegativeValue(value.toString()), ntxDouble)
        } else if (dataType == Enums.ControlValidationDataType.Date) {
            val ntxDate = NTXDateTime()
            result.isValid = NTXDateTime.tryParse(value.toString(), ntxDate)
        } else if (dataType == Enums.ControlValidationDataType.Currency) {
            val ntxDecimal = NTXDecimal(Float.MIN_VALUE)
            result.isValid = NTXDecimal.tryParse(value.toString(), ntxDecimal)
        }

        // Without a resolver, a failed result carries no message.
        if (!result.isValid && resourceResolver != null) {
            // The resolver template is filled through String.format with the localized name of the
            // current dataType.
            result.message = String.format(
                    resourceResolver.errorMessageFieldDataTypeErrorMessage.toString(),
                    ValueConverterHelper.enumToLocalization(
                            resourceResolver,
                            Enums.ControlValidationDataType::class.java,
                            dataType))
        }

        return result
    }

    // A lone minus sign (ignoring surrounding whitespace) is treated as "-0".
    private fun handleNegativeValue(value: String?): String? {
        var valueToReturn = value
        if (value != null) {
            // Trims characters at or below the space character from both ends, as String.trim
            // does. For "  - ", start stops at 2, endIndex steps back from 3 to 2, and the trimmed
            // text is "-".
            var start = 0
            val valueLength = value.length
            var endIndex = valueLength - 1
            var startFoundChar = false
            while (start <= endIndex) {
                // One flag picks which end is examined: the front until a visible character is
                // found, then the back.
                val startRepresentsChar = value[if (!startFoundChar) start else endIndex] <= ' '
                if (!startFoundChar) {
                    if (!startRepresentsChar) {
                        startFoundChar = true
                    } else {
                        start++
                    }
                } else {
                    if (!startRepresentsChar) {
                        break
                    }
                    endIndex--
                }
            }

            // All-whitespace input leaves start one past endIndex, which yields an empty string
            // that is not "-".
            val validValue = value.subSequence(
                    start,
                    endIndex + 1).toString()
            // Only this comparison uses the trimmed text; any other input, such as " -5 ", is
            // returned untrimmed.
            if (validValue == "-") {
                valueToReturn = "-0"
            }
        }
        return valueToReturn
    }
}
