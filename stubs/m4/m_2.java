/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the log response
   value, as the merged dispatcher androidx.room.rxjava3.f_2 names it. No app path reaches it. */
package m4;

public final class m_2 extends s_2 {

    /** The wait before the next request, in milliseconds. */
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
