/*
 * Hosts one settings screen chosen by the "settings" intent extra: initViews inflates the layout,
 * builds a Google sign-in client once, then either shows the matching fragment in the container or
 * opens a URL in a custom tab and finishes. Between onStart and onStop the activity listens on the
 * default EventBus, and a Bundle event of type 201 blanks the stored login data through
 * SyncEventBus. Once that update succeeds, it ends the provider session according to the stored
 * login type. clearAppData then resets preferences, keeping a few values, deletes Realm data,
 * cancels notifications and finishes with result 2. The Google client is shared by initViews,
 * onEvent and onDestroy.
 */
package com.torlania.java.modules.settings;

import ab.java.programming.R;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import databinding.ActivitySettingsBinding;

import callbacks.LogoutCallback;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.torlania.java.models.signup.LoginData;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import browser.BrowserFallback;
import browser.CustomTabsLauncher;

import sync.SyncEventBus;

import app.settings.BetaHubFragment;
import app.settings.LogoutFragment;
import app.settings.NotificationFragment;
import app.settings.PrivacyTermsFragment;
import app.settings.SoundFragment;

import com.google.android.gms.common.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import utils.DialogUtils;
import utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubSettingsActivity extends BaseActivity {

    /**
     * Set in initViews; setupToolbar dereferences it, so it only works after initViews has run.
     */
    public ActivitySettingsBinding binding;
    public GoogleSignInClient googleSignInClient;
    /**
     * Replaced by the raw "settings" extra in initViews whenever that extra is non-null.
     */
    public String title = "Settings";

    @Override
    public void setupToolbar() {
        ((TextView)binding.getRoot().findViewById(R.id.toolbar_title)).setText(title);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Guarded so the client is built at most once per activity instance, even if initViews
        // runs again.
        if (googleSignInClient == null) {
            // Default sign-in options extended with an ID token request for the server client id
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            // Copied into a new HashSet so the additions below do not change the scopes of
            // DEFAULT_SIGN_IN itself.
            Set<Scope> scopes = new HashSet<>(defaultOptions.getScopes());
            boolean serverAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
            boolean forceCodeForRefreshToken = defaultOptions.isForceCodeForRefreshToken();
            String existingServerClientId = defaultOptions.getServerClientId();
            Account account = defaultOptions.getAccount();
            String hostedDomain = defaultOptions.getHostedDomain();
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.getExtensions());
            String logSessionId = defaultOptions.getLogSessionId();
            scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
            String serverClientId = getString(R.string.server_client_id);
            // checkNotEmpty throws if the resource string is empty, and checkArgument throws
            // IllegalArgumentException when the default options already carry a different server
            // client id.
            Preconditions.checkNotEmpty(serverClientId);
            Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                    "two different server client ids provided");
            // The lite games scope is removed only when the full games scope is also present, so
            // the set never holds both.
            if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // Because the email scope was added above, scopes is never empty here, so the open id
            // scope is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
            }
            googleSignInClient = new GoogleSignInClient(
                    this,
                    new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                            forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId));
        }
        Intent intent = getIntent();
        // Without the extra, or with a null value, only the layout is shown and the title keeps
        // its default.
        if (intent.hasExtra("settings")) {
            String setting = intent.getStringExtra("settings");
            if (setting == null) {
                return;
            }

            // Any string becomes the title; a value matching no case below shows no fragment and
            // leaves the container empty.
            title = setting;
            switch (setting) {
                case "Notifications": {
                    showFragment(R.id.container, new NotificationFragment());
                    break;
                }

                case "Sound": {
                    showFragment(R.id.container, new SoundFragment());
                    break;
                }

                // URL cases finish right after launching the tab, so this activity does not stay
                // behind it with no fragment.
                case "Science Behind Learning": {
                    openUrl(getString(R.string.url_learning));
                    finish();
                    break;
                }

                case "Official Blog": {
                    openUrl(getString(R.string.url_blog));
                    finish();
                    break;
                }

                case "Programming Hub Beta": {
                    showFragment(R.id.container, new BetaHubFragment());
                    break;
                }

                case "Help & FAQ": {
                    openUrl(getString(R.string.url_faq));
                    finish();
                    break;
                }

                case "Terms & Privacy Policy": {
                    showFragment(R.id.container, new PrivacyTermsFragment());
                    break;
                }

                case "Logout": {
                    showFragment(R.id.container, new LogoutFragment());
                    break;
                }
            }
        }
    }

    /**
     * Only delegates, so results are handled by the superclass or by attached fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including after the URL cases, so the Google session is signed
        // out each time and the outcome is ignored.
        super.onDestroy();
        // This relies on initViews having set googleSignInClient before the activity is destroyed.
        googleSignInClient.signOut().addOnCompleteListener(this, task -> { /*Ignore*/ });
    }

    /**
     * Delivered only while registered, between onStart and onStop; events posted at other times
     * never reach this activity.
     */
    @Subscribe
    public void onEvent(Bundle data) {
        // getInt yields 0 for a missing key, so a bundle without "type" is ignored.
        if (data.getInt("type") == 201) {
            // The shared LoginData object is blanked in place and then handed to updateLoginData;
            // provider logout waits for its onSuccess.
            LoginData loginData = SyncEventBus.getInstance().getLoginData();
            loginData.setToken(null);
            loginData.setUserid(null);
            loginData.setEmail(null);
            loginData.setName(null);
            loginData.setPremium(false);
            loginData.setStudent(0);
            loginData.setActive(false);
            SyncEventBus.getInstance().updateLoginData(loginData, new LogoutCallback() {
                @Override
                public void onSuccess() {
                    // The stored login type picks how the provider session ends; every branch
                    // eventually calls clearAppData.
                    switch (AppPreferences.getLoginType()) {
                        case "Facebook": {
                            LoginManager loginManager = LoginManager.getInstance();
                            // Clears the Facebook access token, authentication token and profile,
                            // then stores express_login_allowed as false in the LoginManager
                            // preferences.
                            AccessToken.setCurrentAccessToken(null);
                            AuthenticationToken.setCurrentAuthenticationToken(null);
                            Profile.setCurrentProfile(null);
                            SharedPreferences.Editor editor = loginManager.sharedPreferences.edit();
                            editor.putBoolean("express_login_allowed", false);
                            editor.apply();
                            clearAppData();
                            break;
                        }

                        case "Google":
                            // clearAppData runs in the completion listener whatever the revoke
                            // result, so local data is wiped even if revoking fails.
                            googleSignInClient.revokeAccess().addOnCompleteListener(SubSettingsActivity.this, task -> clearAppData());
                            break;

                        default:
                            // Any other login type has no provider session to end here, so only
                            // local data is cleared.
                            clearAppData();
                            break;
                    }
                }

                // On error the user is told; app data is not cleared, the provider session is left
                // as is and the activity stays open.
                @Override
                public void onError(Throwable t) {
                    DialogUtils.showMessage(SubSettingsActivity.this, getString(R.string.msg_error), false, null);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice, and the pairing avoids that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a custom tab intent with default options and passes it, the parsed URI and a
     * BrowserFallback to CustomTabsLauncher.
     */
    public final void openUrl(String url) {
        CustomTabsIntent customTabsIntent =
                new CustomTabsIntent.Builder()
                        .build();

        CustomTabsLauncher.openCustomTab(this, customTabsIntent, Uri.parse(url), new BrowserFallback());
    }

    public final void clearAppData() {
        // Preferences kept across the reset: isVisitedIntroCourse, isVisitedLearnTutorial, isVisitedNightModeTutorial, token, app.visit.count
        boolean isVisitedIntroCourse = AppPreferences.getPreferences().getBoolean("isVisitedIntroCourse", true);
        // Defaults differ: a missing isVisitedIntroCourse reads as true, so after the reset it is
        // stored as visited, while the two tutorial flags default to false.
        boolean isVisitedLearnTutorial = AppPreferences.getPreferences().getBoolean("isVisitedLearnTutorial", false);
        boolean isVisitedNightModeTutorial = AppPreferences.getPreferences().getBoolean("isVisitedNightModeTutorial", false);
        String token = AppPreferences.getToken();
        int visitCount = AppPreferences.getVisitCount();

        // apply updates the in-memory preferences at once, so the values restored below are
        // written after the clear and survive it.
        AppPreferences.getPreferences().edit().clear().apply();

        AppPreferences.setVisitedIntroCourse(isVisitedIntroCourse);
        AppPreferences.getPreferences().edit().putBoolean("isVisitedLearnTutorial", isVisitedLearnTutorial).apply();
        AppPreferences.setVisitedNightModeTutorial(isVisitedNightModeTutorial);
        AppPreferences.setToken(token);
        AppPreferences.getPreferences().edit().putInt("app.visit.count", visitCount).apply();

        // Both logout flags are written after the clear, so they are not wiped by it.
        AppPreferences.setLogoutDone(true);

        AppPreferences.setLoggedIn(false);

        RealmConfiguration.Builder config = new RealmConfiguration.Builder(io.realm.BaseRealm.applicationContext);
        // The transaction below runs on the calling thread, here the main thread, and Realm
        // rejects UI-thread writes unless this is allowed.
        config.allowWritesOnUiThread(true);
        // deleteAll removes every object in the realm opened with this configuration inside one
        // transaction.
        Realm.getInstance(config.build()).executeTransaction(Realm::deleteAll);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so notifications are cancelled only when the manager
        // is available.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // The caller receives result code 2 before the activity closes.
        setResult(2);
        finish();
    }
}
