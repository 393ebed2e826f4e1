/* Stand-in for kotlinx.coroutines' AndroidDispatcherFactory (kotlinx.coroutines.android), which the merged
   dispatcher android.support.v4.media.e_2 loads; kotlinx.coroutines is not on the class path. Only its
   constructor; no app path reaches it. */
package kotlinx.coroutines.android;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidDispatcherFactory implements MainDispatcherFactory {

    public AndroidDispatcherFactory() {
    }
}
