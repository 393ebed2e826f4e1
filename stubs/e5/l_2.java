/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the extractors factory, as the merged
   dispatcher androidx.room.rxjava3.f_2 implements it. Only the method it overrides (its no-argument
   factory method, c(), is its own); no app path reaches it. */
package e5;

import android.net.Uri;

import java.util.Map;

public interface l_2 {

    /** The extractors for a media uri and its response headers. */
    h_2[] d(Uri uri, Map map);
}
