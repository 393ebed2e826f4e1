/*
 * Immutable data for one beta link row: title, description text, drawable resource id and target
 * URL.
 */
package app.settings;

public class BetaItem {
    public final String title;
    public final String text;
    public final int imageRes;
    public final String url;

    public BetaItem(String title, String text, int imageRes, String url) {
        this.title = title;
        this.text = text;
        this.imageRes = imageRes;
        this.url = url;
    }
}
