/* Stand-in for an internal of Firebase messaging (obfuscated name kept): the broadcast
   processor's helpers, as the merged dispatchers app.onboarding.MultiCallback and
   androidx.constraintlayout.core.state.g_2 name them. No app path reaches them. */
package ua;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class l_2 {

    /** Held while the service binding is used. */
    public static final Object b = new Object();

    private l_2() {
    }

    /** Hands the intent to the messaging service; there is none here, so the result is null. */
    public static Task a(Context context, Intent intent) {
        return Tasks.forResult(null);
    }
}
