/*
 * Click handler that sends a navigation tap to one of many screens by action. Branches finish or
 * back out of a screen, retry a load or sync, pop the fragment back stack, or start another
 * activity with extras. owner is an Object cast per action, sometimes to a helper such as a
 * billing listener, a holder of a view model or an adapter, from which the real activity or
 * fragment is then read. Actions outside 0 to 14 treat owner as the settings screen and press
 * back.
 */
package ui.listeners;

import app.offer.ProfileController;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.home.topbanner.AvailOfferActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.SingleTimeOffer1Activity;
import com.torlania.java.modules.settings.MainSettingsActivity;
import com.google.android.material.snackbar.Snackbar;

import adapters.BaseViewHolder;
import app.course.index.CourseIndexAdapter;
import app.course.index.CourseIndexFragment;
import app.ui.HomeLanguageCallback;
import app.ui.QuizViewModel;
import programs.FragmentPopper;
import programs.ProgramFragment;
import programs.SearchLauncher;
import app.course.ui.QuizFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public NavigationClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 14: {
                SingleTimeOffer1Activity singleTimeOffer1Activity = (SingleTimeOffer1Activity) this.owner;
                singleTimeOffer1Activity.navigateToHome();
                return;
            }
            case 13: {
                ProfileController profileController = (ProfileController) this.owner;
                profileController.onButtonClick();
                return;
            }
            case 12: {
                // For action 12, owner is the LifetimeOfferActivity.BillingSetupListener, not the activity.
                // The enclosing activity is taken from it.
                LifetimeOfferActivity lifetimeOfferActivity = ((LifetimeOfferActivity.BillingSetupListener) this.owner).activity;
                // querySkuDetails is static and takes the activity as its argument.
                LifetimeOfferActivity.querySkuDetails(lifetimeOfferActivity);
                return;
            }
            case 11: {
                ProgressSyncActivity progressSyncActivity = (ProgressSyncActivity) this.owner;
                // The retry message is shown first and then checkNetworkAndSync runs; the snackbar
                // gets the same white text and gray-blue background as MiscClickListener action 5,
                // but no navigation-bar margin.
                String message = progressSyncActivity.getString(R.string.msg_retrying);
                Snackbar snackbar = Snackbar.make(progressSyncActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
                View snackbar2 = snackbar.getView();
                TextView textView = snackbar2.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar2.setBackgroundColor(progressSyncActivity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
                progressSyncActivity.checkNetworkAndSync();
                return;
            }
            case 10: {
                AvailOfferActivity availOfferActivity = (AvailOfferActivity) this.owner;
                availOfferActivity.finish();
                return;
            }
            case 9: {
                HomeLanguageCallback homeLanguageCallback = (HomeLanguageCallback) this.owner;
                // The callback holds the main activity, and the reload goes through it rather than
                // through owner.
                MainActivity mainActivity = homeLanguageCallback.activity;
                mainActivity.loadLanguageData();
                return;
            }
            case 8: {
                FullScreenVideoActivity fullScreenVideoActivity = (FullScreenVideoActivity) this.owner;
                fullScreenVideoActivity.checkInternetConnection();
                return;
            }
            case 7: {
                GetStartedActivity getStartedActivity = (GetStartedActivity) this.owner;
                Intent intent = new Intent(getStartedActivity, CertificatePreviewActivity.class);
                // The certificate preview receives the activity's languageId under the key
                // "languageId".
                intent.putExtra("languageId", getStartedActivity.languageId);
                getStartedActivity.startActivity(intent);
                return;
            }
            case 6: {
                SpecialTriggerDiscountActivity specialTriggerDiscountActivity = (SpecialTriggerDiscountActivity) this.owner;
                specialTriggerDiscountActivity.loadDiscount();
                return;
            }
            case 5: {
                FragmentPopper fragmentPopper = (FragmentPopper) this.owner;
                // Popping happens only while the fragment has an activity and is visible;
                // otherwise getActivity could be null, so the click does nothing.
                if (fragmentPopper.getActivity() != null && fragmentPopper.isVisible()) {
                    fragmentPopper.getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                return;
            }
            case 4: {
                SearchLauncher searchLauncher = (SearchLauncher) this.owner;
                Activity activity = searchLauncher.activity;
                QuizViewModel quizViewModel = searchLauncher.viewModel;
                // The language id and name are read from the quiz view model at click time, so the
                // search screen opens for whichever language the model holds then.
                int languageId = quizViewModel.languageId;
                String languageName = quizViewModel.getLanguageName();
                Intent intent = new Intent(activity, SearchProgramActivity.class);
                intent.putExtra("languageId", languageId);
                intent.putExtra("language", languageName);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                // owner is the adapter; the owner of its viewHolder is then cast to the fragment,
                // and both casts must hold or the click throws.
                BaseViewHolder baseViewHolder = (BaseViewHolder) ((CourseIndexAdapter) this.owner).viewHolder;
                CourseIndexFragment courseIndexFragment = (CourseIndexFragment) baseViewHolder.owner;
                courseIndexFragment.showCourseCompletion();
                return;
            }
            case 2: {
                QuizFragment quizFragment = (QuizFragment) this.owner;
                // Back goes through the quiz fragment's host activity.
                quizFragment.activity.onBackPressed();
                return;
            }
            case 1: {
                ProgramFragment programFragment = (ProgramFragment) this.owner;
                Intent intent = new Intent(programFragment.activity, FullScreenVideoActivity.class);
                // The video URL comes from the ExtraProData singleton at click time; the intent is
                // built with the fragment's activity as context but started from the fragment.
                intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
                programFragment.startActivity(intent);
                return;
            }
            case 0: {
                CertificateActivity certificateActivity = (CertificateActivity) this.owner;
                certificateActivity.overlayView.setBlurEnabled(false);
                // Same steps as MiscClickListener action 0 up to the dismiss, but the screen
                // finishes without opening the pro screen.
                if (certificateActivity.dialog.isShowing()) {
                    certificateActivity.dialog.dismiss();
                }
                certificateActivity.finish();
                return;
            }
        }
        // Reached for any action not in 0 to 14.
        MainSettingsActivity mainSettingsActivity = (MainSettingsActivity) this.owner;
        mainSettingsActivity.onBackPressed();
    }
}
