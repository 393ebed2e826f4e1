/*
 * Holds a target and two arguments; when run, it casts all three to the types that its selector
 * dictates and makes one call with them. This lets a caller capture a two-argument call and run it
 * later, such as on another thread or handler. Selectors 0 to 3 choose fixed cases, and every
 * other value runs the default value-listener case. A target or argument of the wrong type fails
 * with ClassCastException at run time.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import java.util.List;

import listeners.ValueListener;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import values.ValueEntry;

/** Runs one of several small tasks, chosen by {@code selector}. */
public final class f_2 implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int selector;
    public final Object target;

    /**
     * The parameter order differs from the field order: the target comes first, then the two
     * arguments, then the selector.
     */
    public f_2(Object target, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) this.target, (SupportSQLiteQuery) this.firstArg, (QueryInterceptorProgram) this.secondArg);
                return;
            case 1:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) this.target, (String) this.firstArg, (List) this.secondArg);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                Format input = (Format) this.firstArg;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.secondArg;
                // The listener gets the format change twice: first through the callback that takes
                // only the format, then through the overload that also carries the decoder reuse
                // evaluation.
                AudioRendererEventListener handler = dispatcher.listener;
                handler.onAudioInputFormatChanged(input);
                dispatcher.listener.onAudioInputFormatChanged(input, evaluation);
                return;
            case 3:
                com.google.android.exoplayer2.drm.b.a_2 eventDispatcher = (com.google.android.exoplayer2.drm.b.a_2) this.target;
                com.google.android.exoplayer2.drm.b drmListener = (com.google.android.exoplayer2.drm.b) this.firstArg;
                Exception exception = (Exception) this.secondArg;
                drmListener.G(eventDispatcher.a, eventDispatcher.b, exception);
                return;
            default:
                // This default case runs for every selector other than 0 to 3.
                ValueListener valueListener = (ValueListener) this.target;
                String key = (String) this.firstArg;
                ValueEntry valueEntry = (ValueEntry) this.secondArg;
                // Passes the key and entry pair to the listener unchanged.
                valueListener.onValue(key, valueEntry);
                return;
        }
    }
}
