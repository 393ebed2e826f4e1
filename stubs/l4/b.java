/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the CCT transport
   backend with its request and response, as the merged dispatcher androidx.room.rxjava3.f_2 names them.
   Only those members; no app path reaches them. */
package l4;

import java.net.URL;

public class b {

    /** The data encoder. */
    public final Object a;

    /** The read timeout in milliseconds. */
    public final int g;

    public b(Object dataEncoder, int readTimeout) {
        this.a = dataEncoder;
        this.g = readTimeout;
    }

    /** A request: where to, what, and the API key (or null). */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object request, String apiKey) {
            this.a = url;
            this.b = request;
            this.c = apiKey;
        }
    }

    /** A response: status code, redirect location (or null) and the next request wait. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
