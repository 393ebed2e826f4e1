/* Stand-in for Firebase messaging's FirebaseMessaging (com.google.firebase.messaging): only the static
   field the merged dispatcher androidx.constraintlayout.core.state.h_2 reads, under its obfuscated name.
   Firebase messaging is not served here; no app path reaches it. */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    /** A shared messaging value; the stand-in has none. */
    public static a_2 n;

    private FirebaseMessaging() {
    }
}
