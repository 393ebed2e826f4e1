package app.course.index;

import android.content.DialogInterface;

/**
 * Blurs the course index behind the "finish the course first" sheet once it shows; the sheet's
 * buttons turn the blur off again.
 */
public final class CompletionSheetShowListener implements DialogInterface.OnShowListener {
    public final CourseIndexFragment fragment;

    public CompletionSheetShowListener(CourseIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        fragment.binding.blurView.setBlurEnabled(true);
    }
}
