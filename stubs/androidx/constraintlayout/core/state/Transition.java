/* Stand-in for ConstraintLayout core's Transition (androidx.constraintlayout.core.state; constraintlayout
   is not on the class path): only the three easing functions the merged dispatchers f_2, g_2 and h_2 of
   this package call, under their obfuscated names. The stand-in eases linearly. No app path reaches them. */
package androidx.constraintlayout.core.state;

public class Transition {

    /** Linear easing. */
    public static float d(float v) {
        return v;
    }

    /** Linear easing. */
    public static float g(float v) {
        return v;
    }

    /** Easing by a named curve; the stand-in eases every curve linearly. */
    public static float f(String curve, float v) {
        return v;
    }
}
