/* Stand-in for BlurView's BlurAlgorithm (eightbitlab.com.blurview): the way a bitmap gets blurred.
   The stand-in controller blurs nothing, so it asks an algorithm for nothing. */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
