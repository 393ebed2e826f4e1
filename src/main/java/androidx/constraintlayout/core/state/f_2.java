/*
 * Gathers many unrelated callback implementations in one class, using fixed static instances that
 * each carry an integer mode. createExtractors, apply, e and fromBundle switch on that mode, and
 * the other methods ignore it. The extractor factories build fresh extractor arrays. apply either
 * queries the transport contexts that have events, or turns such rows into a list. e either sets a
 * flag or starts a periodic task once. fromBundle rebuilds several Bundleable types from keyed
 * values, with defaults for absent keys. In mode 3, apply hands instance v (mode 4) the rows it
 * queries.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import c2.s_2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Ints;

import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.v_2;
import com.google.android.exoplayer2.StarRating;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m1.n_2;

import n4.i_2;
import n4.r_2;

import n6.k_2;

import com.google.android.gms.tasks.Tasks;

import o5.c0_2;

import q6.m_2;

import v4.q_2;

import z5.t_2;

/** Shared implementation of several callbacks; the behaviour is chosen by {@link #mode}. */
public final class f_2 implements Interpolator, s_2.a_2, v5.a_2.a_3, q_2.b, m_2.a_2, com.google.android.exoplayer2.Bundleable.Creator, ExtractorsFactory, q6.g_2, SuccessContinuation {

    public static final f_2 r = new f_2(0);
    public static final f_2 s = new f_2(1);
    public static final f_2 t = new f_2(2);
    public static final f_2 u = new f_2(3);
    public static final f_2 v = new f_2(4);
    public static final f_2 w = new f_2(5);
    public static final f_2 x = new f_2(6);
    public static final f_2 y = new f_2(8);
    public static final f_2 z = new f_2(9);
    public static final f_2 A = new f_2(11);
    public static final f_2 B = new f_2(13);
    public static final f_2 C = new f_2(14);
    public static final f_2 D = new f_2(15);
    public static final f_2 E = new f_2(16);
    public static final f_2 F = new f_2(17);
    /**
     * Fixed at construction; any mode without its own case in a switching method falls to that
     * method's default branch.
     */
    public final int mode;

