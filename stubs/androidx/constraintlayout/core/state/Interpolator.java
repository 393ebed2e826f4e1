/* Stand-in for ConstraintLayout core's Interpolator (androidx.constraintlayout.core.state; constraintlayout
   is not on the class path): the easing shape the merged dispatchers f_2, g_2 and h_2 of this package
   implement. */
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
