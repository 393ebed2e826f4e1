/* Stand-in for an internal of ExoPlayer's util package (2.17; obfuscated name kept): the helpers that
   rebuild bundled objects, as the merged dispatchers androidx.constraintlayout.core.state.f_2 and g_2
   call them. No app path reaches them. */
package q6;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    private c_2() {
    }

    /** Rebuilds one object, or null for a null bundle. */
    public static <T extends Bundleable> T c(Bundleable.Creator<T> creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    /** Rebuilds each bundle of the list, or gives the default for a null list. */
    public static List b(Bundleable.Creator creator, List bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List result = new ArrayList(bundles.size());
        for (Object bundle : bundles) {
            result.add(creator.fromBundle((Bundle) bundle));
        }
        return result;
    }
}
