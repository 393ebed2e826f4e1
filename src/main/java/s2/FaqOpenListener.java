package s2;

/**
 * Told when a question of the pro screen's FAQ list is opened.
 */
public interface FaqOpenListener {

    /** The question at this position has been opened. */
    void onFaqOpened(int position);
}
