/* Stand-in for an internal of Google's firebase-encoders library (obfuscated name kept): the data encoder
   the merged dispatcher androidx.room.rxjava3.f_2 calls. No app path reaches it. */
package ja;

import java.io.IOException;
import java.io.Writer;

public interface d_2 {

    /** Writes the object's encoding. */
    void b(Object value, Writer writer) throws IOException;
}
