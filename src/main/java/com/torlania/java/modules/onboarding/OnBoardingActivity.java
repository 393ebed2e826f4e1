package com.torlania.java.modules.onboarding;

import ab.java.programming.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.course.ui.DialogShowListener2;
import app.onboarding.GoogleSignInListener;
import app.onboarding.MultiCallback;
import app.onboarding.OnBoardingFragment;
import app.onboarding.OnboardingPageListener;
import app.onboarding.PaymentCallback;
import app.onboarding.PurchaseVerifyCallback;

import base.BaseActivity;

import databinding.ActivityOnboardingBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import signup.SignUpStepFragment;
import signup.SignUpViewModel;

import sync.SyncEventBus;

import ui.listeners.BottomSheetClickListener;

import utils.AppPreferences;
import utils.DialogUtils;

/**
 * The onboarding pages: a welcome page, three feature pages and a last page that asks the user to
 * sign up and then offers pro. {@link OnboardingPageListener} dresses each page as it is selected;
 * the action button goes to the next page, and on the last page signs the user up (Google sign-in
 * here, or the sign-up screen, which answers 222 once signed in) and then sells pro through Play
 * Billing. The purchase is verified by the backend ({@link PurchaseVerifyCallback}) before the user
 * counts as pro. When there is nothing to sell (no products or no billing), {@link #navigateNext()}
 * leaves onboarding for the home screen.
 */
public class OnBoardingActivity extends BaseActivity implements PurchasesUpdatedListener {

    /** Number of pages: welcome, three feature pages and the last page. */
    public static final int pageCount = 5;

    /** Result code the sign-up screen answers with once the user is signed in. */
    public static final int RESULT_SIGNED_IN = 222;

    public ActivityOnboardingBinding binding;

    /** Set once Google sign-in here has succeeded; the last page's label then offers pro. */
    public boolean pendingLogin;

    /** Set when sign-in has been offered once, so it is started at most once per screen. */
    public boolean sessionChecked;

    /** The Play products found, by product id. */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    /** Currencies whose buyers get no free trial. */
    public final List<String> currencyCodesNoTrial = new ArrayList<>(Collections.singletonList("INR"));

    public BillingClient billingClient;
    public GoogleSignInClient googleSignInClient;

