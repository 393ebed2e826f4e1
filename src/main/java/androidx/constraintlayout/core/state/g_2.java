/*
 * Gathers unrelated callback implementations in one class, with static instances that each fix an
 * integer mode; only apply and fromBundle switch on it. apply reads a cursor into either a Long
 * from the first row or a has-rows Boolean. fromBundle rebuilds several Bundleable types with
 * fixed defaults for absent keys. The remaining methods delegate, return constants, print a
 * failure or do nothing.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import c2.j0_2;
import c2.s_2;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.v_2;
import com.google.common.collect.k0_2;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import m1.n_2;

import q6.m_2;

import v4.q_2;

import z5.t_2;

/** Shared implementation of several callbacks; the behaviour is chosen by {@link #mode}. */
public final class g_2 implements Interpolator, n_2.a_2, s_2.a_2, OnFailureListener, PurchasesUpdatedListener, q_2.b, com.google.android.exoplayer2.Bundleable.Creator, m_2.a_2, ExtractorsFactory, jb.f_2.a_2, oa.a_2.a_3, Continuation, SuccessContinuation {

    public static final g_2 r = new g_2(0);
    public static final g_2 s = new g_2(1);
    public static final g_2 t = new g_2(2);
    public static final g_2 u = new g_2(3);
    public static final g_2 v = new g_2(4);
    public static final g_2 w = new g_2(6);
    public static final g_2 x = new g_2(7);
    public static final g_2 y = new g_2(8);
    public static final g_2 z = new g_2(9);
    public static final g_2 A = new g_2(12);
    public static final g_2 B = new g_2(13);
    public static final g_2 C = new g_2(14);
    public static final g_2 D = new g_2(15);
    public static final g_2 E = new g_2(16);
    /**
     * Fixed at construction; case 5 in apply and cases 7, 9 and 10 in fromBundle are the only
     * explicit branches, and every other value takes the default.
     */
    public final int mode;

    public g_2(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 5:
                Cursor cursor = (Cursor) obj;
                // Mode 5 reads column 0 of the first row as a Long and yields 0L when there is no
                // row; a single row holding 42 gives 42L.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            default:
                Cursor rows = (Cursor) obj;
                // Returns a Boolean that is true when the cursor holds at least one row; getCount
                // does not move the cursor.
                return rows.getCount() > 0;
        }
    }

    @Override
    public void e(boolean enabled) {
        // Disabling does nothing. Unlike f_2 there is no once-only guard, so each enable calls
        // j0_2.R again unless CrashShieldHandler.isObjectCrashing returns true. A throwable goes to
        // CrashShieldHandler.handleThrowable.
        if (enabled) {
            if (CrashShieldHandler.isObjectCrashing(w1.d_2.class)) {
                return;
            }
            try {
                j0_2.R(t1.f_2.s);
                return;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, w1.d_2.class);
                return;
            }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public String b(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
        // ApplicationInfo both give an empty string. With minSdkVersion 21 on an API 30 device the
        // result is 21 as text.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 7:
                // Each of the three ints defaults to 0 when its key is absent.
                int first = bundle.getInt(DeviceInfo.a(0), 0);
                int second = bundle.getInt(DeviceInfo.a(1), 0);
                int third = bundle.getInt(DeviceInfo.a(2), 0);
                return new DeviceInfo(first, second, third);
            case 9:
                // All four ints default to -1 when absent, and both positions share one fixed
                // default. The first and fourth constructor arguments are passed as null.
                int index = bundle.getInt(v_2.e_2.a(0), -1);
                p_2 item = q6.c_2.c(p_2.w, bundle.getBundle(v_2.e_2.a(1)));
                int secondIndex = bundle.getInt(v_2.e_2.a(2), -1);
                long firstPosition = bundle.getLong(v_2.e_2.a(3), -9223372036854775807L);
                long secondPosition = bundle.getLong(v_2.e_2.a(4), -9223372036854775807L);
                int thirdIndex = bundle.getInt(v_2.e_2.a(5), -1);
                int fourthIndex = bundle.getInt(v_2.e_2.a(6), -1);
                return new v_2.e_2(null, index, item, null, secondIndex, firstPosition, secondPosition, thirdIndex, fourthIndex);
            case 10:
                com.google.common.collect.s_2 primaryList = c0_2.a(c0_2.d_2.K, q6.b.b(bundle, c0_2.s(0)));
                com.google.common.collect.s_2 secondaryList = c0_2.a(c0_2.b.x, q6.b.b(bundle, c0_2.s(1)));
                int[] indexArray = bundle.getIntArray(c0_2.s(2));
                // Without a stored index array, an identity order is built from the primary list's
                // size, so size 3 gives {0, 1, 2}. A stored array is used as is.
                if (indexArray == null) {
                    int size = ((k0_2) primaryList).t;
                    indexArray = new int[size];
                    for (int i = 0; i < size; i++) {
                        indexArray[i] = i;
                    }
                }
                return new c0_2.c_2(primaryList, secondaryList, indexArray);
            default:
                com.google.android.exoplayer2.Bundleable.Creator itemCreator = com.google.android.exoplayer2.Format.CREATOR;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(t_2.a(0));
                // The parcelable list is converted with Format.CREATOR, with k0_2.u as the third
                // argument, then copied into a Format array. The label defaults to an empty
                // string.
                List list = q6.c_2.b(itemCreator, parcelableArrayList, k0_2.u);
                String label = bundle.getString(t_2.a(1), "");
                com.google.android.exoplayer2.Format[] items = (com.google.android.exoplayer2.Format[]) ((com.google.common.collect.q_2) list)
                        .toArray(new com.google.android.exoplayer2.Format[0]);
                return new t_2(label, items);
        }
    }

    @Override
    public void f(oa.b value) {
    }

    @Override
    public Object then(Task task) {
        // Returns the Integer 403 whatever the task holds.
        return 403;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array holding a fresh j5.d_2 built with argument 0.
        return new Extractor[]{new j5.d_2(0)};
    }

    @Override
    public void onFailure(Exception exception) {
        // Only prints the stack trace; the exception is neither rethrown nor passed on.
        exception.printStackTrace();
    }

    @Override
    public void invoke(Object obj) {
        v_2.d_2 listener = (v_2.d_2) obj;
        // On each call, hands the listener's E method a new ExoPlaybackException that wraps
        // ExoTimeoutException(1) with code 1003.
        listener.E(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List list) {
    }

    @Override
    public Task then(Object obj) {
        // The input is ignored, and forResult is called with null.
        return Tasks.forResult(null);
    }
}
