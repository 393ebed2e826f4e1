/* Stand-in for Room's QueryInterceptorDatabase (androidx.room, 2.3+; the project has room-runtime 2.2.5,
   which lacks it): only the static lambda bodies the merged dispatchers androidx.room.e_2, f_2, g_2 and
   h_2 call, under their obfuscated names. The real ones pass each statement to the app's query callback;
   this stand-in has no callback, so they do nothing. No app path reaches them. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public final class QueryInterceptorDatabase {

    /** A transaction statement (begin, commit, end). */
    public static void a(QueryInterceptorDatabase database) {
    }

    /** A query with its arguments. */
    public static void q(QueryInterceptorDatabase database, SupportSQLiteQuery query,
            QueryInterceptorProgram program) {
    }

    /** A statement with bound arguments. */
    public static void k(QueryInterceptorDatabase database, String sql, List arguments) {
    }

    /** A statement with an argument array. */
    public static void c(QueryInterceptorDatabase database, String sql, Object[] arguments) {
    }

    /** A statement without arguments. */
    public static void s(QueryInterceptorDatabase database, String sql) {
    }
}
