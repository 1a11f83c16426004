/*
 * Public interface inheriting InlineValidationSummary's package-private entry point and its
 * uIHelper accessor.
 */
package com.beldero.android.ui.control;

public interface HiltWrapper_InlineValidationSummary_InlineValidationSummaryEntryPoint
        extends InlineValidationSummary.InlineValidationSummaryEntryPoint {}
