/* Stand-in for ExoPlayer's extractors factory (2.17) under the name the merged dispatchers
   androidx.constraintlayout.core.state.f_2 and g_2 give it. Only the method they override (their
   no-argument factory methods, a() and g(), are their own); no app path reaches it. The ExoPlayer
   stand-in's ExtractorsFactory has no members, so it can't take these callers. */
package e5;

import android.net.Uri;

import java.util.Map;

public interface CertificateFactory {

    /** The extractors for a media uri and its response headers. */
    h_2[] d(Uri uri, Map map);
}
