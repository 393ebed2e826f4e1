/*
 * Mutable row model holding the code text, whether its row is shown, and whether it gets the
 * highlight background.
 */
package app.code;

public class CodeItem {
        public String text;
        public boolean visible;
        public boolean highlighted;
        public CodeItem(String text, boolean visible, boolean highlighted) {
            this.text = text;
            this.visible = visible;
            this.highlighted = highlighted;
        }
}
