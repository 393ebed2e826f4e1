/* Stand-in for an internal of Firebase messaging (com.google.firebase.messaging; obfuscated name kept): the
   type of FirebaseMessaging.n, as the merged dispatcher androidx.constraintlayout.core.state.h_2 names it.
   A type only; no app path reaches it. */
package com.google.firebase.messaging;

public final class a_2 {
}
