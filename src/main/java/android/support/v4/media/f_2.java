/*
 * Supplies a DRM factory that tries to create a framework DRM for a UUID and falls back to another
 * instance when that fails. Static helpers read a bundle, build strings, fill a map and list,
 * return a one-element exception handler iterator and turn compaction mode names into codes. The
 * shared instance a serves as the factory, and the helpers keep no state.
 */
package android.support.v4.media;

import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.q_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.UUID;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class f_2 implements com.google.android.exoplayer2.drm.f_2.c_2 {
    @Override
    public com.google.android.exoplayer2.drm.f_2 a(UUID uuid) {

        // The inner catches wrap a failure with reason 1 for an unsupported scheme and 2 for
        // anything else, but the outer catch handles both the same way: it logs the UUID and
        // returns the fallback.
        try {
            try {
                return new com.google.android.exoplayer2.drm.g_2(uuid);
            } catch (UnsupportedSchemeException schemeException) {
                throw new UnsupportedDrmException(1, schemeException);
            } catch (Exception exception) {
                throw new UnsupportedDrmException(2, exception);
            }
        } catch (UnsupportedDrmException drmException) {
            // Fall back to a placeholder DRM when the framework one can't be created
            Log.e("FrameworkMediaDrm",
                    "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new com.google.android.exoplayer2.drm.d_2();
        }
    }

    public static Integer b(int key, Bundle bundle) {
        // Bundle.getInt gives 0 when the key is absent, so a missing entry reads as 0, never null,
        // before it is boxed.
        return bundle.getInt(q_2.b(key));
    }

    public static String c(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String d(String prefix, Type type) {
        return prefix + type;
    }

    public static StringBuilder e(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix);
    }

    public static ArrayList f(int key, HashMap map, ArrayList list, int size, String entry) {
        // list is stored under the boxed key, replacing any earlier list there, and a fresh list
        // starts with entry as its first item; a negative size throws IllegalArgumentException.
        map.put(key, list);
        ArrayList newList = new ArrayList(size);
        newList.add(entry);
        return newList;
    }

    public static Iterator g() {
        try {
            // Always yields a single AndroidExceptionPreHandler; any Throwable while creating it
            // becomes a ServiceConfigurationError with the same message and cause.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    public static int h(String value) {
        Objects.requireNonNull(value, "Name is null");
        // Matching is exact and case-sensitive: "AUTO" gives 1 and "BYTE" gives 3, while "auto"
        // falls through to an IllegalArgumentException whose message ends with the given name.
        if (value.equals("AUTO")) {
            return 1;
        } else if (value.equals("TEXT")) {
            return 2;
        } else if (value.equals("BYTE")) {
            return 3;
        } else {
            if (!value.equals("NUMERIC")) {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(value));
            } else {
                return 4;
            }
        }
    }

    public static final f_2 a = new f_2();
}
