/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the track group, as the merged
   dispatchers androidx.constraintlayout.core.state.f_2/g_2 and app.onboarding.MultiCallback name it.
   Only those members; no app path reaches them. */
package z5;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

public final class t_2 implements Bundleable {

    /** The creator; the stand-in has none. */
    public static final Bundleable.Creator<t_2> u = null;

    /** The number of formats. */
    public final int q;
    public final String r;
    public final Format[] s;

    public t_2(String id, Format... formats) {
        this.r = id;
        this.s = formats;
        this.q = formats.length;
    }

    /** The Bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
