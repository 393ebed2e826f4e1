package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.torlania.java.PhApplication;

/**
 * The app's settings and flags, all kept in one SharedPreferences file ("app_preferences").
 * Screens also read and write keys of their own through {@link #getPreferences()} (for example
 * "homeData", "avatar.position", "pro.extra.data.key", "isVisitedLearnTutorial").
 * <p>
 * Pro status lives under "is.pro.user"; offers and discounts are meant for users who are not pro.
 * Several members have a second name that some callers use; each says which one it equals.
 */
public final class AppPreferences {

    public static final String PREFERENCES_NAME = "app_preferences";

    public static final String KEY_PRO_USER = "is.pro.user";
    public static final String KEY_TEST_MODE = "is.test.mode";
    public static final String KEY_PRO_PLAN = "pro.plan";
    public static final String KEY_DISCOUNT_SHOWN = "discount.shown";
    public static final String KEY_PAYMENT_PENDING = "payment.pending";
    public static final String KEY_VISIT_COUNT = "app.visit.count";
    public static final String KEY_THEME_MODE = "theme.mode";
    public static final String KEY_THEME_CHANGED = "theme.changed";
    public static final String KEY_LOGIN_TYPE = "login.type";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_LOGGED_IN = "is.logged.in";
    public static final String KEY_LOGOUT_DONE = "logout.done";
    public static final String KEY_SIGN_UP_COMPLETED = "signup.completed";
    public static final String KEY_ONBOARDING_DONE = "onboarding.done";
    public static final String KEY_SYNC_PENDING = "sync.pending";
    public static final String KEY_UPDATED_TIME = "updated.time";
    public static final String KEY_VISITED_INTRO_COURSE = "isVisitedIntroCourse";
    public static final String KEY_VISITED_NIGHT_MODE_TUTORIAL = "isVisitedNightModeTutorial";
    public static final String KEY_NOTIFICATION_ENABLED = "is.notification.enabled";
    public static final String KEY_NOTIFICATION_UPDATE_ENABLED = "is.notification.update.enabled";
    public static final String KEY_NEW_COURSE_NOTIFICATION = "newCourseNoti";
    public static final String KEY_AVATAR_POSITION = "avatar.position";
    public static final String KEY_PROFILE_PICTURE = "profile.picture";
    public static final String KEY_HAS_RATED = "has.rated";
    public static final String KEY_IMAGE_CACHE = "image.cache.enabled";

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return PhApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    private static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    private static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    // Pro status, plan and test mode

    public static boolean isProUser() {
        return getBoolean(KEY_PRO_USER, false);
    }

    public static void setProUser(boolean proUser) {
        putBoolean(KEY_PRO_USER, proUser);
    }

    /** Same as {@link #isProUser()}. */
    public static boolean isPro() {
        return isProUser();
    }

    /** Same as {@link #isOfferActive()}: the pro banner's offer check, read by the discount screen. */
    public static boolean isPremium() {
        return isOfferActive();
    }

    /** Same as {@link #setProUser(boolean)}. */
    public static void setPremium(boolean premium) {
        setProUser(premium);
    }

    /** Stores the pro status the server reported; same as {@link #setProUser(boolean)}. */
    public static void setProStatus(boolean proStatus) {
        setProUser(proStatus);
    }

    public static void setProPlan(String plan) {
        putString(KEY_PRO_PLAN, plan);
    }

    /** Same as {@link #setProPlan(String)}. */
    public static void setPlanType(String plan) {
        setProPlan(plan);
    }

    /**
     * Test purchases: purchased items are consumed again so they can be bought once more. Off
     * unless a test writes the "is.test.mode" key.
     */
    public static boolean isTestMode() {
        return getBoolean(KEY_TEST_MODE, false);
    }

    /** Same as {@link #isTestMode()}. */
    public static boolean isTestPurchaseMode() {
        return isTestMode();
    }

    public static void setPaymentPending(boolean pending) {
        putBoolean(KEY_PAYMENT_PENDING, pending);
    }

    // Offers and discounts

    /** Offers are shown to users who are not pro. */
    public static boolean isOfferEnabled() {
        return !isProUser();
    }

    /** Same as {@link #isOfferEnabled()}. */
    public static boolean isOfferActive() {
        return isOfferEnabled();
    }

    /** Discounts are for users who are not pro. */
    public static boolean isDiscountEligible() {
        return !isProUser();
    }

