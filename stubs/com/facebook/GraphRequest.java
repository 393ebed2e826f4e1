/* Stand-in for the Facebook SDK's GraphRequest (com.facebook): a call to the Facebook Graph API. The
   Graph API can't be reached here: executeAsync answers, on the main thread, with a response that has
   no object. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public GraphRequest(@Nullable AccessToken accessToken, @Nullable String graphPath,
            @Nullable Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** A request for the logged-in user ("me"); the callback gets the user object. */
    @NonNull
    public static GraphRequest newMeRequest(@Nullable AccessToken accessToken,
            @Nullable final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", response -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    @NonNull
    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(@NonNull Bundle parameters) {
        this.parameters = parameters;
    }

    /** Sends the request; here it answers on the main thread with no object. */
    public void executeAsync() {
        Log.w("GraphRequest", "Graph API not available: " + graphPath + " " + parameters);
        final GraphResponse response = new GraphResponse(this, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    /** Told when a request has its response. */
    public interface Callback {
        void onCompleted(@NonNull GraphResponse response);
    }

    /** Told the object of a request's response (null when it failed). */
    public interface GraphJSONObjectCallback {
        void onCompleted(@Nullable JSONObject obj, @Nullable GraphResponse response);
    }
}
