/* Stand-in for kotlinx.coroutines' AndroidExceptionPreHandler (kotlinx.coroutines.android), which the
   merged dispatcher android.support.v4.media.f_2 loads; kotlinx.coroutines is not on the class path. Only
   its constructor; no app path reaches it. */
package kotlinx.coroutines.android;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler implements CoroutineExceptionHandler {

    public AndroidExceptionPreHandler() {
    }
}
