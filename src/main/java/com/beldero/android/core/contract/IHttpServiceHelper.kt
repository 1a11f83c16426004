/*
 * Declares the HTTP layer for authentication, PIN reset email, plain and stream GET and POST, page
 * fetches and generic execute requests. Nearly every input is nullable, and most calls return a
 * nullable HttpRequestResult, so callers check for null before reading it. statusOk judges success
 * from the numeric status code alone.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult

interface IHttpServiceHelper {
    fun preAuthenticateCheck(url: String?): HttpRequestResult?
    fun authenticateOnUrl(url: String?, userName: String?, password: String?): HttpRequestResult?
    fun sendPinResetEmail(email: String?, pin: String?): Boolean?
    fun getAsStream(request: HttpGetRequest?): HttpRequestResult?
    fun postAsStream(request: HttpPostRequest?): HttpRequestResult?
    fun post(request: HttpPostRequest?, content: String?): HttpRequestResult?
    fun asyncPost(request: HttpPostRequest?, content: String?): HttpRequestResult?
    fun get(request: HttpGetRequest?): HttpRequestResult?
    fun getPageContent(url: String?): String?
    fun statusOk(statusCode: Int): Boolean
    fun execute(request: HttpExecuteRequest?): HttpRequestResult?
    fun get(url: String?, networkRequestListener: INetworkRequestListener?): HttpRequestResult?
}
