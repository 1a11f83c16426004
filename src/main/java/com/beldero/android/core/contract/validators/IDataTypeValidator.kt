/*
 * A validator that also carries a settable, nullable control validation data type.
 */
package com.beldero.android.core.contract.validators

import com.beldero.android.core.model.Enums

interface IDataTypeValidator : IValidator {
    var dataType: Enums.ControlValidationDataType?
}
