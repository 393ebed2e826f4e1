/* Stand-in for kotlinx.coroutines' CoroutineExceptionHandler, as the merged dispatcher
   android.support.v4.media.f_2 loads it; kotlinx.coroutines is not on the class path. A type only. */
package kotlinx.coroutines;

public interface CoroutineExceptionHandler {
}
