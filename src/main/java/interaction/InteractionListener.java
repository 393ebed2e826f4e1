package interaction;

/**
 * Gets the answers given on a question view. The response is the text to show the user: an
 * explanation after a right answer, the right answer (in a quiz) or a hint to try again after a
 * wrong one.
 */
public interface InteractionListener {
    void onCorrectAnswer(String response);

    void onWrongAnswer(String response);
}
