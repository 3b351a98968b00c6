package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's product details (see README): the store's JSON, as text and
 * parsed.
 */
public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The product type, "inapp" or "subs". */
    public String a() {
        return b.optString("type");
    }
}
