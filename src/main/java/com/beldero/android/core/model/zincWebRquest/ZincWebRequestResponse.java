/*
 * Pairs a request id with the response data returned for it.
 */
package com.beldero.android.core.model.zincWebRquest;

public class ZincWebRequestResponse {

    public String requestId;
    public ZincWebRequestResponseData response;
}
