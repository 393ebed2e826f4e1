package events;

/**
 * Sign-up navigation event posted on the EventBus: type says what to do (10 settings holder,
 * 11 log-in step, 12 skip, 14 back, 20 signed in, 30 progress sync, 40 step with data) and data
 * carries a text such as a source or a JSON response.
 */
public class AuthEvent {

    public int type;
    public String data;

    public AuthEvent(int type) {
        this.type = type;
    }
}
