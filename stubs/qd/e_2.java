/* Stand-in for an internal of RxJava 3 (obfuscated name kept; RxJava is not on the class path): the Maybe
   type, as the merged dispatchers androidx.room.rxjava3.f_2 and g_2 name it. A type only; no app path
   reaches it. */
package qd;

public abstract class e_2<T> {
}
