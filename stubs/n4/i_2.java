/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the transport
   context's value class and builder, as the merged dispatcher androidx.constraintlayout.core.state.f_2
   names them. It holds the values; no app path reaches it. */
package n4;

public final class i_2 extends r_2 {
    public final String a;
    public final byte[] b;
    public final int c;

    i_2(String backendName, byte[] extras, int priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    /** Holds the values until a() builds the context. */
    public static final class b extends r_2.a_2 {
        public String a;
        /** The extras, or null. */
        public byte[] b;
        public int c;

        @Override
        public r_2.a_2 b(String backendName) {
            this.a = backendName;
            return this;
        }

        @Override
        public r_2.a_2 c(int priority) {
            this.c = priority;
            return this;
        }

        /** Builds the context from the values held. */
        public r_2 a() {
            return new i_2(a, b, c);
        }
    }
}
