/* Stand-in for kotlinx.coroutines' coroutine exception handler, under the name the merged dispatcher
   android.support.v4.media.f_2 gives it; kotlinx.coroutines is not on the class path. A type only. */
package handlers;

public interface ExceptionHandler {
}
