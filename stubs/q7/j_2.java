/* Stand-in for an internal of Google Play services' common library (obfuscated name kept): a platform
   check the merged dispatcher app.onboarding.MultiCallback calls. No app path reaches it. */
package q7;

public final class j_2 {

    private j_2() {
    }

    /** Whether the platform check holds; the stand-in answers no. */
    public static boolean a() {
        return false;
    }
}
