/*
 * Static helpers that create a ParserException from a message, build strings, wrap a map as
 * read-only, add ErrorEntry objects and supply a one-element iterator. The class is also a Guava
 * Function that turns a Clock into an AnalyticsCollector, exposed through the shared instance a.
 * The static methods keep no state.
 */
package android.support.v4.media;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import com.airbnb.lottie.f0_2;
import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import entries.ErrorEntry;

import com.google.common.base.Function;

import com.google.android.exoplayer2.util.Clock;

public final class e_2 implements Function {
    public static int[] a() {
        return f0_2.d(3);
    }

    public static ParserException b(int errorCode, String message, int position, Throwable cause) {
        // errorCode only sizes the builder, so the message is message followed by position, and
        // cause is passed along with it.
        return ParserException.a(new StringBuilder(errorCode)
                .append(message)
                .append(position)
                .toString(), cause);
    }

    public static String c(Class serviceClass, StringBuilder builder, String suffix1, String suffix2) {
        // The simple name is appended twice; for String with suffixes " in " and "." this adds
        // "String in String." after whatever the builder already held.
        builder.append(serviceClass.getSimpleName());
        builder.append(suffix1);
        builder.append(serviceClass.getSimpleName());
        builder.append(suffix2);
        return builder.toString();
    }

    public static StringBuilder d(String left, String right) {
        return new StringBuilder()
                .append(left)
                .append(right);
    }

    public static Iterator e() {
        try {
            // The list holds a single AndroidDispatcherFactory; any Throwable while creating it is
            // rethrown as ServiceConfigurationError with the same message and cause.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    @Override
    public Object apply(Object value) {
        // Input that is not a Clock throws ClassCastException.
        return new AnalyticsCollector((Clock) value);
    }

    public static Map f(HashMap map) {
        // Because of the copy, later changes to the passed map don't show in the result, and the
        // result rejects writes with UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void g(int id, String label, String code, ArrayList list) {
        // Entries are appended in call order; the list itself is changed and nothing is returned.
        list.add(new ErrorEntry(id, label, code));
    }

    public static void h(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static final e_2 a = new e_2();
}
