/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the transport
   context and its builder, as the merged dispatchers androidx.constraintlayout.core.state.f_2 and
   app.onboarding.MultiCallback name them. Only those members; no app path reaches them. */
package n4;

public abstract class r_2 {

    /** A new builder. */
    public static a_2 a() {
        return new i_2.b();
    }

    /** Builds a transport context. */
    public abstract static class a_2 {

        /** Sets the backend name. */
        public abstract a_2 b(String backendName);

        /** Sets the priority. */
        public abstract a_2 c(int priority);
    }
}
