/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the payload
   encoding, as the merged dispatchers (androidx.room.rxjava3.c_2/g_2, androidx.constraintlayout.core.state.f_2/g_2,
   app.onboarding.MultiCallback) name it. It holds its name; no app path reaches it. */
package k4;

public final class b {
    public final String a;

    public b(String name) {
        this.a = name;
    }
}
