/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the FLAC stream metadata, as the
   merged dispatcher androidx.room.rxjava3.f_2 names it. Only that member; no app path reaches it. */
package e5;

public class p_2 {

    /** The sample rate in Hz. */
    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The sample number at a time in microseconds. */
    public long f(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
