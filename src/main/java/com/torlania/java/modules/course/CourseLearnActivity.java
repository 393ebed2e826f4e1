/*
 * Builds the per-language learning screen: a tabbed pager whose tabs depend on the selected
 * language, a navigation drawer, a pro-upgrade button and a set of startup tasks. setupScreen
 * creates the view binding, counts visits, fills the drawer, queues background sync and audio
 * work, fetches remote config, and builds the matching page-type list and fragment array that
 * CoursePagerAdapter and openPage both read. onStart and onStop pair the EventBus registration
 * with the offer-refresh Timer, while onResume refreshes the avatar and pro views on every return.
 * onActivityResult chains request codes 1004/1007 to the certificate screen (201), then to the
 * full-completion screen (301), then on to the next language. Every member that touches views
 * relies on binding, which setupScreen assigns first.
 */
package com.torlania.java.modules.course;

import ab.java.programming.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.SpecialDiscountActivity;
import com.torlania.java.modules.language.ProgressSyncWorker;
import com.torlania.java.modules.settings.AboutActivity;
import com.torlania.java.modules.settings.MainSettingsActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hbb20.CountryCodePicker;
import com.mod.dlg;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import arrays.ArrayUtils;

import sync.SyncEventBus;

import base.BaseActivity;

import callbacks.AppCallbacks;
import callbacks.ConfigFetchListener;

import compiler.CompilerFragment;

import transactions.LanguageTransaction;

import databinding.ActivityCourseLearnBinding;

import description.DescriptionFragment;

import events.FragmentEvent;

import common.LayoutInflaterUtil;

import app.course.index.CourseIndexFragment;

import app.course.ui.CourseLearnDismissListener;
import app.course.ui.DialogShowListener;
import app.course.ui.LanguageSelector;
import app.course.ui.NightModeChangeListener;
import app.course.ui.PhoneVerifyClickListener;

import ui.listeners.CourseLearnDialogListener;
import ui.listeners.MiscClickListener;
import listeners.UpdateClickListener;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import signup.EmailSignUpFragment;

import programs.ProgramFragment;

import reference.ReferenceFragment;

import repository.LanguageLocalStore;

import app.ui.ComingSoonFragment;
import app.ui.LanguageViewModel;
import app.ui.QuizViewModel;

import utils.AppPreferences;
import utils.DialogUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eightbitlab.com.blurview.RenderScriptBlur;

public class CourseLearnActivity extends BaseActivity implements AppCallbacks.Listener {
    /**
     * Fallback language id, used when an intent or result carries no "languageId" extra.
     */
    public static final int DEFAULT_ID = 0;

    public LanguageViewModel languageViewModel;

    public ExtraProData extraProData;

    /**
     * Assigned by setupScreen, which must run before any other member here that reads views
     * through it.
     */
    public ActivityCourseLearnBinding binding;
    /**
     * The "language" string extra. It is passed to the compiler and reference fragments, used in
     * the reference title and stored in preferences, and it may be null.
     */
    public String language;
    public final String className = getClass().getSimpleName();
    public QuizViewModel courseViewModel;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Countdown started by startOtpTimer for the phone-verification sheet; it is null until the
     * first call.
     */
    public CountDownTimer otpTimer = null;
    /**
     * Created in onStart only while a discount offer is shown, and cancelled and set back to null
     * in onStop or when no offer applies.
     */
    public Timer timer;

    /**
     * Packs the three extras that setupScreen reads back. languageId is read with getIntExtra and
     * DEFAULT_ID, and the callers in this class pass a null source.
     */
    public static Intent createIntent(Context context, int id, String language, String source) {
        Intent intent = new Intent(context, CourseLearnActivity.class);
        intent.putExtra("language", language);
        intent.putExtra("languageId", id);
        intent.putExtra("source", source);
        return intent;
    }

    @Override
    public void setupProButton() {
        binding.btnPro.setOnClickListener(this);

        if (!AppPreferences.isProUser()) {
            if (!AppPreferences.isDiscountEligible() || extraProData.getOffer() == null) {
                binding.loadingView.stopShimmer();
                binding.ivProBackground.setImageResource(R.drawable.drawable_gradient_blue_rounded_selector);
                return;
            }

            binding.btnPro.setText(extraProData.getOffer().getHome().getProButton().getTitle());

            // Both Glide caches are skipped so each call fetches the offer image again; the blue
            // gradient covers both loading and failure.
            Glide.with(this)
                    .load(Uri.parse(extraProData.getOffer().getHome().getProButton().getBgImgUrl()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.drawable_gradient_blue_rounded_selector)
                            .error(R.drawable.drawable_gradient_blue_rounded_selector)
                    ).into(binding.ivProBackground);
            // Both views stay hidden until the fade begins, so the title never appears over an
            // empty background.
            binding.ivProBackground.setVisibility(View.INVISIBLE);
            binding.btnPro.setVisibility(View.INVISIBLE);
            final ObjectAnimator animator =
                    ObjectAnimator.ofFloat(binding.ivProBackground, "alpha", 0.0f, 1.0f)
                            .setDuration(400);
            // A 700 ms delay followed by a 400 ms fade means the button is fully shown 1100 ms
            // after start.
            animator.setStartDelay(700);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is switched on at animation start, when alpha is already 0, so
                    // the views appear through the fade rather than popping in.
                    binding.ivProBackground.setVisibility(View.VISIBLE);
                    binding.btnPro.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
        }
    }

