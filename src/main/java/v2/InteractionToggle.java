package v2;

/**
 * Holder of the listener that question views tell whether they take answers
 * (androidx.room.rxjava3.g_2 implements it for ChoiceView).
 */
public final class InteractionToggle {

    private InteractionToggle() {
    }

    /** Told whether the view's choices can be interacted with. */
    public interface Listener {
        void setInteractionEnabled(boolean enabled);
    }
}
