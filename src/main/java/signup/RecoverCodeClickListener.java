/*
 * Click handler for the recovery-code sheet that joins the digit boxes in codeContainer into one
 * code and submits it. A code of exactly EmailSignUpFragment.CODE_LENGTH characters shows the
 * progress bar and goes to the recoverPasswordCode API as a ModelRecoverCode. The reply is passed
 * to RecoverCodeCallback, together with a RecoverCodeListener built from the same fragment,
 * progress bar, dialog and anchor. Any other length instead shows a long Snackbar with white text
 * and the empty-code message on the anchor's root view.
 */
package signup;

import ab.java.programming.R;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import sync.SyncEventBus;

public final class RecoverCodeClickListener implements View.OnClickListener {
    public final EmailSignUpFragment owner;
    public final LinearLayout codeContainer;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    public final View anchorView;

    public RecoverCodeClickListener(EmailSignUpFragment owner, LinearLayout codeContainer, ProgressBar progressBar, BottomSheetDialog dialog, View anchorView) {
        this.owner = owner;
        this.codeContainer = codeContainer;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder codeBuilder = new StringBuilder();

        // Each child must be an EditText, or the cast throws. Empty fields are skipped and the
        // rest are trimmed and joined in child order, so boxes "1", "", " 2 " and "3" give the
        // code "123".
        for (int index = 0; index < codeContainer.getChildCount(); ++index) {
            if (!TextUtils.isEmpty(((EditText) codeContainer.getChildAt(index)).getText().toString())) {
                codeBuilder.append(((EditText) codeContainer.getChildAt(index))
                        .getText().toString().trim());
            }
        }

        // Only the joined length is compared with CODE_LENGTH, and the characters themselves are
        // not checked.
        if (codeBuilder.length() == EmailSignUpFragment.CODE_LENGTH) {
            progressBar.setVisibility(View.VISIBLE);
            PasswordRecoveryViewModel viewModel = owner.viewModel;
            RecoverCodeListener listener = new RecoverCodeListener(owner, progressBar, dialog, anchorView);
            String code = codeBuilder.toString();
            ModelRecoverCode recoverCode = new ModelRecoverCode();
            recoverCode.setClient("android");
            // SyncEventBus must already hold a user, because its id is read here without a null
            // check.
            recoverCode.setUserId(SyncEventBus.getInstance().getUser().getUserid());
            recoverCode.setVersion("123");
            recoverCode.setCode(code);
            // enqueue returns at once, and nothing in this method hides the progress bar again.
            PhApplication.instance.getApi().recoverPasswordCode(recoverCode).enqueue(new RecoverCodeCallback(viewModel, listener));
        } else {
            View rootView = anchorView.getRootView();
            Snackbar snackbar = Snackbar.make(rootView, owner.getString(R.string.err_empty_code), BaseTransientBottomBar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
            TextView snackbarText = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.WHITE);
            android.support.v4.media.d_2.setBackgroundColor(PhApplication.instance, R.color.colorGrayBlue, snackBarView);
            int leftMargin = layoutParams.leftMargin;
            int topMargin = layoutParams.topMargin;
            int rightMargin = layoutParams.rightMargin;
            int currentBottomMargin = layoutParams.bottomMargin;
            Resources resources = rootView.getContext().getResources();
            // getIdentifier returns 0 when the platform has no navigation_bar_height dimen, which
            // leaves the extra margin at 0.
            @SuppressLint({"DiscouragedApi", "InternalInsetResource"}) int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int bottomMargin;
            if (resourceId > 0) {
                bottomMargin = resources.getDimensionPixelSize(resourceId);
            } else {
                bottomMargin = 0;
            }

            // The bar height is added to the existing bottom margin, keeping the Snackbar above
            // the navigation bar. For example, a 48 px bar over a 16 px margin gives 64 px.
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin + currentBottomMargin);
            snackBarView.setLayoutParams(layoutParams);
            snackbar.show();
        }

    }
}
