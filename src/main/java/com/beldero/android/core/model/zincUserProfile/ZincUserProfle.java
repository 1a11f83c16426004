/*
 * Public-field holder for a request id, an account name, and string arrays of properties and
 * results.
 */
package com.beldero.android.core.model.zincUserProfile;

public class ZincUserProfle {
    public String requestId;
    public String[] properties;
    public String accountName;
    public String[] results;
}
