package androidx.constraintlayout.core.state;

import android.database.Cursor;

import v4.q_2;

/** Shared implementation of a cursor function; the behaviour is chosen by {@link #mode}. */
public final class a_2 implements q_2.b {

    /** Whether a query found any row (MultiCallback's "SELECT 1 ... LIMIT 1" lookup). */
    public static final a_2 HAS_ROW = new a_2(0);

    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        // Only one mode: true when the cursor has a row. The caller closes the cursor.
        Cursor cursor = (Cursor) obj;
        return cursor.moveToNext();
    }
}
