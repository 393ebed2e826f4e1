package app.sheet;

import ab.java.programming.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom-sheet fragments: a BottomSheetDialogFragment drawn with the app's
 * bottom-sheet style (StyleBottomSheetDialog).
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.StyleBottomSheetDialog;
    }
}