    @Override
    public void setupScreen() {
        // Runs the whole screen setup in order: binding, visit count, drawer, analytics, theme
        // switch, offers, deep-link extras, progress sync, remote config, visit-based prompts,
        // shortcuts, language selection, audio download, window gradient, pager and phone
        // verification.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_learn);
        binding.setClickListener(this);
        binding.navigationDrawer.setClickListener(this);

        extraProData = ExtraProData.getInstance();

        languageViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);

        // Stores the previous visit count plus one under "app.visit.count". The later checks for
        // visits 1, 2 and 3 compare against getVisitCount.
        int visitCount = AppPreferences.getVisitCount() + 1;
        AppPreferences.getPreferences().edit().putInt("app.visit.count", visitCount).apply();

        // R.string.yes and R.string.no serve as the drawer open and close descriptions; syncState
        // aligns the toggle's indicator with the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.yes, R.string.no);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The drawer header needs both a logged-in flag and a user object. Otherwise the guest
        // label shows and the email row is removed.
        if (SyncEventBus.getInstance().isLoggedIn() && SyncEventBus.getInstance().getUser() != null) {
            binding.navigationDrawer.tvName.setText(SyncEventBus.getInstance().getUser().getName());
            binding.navigationDrawer.tvEmail.setText(SyncEventBus.getInstance().getUser().getEmail());
            if (AppPreferences.isProUser()) {
                binding.navigationDrawer.proBadge.setVisibility(View.VISIBLE);
            }
        } else {
            binding.navigationDrawer.tvName.setText(getString(R.string.guest));
            binding.navigationDrawer.tvEmail.setVisibility(View.GONE);
        }

        Location location = PhApplication.instance.appComponents.getLocation();
        PhApplication.instance.appComponents.saveLocation(location);
        // Guests send an empty map to the tracker; only signed-in users add name, email and pro
        // status.
        HashMap<String, Object> map = new HashMap<>();
        if (SyncEventBus.getInstance().isLoggedIn() && SyncEventBus.getInstance().getUser() != null) {
            map.put("Name", SyncEventBus.getInstance().getUser().getName());
            map.put("Email", SyncEventBus.getInstance().getUser().getEmail());
            map.put("ProUser", AppPreferences.isProUser());
        }
        PhApplication.instance.appComponents.analytics.tracker.track(map);

        // A theme mode other than night or day leaves the switch at its layout default. The
        // switch keeps no saved state, so a rebuilt screen follows the stored theme too.
        binding.navigationDrawer.switchNightMode.setSaveEnabled(false);
        if (AppPreferences.getThemeMode().equals("night")) {
            binding.navigationDrawer.switchNightMode.setChecked(true);
        } else if (AppPreferences.getThemeMode().equals("day")) {
            binding.navigationDrawer.switchNightMode.setChecked(false);
        }
        binding.navigationDrawer.switchNightMode.setOnCheckedChangeListener(new NightModeChangeListener(this));

