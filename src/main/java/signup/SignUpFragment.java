/*
 * Fragment that starts each sign-in route. Facebook login is driven step by step in onClick: read
 * permissions are checked, a PKCE request is built and logged, FacebookActivity is started with
 * the login request code, and a callback is registered on callbackManager. That callback wraps
 * FacebookLoginCallback, which then signs up through SignUpViewModel. Google sign-in builds a
 * GoogleSignInClient once, caches it and launches its intent through signInLauncher. onViewCreated
 * reads the skip.status and source arguments to decide whether Google sign-in starts at once or an
 * alert shows first.
 */
package signup;

import ab.java.programming.R;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.PKCEUtil;
import com.torlania.java.PhApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import base.ActivityHolder;
import databinding.FragmentSignUpBinding;
import events.EventMessage;
import utils.AppPreferences;
import sync.SyncEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up screen with Facebook, Google, email and skip options. Navigation requests are posted
 * through EventBus.getDefault().post as EventMessage codes 10, 11 and 12, and progress is shown on
 * binding.progressBar.
 */
public class SignUpFragment extends ActivityHolder {

    /**
     * Fed by onActivityResult, it dispatches results by request code to the callback registered at
     * the end of the Facebook branch of onClick.
     */
    public final CallbackManager callbackManager = new CallbackManagerImpl();
    /**
     * Stays empty until onViewCreated reads a source argument. It is sent as Source in trackSignIn
     * and as the data of the email route's event.
     */
    public String source = "";
    /**
     * Null until the first startGoogleSignIn builds it. Later calls reuse it, and onPause signs it
     * out.
     */
    public GoogleSignInClient googleSignInClient;
    public SignUpViewModel viewModel;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is started. startGoogleSignIn launches the Google intent through it.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new androidx.core.view.a_2(this, 4));
    public FragmentSignUpBinding binding;

    /**
     * Pushes an analytics profile and a javaFlavorSignIn event. The profile map stays empty unless
     * SyncEventBus reports a logged-in user. The event part reads getUser() without a check, so a
     * user must be present when this runs.
     */
    public static void trackSignIn(SignUpFragment signUpFragment) {
        Location location = PhApplication.instance.analytics.getLocation();
        PhApplication.instance.analytics.setLocation(location);
        HashMap<String, Object> userData = new HashMap<>();
        if (SyncEventBus.getInstance().isLoggedIn() && SyncEventBus.getInstance().getUser() != null) {
            userData.put("Name", SyncEventBus.getInstance().getUser().getName());
            userData.put("Email", SyncEventBus.getInstance().getUser().getEmail());
            userData.put("ProUser", AppPreferences.isProUser());
        }
        // pushProfile runs in every case, with an empty map when no user is logged in.
        PhApplication.instance.analytics.pushProfile(userData);

        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("Source", signUpFragment.source);
        eventData.put("Type", AppPreferences.getSignInType());
        eventData.put("UserId", SyncEventBus.getInstance().getUser().getUserid());
        // UserEmail is added only for a non-empty email. Source and Type are always sent, and
        // Source is "" when no argument set it.
        if (!TextUtils.isEmpty(SyncEventBus.getInstance().getUser().getEmail())) {
            eventData.put("UserEmail", SyncEventBus.getInstance().getUser().getEmail());
        }

        PhApplication.instance.analytics.pushEvent("javaFlavorSignIn", eventData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.textLogin) {
            EventBus.getDefault().post(new EventMessage(11));
        } else if (view == binding.buttonFacebook) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // SignUpCallback receives this fragment and becomes the LogoutCallback that
            // FacebookLoginCallback reports sign-up success or failure to.
            SignUpCallback callback = new SignUpCallback(this);

            FacebookLoginCallback callbackWrapper = new FacebookLoginCallback(viewModel, callback);
            // This offset supplies the single request code used for the logged extras, both
            // callback registrations and startActivityForResult, so all of them agree.
            CallbackManagerImpl.RequestCodeOffset loginOffset = CallbackManagerImpl.RequestCodeOffset.Login;
            Collection<String> permissions = Arrays.asList("public_profile", "email");
            // Throws before any Facebook work if the holder's activity is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            // Only read permissions may be requested here
            for (String permission : permissions) {
                // A name such as "publish_actions" would throw here, while the two fixed
                // permissions above pass.
                if (LoginManager.isPublishPermission(permission)) {
                    String message = android.support.v4.media.g_2.concat("Cannot pass a publish or manage permission (", permission,
                            ") to a request for read authorization");
                    throw new FacebookException(message);
                }
            }
            // The configuration supplies the nonce and the code verifier that the challenge and
            // the request below use.
            LoginConfiguration loginConfig = new LoginConfiguration(permissions);
            Log.w(LoginManager.TAG,
                    "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
            String codeChallenge = null;
            CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
            try {
                // The challenge is derived from the code verifier with S256. If that throws, PLAIN
                // sends the code verifier unchanged.
                codeChallenge = PKCEUtil.generateCodeChallenge(loginConfig.getCodeVerifier(), codeChallengeMethod);
            } catch (FacebookException fex) {
                codeChallengeMethod = CodeChallengeMethod.PLAIN;
                codeChallenge = loginConfig.getCodeVerifier();
            }
            // Asks for native login with web fallback, FRIENDS audience and auth type "rerequest".
            // The random UUID becomes the auth id carried by the start event's logging bundle.
            LoginClient.Request loginRequest = new LoginClient.Request(
                    LoginBehavior.NATIVE_WITH_FALLBACK,
                    kotlin.collections.CollectionsKt.toSet(loginConfig.getPermissions()),
                    DefaultAudience.FRIENDS,
                    "rerequest",
                    FacebookSdk.getApplicationId(),
                    UUID.randomUUID().toString(),
                    LoginTargetApp.FACEBOOK,
                    loginConfig.getNonce(),
                    loginConfig.getCodeVerifier(),
                    codeChallenge,
                    codeChallengeMethod
            );
            boolean accessTokenActive = AccessToken.isCurrentAccessTokenActive();
            // Marks the request as a re-request whenever a Facebook token is already active, which
            // also sets isReauthorize in the logged extras.
            loginRequest.setRerequest(accessTokenActive);
            loginRequest.setMessengerPageId(null);
            loginRequest.setResetMessengerState(false);
            loginRequest.setFamilyLogin(false);
            loginRequest.setShouldSkipAccountDeduplication(false);

            LoginManager facebookLogin = LoginManager.getInstance();
            // A null logger skips only the start event, and the login itself still proceeds.
            LoginLogger loggerImpl = LoginManager.LoginLoggerHolder.INSTANCE.getLogger(activity);
            if (loggerImpl != null) {
                // isFamilyLogin is set to false just above, so the event name here is always
                // "fb_mobile_login_start".
                String eventName = loginRequest.isFamilyLogin()
                        ? "foa_mobile_login_start" : "fb_mobile_login_start";
                // Logging is skipped when CrashShieldHandler reports the logger as crashing. Any
                // throwable raised while logging goes to CrashShieldHandler and never stops the login.
                if (!CrashShieldHandler.isObjectCrashing(loggerImpl)) {
                    try {
                        Bundle param = LoginLogger.newAuthorizationLoggingBundle(loginRequest.getAuthId());
                        try {
                            JSONObject extras = new JSONObject();
                            extras.put("login_behavior", loginRequest.getLoginBehavior().toString());
                            extras.put("request_code", loginOffset.toRequestCode());
                            extras.put("permissions", TextUtils.join(",", loginRequest.getPermissions()));
                            extras.put("default_audience", loginRequest.getDefaultAudience().toString());
                            extras.put("isReauthorize", loginRequest.isRerequest());
                            // facebookVersion is added only when the logger already holds a value.
                            String previousFacebookVersion = loggerImpl.facebookVersion;
                            if (previousFacebookVersion != null) {
                                extras.put("facebookVersion", previousFacebookVersion);
                            }
                            LoginTargetApp target = loginRequest.getLoginTargetApp();
                            if (target != null) {
                                extras.put("target_app", target.toString());
                            }

                            // The extras travel as one JSON string. If building it throws
                            // JSONException, the event is logged without them.
                            param.putString("6_extras", extras.toString());
                        } catch (JSONException ignored) {
                        }
                        loggerImpl.logger.logEventImplicitly(eventName, param);
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, loggerImpl);
                    }
                }
            }
            // The static callback is registered with the shared LoginManager under the login
            // request code.
            int requestCode = loginOffset.toRequestCode();
            CallbackManagerImpl.registerStaticCallback(requestCode, new com.facebook.login.n_2(facebookLogin));
            boolean started = false;
            Intent intent = new Intent();
            intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
            // The action carries the login behavior name, and the request travels inside a nested
            // Bundle.
            intent.setAction(loginRequest.getLoginBehavior().toString());

            Bundle extras = new Bundle();
            extras.putParcelable("request", loginRequest);
            intent.putExtra("com.facebook.LoginFragment:Request", extras);
            // resolveActivity returns null when FacebookActivity is not declared, so started stays
            // false and the failure path below runs. An ActivityNotFoundException at start time
            // ends the same way.
            if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0)
                    != null) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                    started = true;
                } catch (ActivityNotFoundException e) {
                    started = false;
                }
            }
            // On failure, the completed-login error is logged with the request, then the exception
            // leaves onClick uncaught and no instance callback is registered.
            if (!started) {
                FacebookException loginException = new FacebookException(
                        "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                facebookLogin.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, loginException, false, loginRequest);
                throw loginException;
            }
            // callbackManager is always a CallbackManagerImpl (see its field), so this check passes here.
            if (!(callbackManager instanceof CallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            CallbackManagerImpl managerImpl = (CallbackManagerImpl) callbackManager;
            com.facebook.login.o_2 callbackWrapper1 = new com.facebook.login.o_2(facebookLogin, callbackWrapper);
            // FacebookLoginCallback is reached through this registration once callbackManager
            // receives the result.
            managerImpl.registerCallback(requestCode, callbackWrapper1);
        } else if (view == binding.buttonGoogle) {
            startGoogleSignIn();
        } else if (view == binding.buttonEmail) {
            // Of all the routes, only the email route attaches source, as the event's data.
            EventMessage skipEvent = new EventMessage(10);
            skipEvent.data = source;
            EventBus.getDefault().post(skipEvent);
        } else if (view == binding.buttonSkip) {
            EventBus.getDefault().post(new EventMessage(12));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sign_up, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Makes this fragment the click listener the layout binding calls, which is the source of
        // the view checks in onClick.
        binding.setClickListener(this);
        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // the fragment.
        viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
    }

    public void hideProgress() {
        // Skips the view update when a result comes back after the fragment was removed.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // signOut clears the account picked last time, so the next sign-in intent asks for an
        // account again.
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With no arguments, none of the code below runs: Skip keeps its layout visibility, Google
        // sign-in does not start and source stays empty.
        Bundle arguments = getArguments();
        boolean isSkipVisible;
        if (arguments != null) {
            // Only a present skip.status key leads to an automatic route. A value of true shows
            // Skip and starts Google sign-in at once.
            if (arguments.containsKey("skip.status")) {
                isSkipVisible = arguments.getBoolean("skip.status");
                if (isSkipVisible) {
                    binding.buttonSkip.setVisibility(View.VISIBLE);
                    startGoogleSignIn();
                } else {
                    // INVISIBLE hides Skip but keeps its space in the layout.
                    binding.buttonSkip.setVisibility(View.INVISIBLE);

                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    // A last fetch status of 0 or 1 forces the alert path, and any other status
                    // takes the is_show_skip_login value.
                    boolean isShowSkipLogin = FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != 1
                            && FirebaseRemoteConfig.getInstance().getInfo().getLastFetchStatus() != 0
                            ? remoteConfig.getBoolean("is_show_skip_login")
                            : true;

                    if (isShowSkipLogin) {
                        AlertDialog.Builder alertDialog = null;
                        // The alert is built only while the activity is not finishing. Because it
                        // is not cancelable, it closes only through its positive button.
                        if (!activity.isFinishing()) {
                            alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle(R.string.app_name)
                                    .setMessage(R.string.msg_login_alert);
                            alertDialog.setPositiveButton(R.string.action_ok,
                                    new LoginAlertClickListener(this));
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }
                    } else {
                        startGoogleSignIn();
                    }
                }
            }
            if (arguments.containsKey("source")) {
                source = arguments.getString("source");
            }
        }
    }

    /**
     * Shows progress, builds the Google client on first use and then launches its sign-in intent.
     * The client is reused on later calls for as long as this fragment instance lives.
     */
    public final void startGoogleSignIn() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (googleSignInClient == null) {
            // Default sign-in options plus e-mail scope and an ID token for the server client id
            GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
            Objects.requireNonNull(options, "null reference");
            // Copies each setting of DEFAULT_SIGN_IN, so the new options keep them and differ only
            // in the added scopes and the server client id.
            HashSet<Scope> scopes = new HashSet<>(options.getScopes());
            boolean serverAuthCodeRequested = options.isServerAuthCodeRequested();
            boolean forceCodeForRefreshToken = options.isForceCodeForRefreshToken();
            String existingServerClientId = options.getServerClientId();
            Account account = options.getAccount();
            String hostedDomain = options.getHostedDomain();
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(options.getExtensions());
            String logSessionId = options.getLogSessionId();
            Scope scope = GoogleSignInOptions.SCOPE_EMAIL;
            scopes.add(scope);
            String serverClientId = getString(R.string.server_client_id);
            Preconditions.checkNotEmpty(serverClientId);
            // Throws IllegalArgumentException if the default options already name a different
            // server client id. An empty server_client_id string already fails the check just
            // above.
            Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                    "two different server client ids provided");
            scopes.add(scope);
            // The lite games scope is dropped whenever the full games scope is present, so at most
            // one of the two is requested.
            if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                Scope otherScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                if (scopes.contains(otherScope)) {
                    scopes.remove(otherScope);
                }
            }
            // scope was added above, so scopes is never empty here and SCOPE_OPEN_ID is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
            }
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                    logSessionId);
            // The client is bound to the holder's activity, the same activity the launch check
            // below tests.
            googleSignInClient = new GoogleSignInClient(activity, signInOptions);
        }
        // The launch needs both getActivity() and the holder's activity, so nothing launches while
        // the fragment is detached or the activity is finishing.
        if (getActivity() != null && !activity.isFinishing()) {
            signInLauncher.launch(googleSignInClient.getSignInIntent());
        }
    }
}
