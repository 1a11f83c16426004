/*
 * Generic result envelope that a repository fills in: items of type T, whether they came from the
 * web and changed, counts of new, deleted and updated items, a status code, and any exception or
 * error message.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.cachingmodel.Account

class RepositoryResponse<T> {
    @JvmField var isDataFromWeb: Boolean = false

    @JvmField var webDataHasChanged: Boolean = false

    @JvmField var exception: Exception? = null

    @JvmField var errorMessage: String? = null

    @JvmField var account: Account? = null

    @JvmField var itemSchema = Enums.FormSchema.None

    @JvmField var numberOfNewItems: Int = 0

    @JvmField var numberOfDeletedItems: Int = 0

    @JvmField var numberOfUpdateItems: Int = 0

    @JvmField var statusCode: Int = 0

    @JvmField var isPartiallySuccessful: Boolean = false

    @JvmField var items: ArrayList<T> = arrayListOf()
}
