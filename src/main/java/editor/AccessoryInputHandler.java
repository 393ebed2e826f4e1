package editor;

import android.text.Editable;

import com.torlania.java.components.common.views.AccessoryView;

import compiler.CompilerFragment;

/**
 * Types the keys of the code editor's accessory row into the editor of its host screen, at the
 * cursor: "TAB" inserts a tab character, any other key its own label.
 */
public final class AccessoryInputHandler implements AccessoryView.AccessoryListener {
    public final CompilerFragment host;

    public AccessoryInputHandler(CompilerFragment host) {
        this.host = host;
    }

    @Override
    public void onAccessoryKey(String key) {
        Editable text = host.codeEditText.getText();
        if (text == null) {
            return;
        }
        int position = Math.max(0, host.codeEditText.getSelectionStart());
        text.insert(position, "TAB".equals(key) ? "\t" : key);
    }
}
