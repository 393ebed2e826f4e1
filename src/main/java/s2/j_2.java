package s2;

/**
 * Told when a question of the pro screen's FAQ list is opened.
 */
public interface j_2 {

    /** The question at position i has been opened. */
    void c(int i);
}
