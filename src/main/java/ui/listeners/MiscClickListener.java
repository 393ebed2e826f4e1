/*
 * Click handler that gathers many unrelated screen actions into one class and picks one by action.
 * Most branches cast owner to a specific activity or fragment and call one method on it, while a
 * few build view intents, show a styled snackbar or collapse a bottom sheet. owner is an Object
 * whose cast depends on action, so whoever creates the listener must pass the matching type.
 * Action 0 clears the certificate screen and opens the pro screen; any value outside 0 to 12 opens
 * a beta item's link.
 */
package ui.listeners;

import ab.java.programming.R;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;
import com.torlania.java.modules.onboarding.OnBoardingActivity;
import com.torlania.java.modules.pro.LifetimeIntroActivity;
import com.torlania.java.modules.pro.ProBannerFragment;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import app.settings.BetaHubFragment;
import app.settings.BetaItem;
import app.settings.BetaListAdapter;
import app.ui.ComingSoonFragment;
import programs.ProgramFragment;
import utils.DialogUtils;

public final class MiscClickListener implements View.OnClickListener {
    /**
     * Object whose class depends on action, for example a BottomSheetDialog for action 2 and a
     * BetaListAdapter.BetaViewHolder for the default path.
     */
    public final Object owner;
    public final int action;

    public MiscClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Written first, but it runs only for actions that none of the labeled cases 0 to 12
            // match.
            default: {
                BetaListAdapter.BetaViewHolder betaViewHolder = (BetaListAdapter.BetaViewHolder) this.owner;
                // The adapter is found through the row's parent RecyclerView rather than kept on
                // the holder, so the row must be attached when it is clicked.
                BetaListAdapter betaListAdapter = (BetaListAdapter) ((RecyclerView) betaViewHolder.itemView.getParent()).getAdapter();
                BetaListAdapter.BetaListListener listener = betaListAdapter.listener;
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and items.get then throws IndexOutOfBoundsException.
                    BetaItem betaItem = betaListAdapter.items.get(betaViewHolder.getAdapterPosition());
                    // The listener is cast to the BetaHubFragment, which starts the view intent
                    // for the item's url.
                    Fragment fragment = (BetaHubFragment) listener;
                    String url = betaItem.url;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent);
                }
                return;
            }
            case 12: {
                ScratchCardOfferActivity scratchCardOfferActivity = (ScratchCardOfferActivity) this.owner;
                scratchCardOfferActivity.goToUserType();
                return;
            }
            case 11: {
                ProMemberActivity proMemberActivity = (ProMemberActivity) this.owner;
                proMemberActivity.finish();
                return;
            }
            case 10: {
                ProBannerFragment proBannerFragment = (ProBannerFragment) this.owner;
                proBannerFragment.activity.onBackPressed();
                return;
            }
            case 9: {
                LifetimeIntroActivity lifetimeIntroActivity = (LifetimeIntroActivity) this.owner;
                lifetimeIntroActivity.showVideoOrConnectPrompt();
                return;
            }
            case 8: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.owner;
                // The store page is built from this app's own package name, and launch=true is
                // added as a query parameter.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + onBoardingActivity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(storeUrl).buildUpon().appendQueryParameter("launch", "true").build());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // When DialogUtils.isAvailable returns false, nothing happens and no toast is
                    // shown.
                    if (DialogUtils.isAvailable(onBoardingActivity)) {
                        // Throws when the Play Store app is not installed
                        onBoardingActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
                        // Pinning the intent to the store package stops other apps that handle the
                        // same URL from taking it.
                        intent.setPackage("com.android.vending");
                        onBoardingActivity.startActivity(intent);
                    }
                }
                catch (Exception e) {
                    // Any exception from the lookup or from startActivity leads to this same
                    // toast.
                    Toast.makeText(onBoardingActivity, "PlayStore is not found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                IntroCourseActivity introCourseActivity = (IntroCourseActivity) this.owner;
                introCourseActivity.binding.blurView.setBlurEnabled(false);
                // BottomSheetBehavior is looked up from the container on the first click and
                // cached on the activity for later clicks.
                if (introCourseActivity.bottomSheet == null) {
                    introCourseActivity.bottomSheet = BottomSheetBehavior.from(introCourseActivity.binding.bottomSheetLayout.container);
                }
                // The blur is switched off first, then the sheet collapses rather than hides.
                introCourseActivity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) this.owner;
                // Reloads language data on the main screen, the same call NavigationClickListener
                // action 9 reaches through HomeLanguageCallback.
                mainActivity.loadLanguageData();
                return;
            }
            case 5: {
                ComingSoonFragment comingSoonFragment = (ComingSoonFragment) this.owner;
                AppCompatActivity activity = comingSoonFragment.activity;
                Resources resources = activity.getResources();
                // The system navigation_bar_height dimen is looked up by name. An identifier of 0
                // means it was not found, so the margin then grows by 0; with a 48 px bar the
                // bottom margin grows by 48.
                int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "You will be notified when course gets added", Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                // The cast expects the snackbar view to carry FrameLayout layout params; other
                // params would throw ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                // Keep the snackbar above the navigation bar
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                        layoutParams.rightMargin, layoutParams.bottomMargin + navigationBarHeight);
                snackbarView.setLayoutParams(layoutParams);
                snackbar.show();
                return;
            }
            case 4: {
                ReferenceActivity referenceActivity = (ReferenceActivity) this.owner;
                referenceActivity.finish();
                return;
            }
            case 3: {
                FullScreenVideoContentActivity fullScreenVideoContentActivity = (FullScreenVideoContentActivity) this.owner;
                // Mirrors NavigationClickListener action 8, which calls checkInternetConnection on
                // FullScreenVideoActivity.
                fullScreenVideoContentActivity.checkInternetConnection();
                return;
            }
            case 2: {
                // For action 2 owner is the sheet itself, not a screen.
                BottomSheetDialog bottomSheet = (BottomSheetDialog) this.owner;
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                ProgramFragment programFragment = (ProgramFragment) this.owner;
                programFragment.onButtonClick();
                return;
            }
            case 0: {
                // Action 0 breaks instead of returning, so its handling runs after the switch.
                break;
            }
        }
        // Action 0 ends here: clears the overlay, closes the dialog, opens the pro screen, then
        // finishes.
        CertificateActivity certificateActivity = (CertificateActivity) this.owner;
        certificateActivity.overlayView.setBlurEnabled(false);
        // The dialog is dismissed only if it is still showing, but the screen finishes either way.
        if (certificateActivity.dialog.isShowing()) {
            certificateActivity.dialog.dismiss();
        }
        String languageName;
        // A null language still opens it, with an empty name.
        ModelLanguage modelLanguage = certificateActivity.language;
        if (modelLanguage != null) {
            languageName = modelLanguage.getName();
        } else {
            languageName = "";
        }
        // The pro screen is asked for with source "Certificate", type "Normal" and a null last
        // argument, and finish follows straight after, so the certificate screen closes once the
        // request is made.
        certificateActivity.openProScreen("Certificate", languageName, "Normal", null);
        certificateActivity.finish();
    }
}
