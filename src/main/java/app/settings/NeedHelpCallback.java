package app.settings;

import ab.java.programming.R;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.NeedHelpActivity;

import utils.DialogUtils;

import vg.w_2;

/**
 * Handles the help request result for NeedHelpActivity, and always hides progress first.
 */
public class NeedHelpCallback implements vg.d_2<BaseResponse> {

    public final NeedHelpActivity activity;

    public NeedHelpCallback(NeedHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull vg.b<BaseResponse> call, @NonNull w_2<BaseResponse> response) {
        activity.hideProgress();
        // Success closes the screen. Any other response shows a generic error dialog.
        if (response.a.D) {
            activity.finish();
        } else {
            Activity host = activity;
            DialogUtils.showDialog(host, host.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void a(@NonNull vg.b<BaseResponse> call, @NonNull Throwable t) {
        // A failed call shows the same error dialog as an unsuccessful response.
        activity.hideProgress();
        t.printStackTrace();
        Activity host = activity;
        DialogUtils.showDialog(host, host.getString(R.string.msg_error), false, null);
    }
}
