/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the log response
   reader the merged dispatcher androidx.room.rxjava3.f_2 calls. No app path reaches it. */
package m4;

import java.io.IOException;
import java.io.Reader;

public abstract class s_2 {

    /** Reads a log response; the stand-in reads nothing from it and asks for no wait. */
    public static s_2 a(Reader reader) throws IOException {
        return new m_2(0L);
    }
}
