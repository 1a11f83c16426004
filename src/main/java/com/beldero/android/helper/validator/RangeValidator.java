/*
 * Checks that a value lies between a minimum and a maximum, compared as integers, doubles,
 * currency decimals, dates or strings, depending on the data type. The constructor stores the raw
 * bound strings and calls parseBounds, which turns them into typed bounds for the current type.
 * validate compares the input against those typed bounds, except for strings, which compare
 * against the raw strings. The raw strings are also placed into the error text.
 * canValidateDateTime lets callers find out beforehand whether date bounds failed to parse.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.validators.IRangeValidator;
import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.core.type.NTXDateTime;
import com.beldero.android.core.type.NTXDecimal;
import com.beldero.android.core.type.NTXDouble;
import com.beldero.android.core.type.NTXInteger;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Range check whose bounds are parsed in the constructor and again whenever the data type is set.
 * Bounds are inclusive, and an empty bound leaves that side open.
 */
public class RangeValidator implements IRangeValidator {
    /**
     * Supplies the default error texts. When it is null and no custom message is set, an invalid
     * result carries no message.
     */
    private IResourceResolver resourceResolver;
    private IDateTimeHelper dateTimeHelper;
    /**
     * Custom failure text. When non-empty, it replaces every default range message.
     */
    private String validationErrorMessage;

    private NTXDecimal maximumDecimalValue;
    private NTXDecimal minimumDecimalValue;

    private NTXDouble maximumDoubleValue;
    private NTXDouble minimumDoubleValue;

    private NTXInteger minimumIntValue;
    private NTXInteger maximumIntValue;

    private NTXDateTime minimumDateTimeValue;
    private NTXDateTime maximumDateTimeValue;

    /**
     * Selects which typed bound pair is filled by parseBounds and read by validate. It must not be
     * null, because switching on a null enum throws NullPointerException.
     */
    private Enums.ControlValidationDataType dataType;
    /**
     * Raw bound strings. They are parsed into the typed fields, compared directly in the String
     * case, and inserted into the error messages.
     */
    private String minimumValue;
    private String maximumValue;

    public RangeValidator(IResourceResolver resourceResolver, Enums.ControlValidationDataType dataType, String validationErrorMessage, String minimumValue, String maximumValue, IDateTimeHelper dateTimeHelper) {
        this.resourceResolver = resourceResolver;
        this.dateTimeHelper = dateTimeHelper;
        this.dataType = dataType;
        this.maximumValue = maximumValue;
        this.minimumValue = minimumValue;
        this.validationErrorMessage = validationErrorMessage;
        parseBounds();
    }

