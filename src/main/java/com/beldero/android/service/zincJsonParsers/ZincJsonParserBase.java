/*
 * Holds the JSON and analytics helpers that every form parser subclass shares, and supplies a
 * default parseUniversalFormJson that returns null, so a parser without its own override never
 * yields metadata.
 */
package com.beldero.android.service.zincJsonParsers;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase;

import javax.inject.Inject;

public class ZincJsonParserBase {

    protected IJsonHelper jsonHelper;
    protected IAnalyticsHelper analyticsHelper;

    @Inject
    public ZincJsonParserBase(IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
        this.jsonHelper = jsonHelper;
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Default result for any form text; subclasses replace it with their own deserialization and
     * control walk.
     */
    public ZincDefinitionMetadataBase parseUniversalFormJson(String jsonString, Account account) {
        return null;
    }

}
