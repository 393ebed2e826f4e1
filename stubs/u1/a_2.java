/* Stand-in for an internal of Guava (obfuscated name kept): the non-negative check the merged dispatcher
   app.onboarding.MultiCallback calls; not Guava's public API. No app path reaches it. */
package u1;

public final class a_2 {

    private a_2() {
    }

    /** Returns value, or throws IllegalArgumentException when it is negative. */
    public static int g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
