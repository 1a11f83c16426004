/*
 * Pairs a request id with the post data that describes one web request.
 */
package com.beldero.android.core.model.zincWebRquest;

public class ZincWebRequest {

    public String requestId;
    public ZincWebRequestPostData postData;

}
