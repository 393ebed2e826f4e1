/*
 * Two constants naming how a score is formatted: numeric or time.
 */
package app.scoring;

public enum ScoreFormat {
    NUMERIC,
    TIME;
}
