package signup;

import ab.java.programming.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import base.ActivityHolder;

import callbacks.LogoutCallback;

import databinding.BsRecoverPasswordBinding;
import databinding.FragmentSignUpEmailBinding;

import sync.SyncEventBus;

/**
 * The email sign-up form, shown over the sign-up screen (AuthEvent 10) or the course screen
 * (FragmentEvent 10) with the arguments "skip.status" and "source". It checks the email and the
 * password (the eye at the field's end shows or hides it, PasswordToggleTouchListener). A valid
 * form signs up at the backend (SignUpViewModel), which goes on as a social sign-in does (event
 * 30), or shows the backend's reason for refusing it. A signed-in user can enter the recovery code the backend issued
 * (RecoverCodeClickListener, checked by the backend); the form is blurred behind that sheet.
 * Back removes the form again.
 */
public class EmailSignUpFragment extends ActivityHolder {

    /** Number of digits of a recovery code. */
    public static final int CODE_LENGTH = 6;

    public FragmentSignUpEmailBinding binding;
    public PasswordRecoveryViewModel viewModel;
    public boolean passwordVisible;
    public boolean skipStatus;
    public String source = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_email, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            skipStatus = arguments.getBoolean("skip.status", false);
            source = arguments.getString("source", "");
        }
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(PasswordRecoveryViewModel.class);
        binding.overlayView.setupWith((ViewGroup) binding.getRoot());
        binding.overlayView.setOverlayColor(getResources().getColor(R.color.colorBlackTrans));
        binding.overlayView.setBlurEnabled(false);
        binding.editPassword.setOnTouchListener(new PasswordToggleTouchListener(this));
        binding.imageBack.setOnClickListener(this);
        binding.buttonSignUp.setOnClickListener(this);
        binding.textForgotPassword.setOnClickListener(this);
        binding.textForgotPassword.setVisibility(SyncEventBus.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.imageBack) {
            getParentFragmentManager().popBackStack();
        } else if (view == binding.buttonSignUp) {
            submit();
        } else if (view == binding.textForgotPassword) {
            showRecoveryCodeSheet();
        }
    }

    /** Checks the form, then signs up with it. */
    public final void submit() {
        String email = binding.editEmail.getText().toString().trim();
        String password = binding.editPassword.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.editEmail.setError(getString(R.string.err_invalid_email));
            return;
        }
        if (password.length() < 6) {
            binding.editPassword.setError("Please use at least 6 characters.");
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        new ViewModelProvider(this).get(SignUpViewModel.class).signUpWithEmail(email, password, new LogoutCallback() {
            @Override
            public void onSuccess() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                binding.progressBar.setVisibility(View.GONE);
                Snackbar.make(binding.getRoot(), String.valueOf(throwable.getMessage()), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The recovery-code sheet: six one-digit fields (typing moves on, delete on an empty field
     * moves back), verify (RecoverCodeClickListener) and close (DismissClickListener).
     */
    public final void showRecoveryCodeSheet() {
        BsRecoverPasswordBinding sheet = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bs_recover_password, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.StyleBottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setContentView(sheet.getRoot());
        LinearLayout codeContainer = sheet.layoutCode;
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText digit = new EditText(requireContext());
            digit.setTag(i);
            digit.setGravity(Gravity.CENTER);
            digit.setInputType(InputType.TYPE_CLASS_NUMBER);
            digit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digit.setOnKeyListener(new CodeBackspaceListener(codeContainer));
            final int index = i;
            digit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < CODE_LENGTH - 1) {
                        codeContainer.getChildAt(index + 1).requestFocus();
                    }
                }
            });
            codeContainer.addView(digit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        sheet.buttonVerify.setOnClickListener(new RecoverCodeClickListener(this, codeContainer, sheet.progressBar, dialog, sheet.getRoot()));
        sheet.imageClose.setOnClickListener(new DismissClickListener(this, dialog, 0));
        dialog.setOnShowListener(d -> binding.overlayView.setBlurEnabled(true));
        // A code the backend accepts closes the sheet from RecoverCodeListener; the form is cleared then too.
        dialog.setOnDismissListener(d -> binding.overlayView.setBlurEnabled(false));
        dialog.show();
    }
}