    public static boolean isDiscountShown() {
        return getBoolean(KEY_DISCOUNT_SHOWN, false);
    }

    public static void setDiscountShown(boolean shown) {
        putBoolean(KEY_DISCOUNT_SHOWN, shown);
    }

    // Visits, theme and tutorials

    public static int getVisitCount() {
        return getPreferences().getInt(KEY_VISIT_COUNT, 0);
    }

    /** "day" or "night"; "day" until the user switches. */
    public static String getThemeMode() {
        return getPreferences().getString(KEY_THEME_MODE, "day");
    }

    public static void setThemeMode(String mode) {
        putString(KEY_THEME_MODE, mode);
    }

    public static void setThemeChanged(boolean changed) {
        putBoolean(KEY_THEME_CHANGED, changed);
    }

    public static boolean isVisitedIntroCourse() {
        return getBoolean(KEY_VISITED_INTRO_COURSE, false);
    }

    public static void setVisitedIntroCourse(boolean visited) {
        putBoolean(KEY_VISITED_INTRO_COURSE, visited);
    }

    public static void setVisitedNightModeTutorial(boolean visited) {
        putBoolean(KEY_VISITED_NIGHT_MODE_TUTORIAL, visited);
    }

    public static boolean isSignUpCompleted() {
        return getBoolean(KEY_SIGN_UP_COMPLETED, false);
    }

    public static void setSignUpCompleted(boolean completed) {
        putBoolean(KEY_SIGN_UP_COMPLETED, completed);
    }

    public static boolean isOnboardingDone() {
        return getBoolean(KEY_ONBOARDING_DONE, false);
    }

    public static void setOnboardingDone(boolean done) {
        putBoolean(KEY_ONBOARDING_DONE, done);
    }

    public static boolean hasRated() {
        return getBoolean(KEY_HAS_RATED, false);
    }

    // Sign-in

    /** "Google", "Facebook", another provider name, or "" before any sign-in. */
    public static String getLoginType() {
        return getPreferences().getString(KEY_LOGIN_TYPE, "");
    }

    public static void setLoginType(String loginType) {
        putString(KEY_LOGIN_TYPE, loginType);
    }

    /** Same as {@link #getLoginType()}. */
    public static String getSignInType() {
        return getLoginType();
    }

    public static String getToken() {
        return getPreferences().getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static boolean isLoggedIn() {
        return getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        putBoolean(KEY_LOGGED_IN, loggedIn);
    }

    public static void setLogoutDone(boolean done) {
        putBoolean(KEY_LOGOUT_DONE, done);
    }

    // Profile

    /** The chosen avatar (0 to 2), or -1 when none was chosen. */
    public static int getAvatarPosition() {
        return getPreferences().getInt(KEY_AVATAR_POSITION, -1);
    }

    /** URL of the user's profile picture, or null. */
    public static String getProfilePicture() {
        return getPreferences().getString(KEY_PROFILE_PICTURE, null);
    }

    /** Same as {@link #getProfilePicture()}. */
    public static String getAvatarUrl() {
        return getProfilePicture();
    }

    // Sync

    public static void setSyncPending(boolean pending) {
        putBoolean(KEY_SYNC_PENDING, pending);
    }

    /** Stores the server's time of the last progress update. */
    public static void setUpdatedTime(long updatedTime) {
        getPreferences().edit().putLong(KEY_UPDATED_TIME, updatedTime).apply();
    }

    // Notifications

    public static boolean isNotificationEnabled() {
        return getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    public static boolean isNotificationUpdateEnabled() {
        return getBoolean(KEY_NOTIFICATION_UPDATE_ENABLED, true);
    }

    public static boolean isNewCourseNotiEnabled() {
        return getBoolean(KEY_NEW_COURSE_NOTIFICATION, true);
    }

    // Media

    /** Whether full-screen images are kept in the disk cache; on unless switched off. */
    public static boolean shouldUseCacheStrategy() {
        return getBoolean(KEY_IMAGE_CACHE, true);
    }

    /**
     * Whether the video screen closes when its video ends. It does for pro users; others see the
     * screen's closing call to action.
     */
    public static boolean shouldFinishAfterVideo() {
        return isProUser();
    }

    // Device and app

    /** The app's version name from its package info, or "" if it cannot be read. */
    public static String getAppVersion() {
        Context context = PhApplication.instance;
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        return Settings.Secure.getString(PhApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
