/*
 * Two constants telling whether a lower or a higher score ranks better.
 */
package app.scoring;

public enum ScoreOrder {
    LowerIsBetter,
    HigherIsBetter;
}
