/*
 * Gives one certificate row its views as fields: the row itself, the language name, and an options
 * area that holds the view and share buttons. The binding binds nothing itself, so texts and
 * clicks are set by the code that holds it.
 */
package databinding;

import ab.java.programming.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout row_certificates (CertificatesAdapter): the language row and its view/share options.
 */
public class RowCertificatesBinding extends ViewDataBinding {

    public final LinearLayout layoutRow;
    public final TextView textLanguageName;
    public final LinearLayout layoutOptions;
    public final Button buttonView;
    public final Button buttonShare;

    public RowCertificatesBinding(DataBindingComponent bindingComponent, View root) {
        // All five views are found here once, so later reads of the fields need no new lookup.
        super(bindingComponent, root, 0);
        layoutRow = root.findViewById(R.id.layoutRow);
        textLanguageName = root.findViewById(R.id.textLanguageName);
        layoutOptions = root.findViewById(R.id.layoutOptions);
        buttonView = root.findViewById(R.id.buttonView);
        buttonShare = root.findViewById(R.id.buttonShare);
    }
}
