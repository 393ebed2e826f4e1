package proscreen;

/**
 * What the pro screen was opened with: the language (when one was given) and the source that
 * opened it. Both stay null when their extras are absent.
 */
public class ProIntentData {
    public String language;
    public String source;
}
