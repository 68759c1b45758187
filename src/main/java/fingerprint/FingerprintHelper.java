/*
 * Shows the system biometric prompt and forwards its outcome: a success passes the result on to
 * the AuthListener, and a terminal error passes its code and message, so the lock screen only
 * needs to call authenticate and handle those two callbacks.
 */
package fingerprint;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import auth.AuthListener;

/** Fingerprint unlock through BiometricPrompt; results go to the lock screen's AuthListener. */
public final class FingerprintHelper {
    public final FragmentActivity activity;
    public final AuthListener listener;

    public FingerprintHelper(FragmentActivity activity, AuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void authenticate() {
        // A new prompt is built on each call; callbacks run on the main thread through the main
        // executor, so the listener may touch views. Single failed scans never reach the listener,
        // since onAuthenticationFailed is not overridden.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        listener.onAuthenticationSucceeded(result);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        listener.showMessage(errorCode, errString);
                    }
                });
        // BiometricPrompt requires a negative button when device credentials are not allowed;
        // pressing it ends in onAuthenticationError, so the listener sees a cancel as an error
        // code.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.fingerprint_unlock))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .build();
        prompt.authenticate(info);
    }
}
