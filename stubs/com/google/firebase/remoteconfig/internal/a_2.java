/* Stand-in for an internal of Firebase remote config (com.google.firebase.remoteconfig.internal;
   obfuscated name kept): the fetch handler and its fetch response, as the merged dispatchers
   app.onboarding.MultiCallback and androidx.constraintlayout.core.state.f_2 name them. No app path
   reaches them. */
package com.google.firebase.remoteconfig.internal;

public class a_2 {

    /** The back-off steps in minutes after failed fetches; the stand-in never fetches, so it has none. */
    public static final int[] j = new int[0];

    /** The fetch metadata. */
    public final b g;

    public a_2(b metadata) {
        this.g = metadata;
    }

    /** The outcome of one fetch. */
    public static class a_3 {
    }
}
