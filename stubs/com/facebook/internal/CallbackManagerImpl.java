/* Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal): the CallbackManager that
   keeps a handler per request code, plus static handlers that any instance falls back on. */
package com.facebook.internal;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /** Registers a handler for the request code for every instance, unless one is registered already. */
    public static synchronized void registerStaticCallback(int requestCode, @NonNull Callback callback) {
        if (!staticCallbacks.containsKey(requestCode)) {
            staticCallbacks.put(requestCode, callback);
        }
    }

    private static synchronized Callback getStaticCallback(int requestCode) {
        return staticCallbacks.get(requestCode);
    }

    /** Registers this instance's handler for the request code. */
    public void registerCallback(int requestCode, @NonNull Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            callback = getStaticCallback(requestCode);
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    /** A handler of one request code's results. */
    public interface Callback {
        boolean onActivityResult(int resultCode, @Nullable Intent data);
    }

    /** The SDK's request codes, as offsets from FacebookSdk.getCallbackRequestCodeOffset(). */
    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            return FacebookSdk.getCallbackRequestCodeOffset() + offset;
        }
    }
}
