/*
 * Lock screen callbacks: a fingerprint success, a message by id or text, and a wrong drawn
 * pattern.
 */
package auth;

import androidx.biometric.BiometricPrompt;

/** What the lock screen hears from the fingerprint prompt and the pattern view. */
public interface AuthListener {
    void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result);

    void showMessage(int messageId, CharSequence message);

    void onWrongPattern();
}
