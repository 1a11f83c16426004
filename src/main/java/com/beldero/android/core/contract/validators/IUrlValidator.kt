/*
 * Marker validator type for URLs; it only inherits IValidator.
 */
package com.beldero.android.core.contract.validators

interface IUrlValidator : IValidator
