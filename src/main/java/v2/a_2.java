package v2;

/**
 * Holder of the listener that question views tell whether they take answers
 * (androidx.room.rxjava3.g_2 implements it for ChoiceView).
 */
public final class a_2 {

    private a_2() {
    }

    /** Told whether the view's choices can be interacted with. */
    public interface a_3 {
        void d(boolean enabled);
    }
}
