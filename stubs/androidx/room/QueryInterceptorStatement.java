/* Stand-in for Room's QueryInterceptorStatement (androidx.room, 2.3+; the project has room-runtime 2.2.5,
   which lacks it): only the static lambda bodies the merged dispatchers androidx.room.e_2 and j_2 call,
   under their obfuscated names. The real ones pass the statement to the app's query callback; this
   stand-in has no callback, so they do nothing. No app path reaches them. */
package androidx.room;

public final class QueryInterceptorStatement {

    /** A statement run. */
    public static void b(QueryInterceptorStatement statement) {
    }

    /** A statement run for its result. */
    public static void d(QueryInterceptorStatement statement) {
    }
}