    public f_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call allocates new extractor objects rather than reusing any; modes 11, 12 and 13
        // get their own extractor and every other mode gets the default one.
        switch (this.mode) {
            case 11:
                return new Extractor[]{new h5.a_2()};
            case 12:
                return new Extractor[]{new l5.e_2(0, null, null, Collections.emptyList(), null)};
            case 13:
                return new Extractor[]{new o5.a_2()};
            default:
                return new Extractor[]{new c0_2(1, 0, 112800)};
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Ignores mode, so all instances interpolate the same way.
        return Transition.d(input);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 3:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The implicit join on e.context_id = t._id keeps only contexts referenced by at
                // least one event, and distinct drops repeats. The cursor and instance v (mode 4)
                // go to q_2.q, and v's default branch below reads these rows.
                return (List) q_2.q(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), v);
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList list = new ArrayList<>();
                // Columns are read by position in the query's order: 1 backend_name, 2 priority, 3
                // extras, while 0 (_id) is not read. An empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    r_2.a_2 builder = r_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(y4.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null extras column stays null; otherwise the text is decoded with Base64
                    // flag 0 (DEFAULT) into the raw bytes stored on the builder.
                    byte[] extrasBytes = extras == null ? null : Base64.decode(extras, 0);
                    // The builder from r_2.a() is cast to i_2.b so field b can be assigned
                    // directly; any other builder type would throw ClassCastException here.
                    i_2.b contextBuilder = (i_2.b) builder;
                    contextBuilder.b = extrasBytes;
                    list.add(contextBuilder.a());
                }
                return list;
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // All branches return the same thing; uri and map are ignored and the mode is chosen
        // inside createExtractors().
        switch (this.mode) {
            case 11:
                return createExtractors();
            case 12:
                return createExtractors();
            case 13:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    @Override
    public void e(boolean enabled) {
        switch (this.mode) {
            case 1:
                // Mode 1 only sets n_2.n to true on enable; disabling leaves it unchanged.
                if (enabled) {
                    n_2.n = true;
                    return;
                }
                return;
            default:
                if (enabled) {
                    // The class lock serialises concurrent enables. Each step is skipped when
                    // CrashShieldHandler.isObjectCrashing returns true for its class, and throwables go
                    // to CrashShieldHandler.handleThrowable instead of propagating.
                    synchronized (f2.d_2.class) {
                        if (CrashShieldHandler.isObjectCrashing(f2.d_2.class)) {
                            return;
                        }
                        try {
                            // getAndSet lets only the first enable continue; every later enable
                            // sees true and returns.
                            if (f2.d_2.b.getAndSet(true)) {
                                return;
                            }
                            // f2.d_2.a() runs only when n_2.c() returns true, but the scheduling
                            // below happens either way.
                            if (n_2.c()) {
                                f2.d_2.a();
                            }
                            if (CrashShieldHandler.isObjectCrashing(f2.a_2.class)) {
                                return;
                            }
                            try {
                                // Runs f2.a_2.e on f2.a_2.c with no initial delay and then every
                                // 500 ms.
                                f2.a_2.c.scheduleAtFixedRate(f2.a_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                                return;
                            } catch (Throwable throwable) {
                                CrashShieldHandler.handleThrowable(throwable, f2.a_2.class);
                                return;
                            }
                        } catch (Throwable outerThrowable) {
                            CrashShieldHandler.handleThrowable(outerThrowable, f2.d_2.class);
                            return;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        StarRating rating;
        switch (this.mode) {
            case 6:
                p_2.d_2.a_2 builder = new p_2.d_2.a_2();
                // Start defaults to 0 and must be non-negative. End defaults to Long.MIN_VALUE,
                // the only negative end accepted. So an empty bundle yields start 0, end
                // Long.MIN_VALUE and three false flags.
                long start = bundle.getLong(p_2.d_2.a(0), 0L);
                Assertions.checkArgument(start >= 0);
                builder.a = start;
                long end = bundle.getLong(p_2.d_2.a(1), Long.MIN_VALUE);
                Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0);
                builder.b = end;
                builder.c = bundle.getBoolean(p_2.d_2.a(2), false);
                builder.d = bundle.getBoolean(p_2.d_2.a(3), false);
                builder.e = bundle.getBoolean(p_2.d_2.a(4), false);
                return builder.a();
            case 7:
                // Both floats default to 1.0f, so an empty bundle gives PlaybackParameters(1.0f,
                // 1.0f).
                float first = bundle.getFloat(PlaybackParameters.a(0), 1.0f);
                float second = bundle.getFloat(PlaybackParameters.a(1), 1.0f);
                return new PlaybackParameters(first, second);
            case 8:
                // The value under key 0 must equal 2; a missing key reads as -1 and fails, so the
                // marker is required.
                Assertions.checkArgument(bundle.getInt(StarRating.a(0), -1) == 2);
                int count = bundle.getInt(StarRating.a(1), 5);
                float value = bundle.getFloat(StarRating.a(2), -1.0f);
                // -1.0f is the default for a missing value and selects the count-only constructor.
                // For example, count 5 with no value gives new StarRating(5), and value 3.5f gives
                // new StarRating(5, 3.5f).
                if (value == -1.0f) {
                    rating = new StarRating(count);
                } else {
                    rating = new StarRating(count, value);
                }
                return rating;
            case 9:
                t_2 group = q6.c_2.c(t_2.u, bundle.getBundle(d0_2.a_2.a(0)));
                // If q6.c_2.c returns null, requireNonNull throws NullPointerException.
                Objects.requireNonNull(group);
                // A missing array defaults to length group.q, zero-filled here and all false for
                // the flags. index defaults to -1.
                int[] indices = MoreObjects.firstNonNull(bundle.getIntArray(d0_2.a_2.a(1)), new int[group.q]);
                int index = bundle.getInt(d0_2.a_2.a(2), -1);
                boolean[] flags = MoreObjects.firstNonNull(bundle.getBooleanArray(d0_2.a_2.a(3)), new boolean[group.q]);
                return new d0_2.a_2(group, indices, index, flags);
            default:
                Bundle groupBundle = bundle.getBundle(k_2.a_2.a(0));
                Objects.requireNonNull(groupBundle);
                // The group bundle is decoded by casting t_2.u to g_2 and calling its fromBundle,
                // which dispatches on that instance's mode.
                t_2 trackGroup = (t_2) ((g_2) t_2.u).fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(k_2.a_2.a(1));
                // A missing int array selects the group-only constructor, and an empty one gives
                // an empty list. A non-empty one is wrapped by Ints.asList as a fixed-size view
                // over the array, so {2, 0} becomes [2, 0].
                return intArray == null ? new k_2.a_2(trackGroup)
                        : new k_2.a_2(trackGroup, intArray.length == 0 ? Collections.emptyList() : Ints.asList(intArray));
        }
    }

    @Override
    public Task then(Object obj) {
        // The result is ignored; Tasks.forResult is called with null whatever arrives.
        return Tasks.forResult(null);
    }

    @Override
    public void invoke(Object obj) {
        ((v_2.d_2) obj).b0();
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b.a_2) obj).c();
    }

    @Override
    public boolean b(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
