/* Stand-in for ExoPlayer's clock (2.17), under the name the merged dispatcher android.support.v4.media.e_2
   gives it; the ExoPlayer stand-in has no such class. A type only; no app path reaches it. */
package sources;

public interface WrappedSource {
}
