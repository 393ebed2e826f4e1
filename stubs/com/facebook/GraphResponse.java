/* Stand-in for the Facebook SDK's GraphResponse (com.facebook): the answer to a GraphRequest. */
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GraphResponse {

    private final GraphRequest request;
    private final JSONObject jsonObject;

    public GraphResponse(@NonNull GraphRequest request, @Nullable JSONObject jsonObject) {
        this.request = request;
        this.jsonObject = jsonObject;
    }

    @NonNull
    public GraphRequest getRequest() {
        return request;
    }

    /** The answer's object; null when the request failed. */
    @Nullable
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