    /**
     * Fills only the bound pair for the current data type. The String type has no case here,
     * because its comparisons use the raw strings.
     */
    private void parseBounds() {
        switch (this.dataType) {
            case Integer:

                this.minimumIntValue = new NTXInteger();
                this.maximumIntValue = new NTXInteger();

                // Any failed parse opens that side, not just an empty bound. Example: a minimum of
                // "abc" becomes Integer.MIN_VALUE, so every integer passes the lower check.
                if (!NTXInteger.Companion.tryParse(this.minimumValue, this.minimumIntValue)) {
                    this.minimumIntValue.set(Integer.MIN_VALUE);
                }
                if (!NTXInteger.Companion.tryParse(this.maximumValue, this.maximumIntValue)) {
                    this.maximumIntValue.set(Integer.MAX_VALUE);
                }

                break;
            case Double:
                this.minimumDoubleValue = new NTXDouble();
                this.maximumDoubleValue = new NTXDouble();

                if (!NTXDouble.Companion.tryParse(this.minimumValue, this.minimumDoubleValue)) {
                    // -Double.MAX_VALUE is the most negative finite double. Double.MIN_VALUE would
                    // be the smallest positive one and would reject zero and negatives.
                    this.minimumDoubleValue.set(-Double.MAX_VALUE);
                }
                if (!NTXDouble.Companion.tryParse(this.maximumValue, this.maximumDoubleValue)) {
                    this.maximumDoubleValue.set(Double.MAX_VALUE);
                }

                break;
            case Date:
                NTXDateTime date = new NTXDateTime();
                // An empty date bound becomes the earliest instant Calendar reports for each
                // field, so that side is open. A non-empty bound that fails to parse becomes null
                // instead, which canValidateDateTime and validate report as a parse error.
                if (StringExtensions.isNullOrEmpty(this.minimumValue)) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(cal.getActualMinimum(Calendar.YEAR),
                            cal.getActualMinimum(Calendar.MONTH),
                            cal.getActualMinimum(Calendar.DAY_OF_MONTH),
                            cal.getActualMinimum(Calendar.HOUR),
                            cal.getActualMinimum(Calendar.MINUTE),
                            cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    this.minimumDateTimeValue = new NTXDateTime(cal.getTime());
                } else {
                    if (!dateTimeHelper.TryParsingDateInAllowedFormats(this.minimumValue, date)) {
                        this.minimumDateTimeValue = null;
                    } else {
                        this.minimumDateTimeValue = date;
                    }
                }

                if (StringExtensions.isNullOrEmpty(this.maximumValue)) {

                    // An empty maximum becomes the latest instant Calendar reports for each field.
                    // This mirrors the minimum branch above.
                    Calendar cal = Calendar.getInstance();
                    cal.set(cal.getActualMaximum(Calendar.YEAR),
                            cal.getActualMaximum(Calendar.MONTH),
                            cal.getActualMaximum(Calendar.DAY_OF_MONTH),
                            cal.getActualMaximum(Calendar.HOUR),
                            cal.getActualMaximum(Calendar.MINUTE),
                            cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                    this.maximumDateTimeValue = new NTXDateTime(cal.getTime());

                } else {
                    // A fresh object separate from the one used for the minimum, because the parse
                    // writes into the instance it is given. Sharing one instance would make both
                    // bounds the same date.
                    NTXDateTime dt = new NTXDateTime();
                    if (!dateTimeHelper.TryParsingDateInAllowedFormats(this.maximumValue, dt)) {
                        this.maximumDateTimeValue = null;
                    } else {
                        this.maximumDateTimeValue = dt;
                    }
                }
                break;

            case Currency:
                this.minimumDecimalValue = new NTXDecimal();
                this.maximumDecimalValue = new NTXDecimal();

                if (!NTXDecimal.Companion.tryParse(this.minimumValue, this.minimumDecimalValue)) {
                    // Currency uses plus or minus Float.MAX_VALUE as the open-side values when a
                    // bound is empty or does not parse.
                    this.minimumDecimalValue.set(-Float.MAX_VALUE);
                }
                if (!NTXDecimal.Companion.tryParse(this.maximumValue, this.maximumDecimalValue)) {
                    this.maximumDecimalValue.set(Float.MAX_VALUE);
                }
                break;
        }
    }

    @Override
    public void setDataType(Enums.ControlValidationDataType dataType) {
        this.dataType = dataType;
        parseBounds();
    }

    @Override
    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    @Override
    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    @Override
    public void setValidationErrorMessage(String errorMessage) {
        this.validationErrorMessage = errorMessage;
    }

    @Override
    public boolean canValidateDateTime(Ref<String> shortErrorMessage, Ref<String> longErrorMessage) {
        if (this.dataType == Enums.ControlValidationDataType.Date && (this.minimumDateTimeValue == null || this.maximumDateTimeValue == null)) {
            shortErrorMessage.set(this.resourceResolver.getFieldRangeValidationDateParseError());
            longErrorMessage.set(this.resourceResolver.getFieldRangeValidationDateParseLongError());
            return false;
        }
        return true;
    }

    @Override
    public IValidationResult validate(Object value) {
        return validate(value, false);
    }

    @Override
    public IValidationResult validate(Object value, boolean changeErrorDisplay) {
        ValidationResult result = new ValidationResult();

        // A null, empty or whitespace-only value always passes, so this validator never forces a
        // value to be present.
        if (value == null || StringExtensions.isNullOrWhiteSpace(value.toString())) {
            result.setValid(true);
            return result;
        }

        switch (this.dataType) {
            case Integer:
                NTXInteger intValue = new NTXInteger();
                // Input that does not parse as the data type is invalid, and then gets the range
                // message below.
                if (NTXInteger.Companion.tryParse(value.toString(), intValue)) {
                    if (intValue.getAsValue() >= this.minimumIntValue.getAsValue() && intValue.getAsValue() <= this.maximumIntValue.getAsValue()) {
                        result.setValid(true);
                    } else {
                        result.setValid(false);
                    }
                } else {
                    result.setValid(false);
                }

                break;
            case Double:
                NTXDouble doubleValue = new NTXDouble();
                if (NTXDouble.Companion.tryParse(value.toString(), doubleValue)) {
                    if (doubleValue.getAsValue() >= this.minimumDoubleValue.getAsValue() && doubleValue.getAsValue() <= this.maximumDoubleValue.getAsValue()) {
                        result.setValid(true);
                    } else {
                        result.setValid(false);
                    }
                } else {
                    result.setValid(false);
                }
                break;
            case Date:
                // An unparsed date bound fails with the parse-error text and returns early, so the
                // custom or range message below is never applied.
                if (this.minimumDateTimeValue == null || this.maximumDateTimeValue == null) {
                    result.setValid(false);
                    result.setMessage(this.resourceResolver.getFieldRangeValidationDateParseError());
                    return result;
                }

                // The value must be a java.util.Date. Any other object passes the blank check
                // above and then throws ClassCastException here.
                NTXDateTime dateValue = new NTXDateTime((Date) value);

                // Both bounds are inclusive and compared through the date helper's
                // compareWithoutTime. The value passes when the minimum compares at or below it
                // and the maximum at or above it.
                if (dateTimeHelper.compareWithoutTime(this.minimumDateTimeValue.get(), dateValue.get()) <= 0 &&
                        dateTimeHelper.compareWithoutTime(this.maximumDateTimeValue.get(), dateValue.get()) >= 0) {

                    result.setValid(true);
                } else {
                    result.setValid(false);
                }
                break;
            case Currency:
                NTXDecimal decimalValue = new NTXDecimal();
                if (NTXDecimal.Companion.tryParse(value.toString(), decimalValue)) {
                    if (decimalValue.getAsValue() >= this.minimumDecimalValue.getAsValue() && decimalValue.getAsValue() <= this.maximumDecimalValue.getAsValue()) {
                        result.setValid(true);
                    } else {
                        result.setValid(false);
                    }
                } else {
                    result.setValid(false);
                }
                break;
            // Strings compare lexicographically and case-sensitively with String.compareTo.
            // Example: with minimum "b", "apple" fails because "b".compareTo("apple") is positive,
            // while "banana" passes.
            case String:
                result.setValid(true);

                if (!StringExtensions.isNullOrEmpty(this.minimumValue)) {
                    //compare the strings
                    if (this.minimumValue.compareTo(value.toString()) <= 0) {
                        result.setValid(true);
                    } else {
                        result.setValid(false);
                    }
                }

                // The maximum is checked only when the minimum passed, so one failing side decides
                // the result.
                if (result.isValid() && !StringExtensions.isNullOrEmpty(this.maximumValue)) {
                    if (this.maximumValue.compareTo(value.toString()) >= 0) {
                        result.setValid(true);
                    } else {
                        result.setValid(false);
                    }
                }
                break;
        }

        // The message is picked by which raw bound strings are empty, not by the parsed bounds.
        // Example: minimum "" and maximum "10" selects the maximum-only template with "10". A
        // non-numeric minimum such as "abc" with maximum "10" uses the two-bound template and
        // shows "abc".
        if (!result.isValid()) {
            if (!StringExtensions.isNullOrEmpty(this.validationErrorMessage)) {
                result.setMessage(this.validationErrorMessage);
            } else if (resourceResolver != null) {
                if (StringExtensions.isNullOrEmpty(this.minimumValue)) {
                    //Maximum
                    result.setMessage(MessageFormat.format(this.resourceResolver.getFieldRangeMaximumOnlyValidationError(), this.maximumValue));
                } else if (StringExtensions.isNullOrEmpty(this.maximumValue)) {
                    //Minimum
                    result.setMessage(MessageFormat.format(this.resourceResolver.getFieldRangeMinimumOnlyValidationError(), this.minimumValue));
                } else {
                    //both
                    result.setMessage(MessageFormat.format(this.resourceResolver.getFieldRangeValidationError(), this.minimumValue, this.maximumValue));
                }
            }
        }

        return result;
    }
}
