/* Stand-in for an internal of Firebase components (obfuscated name kept): the deferred dependency and its
   handler, as the merged dispatchers (androidx.room.rxjava3.c_2, androidx.constraintlayout.core.state.g_2,
   app.onboarding.MultiCallback) name them. No app path reaches them. */
package oa;

public interface a_2<T> {

    /** Called with the provider once the dependency is there. */
    interface a_3<T> {
        void f(b<T> provider);
    }
}
