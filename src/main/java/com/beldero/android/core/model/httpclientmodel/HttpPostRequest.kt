/*
 * Adds a file name and an Apache HTTP entity to the shared request settings.
 */
package com.beldero.android.core.model.httpclientmodel

import org.apache.http.HttpEntity

class HttpPostRequest : HttpRequest() {
    @JvmField var fileName: String? = null
    @JvmField var entity: HttpEntity? = null
}
