/* Stand-in for an internal of RxJava 3 (obfuscated name kept; RxJava is not on the class path): the
   Function interface, as the merged dispatchers androidx.room.rxjava3.f_2 and g_2 implement it. */
package sd;

public interface b<T, R> {
    R apply(T value) throws Throwable;
}
