/*
 * Holds a request's status, result text and error text; status is a boxed Integer and can be null.
 */
package com.beldero.android.core.model.zincWebRquest;

public class ZincWebRequestResponseData {

    public Integer status;
    public String result;
    public String error;
}
