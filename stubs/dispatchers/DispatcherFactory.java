/* Stand-in for kotlinx.coroutines' main dispatcher factory, under the name the merged dispatcher
   android.support.v4.media.e_2 gives it; kotlinx.coroutines is not on the class path. A type only. */
package dispatchers;

public interface DispatcherFactory {
}
