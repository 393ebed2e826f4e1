/*
 * Shows the Pro purchase screen, and through createIntent decides which Pro screen a caller should
 * open. initViews reads the launch extras and counts the visit in preferences. It also hosts a
 * ProfileController fragment sized to the visible window, prepares a blur overlay and a loading
 * animation that both start hidden, and fills the FAQ list. setLoadingState turns that overlay and
 * animation on; onNavEvent, received from the default EventBus only between onStart and onStop,
 * shows the app bar once. Leaving goes through exitToNext, which reads the visit count initViews
 * stored and on the fifth visit opens the discount screen instead.
 */
package com.torlania.java.modules.pro;

import app.offer.ProActivityAnimatorListener;
import proscreen.FaqAdapter;
import proscreen.ProIntentData;
import app.offer.ProfileController;

import ab.java.programming.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.room.e_2;
import androidx.room.rxjava3.c_2;

import common.AppUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.pro.ModelFaq;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.home.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import databinding.ActivityProV2Binding;

import dialogs.ExitDialogListener;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import utils.AppPreferences;
import utils.DialogUtils;

import sync.SyncEventBus;

import eightbitlab.com.blurview.BlockingBlurController;
import eightbitlab.com.blurview.RenderScriptBlur;

public class ProActivityV2 extends BaseActivity implements ProBannerFragment.OnBannerListener {
    public ActivityProV2Binding binding;
    /**
     * Guards onNavEvent so its app bar setup runs for the first matching event only; nothing in
     * this class resets it, so it holds for the life of the instance.
     */
    public boolean navHandled = false;
    public ProIntentData intentData;

    @Override
    public void initViews() {
        // A new holder on each initViews; language is set on it only when that extra exists.
        intentData = new ProIntentData();

        if (getIntent().hasExtra("language")) {
            intentData.language = getIntent().getStringExtra("language");
        }
        // Read without a hasExtra check, so source is null when the launcher gave none.
        intentData.source = getIntent().getStringExtra("source");

        // the type and code extras are read but not kept
        getIntent().getStringExtra("type");

        getIntent().getStringExtra("type");

        if (getIntent().hasExtra("code")) {
            getIntent().getStringExtra("code");
        }

        // Sets the layout and creates the binding; every binding access below depends on this
        // running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_v2);
        // Each opening counts as a visit; exitToNext offers the discount on the fifth.
        int visits = AppPreferences.getPreferences().getInt("proscreen.visit", 0);
        // The stored value includes this opening: the first opening stores 1 and the fifth stores
        // 5, the only value exitToNext matches; the sixth and later store 6, 7 and so on, and
        // nothing here resets the counter.
        AppPreferences.getPreferences().edit().putInt("proscreen.visit", visits + 1).apply();

        loadFragment(R.id.fragmentProContainer, new ProfileController());

        // The container's height is set by changing this params object directly, at the end of the
        // size calculation below.
        final ViewGroup.LayoutParams params = binding.fragmentProContainer.getLayoutParams();

        Rect visibleRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        int visibleHeight = visibleRect.height();
        int statusBarHeight = 0;
        // Looks up the platform status bar height by name; if the resource isn't found the id is 0
        // and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // For a 2200 px visible frame and a 66 px status bar the container gets 2134 px; with no
        // status bar resource it gets the whole 2200 px.
        params.height = visibleHeight - statusBarHeight;

        View decorView = getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable background = decorView.getBackground();
        // The blur controller takes the window's content view as its source and the window
        // background as its frame-clear drawable, blurring with RenderScriptBlur at radius 5.
        BlockingBlurController blurController = (BlockingBlurController) binding.blurView.setupWith(contentView);
        blurController.frameClearDrawable = background;
        blurController.blurAlgorithm = new RenderScriptBlur(ProActivityV2.this);
        blurController.blurRadius = 5.0F;

        // Starts with the blur disabled and hidden; a false showAnimation leaves the animation
        // views untouched, so the next lines set their idle state.
        setLoadingState(false, false);

        // The loading animation is loaded but kept hidden and stopped, with no layer type while
        // idle; setLoadingState with showAnimation true shows it, moves it to a hardware layer and
        // loops it.
        binding.proAlphaAnimate.setAnimation(R.raw.wine_glass);
        binding.initialAnimate.setVisibility(View.GONE);
        binding.proAlphaAnimate.cancelAnimation();
        binding.proAlphaAnimate.setLayerType(View.LAYER_TYPE_NONE, null);

        // Fixed FAQ entries, added in this order and handed to FaqAdapter.
        ArrayList<ModelFaq> faqs = new ArrayList<>();
        faqs.add(
                new ModelFaq("Already a Pro user?",
                        "If you are already a Pro user and still seeing the purchase screen, please send us the purchase receipt at hello@app.example, we will help you out.")
        );
        faqs.add(
                new ModelFaq("Why is the pro version not free?",
                        "To provide you with the best content from experts and to sustain ourselves we seek your support through a small subscription." +
                                " But, we are continuously trying to make as many courses free for you as possible.")
        );
        faqs.add(
                new ModelFaq("I am not able to pay on play store",
                        "This issue is related to Playstore purchase, Please get in touch with us at hello@app.example and we will help you out.")
        );
        faqs.add(
                new ModelFaq("What happens to my premium subscription if I change or format my phone?",
                        "Ensure that you are signed in the Playstore using the same google account used at the time of purchase." +
                                " If you need any help feel free to contact us at hello@app.example.")
        );

        FaqAdapter faqAdapter = new FaqAdapter(this, faqs, new c_2(this, 1));
        binding.faqRecyclerView.setAdapter(faqAdapter);
    }