        // Pro users who are also signed in see the member layout instead of the shimmering upgrade
        // area.
        if (AppPreferences.isProUser() && SyncEventBus.getInstance().isLoggedIn()) {
            binding.loadingView.setVisibility(View.GONE);
            binding.layoutProMember.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.layoutProMember.setVisibility(View.GONE);
            if (ExtraProData.getInstance().getShowDiscount()) {
                if (AppPreferences.isDiscountEligible()) {
                    // The discount screen opens at most once per show key. For example, with
                    // stored key 0 and show key 5, the code saves 5 and opens the screen; on the
                    // next visit 5 equals 5, so it is skipped. A show key of 0 never opens it.
                    int lastKey = AppPreferences.getPreferences().getInt("pro.extra.data.key", 0);
                    if (!Integer.valueOf(lastKey).equals(ExtraProData.getInstance().getShowKey())) {
                        if (ExtraProData.getInstance().getShowKey() != 0) {
                            int key = ExtraProData.getInstance().getShowKey();
                            // The key is saved before the launch, so rebuilding this screen does
                            // not open the discount screen again.
                            AppPreferences.getPreferences().edit()
                                    .putInt("pro.extra.data.key", key).apply();
                            startActivity(new Intent(this, SpecialDiscountActivity.class));
                        }
                    }
                }
            }
        }

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("languageId")) {
                // Extras carrying "courseUriKey" open a fresh instance for a language already
                // being learned. Extras carrying "added" hand the id to LanguageSelector instead.
                if (bundle.containsKey("courseUriKey")) {
                    ModelLanguage language = languageViewModel.localStore.getLanguage(bundle.getInt("languageId"));
                    if (language != null && language.isLearning()) {
                        // createIntent leaves out "courseUriKey", so the new instance does not
                        // take this branch again.
                        startActivity(createIntent(this, language.getLanguageId(), language.getName(), null));
                    }
                } else if (bundle.containsKey("added")) {
                    new LanguageSelector(this, null).openLanguage(bundle.getInt("languageId"));
                }
            }
        }

        // A pending progress sync is sent only for a signed-in user and when some network reports
        // itself connected.
        if (SyncEventBus.getInstance().getUser() != null) {
            // "sync.pending" marks progress that still has to be uploaded; nothing is done when it
            // is absent.
            if (AppPreferences.getPreferences().getBoolean("sync.pending", false)) {
                if (!LayoutInflaterUtil.isOffline()) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    boolean isOnline = false;

                    if (connectivityManager != null) {
                        Network[] networks = connectivityManager.getAllNetworks();
                        // The first network that reports itself connected is enough, and the loop
                        // stops there.
                        for (Network network : networks) {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            if (networkInfo != null) {
                                if (networkInfo.isConnected()) {
                                    isOnline = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (isOnline) {
                        // The flag is cleared before the work is queued, so a later setupScreen
                        // does not queue a second sync while this one waits.
                        AppPreferences.setSyncPending(false);
                        List<Integer> languageIds = new ArrayList<>();
                        Data.Builder data = new Data.Builder();
                        LanguageLocalStore repository = languageViewModel.localStore;
                        Realm realm = repository.getRealm();
                        ArrayList<ModelLanguage> languages = new ArrayList<>();
                        // The transaction fills the local list, which also replaces the view
                        // model's languages. The ids of every listed language go into the work
                        // input.
                        realm.executeTransaction(new LanguageTransaction(repository, languages, 1));
                        languageViewModel.languages = languages;
                        for (ModelLanguage language : languages) {
                            languageIds.add(language.getLanguageId());
                        }
                        data.putIntArray("language.ids", ArrayUtils.toIntArray(languageIds));
                        ModelLanguage currentLanguage = languageViewModel.localStore.getCurrentLanguage();
                        // "languageId" is added to the work input only when a current language
                        // exists; the worker gets only the id array otherwise.
                        if (currentLanguage != null) {
                            data.putInt("languageId", currentLanguage.getLanguageId());
                        }

                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build();
                        OneTimeWorkRequest refreshRequest = new OneTimeWorkRequest.Builder(ProgressSyncWorker.class)
                                .setConstraints(constraints)
                                .addTag("syncCourseProgress")
                                .setInputData(data.build())
                                .build();

                        // With a unique name and REPLACE, a newer sync request supersedes any
                        // queued one. The CONNECTED constraint holds it until a network is
                        // available.
                        WorkManager.getInstance(this)
                                .enqueueUniqueWork("syncCourseProgress", ExistingWorkPolicy.REPLACE, refreshRequest);
                    }
                }
            }
        }

        AppCallbacks appCallbacks = new AppCallbacks(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Empty-string defaults make the two version keys readable before any fetch succeeds.
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("update_recommended_version", "");
        defaults.put("update_current_version", "");
        remoteConfig.setDefaultsAsync(defaults);
        // fetch(0L) allows a fresh fetch on every launch. ConfigFetchListener passes the outcome
        // to AppCallbacks, built with this activity as its listener.
        remoteConfig.fetch(0L).addOnCompleteListener(new ConfigFetchListener(appCallbacks, remoteConfig, 51));

        if (AppPreferences.getVisitCount() == 1) {
            Context applicationContext = getApplicationContext();
            boolean isRecentInstall;
            try {
                // An install counts as recent when it was never updated or was updated after the
                // cutoff. Only older installs on their first visit get the delayed task posted 50
                // ms later.
                long firstInstallTime = applicationContext.getPackageManager()
                        .getPackageInfo(applicationContext.getPackageName(), 0).firstInstallTime;
                long lastUpdateTime = applicationContext.getPackageManager()
                        .getPackageInfo(applicationContext.getPackageName(), 0).lastUpdateTime;
                // Updates of an install last updated before 2020-01-01 count as old
                isRecentInstall = firstInstallTime == lastUpdateTime || lastUpdateTime > 1577836800000L;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A failed package lookup counts as a recent install, so nothing is posted.
                isRecentInstall = true;
            }
            if (!isRecentInstall) {
                new Handler().postDelayed(new androidx.appcompat.widget.a_2(this, 6), 50);
            }
        }

        if (!AppPreferences.isProUser()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            // Fetch states 0 and 1 fall back to showing the benefits
            boolean showProMemberBenefits =
                    FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != 1 && FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != 0
                            ? config.getBoolean("is_show_pro_member_benefits") : true;
            if (showProMemberBenefits) {
                if (AppPreferences.getVisitCount() == 2) {
                    new Handler().postDelayed(new androidx.room.e_2(this, 5), 2000);
                }
            }
        }

        // On the third visit, day-theme users who have not seen the night-mode tutorial get a task
        // posted after 2000 ms.
        if (AppPreferences.getVisitCount() == 3) {
            if (!AppPreferences.getPreferences().getBoolean("isVisitedNightModeTutorial", false)) {
                if (AppPreferences.getThemeMode().equals("day")) {
                    new Handler().postDelayed(new androidx.room.j_2(this, 2), 2000);
                }
            }
        }

        // Dynamic shortcuts need API 25. Any that exist are removed each time this screen is set
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager != null && shortcutManager.getDynamicShortcuts().size() > 0) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }

        // The id falls back to DEFAULT_ID when absent. It is saved with the possibly null name
        // under the "get.individual.app.course" preference keys.
        int languageId = getIntent().getIntExtra("languageId", DEFAULT_ID);
        language = getIntent().getStringExtra("language");
        binding.tvTitle.setSelected(true);

        AppPreferences.getPreferences().edit().putInt("get.individual.app.course.id", languageId).apply();
        AppPreferences.getPreferences().edit().putString("get.individual.app.course.name", language).apply();

        courseViewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        // This call fills courseViewModel.languageId and selectedLanguage, which the audio work,
        // pager and result handling read below.
        courseViewModel.selectLanguage(languageId);


        // Queues an audio download for every course item ("all") of the selected language,
        // replacing any queued download. Failures are only printed, so the screen still builds.
        try {
            Data.Builder data = new Data.Builder();
            data.putInt("languageId", courseViewModel.languageId);
            data.putString("courseUriKey", "all");
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(AudioDownloadWorker.class)
                    .setConstraints(constraints)
                    .addTag("downloadAudio")
                    .setInputData(data.build())
                    .build();
            WorkManager.getInstance(this)
                    .enqueueUniqueWork("downloadAudio", ExistingWorkPolicy.REPLACE, downloadRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSupportActionBar(binding.toolbar);

        BackgroundGradient backgroundGradient =
                PhApplication.instance.backgroundGradient;
        // Applies the language gradient saved in the application object, which onActivityResult
        // sets before it opens another language.
        if (backgroundGradient != null) {
            Window window = getWindow();
            GradientDrawable.Orientation gradientOrientation =
                    GradientDrawable.Orientation.RIGHT_LEFT;
            String topColor = backgroundGradient.getTopcolor();
            String bottomColor = backgroundGradient.getBottomcolor();
            // Color.parseColor throws IllegalArgumentException on a string that is not a color.
            // With RIGHT_LEFT the top color lies at the right edge and the bottom color at the
            // left.
            int[] colorsArray = new int[]{Color.parseColor(topColor), Color.parseColor(bottomColor)};
            GradientDrawable gradientDrawable =
                    new GradientDrawable(gradientOrientation, colorsArray);
            gradientDrawable.setCornerRadius(0f);
            window.setBackgroundDrawable(gradientDrawable);
            WindowManager.LayoutParams winParams =
                    window.getAttributes();
            // The translucent-status flag is cleared and the status bar made transparent, so the
            // gradient shows through behind it.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        ModelLanguage selectedLanguage = courseViewModel.selectedLanguage;
        // Without a selected language no adapter is set and the pager stays empty.
        if (selectedLanguage != null) {
            // i is the next pager position. languagePagesList holds the page type for each
            // position: 0 course, 1 compiler, 2 programs, 3 reference, 4 description. For example,
            // a language with only a compiler gets types [0, 1, 4] at positions 0, 1 and 2.
            int i = 0;
            List<Integer> languagePagesList = new ArrayList<>();
            SparseArray<Fragment> languagePages = new SparseArray<>();

            //Course
            languagePagesList.add(0);
            // selectedLanguage is non-null here, so createCourseFragment returns a fragment rather
            // than null.
            languagePages.put(i, createCourseFragment());
            i++;

            //Compiler
            if (selectedLanguage.isCompiler()) {
                languagePagesList.add(1);
                Fragment compilerFragment = new CompilerFragment();
                Bundle arguments = new Bundle();
                arguments.putString("language", language);
                compilerFragment.setArguments(arguments);
                languagePages.put(i, compilerFragment);
                i++;
            }

            //Programs
            if (selectedLanguage.isProgram()) {
                languagePagesList.add(2);
                languagePages.put(i, new ProgramFragment());
                i++;
            }

            //Reference
            if (!TextUtils.isEmpty(selectedLanguage.getReference())) {
                languagePagesList.add(3);
                languagePages.put(i, createReferenceFragment());
                i++;
            }

            //Description
            languagePagesList.add(4);
            // Description is always the last tab, so i is not advanced after it.
            languagePages.put(i, new DescriptionFragment());

            // The adapter keeps the same list, which openPage later searches to map a page type to
            // its position.
            binding.viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), languagePagesList, languagePages));
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // While the compiler page is selected, the pager asks its parents not to
                    // intercept touches; every other page clears that request.
                    binding.viewPager.requestDisallowInterceptTouchEvent(languagePagesList.get(position) == 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The phone sheet appears only for logged-in users whose student value is 1 and whose
            // "student.mobile.isVerified" is stored as false. A missing key defaults to true, so
            // no sheet is shown.
            if (SyncEventBus.getInstance().isLoggedIn()
                    && SyncEventBus.getInstance().getUser().getStudent() == 1
                    && !AppPreferences.getPreferences()
                    .getBoolean("student.mobile.isVerified", true)) {
                showBlurOverlay();
                View sheetView = getLayoutInflater().inflate(R.layout.bs_add_phone_number, null);
                if (sheetView != null) {
                    bottomSheetDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
                    // The sheet cannot be cancelled, so the blurred screen stays until the
                    // verification flow dismisses it.
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.setContentView(sheetView);

                    // The behavior is taken from the sheet's parent container, which exists only
                    // after setContentView.
                    BottomSheetBehavior bottomSheetBehavior =
                            BottomSheetBehavior.from((View) sheetView.getParent());
                    bottomSheetBehavior.setPeekHeight(
                            getResources().getDimensionPixelSize(R.dimen.dimen_460));

                    CountryCodePicker ccp = sheetView.findViewById(R.id.ccp);
                    EditText phoneNo = sheetView.findViewById(R.id.etPhoneNumber);
                    Button button = sheetView.findViewById(R.id.btnNext);
                    ProgressBar progress = sheetView.findViewById(R.id.progress);

                    // Registering the phone field lets the country picker read the number together
                    // with the chosen country code for PhoneVerifyClickListener.
                    ccp.registerCarrierNumberEditText(phoneNo);
                    button.setOnClickListener(new PhoneVerifyClickListener(this, ccp, sheetView, progress));

                    bottomSheetDialog.setOnShowListener(new CourseLearnDialogListener(this, 1));

                    if (!bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the full-completion screen. An id of -1 finishes this screen. The same
                // id opens the programs tab, else the reference tab, else finishes. A different id
                // opens that language and finishes.
                case 301: {
                    int languageId = data.getIntExtra("languageId", DEFAULT_ID);
                    int oldLanguageId = courseViewModel.languageId;

                    // For example, a returned id of -1 finishes at once without any lookup or new
                    // screen.
                    if (languageId == -1 || oldLanguageId == -1) {
                        finish();
                        break;
                    }

                    if (languageId == oldLanguageId) {
                        ModelLanguage language = courseViewModel.selectedLanguage;
                        if (language != null) {
                            // Programs take precedence over reference when a language has both.
                            if (language.isProgram()) {
                                openPage(2);
                            } else if (!TextUtils.isEmpty(language.getReference())) {
                                openPage(3);
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                        break;
                    }

                    ModelLanguage language = null;
                    Realm.getDefaultInstance();
                    // This Realm configuration allows writes on the UI thread, and
                    // try-with-resources closes the instance after the query.
                    RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
                    configBuilder.allowWritesOnUiThread(true);
                    try (Realm realm = Realm.getInstance(configBuilder.build())) {
                        realm.checkAllowQueriesOnUiThread();
                        realm.checkIfValid();
                        RealmQuery<ModelLanguage> realmQuery = realm.where(ModelLanguage.class);
                        realmQuery.equalTo("languageId", languageId);

                        ModelLanguage realmLanguage = realmQuery.findFirst();

                        if (realmLanguage != null) {
                            // copyFromRealm detaches the object, so its getters still work after
                            // the Realm is closed below.
                            language = realm.copyFromRealm(realmLanguage);
                        }
                    }
                    if (language != null) {
                        // The gradient is stored before the launch so the next instance's
                        // setupScreen paints it onto its window.
                        PhApplication.instance.backgroundGradient =
                                language.getBackgroundGradient();
                        // A language not yet being learned goes to GetStartedActivity with its
                        // name, id and icon URL. One already being learned reopens this screen for
                        // it.
                        if (!language.isLearning()) {
                            String selectedLanguageName = language.getName();
                            int languageID = language.getLanguageId();
                            String selectedLanguageImgUrl = language.getIcon();
                            Intent intent = new Intent(this, GetStartedActivity.class);
                            intent.putExtra("language", selectedLanguageName);
                            intent.putExtra("languageId", languageID);
                            intent.putExtra("imgUrl", selectedLanguageImgUrl);
                            startActivity(intent);
                        } else {
                            startActivity(CourseLearnActivity.createIntent(this,
                                    language.getLanguageId(), language.getName(), null));
                        }
                    }
                    // This screen finishes even when no stored language matches the id.
                    finish();
                }
                break;
                // Returning from the certificate opens the full-completion screen with code 301,
                // whose result is handled above.
                case 201:
                    int languageId = courseViewModel.languageId;
                    if (languageId != -1) {
                        startActivityForResult(FullCourseCompletionActivity.getStartIntent(this, language, languageId), 301);
                    } else {
                        finish();
                    }
                    break;
                // Codes 1004 and 1007 open the certificate only when "finished" is true, returning
                // so this screen stays. Any other outcome finishes this screen.
                case 1004:
                case 1007:
                    if (data != null && data.hasExtra("finished")) {
                        if (data.getBooleanExtra("finished", false)) {
                            openCertificate();
                            return;
                        }
                    }

                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeNavigationDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.ivMenu) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (v == binding.btnPro) {
            openProScreen("Home", null, "Normal", null);
        } else if (v == binding.navigationDrawer.layoutProfile) {
            closeNavigationDrawer();
            // Signed-out users go to sign-up with "skip.status" false and source "Profile";
            // signed-in users go to their profile.
            if (!SyncEventBus.getInstance().isLoggedIn()) {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "Profile");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, ProfileActivity.class));
            }
        } else if (v == binding.navigationDrawer.layoutSettings) {
            closeNavigationDrawer();
            startActivity(new Intent(this, MainSettingsActivity.class));
        } else if (v == binding.navigationDrawer.layoutRateUs) {
            closeNavigationDrawer();
            startActivity(new Intent(this, RateUsActivity.class));
        } else if (v == binding.navigationDrawer.layoutAbout) {
            closeNavigationDrawer();
            startActivity(new Intent(this, AboutActivity.class));
        } else if (v == binding.navigationDrawer.layoutMoreApps) {
            closeNavigationDrawer();
            // Builds a view intent for the store URL with launch=true and targets the
            // "com.android.vending" package.
            String storeUrl = getString(R.string.url_play_store_ph);
            Intent packageIntent = new Intent(Intent.ACTION_VIEW);
            packageIntent.setData(Uri.parse(storeUrl).buildUpon()
                    .appendQueryParameter("launch", "true")
                    .build());
            packageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Nothing happens when DialogUtils reports the store as absent. A
                // NameNotFoundException from the package lookup, or any failure to start, shows
                // the toast instead.
                if (DialogUtils.isPlayStoreInstalled(this)) {
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    packageIntent.setPackage("com.android.vending");
                    startActivity(packageIntent);
                }
            } catch (Exception e) {
                Toast.makeText(this, "PlayStore is not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        android.support.v4.media.b.k("home.screen.first.time", true);
    }

    @Subscribe
    public void onEvent(FragmentEvent event) {
        switch (event.type) {
            case 10: {
                String source = event.source;
                Fragment fragment = new EmailSignUpFragment();
                Bundle data = new Bundle();
                data.putBoolean("skip.status", false);
                data.putString("source", source);
                fragment.setArguments(data);
                // The sign-up fragment replaces container_main with a back-stack entry, so back or
                // event 14 removes it. commitAllowingStateLoss lets the commit go through even
                // after state has been saved.
                getSupportFragmentManager().beginTransaction()
                        .addToBackStack(EmailSignUpFragment.class.getSimpleName())
                        .replace(R.id.container_main, fragment, EmailSignUpFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
            break;
            case 14: {
                // Undoes the EmailSignUpFragment transaction added under case 10.
                getSupportFragmentManager().popBackStack();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        dlg.Show(this);
        super.onResume();

        // A saved avatar position picks a bundled image for 0, 1 or 2; other positions leave the
        // image unchanged. Without a position, a saved avatar URL loads with the robot image for
        // loading and failure.
        if (AppPreferences.getPreferences().contains("avatar.position")) {
            binding.navigationDrawer.ivAvatar.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent),
                    PorterDuff.Mode.ADD);
            switch (AppPreferences.getAvatarPosition()) {
                case 0:
                    binding.navigationDrawer.ivAvatar.setImageResource(R.drawable.ic_profile_1);
                    break;
                case 1:
                    binding.navigationDrawer.ivAvatar.setImageResource(R.drawable.ic_profile_2);
                    break;
                case 2:
                    binding.navigationDrawer.ivAvatar.setImageResource(R.drawable.ic_profile_3);
                    break;
            }
        } else if (AppPreferences.getAvatarUrl() != null) {
            Glide.with(this)
                    .load(AppPreferences.getAvatarUrl())
                    .placeholder(R.drawable.ic_profile_robo)
                    .error(R.drawable.ic_profile_robo)
                    .into(binding.navigationDrawer.ivAvatar);
        }

        // Runs on every resume, so a pro state changed on another screen shows on return.
        if (AppPreferences.isProUser() && SyncEventBus.getInstance().isLoggedIn()) {
            binding.btnPro.setVisibility(View.GONE);
            binding.ivProBackground.setVisibility(View.GONE);
            binding.layoutProMember.setVisibility(View.VISIBLE);
        } else {
            binding.btnPro.setVisibility(View.VISIBLE);
            binding.ivProBackground.setVisibility(View.VISIBLE);
            binding.layoutProMember.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        if (AppPreferences.isDiscountEligible() && extraProData != null
                && extraProData.getOffer() != null
                && extraProData.getOffer().getHome() != null) {
            binding.btnPro.setText(extraProData.getOffer().getHome().getProButton().getTitle());

            Glide.with(this)
                    .load(Uri.parse(extraProData.getOffer().getHome().getProButton().getBgImgUrl()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.drawable_gradient_blue_rounded_selector)
                            .error(R.drawable.drawable_gradient_blue_rounded_selector)
                    ).into(binding.ivProBackground);

            // An existing Timer is reused; onStop always nulls it, so a new one is normally
            // created here.
            if (timer == null) {
                timer = new Timer();
            }

            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the UI work is posted to the
                    // main thread.
                    runOnUiThread(new androidx.appcompat.widget.a_2(CourseLearnActivity.this, 7));
                }
            }, 0, 6000);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            binding.loadingView.stopShimmer();
            binding.ivProBackground.setImageResource(R.drawable.drawable_gradient_blue_rounded_selector);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void closeNavigationDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The blur draws from the content view and uses the decor background to clear each frame. It
     * is configured with RenderScriptBlur at radius 10 and then disabled, leaving only the
     * translucent black overlay color.
     */
    public final void showBlurOverlay() {
        binding.overlayView.setVisibility(View.VISIBLE);
        eightbitlab.com.blurview.BlurViewFacade blurFacade = binding.overlayView.setupWith((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        Drawable background = getWindow().getDecorView().getBackground();
        // The cast assumes setupWith returned a BlockingBlurController; the three fields set next
        // live on that controller.
        eightbitlab.com.blurview.BlockingBlurController blurController = (eightbitlab.com.blurview.BlockingBlurController) blurFacade;
        blurController.frameClearDrawable = background;
        blurController.blurAlgorithm = new RenderScriptBlur(this);
        blurController.blurRadius = 10;
        binding.overlayView.setBlurEnabled(false);
        binding.overlayView.setOverlayColor(ContextCompat.getColor(this, R.color.colorBlackTrans));
    }

    /**
     * The given view must contain the four timer views. The resend link stays hidden for the
     * 60-second countdown and reappears in onFinish.
     */
    public final void startOtpTimer(View view) {
        LinearLayout llOtpTimer = view.findViewById(R.id.llOtpTimer);
        TextView tvResendOtp = view.findViewById(R.id.tvResendOtp);
        TextView tvOtpTimerMin = view.findViewById(R.id.tvOtpTimerMin);
        TextView tvOtpTimerSec = view.findViewById(R.id.tvOtpTimerSec);
        tvResendOtp.setVisibility(View.INVISIBLE);
        llOtpTimer.setVisibility(View.VISIBLE);
        otpTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 59,500 ms gives 0 and 59, and 60,000 ms gives 1 and 0.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long remainingMillis = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes);
                tvOtpTimerMin.setText(String.valueOf(minutes));
                tvOtpTimerSec.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remainingMillis)));
            }

            @Override
            public void onFinish() {
                tvResendOtp.setVisibility(View.VISIBLE);
                llOtpTimer.setVisibility(View.INVISIBLE);
            }
        };
        otpTimer.start();
    }

    /**
     * isCurrentAppVersionAvailable picks the too-old message over the recommended one and is also
     * passed to the dismiss listener. The local dialog shadows the field, so the phone sheet
     * stored in bottomSheetDialog is left untouched.
     */
    public void showUpdateDialog(boolean isCurrentAppVersionAvailable) {
        showBlurOverlay();
        View sheetView = View.inflate(this, R.layout.bs_app_update, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,
                R.style.StyleBottomSheetDialog);
        // The sheet cannot be cancelled, so it closes only through the update or close listeners.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(sheetView);

        ImageView imgClose = sheetView.findViewById(R.id.ivClose);
        TextView tvMessage = sheetView.findViewById(R.id.tvMessage);
        Button btnUpdate = sheetView.findViewById(R.id.btnUpdate);

        tvMessage.setText(
                isCurrentAppVersionAvailable ? getString(R.string.too_old_version) :
                        getString(R.string.recommended_version));

        btnUpdate.setOnClickListener(new UpdateClickListener(this, bottomSheetDialog, 2));

        imgClose.setOnClickListener(new MiscClickListener(bottomSheetDialog, 2));

        bottomSheetDialog.setOnShowListener(new DialogShowListener(this, 0));
        bottomSheetDialog.setOnDismissListener(new CourseLearnDismissListener(this, isCurrentAppVersionAvailable));

        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    public final void openPage(int pageType) {
        // The tab of that page type is selected; a type without a tab selects the first one.
        binding.viewPager.setCurrentItem(((CoursePagerAdapter) binding.viewPager.getAdapter()).pages.indexOf(pageType));
        switch (pageType) {
            case 0:
                createCourseFragment();
                break;
            case 1: {
                Fragment fragment = new CompilerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("language", language);
                fragment.setArguments(bundle);
            }
                break;
            case 2:
                new ProgramFragment();
                break;
            case 3:
                createReferenceFragment();
                break;
            case 4:
                new DescriptionFragment();
                break;
            default:
                createCourseFragment();
                break;
        }
    }

    /**
     * Code 201 sends the certificate result into onActivityResult, which then opens the
     * full-completion screen.
     */
    public void openCertificate() {
        Intent intent = new Intent(this, CertificateActivity.class);
        intent.putExtra("languageId", courseViewModel.languageId);
        startActivityForResult(intent, 201);
    }

    /**
     * Passes the selected language model, its name and a title built from the name. For example,
     * "Kotlin" gives "Kotlin Reference", and a null name gives "null Reference".
     */
    public final Fragment createReferenceFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model_language",
                courseViewModel.selectedLanguage);
        bundle.putString("language", language);
        bundle.putString("title", language + " Reference");
        bundle.putBoolean("level", true);

        Fragment fragment = new ReferenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the course index when the language has a course and the coming-soon page when it
     * does not. Returns null when no language is selected.
     */
    public final Fragment createCourseFragment() {
        ModelLanguage language = courseViewModel.selectedLanguage;
        if (language != null) {
            if (language.isCourse()) {
                return new CourseIndexFragment();
            } else {
                return new ComingSoonFragment();
            }
        }

        return null;
    }

    /**
     * A height of 0 collapses the header and WRAP_CONTENT restores it. The header's layout params
     * must be LinearLayout params for the cast to succeed.
     */
    public void setHeaderHeight(boolean isShrunk) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) binding.headerContainer.getLayoutParams();
        params.height = isShrunk ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        binding.headerContainer.setLayoutParams(params);
    }

    /**
     * Serves the fragments prebuilt in setupScreen. pages and fragments must stay aligned by
     * position, because titles come from pages and content comes from fragments.
     */
    public class CoursePagerAdapter extends FragmentStatePagerAdapter {

        public final List<Integer> pages;
        public final SparseArray<Fragment> fragments;

        public CoursePagerAdapter(FragmentManager fragmentManager,
                                  List<Integer> pages,
                                  SparseArray<Fragment> fragments) {
            // With this behavior only the visible page's fragment is resumed; the other attached
            // pages stay at STARTED.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count follows the fragment array, so pages needs at least as many entries for
            // getPageTitle to work.
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time, including after the
            // adapter has destroyed that page.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Maps page types to tab titles; reference pages use the cheats title, and an unknown
            // type gets an empty title.
            switch (pages.get(position)) {
                case 0:
                    return getString(R.string.title_index);
                case 1:
                    return getString(R.string.title_compiler);
                case 2:
                    return getString(R.string.title_programs);
                case 3:
                    return getString(R.string.title_cheats);
                case 4:
                    return getString(R.string.title_description);
            }

            return "";
        }
    }
}
