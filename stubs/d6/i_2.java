/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the subtitle decoder factory, as the
   merged dispatcher androidx.room.rxjava3.f_2 names it. Only those members; no app path reaches them. */
package d6;

import com.google.android.exoplayer2.Format;

public class i_2 {

    /** The shared factory. */
    public static final i_2 a = new i_2();

    /** Whether a decoder exists for the format; the stand-in has none. */
    public boolean b(Format format) {
        return false;
    }

    /** The decoder for the format; the stand-in has none. */
    public Object a(Format format) {
        return null;
    }
}
