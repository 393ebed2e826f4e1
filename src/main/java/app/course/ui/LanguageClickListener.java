/*
 * Click listener that calls openLanguage on its LanguageSelector for a fixed id;
 * showNoInternetDialog uses it as the dialog's action.
 */
package app.course.ui;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageSelector owner;
    public final int languageId;

    public LanguageClickListener(LanguageSelector owner, int languageId) {
        this.owner = owner;
        this.languageId = languageId;
    }

    @Override
    public final void onClick(View view) {
        owner.openLanguage(languageId);
    }
}
