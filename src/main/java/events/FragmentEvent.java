package events;

/**
 * Asks the course screen to change its fragments: type 10 shows the settings holder for source,
 * type 14 removes it again.
 */
public class FragmentEvent {

    public int type;
    public String source;

    public FragmentEvent(int type) {
        this.type = type;
    }

    public FragmentEvent(int type, String source) {
        this.type = type;
        this.source = source;
    }
}
