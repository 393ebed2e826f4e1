package listener;

import com.torlania.java.models.course.HighlightData;

/**
 * Gets what the user does on an info (teaching) view: {@link #onInfoEvent} a block's audio to play,
 * {@link #onInfoAction} the view's continue action, {@link #onHighlight} a tapped highlight.
 */
public interface QuizEventListener {
    void onInfoEvent(String audio);

    void onInfoAction(String content);

    void onHighlight(HighlightData data);
}
