package events;

/**
 * The sign-up event as its posters name it. It is an {@link AuthEvent}, so EventBus hands it to
 * the subscribers of AuthEvent.
 */
public class EventMessage extends AuthEvent {

    public EventMessage(int type) {
        super(type);
    }
}
