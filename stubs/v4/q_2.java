/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the SQLite event
   store, as the merged dispatchers (androidx.room.rxjava3.c_2/g_2, androidx.constraintlayout.core.state.f_2/g_2,
   app.onboarding.MultiCallback) name it. Only those members; no app path reaches them. */
package v4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import n4.r_2;

public class q_2 {

    /** The encoding of stored payloads. */
    public static final k4.b v = new k4.b("proto");

    private final SQLiteDatabase database;

    public q_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** The database. */
    public SQLiteDatabase e() {
        return database;
    }

    /** The row id of a transport context; the stand-in stores no contexts, so there is none. */
    public Long f(SQLiteDatabase db, r_2 transportContext) {
        return null;
    }

    /** Records dropped events; the stand-in keeps no client metrics. */
    public void b(long count, r4.c_2.a_2 reason, String logSource) {
    }

    /** Applies the function to the cursor, then closes the cursor. */
    public static Object q(Cursor cursor, b function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A function over a database object. */
    public interface b {
        Object apply(Object value);
    }
}
