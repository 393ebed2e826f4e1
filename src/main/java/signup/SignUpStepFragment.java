package signup;

import ab.java.programming.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torlania.java.models.signup.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;

import base.ActivityHolder;

import callbacks.LogoutCallback;

import databinding.FragmentLoginBinding;

import events.EventMessage;

import sync.SyncEventBus;

/**
 * A step of sign-up, given one text (argument "data"):
 * <ul>
 * <li>a social sign-up's answer (LoginResponse JSON, from AuthEvent 40) whose user came without
 * a usable email: the user types one in, the user is saved with it and sign-up goes on as after any
 * social sign-in (EventMessage 30 with the answer);</li>
 * <li>anything else (the log-in link, or the onboarding's last page): the sign-in choices, Google
 * (signed up with the backend through SignUpViewModel) or the email form (EventMessage 10).</li>
 * </ul>
 * Back leaves the step: the screen below it, or the sign-up screen when it is the first step.
 */
public class SignUpStepFragment extends ActivityHolder {

    public FragmentLoginBinding binding;
    public String data = "";

    /** The social answer to complete, or null on the sign-in step. */
    public LoginResponse pendingResponse;

    public GoogleSignInClient googleSignInClient;

    public final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);

    public static Fragment newInstance(String data) {
        SignUpStepFragment fragment = new SignUpStepFragment();
        Bundle arguments = new Bundle();
        arguments.putString("data", data);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Google sign-in asking for the user's email and an id token for the backend. */
    public static GoogleSignInOptions googleSignInOptions(Context context) {
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        HashSet<Scope> scopes = new HashSet<>(defaults.getScopes());
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        return new GoogleSignInOptions(3, new ArrayList<>(scopes), defaults.getAccount(), true,
                defaults.isServerAuthCodeRequested(), defaults.isForceCodeForRefreshToken(),
                context.getString(R.string.server_client_id), defaults.getHostedDomain(),
                GoogleSignInOptions.extensionsByType(defaults.getExtensions()), defaults.getLogSessionId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("data") != null) {
            data = arguments.getString("data");
        }
        pendingResponse = null;
        if (!TextUtils.isEmpty(data) && data.trim().startsWith("{")) {
            try {
                LoginResponse response = new Gson().fromJson(data, LoginResponse.class);
                if (response != null && response.getData() != null) {
                    pendingResponse = response;
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    /** Sets the views up once initData has read the argument. */
    @Override
    public void onDataLoaded() {
        binding.imageBack.setOnClickListener(this);
        binding.buttonContinue.setOnClickListener(this);
        binding.buttonGoogle.setOnClickListener(this);
        binding.buttonEmail.setOnClickListener(this);
        boolean emailStep = pendingResponse != null;
        binding.editEmail.setVisibility(emailStep ? View.VISIBLE : View.GONE);
        binding.buttonContinue.setVisibility(emailStep ? View.VISIBLE : View.GONE);
        binding.buttonGoogle.setVisibility(emailStep ? View.GONE : View.VISIBLE);
        binding.buttonEmail.setVisibility(emailStep ? View.GONE : View.VISIBLE);
        if (emailStep) {
            binding.textTitle.setText("One more step");
            binding.textMessage.setText("Your account came without an email address. Please enter one to finish signing up.");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.imageBack) {
            EventBus.getDefault().post(new EventMessage(14));
        } else if (view == binding.buttonContinue) {
            completeWithEmail();
        } else if (view == binding.buttonGoogle) {
            startGoogleSignIn();
        } else if (view == binding.buttonEmail) {
            EventMessage event = new EventMessage(10);
            event.data = "Login";
            EventBus.getDefault().post(event);
        }
    }

    /** Saves the social user with the typed email, then carries on as after a social sign-in. */
    public final void completeWithEmail() {
        String email = binding.editEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.editEmail.setError(getString(R.string.err_invalid_email));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        pendingResponse.getData().setEmail(email);
        SyncEventBus.getInstance().saveUser(pendingResponse.getData(), new LogoutCallback() {
            @Override
            public void onSuccess() {
                hideProgress();
                EventMessage event = new EventMessage(30);
                event.data = new Gson().toJson(pendingResponse);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }
        });
    }

    public final void startGoogleSignIn() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (googleSignInClient == null) {
            googleSignInClient = new GoogleSignInClient(requireActivity(), googleSignInOptions(requireContext()));
        }
        googleSignInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    /**
     * The account's id token signs the user up with the backend; success goes on from
     * SocialSignInResultCallback (EventMessage 30), a missing email to the email step (40).
     */
    public final void onGoogleSignInResult(ActivityResult result) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        if (!task.isSuccessful()) {
            showError(task.getException());
            return;
        }
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        viewModel.signUpWithSocial(task.getResult().getIdToken(), "google", new LogoutCallback() {
            @Override
            public void onSuccess() {
                hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                showError(throwable);
            }
        });
    }

    public final void hideProgress() {
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public final void showError(Throwable throwable) {
        hideProgress();
        if (!isAdded()) {
            return;
        }
        String message = throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                ? throwable.getMessage() : getString(R.string.msg_error);
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }
}