    /** The sign-up screen; androidx.room.rxjava3.g_2 relabels the button on result 222. */
    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher<Intent> signUpLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new androidx.room.rxjava3.g_2(this, 0));

    /** The Google sign-in screen. */
    public final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);

    @Override
    public void setupContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
    }

    @Override
    public void initViews() {
        binding.viewPager.setAdapter(new PagesAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new OnboardingPageListener(this));
        binding.buttonAction.setOnClickListener(this);
        resetAnimations();
    }

    @Override
    public void initData() {
        fetchExtraProData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.buttonAction) {
            onActionClick();
        }
    }

    @Override
    public void onBackPressed() {
        int page = binding.viewPager.getCurrentItem();
        if (page > 0) {
            binding.viewPager.setCurrentItem(page - 1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Next page; from the third feature page straight out when the last page is switched off; on
     * the last page sign-up first, then the pro purchase.
     */
    public final void onActionClick() {
        int page = binding.viewPager.getCurrentItem();
        if (page < pageCount - 1) {
            if (page == pageCount - 2 && !isLastPageShown()) {
                navigateNext();
            } else {
                binding.viewPager.setCurrentItem(page + 1);
            }
        } else if (!SyncEventBus.getInstance().isLoggedIn()) {
            openSignUp();
        } else {
            startProPurchase();
        }
    }

    /** Same rule as the page listener: until remote config has been fetched the last page shows. */
    public final boolean isLastPageShown() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        int status = remoteConfig.getInfo().getLastFetchStatus();
        return status == 1 || status == 0 || remoteConfig.getBoolean("is_show_last_onboarding");
    }

    /** Opens the sign-up screen at its onboarding step; it answers 222 when the user signed in. */
    public final void openSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("skip.status", false);
        intent.putExtra("source", "OnBoarding");
        intent.putExtra("onBoardingEnd", "OnBoarding");
        signUpLauncher.launch(intent);
    }

    /** Leaves onboarding for the home screen. */
    public void navigateNext() {
        AppPreferences.setOnboardingDone(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Fetches the current pro-offer settings from the backend and makes them current
     * (ExtraProData.setInstance). A failure keeps the settings there were. The home screen fetches
     * them at each start too.
     */
    public static void fetchExtraProData() {
        PhApplication.instance.getApi().fetchExtraProData().enqueue(new Callback<ExtraProData>() {
            @Override
            public void onResponse(@NonNull Call<ExtraProData> call, @NonNull Response<ExtraProData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ExtraProData.setInstance(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExtraProData> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    // ---- pages ----

    /** The first page's state: only its animation, no dots, no last-page block. */
    public void resetAnimations() {
        binding.imageBackground.setImageDrawable(null);
        binding.layoutLastPage.setVisibility(View.GONE);
        binding.buttonAction.setText(R.string.action_next);
        showAnimation(binding.animationPage0);
        hideAnimation(binding.animationPage1);
        hideAnimation(binding.animationPage1Overlay);
        hideAnimation(binding.animationPage2);
        hideAnimation(binding.animationPage2End);
        hideAnimation(binding.animationPage3);
        hideAnimation(binding.animationPage4);
    }

    public void showAnimation(LottieAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    public void hideAnimation(LottieAnimationView animationView) {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    /** The action button in place of its progress. */
    public void showContinueButton() {
        binding.progressContinue.setVisibility(View.GONE);
        binding.buttonAction.setVisibility(View.VISIBLE);
        binding.buttonAction.setEnabled(true);
    }

    /** The button's progress in place of the button, while sign-in or billing is busy. */
    public void showProcessing() {
        binding.buttonAction.setEnabled(false);
        binding.buttonAction.setVisibility(View.INVISIBLE);
        binding.progressContinue.setVisibility(View.VISIBLE);
    }

    /** The dimming progress layer over the whole screen. */
    public void setProgressVisible(boolean visible) {
        binding.layoutProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ---- sign-in ----

    /** Starts Google sign-in; its account signs the user up with the backend. */
    public void startGoogleSignIn() {
        showProcessing();
        if (googleSignInClient == null) {
            googleSignInClient = new GoogleSignInClient(this, SignUpStepFragment.googleSignInOptions(this));
        }
        googleSignInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    /** The chosen account's id token goes to the backend; GoogleSignInListener hears the outcome. */
    public final void onGoogleSignInResult(ActivityResult result) {
        GoogleSignInListener listener = new GoogleSignInListener(this);
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            listener.onError(exception != null ? exception : new Exception(getString(R.string.msg_error)));
            return;
        }
        GoogleSignInAccount account = task.getResult();
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        viewModel.signUpWithSocial(account.getIdToken(), "google", listener);
    }

    // ---- pro purchase ----

    /** The lifetime card the onboarding sells, or null when the settings have none. */
    public final LifetimeOfferCard getOfferCard() {
        ExtraProData data = ExtraProData.getInstance();
        if (data.getOnetimeOffer() != null && data.getOnetimeOffer().getOfferDetails() != null) {
            return data.getOnetimeOffer().getOfferDetails().getOfferCard();
        }
        return data.getScratchOffer() != null ? data.getScratchOffer().getOfferCard() : null;
    }

    /**
     * Buys the card's product when it was found; otherwise connects to Play Billing and looks the
     * products up (MultiCallback fills skuDetailsMap, or moves on when there are none), so the next
     * tap buys. Without billing or without a card there is nothing to sell: onboarding ends.
     */
    public final void startProPurchase() {
        LifetimeOfferCard card = getOfferCard();
        if (card == null || TextUtils.isEmpty(card.getShowPrice())) {
            navigateNext();
            return;
        }
        SkuDetails skuDetails = skuDetailsMap.get(card.getShowPrice());
        if (skuDetails != null) {
            BillingResult result = billingClient.launchBillingFlow(this,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                logPurchaseStatus("Error", card.getShowPrice(), null,
                        "In App - ERROR = " + result.getResponseCode() + " Reason: " + result.getDebugMessage());
                showPaymentFailedDialog();
            }
            return;
        }
        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage(this, getString(R.string.connect_to_internet), false, null);
            return;
        }
        showProcessing();
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                showContinueButton();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skus = new ArrayList<>(Arrays.asList(card.getShowPrice(), card.getActualPrice()));
                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                            .setType(BillingClient.SkuType.INAPP)
                            .setSkusList(skus)
                            .build();
                    billingClient.querySkuDetailsAsync(params, new MultiCallback(OnBoardingActivity.this, card, 0));
                } else {
                    logPurchaseStatus("Error", null, null, "BillingSetup - " + billingResult.getResponseCode()
                            + " Reason: " + billingResult.getDebugMessage());
                    navigateNext();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                showContinueButton();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                return;
            }
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                AppPreferences.setPaymentPending(true);
                logPurchaseStatus("Success", purchase.getSku(), purchase.getOrderId(), null);
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> verifyPurchase(purchase));
                } else {
                    verifyPurchase(purchase);
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            logPurchaseStatus("Cancelled", null, null, "onPurchasesUpdated - USER_CANCELED = " + code);
        } else {
            logPurchaseStatus("Error", null, null, "onPurchasesUpdated - " + code + " Reason: " + billingResult.getDebugMessage());
            showPaymentFailedDialog();
        }
    }

    /** Reports the purchase to the backend; PurchaseVerifyCallback makes the user pro on its OK. */
    public final void verifyPurchase(Purchase purchase) {
        showProcessing();
        ArrayList<PaymentInfo> payments = new ArrayList<>();
        payments.add(new PaymentInfo(getPackageName(), purchase.getSku(), purchase.getPurchaseToken()));
        LoginData user = SyncEventBus.getInstance().getUser();
        PhApplication.instance.getApi()
                .addPaymentDetails(new ModelPaymentDetails(payments, "android", user != null ? user.getUserid() : ""))
                .enqueue(new PurchaseVerifyCallback(this, purchase));
    }

    /**
     * Logs a purchase step: "VerifiedSuccess" as PaymentVerifiedSuccess, "Success" as
     * PurchasedSuccess, anything else as PurchasedError; empty values are left out.
     */
    public void logPurchaseStatus(String status, String productId, String orderId, String message) {
        String eventName;
        if ("VerifiedSuccess".equals(status)) {
            eventName = "PaymentVerifiedSuccess";
        } else if ("Success".equals(status)) {
            eventName = "PurchasedSuccess";
        } else {
            eventName = "PurchasedError";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", "OnBoarding");
        map.put("Status", status);
        if (!TextUtils.isEmpty(productId)) {
            map.put("ProductId", productId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("OrderId", orderId);
        }
        if (!TextUtils.isEmpty(message)) {
            map.put("Error", message);
        }
        PhApplication.instance.analytics.logEvent(eventName, map);
    }

    /**
     * The payment-failed sheet: "Got it" asks support for help, by the user's email (typed in when
     * none is known); the reply goes to PaymentCallback.
     */
    public void showPaymentFailedDialog() {
        if (isFinishing()) {
            return;
        }
        View view = View.inflate(this, R.layout.bs_payment_failed, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        ImageView close = view.findViewById(R.id.ivClose);
        EditText emailField = view.findViewById(R.id.etEmail);
        ProgressBar progressBar = view.findViewById(R.id.pbPaymentFailed);
        Button gotIt = view.findViewById(R.id.btnGotIt);
        LoginData user = SyncEventBus.getInstance().getUser();
        String knownEmail = user != null && !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : "";
        if (TextUtils.isEmpty(knownEmail)) {
            emailField.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(new BottomSheetClickListener(this, dialog, 2));
        gotIt.setOnClickListener(v -> {
            String email = TextUtils.isEmpty(knownEmail) ? emailField.getText().toString().trim() : knownEmail;
            if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError(getString(R.string.err_invalid_email));
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            gotIt.setEnabled(false);
            ModelNeedHelp request = new ModelNeedHelp(user != null ? user.getUserid() : "", email, "",
                    "Payment failed during onboarding", "android", AppPreferences.getAppVersion());
            PhApplication.instance.getApi().needHelp(request)
                    .enqueue(new PaymentCallback(this, progressBar, gotIt, dialog));
        });
        dialog.setOnShowListener(new DialogShowListener2(this, 1));
        dialog.show();
    }

    /** Welcome page, three feature pages (OnBoardingFragment) and the last page. */
    public static class PagesAdapter extends FragmentStateAdapter {

        public PagesAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return new Fragment(R.layout.fragment_on_boarding_start);
            }
            if (position == pageCount - 1) {
                return new Fragment(R.layout.fragment_on_boarding_end);
            }
            OnBoardingFragment fragment = new OnBoardingFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