    @Override
    public void onDataLoaded() {

    }

    /**
     * A logged-in Pro user gets ProMemberActivity with no extras and no analytics event.
     * Otherwise, when the lifetime offer is enabled, type is Offer, and source is non-empty and
     * not LifetimeOfferScreen, it returns LifetimeIntroActivity or LifetimeOfferActivity; every
     * other case gets this activity. type must be non-null whenever the lifetime offer is enabled,
     * because equalsIgnoreCase is called on it.
     */
    public static Intent createIntent(Context context, String source, String language, String type) {
        Intent intent;

        //If user is pro then navigate to pro member activity.
        if (AppPreferences.isPro() && SyncEventBus.getInstance().isLoggedIn()) {
            intent = new Intent(context, ProMemberActivity.class);
        } else {

            boolean isLifetime = false;
            // A null flag from ExtraProData counts as false; the value then passes through
            // DialogUtils.isLifetimeEnabled before it decides anything.
            if (ExtraProData.getInstance().getIsLifetimeOfferEnabled() != null) {
                isLifetime = ExtraProData.getInstance().getIsLifetimeOfferEnabled();
            }

            // The LifeTime extra carries this decision as the text Yes or No, while trackScreen
            // receives it as a boolean.
            String lifetime = "No";
            if (DialogUtils.isLifetimeEnabled(isLifetime)) {
                lifetime = "Yes";
            }

            if (DialogUtils.isLifetimeEnabled(isLifetime)
                    && type.equalsIgnoreCase("Offer")) {
                if (!TextUtils.isEmpty(source) &&
                        !source.equalsIgnoreCase("LifetimeOfferScreen")) {
                    // The first-time preference defaults to true, so with no stored value the
                    // intro screen is chosen; this method only reads the flag and never clears it.
                    if (AppPreferences.getPreferences().getBoolean("is.lifetime.offer.first.time", true))
                        intent = new Intent(context, LifetimeIntroActivity.class);
                    else
                        intent = new Intent(context, LifetimeOfferActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("type", type);
                    intent.putExtra("LifeTime", lifetime);

                    if (language != null) {
                        intent.putExtra("language", language);
                    } else {
                        // Lifetime screens always get a language: the caller's, else the stored
                        // course name, else an empty string.
                        intent.putExtra("language",
                                AppPreferences.getPreferences().getString("get.individual.app.course.name", ""));
                    }
                    // Analytics gets the caller's language, still null in the fallback case, not
                    // the value put into the intent.
                    trackScreen(source, language, type, DialogUtils.isLifetimeEnabled(isLifetime));
                    return intent;
                }
            }

            // Reached whenever the lifetime branch doesn't apply, including an Offer type whose
            // source is empty or LifetimeOfferScreen.
            intent = new Intent(context, ProActivityV2.class);

            intent.putExtra("source", source);
            intent.putExtra("type", type);
            intent.putExtra("LifeTime", lifetime);

            // Unlike the lifetime screens, this screen gets no language extra when language is
            // null, so initViews leaves intentData.language unassigned.
            if (language != null) {
                intent.putExtra("language", language);
            }

            trackScreen(source, language, type, DialogUtils.isLifetimeEnabled(isLifetime));
        }

        return intent;
    }

    /**
     * Logs the javaFlavorProScreen event with Source, Type and LifeTime keys, plus Language only
     * when it is non-null.
     */
    public static void trackScreen(String source, @Nullable String language, String type, boolean isLifetime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Source", source);

        if (language != null) {
            map.put("Language", language);
        }

        map.put("Type", type);
        map.put("LifeTime", isLifetime);

        PhApplication.instance.analytics.logEvent("javaFlavorProScreen", map);
    }

    @Override
    public void onBackPressed() {
        ExitDialogListener exitListener = new ExitDialogListener(this, 2);
        new AlertDialog.Builder(this)
                .setMessage(R.string.proscreen_exit_dialog)
                .setPositiveButton(R.string.go_back, exitListener)
                .setNegativeButton(R.string.pro_exit, exitListener);

        // Back always leaves through exitToNext, which finishes this activity and may first open
        // the discount or main screen.
        exitToNext();
    }

    @Subscribe
    public void onNavEvent(final Bundle bundle) {
        // getInt returns 0 when the bundle has no type key, so only bundles carrying 501 act here;
        // later 501 events are ignored once navHandled is set.
        if (bundle.getInt("type") == 501) {
            if (!navHandled) {
                navHandled = true;
                binding.appbar.setVisibility(View.VISIBLE);
                binding.appbar.setBackgroundColor(
                        ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));

                binding.validity.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));

                // post queues the work on the app bar's message queue, so it runs after this
                // handler returns rather than inside it.
                binding.appbar.post(new e_2(this, 8));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onNavEvent receives events only while the activity
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBannerAction(String id) {

    }

    /**
     * The blur always follows isLoading, but the animation is only ever turned on here;
     * showAnimation false leaves it as it was.
     */
    public void setLoadingState(boolean isLoading, boolean showAnimation) {
        binding.blurView.blurController.setBlurEnabled(isLoading);
        binding.blurView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (showAnimation) {
            binding.initialAnimate.setVisibility(View.VISIBLE);
            binding.proAlphaAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            binding.proAlphaAnimate.loop(true);
            binding.proAlphaAnimate.playAnimation();

            binding.proAlphaAnimate.addAnimatorListener(new ProActivityAnimatorListener(this, binding.proAlphaAnimate));
        }
    }

    public final void exitToNext() {
        // The discount path needs AppUtils.shouldSkipDiscount to be false and a stored count of
        // exactly 5, which initViews writes only on the fifth opening.
        if (!AppUtils.shouldSkipDiscount() && AppPreferences.getPreferences().getInt("proscreen.visit", 0) == 5) {
            finish();
            // The discount activity is started from the base context after finish, so
            // FLAG_ACTIVITY_NEW_TASK is set, as Android requires for a start from a non-activity
            // context.
            Context baseContext = getBaseContext();
            // Records that the discount was shown before it is opened.
            AppPreferences.setDiscountShown(true);
            Intent intent = new Intent(baseContext, SpecialTriggerDiscountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            baseContext.startActivity(intent);
        } else {
            // launched with an action or as the task root: open the main screen
            if (getIntent().getAction() != null || isTaskRoot()) {
                Intent intent = new Intent(ProActivityV2.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

}
