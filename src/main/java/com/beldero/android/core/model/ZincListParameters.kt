package com.beldero.android.core.model

/**
 * Represents parameters for SharePoint list field
 */
class ZincListParameters(siteUrl: String?, listId: String?, viewName: String?, labelColumn: String?, filterColumn: String?) {

    /**
     * Gets or sets the URL of the current instance site
     */
    @JvmField var siteUrl: String? = siteUrl

    /**
     * Gets or sets the list ID
     */
    @JvmField var listId: String? = listId

    /**
     * Gets or sets the list view to use, empty string or null for default
     */
    @JvmField var listView: String? = viewName

    /**
     * Gets or sets the name of the label column
     */
    @JvmField var labelColumn: String? = labelColumn

    /**
     * Gets or sets the name of the filter column
     */
    @JvmField var filterColumn: String? = filterColumn

    /**
     * Gets or sets the value of the filters column
     */
    @JvmField var filterValue: List<String> = ArrayList()

    /**
     * Gets or sets the buffered HTTP request ID from Zinc to return data for
     */
    @JvmField var requestId: String? = null
}
