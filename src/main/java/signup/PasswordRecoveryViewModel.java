package signup;

import androidx.lifecycle.ViewModel;

/**
 * View model of the password-recovery steps on the sign-up form (EmailSignUpFragment). The code check
 * runs against it (RecoverCodeCallback), so the check belongs to the form's lifetime, not to one
 * sheet; it keeps no state of its own.
 */
public class PasswordRecoveryViewModel extends ViewModel {
}
