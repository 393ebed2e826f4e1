package events;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds the Bundle events that screens post on the EventBus and subscribe to with
 * onEvent(Bundle): the int "type" says what happened, "data" carries the payload if there is one.
 */
public final class EventFactory {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    private EventFactory() {
    }

    public static Bundle create(int type, Object data) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        put(bundle, KEY_DATA, data);
        return bundle;
    }

    /**
     * Stores value under key by its kind; null stores nothing, and a value of another kind is
     * stored as its text.
     */
    public static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            bundle.putString(key, value.toString());
        }
    }
}
