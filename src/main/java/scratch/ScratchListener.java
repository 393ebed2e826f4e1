package scratch;

/**
 * Told about the scratching on a {@link ScratchView}. Every method has an empty default, so a
 * screen implements only what it needs.
 */
public interface ScratchListener {

    /** The user put a finger on the cover for the first time. */
    default void onScratchStarted(ScratchView view) {
    }

    /** After each stroke: the share of the cover scratched away, from 0 to 1. */
    default void onRevealPercentChanged(ScratchView view, float percent) {
    }

    /** Enough of the cover is gone: the whole card is now uncovered. */
    default void onRevealed(ScratchView view) {
    }
}
