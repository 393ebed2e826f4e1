/* Stand-in for an internal of ExoPlayer's util package (2.17; obfuscated name kept): the listener set's
   event, as the merged dispatchers (androidx.room.rxjava3.*, androidx.constraintlayout.core.state.*,
   app.onboarding.MultiCallback) implement it. No app path reaches it. */
package q6;

public final class m_2 {

    private m_2() {
    }

    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
