/*
 * Adds nothing to the base class and exists only as a distinct subtype.
 */
package com.beldero.android.core.model.zincDefinitionMetadata

class ZincDefinitionMetadataNwc : ZincDefinitionMetadataBase()
