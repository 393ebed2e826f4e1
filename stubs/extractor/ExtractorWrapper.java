/* Stand-in for ExoPlayer's analytics collector (2.17), under the name the merged dispatcher
   android.support.v4.media.e_2 gives it; the ExoPlayer stand-in has no such class. It holds its clock; no
   app path reaches it. */
package extractor;

import sources.WrappedSource;

public class ExtractorWrapper {
    public final WrappedSource clock;

    public ExtractorWrapper(WrappedSource clock) {
        this.clock = clock;
    }
}
