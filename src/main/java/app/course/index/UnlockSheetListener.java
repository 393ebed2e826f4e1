package app.course.index;

import app.course.ui.UnlockProBottomSheet;

/**
 * The course index's listener on the Unlock-Pro sheet, chosen by kind (only 0 is used). The sheet's
 * listener interface declares no methods, so this only records who listens.
 */
public final class UnlockSheetListener implements UnlockProBottomSheet.OnUnlockListener {
    public final CourseIndexFragment fragment;
    public final int kind;

    public UnlockSheetListener(CourseIndexFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
