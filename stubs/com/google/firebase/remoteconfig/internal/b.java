/* Stand-in for an internal of Firebase remote config (com.google.firebase.remoteconfig.internal;
   obfuscated name kept): the fetch metadata, as the merged dispatcher app.onboarding.MultiCallback names
   it. It holds its preferences and their lock; no app path reaches it. */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b {

    /** Where the metadata is kept. */
    public final SharedPreferences a;

    /** Held while the metadata is written. */
    public final Object b = new Object();

    public b(SharedPreferences preferences) {
        this.a = preferences;
    }
}
