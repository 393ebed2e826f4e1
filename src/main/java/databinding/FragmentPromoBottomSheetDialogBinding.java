package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_promo_bottom_sheet_dialog, which no screen shows yet: its root alone. */
public class FragmentPromoBottomSheetDialogBinding extends ViewDataBinding {

    public FragmentPromoBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
