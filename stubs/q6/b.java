/* Stand-in for an internal of ExoPlayer's util package (2.17; obfuscated name kept): the Bundle helper the
   merged dispatcher androidx.constraintlayout.core.state.g_2 calls. No app path reaches it. */
package q6;

import android.os.Bundle;
import android.os.IBinder;

public final class b {

    private b() {
    }

    /** The binder stored under the key, or null. */
    public static IBinder b(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
