/* Stand-in for an unidentified bundled library's metadata sink, under the name the merged dispatcher
   android.support.v4.media.g_2 gives it. No app path reaches it. */
package metadata;

public interface MetadataSink {
    void record(String key, Long value);
}
