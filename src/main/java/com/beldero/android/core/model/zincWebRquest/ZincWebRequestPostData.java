/*
 * Describes a web request: target URL, header map, form id, auth type and secure-store target app,
 * all in public fields.
 */
package com.beldero.android.core.model.zincWebRquest;

import java.util.HashMap;

public class ZincWebRequestPostData {

    public HashMap<String, String> headers;
    public String url;
    public String formId;
    public String authType;
    public String secureStoreTargetApp;

    /**
     * Leaves every field null, for code that sets the public fields afterwards.
     */
    public ZincWebRequestPostData() {
    }

    /**
     * Stores each argument by reference, so the caller and this object share the same headers map.
     */
    public ZincWebRequestPostData(String url, HashMap<String, String> headers, String formId, String authType, String secureStoreTargetApp) {
        this.url = url;
        this.headers = headers;
        this.formId = formId;
        this.authType = authType;
        this.secureStoreTargetApp = secureStoreTargetApp;
    }

}
