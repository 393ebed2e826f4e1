/* Stand-in for kotlinx.coroutines' MainDispatcherFactory (kotlinx.coroutines.internal), as the merged
   dispatcher android.support.v4.media.e_2 loads it; kotlinx.coroutines is not on the class path. A type only. */
package kotlinx.coroutines.internal;

public interface MainDispatcherFactory {
}
