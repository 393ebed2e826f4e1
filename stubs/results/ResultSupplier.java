/* Stand-in for an unidentified bundled library's result supplier, under the name the merged dispatcher
   android.support.v4.media.g_2 gives it. No app path reaches it. */
package results;

public interface ResultSupplier {
    Object resolve();
}
