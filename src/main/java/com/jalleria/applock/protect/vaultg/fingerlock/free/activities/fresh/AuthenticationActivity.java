/*
 * Shows a lock screen that must be passed before going further, taking either a drawn pattern or a
 * four-digit PIN depending on the stored "pin_pattern" preference, plus an optional fingerprint
 * prompt. onCreate reads the intent extras and the "AppLocker" preferences, picks which input to
 * show, wires the listeners and, when the intruder option is on, starts a camera preview through
 * CameraHelper. Digit taps build enteredPin in onClick, which checks it against the saved PIN once
 * it reaches four characters. Wrong entries may trigger a photo capture, and every success path
 * ends in openNextScreen, which either finishes or starts the next activity.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import java.util.Objects;
import androidx.core.content.ContextCompat;


import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.biometric.BiometricPrompt;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView;



import auth.AuthListener;



import utils.AppConfig;
import utils.CameraHelper;
import utils.ViewUtils;

import callbacks.BackNavigationCallback;
import camera.ProviderCallback;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ActionCallback;
import base.BaseActivity;
import base.ClickAction;
import base.PatternListener;
import base.StartupCoroutine;


import databinding.ActivityAuthenticationBinding;




import fingerprint.FingerprintHelper;

import databinding.PinLayoutBinding;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


/**
 * Serves as the click listener for the ten digit buttons and as the AuthListener that receives
 * fingerprint success and messages.
 */
public final class AuthenticationActivity extends BaseActivity<ActivityAuthenticationBinding> implements View.OnClickListener, AuthListener {

    /**
     * Built once in the constructor with this activity and INITIAL_ZERO, then attached to
     * patternLockView in onCreate.
     */
    public final PatternListener patternListener;
    /**
     * Copied from the "Change" extra, and null when that extra is absent. Non-null switches the
     * texts to "old pattern/PIN" and shows the back icon; openNextScreen compares it with
     * "changePassword" and then resets it to "".
     */
    public String changeMode;

    /**
     * Digits typed so far, kept between 0 and 4 characters: onClick ignores taps at length 4 and
     * resets the value to "" after a mismatch.
     */
    public String enteredPin = "";
    /**
     * The "allInOne" extra; when present and not in "changePassword" mode, a successful unlock
     * plays the animation and finishes without starting another screen.
     */
    public String allInOneExtra;


    /**
     * Increased only while intruderOn is set. Because onStop finishes the activity, each new
     * appearance of the lock screen starts counting from zero again.
     */
    public int failedAttempts;

    /**
     * Loaded from "isIntruderOn" (default false) in onCreate; it decides both camera setup and
     * attempt counting.
     */
    public boolean intruderOn;
    public final String logTag = "AuthenticationActivity_";
    public static final int INITIAL_ZERO = 0;
    public long lastAttemptTime = 0L;
    /**
     * Non-null only when intruderOn was set in onCreate; every capture call checks it for null,
     * and onDestroy shuts down its executor and clears it.
     */
    public CameraHelper cameraHelper;

    public AuthenticationActivity() {
        patternListener = new PatternListener(this,INITIAL_ZERO);
    }

    /**
     * Resolves where a successful unlock leads. The "changePassword" mode goes to
     * PinAndPatternActivity, an "allInOne" launch only animates and finishes, and anything else
     * goes to MainActivity2, using the "LockAnimation" preference (default "Default") for the
     * transition.
     */
    public void openNextScreen() {
        SharedPreferences sharedPreferences = getSharedPreferences("AppLocker", MODE_PRIVATE);
        String lockAnimation = sharedPreferences.getString("LockAnimation", "Default");
        // Keeps the animation name passed on from ever being null.
        if (lockAnimation == null) lockAnimation = "Default";

        // Once finish() has run, for example after an earlier success, a second success does
        // nothing instead of starting the destination again.
        if (isFinishing()) {
            return;
        }

        ConstraintLayout lockLayout;
        Class<?> destination;

        // Objects.equals is used because changeMode is null when the screen was not opened with a
        // "Change" extra.
        if (Objects.equals(changeMode , "changePassword")) {
            // Clearing the mode means a repeated call would no longer choose
            // PinAndPatternActivity.
            changeMode = "";
            lockLayout = getBinding().main1;
            destination = PinAndPatternActivity.class;
        } else {
            String extra = this.allInOneExtra;
            changeMode = "";
            if (extra != null) {
                lockLayout = getBinding().main1;
                // The 700 ms unlock animation is started on main1 and finish() is called straight
                // after; no new activity is started on this path.
                ViewUtils.playUnlockAnimation(lockLayout, lockAnimation, 700L);
                finish();
                return;
            }

            lockLayout = getBinding().main1;
            destination = MainActivity2.class;
        }

        // Hands the chosen destination, animation name and main1 layout to AppConfig, which
        // performs the launch.
        AppConfig.startActivityWithAnimation(this, lockAnimation, destination, lockLayout);
    }

    /**
     * INVISIBLE rather than GONE keeps the cancel button's space, so the pad does not shift as
     * digits are typed and cleared.
     */
    public void updateClearVisibility() {
        char[] lockedChars = enteredPin.toCharArray();
        View clearButton;

        if (lockedChars.length == 0) {
            clearButton = getBinding().pinLayout.cancel;
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton = getBinding().pinLayout.cancel;
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the first N dots for N typed digits. For example, enteredPin "27" has length 2, so
     * indicators 0 and 1 get pin_circle_selected and 2 and 3 get pin_circle.
     */
    public void updatePinIndicators() {
        View[] indicators = new View[4];
        indicators[0] = getBinding().pinLayout.pinview1;
        indicators[1] = getBinding().pinLayout.pinview2;
        indicators[2] = getBinding().pinLayout.pinview3;
        indicators[3] = getBinding().pinLayout.pinview4;

        char[] lockedChars = this.enteredPin.toCharArray();
        int length = lockedChars.length;

        for (int i = 0; i < 4; ++i) {
            int drawableId = i < length ? R.drawable.pin_circle_selected : R.drawable.pin_circle;
            Drawable drawable = ContextCompat.getDrawable(this, drawableId);
            indicators[i].setBackground(drawable);
        }
    }

    /**
     * Runs for a rejected pattern. With the default "size" of 3 and intruderOn set, the third
     * wrong pattern brings failedAttempts to 3 and requests a photo, and every later failure does
     * the same because the count keeps rising. The 350 ms vibration happens on every call.
     */
    @Override
    public void onWrongPattern() {
        if(intruderOn) failedAttempts++;
        if (failedAttempts >= getSharedPreferences("AppLocker", MODE_PRIVATE).getInt("size", 3)) {
            CameraHelper cameraHelper = this.cameraHelper;
            if (cameraHelper != null) {
                cameraHelper.capturePhoto(new ActionCallback(this, 2), new ActionCallback(this, 3));
            }
        }
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE);
            if (vibrator != null) {
                vibrator.vibrate(vibrationEffect);
            }
        } else {
            // Backward compatibility for devices below API level 26
            if (vibrator != null) {
                vibrator.vibrate(350);
            }
        }

    }

    /**
     * Binds the layout by hand. Before each lookup, missingId is set to the id being looked for,
     * so a break out of the block reports the first absent view by its resource name.
     */
    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; BaseActivity is expected to set the returned root as the
        // content.
        View root = getLayoutInflater().inflate(R.layout.activity_authentication, null, false);
        int missingId = R.id.backIcon;
        bind: {
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backIcon);
            if (backIcon == null) break bind;
            missingId = R.id.forgetPassword;
            TextView forgetPassword = (TextView) ViewBindings.findChildViewById(root, R.id.forgetPassword);
            if (forgetPassword == null) break bind;
            missingId = R.id.layoutPattern;
            // layoutPattern, layoutPatternPin and logo must exist, but they are only checked and
            // not kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutPattern) == null) break bind;
            missingId = R.id.layoutPatternPin;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutPatternPin) == null) break bind;
            missingId = R.id.logo;
            if ((ShapeableImageView) ViewBindings.findChildViewById(root, R.id.logo) == null) break bind;
            // Assumes the layout's root is a ConstraintLayout; any other root type fails with a
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.main1;
            ConstraintLayout main1 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.main1);
            if (main1 == null) break bind;
            missingId = R.id.patternLockView;
            PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(root, R.id.patternLockView);
            if (patternLockView == null) break bind;
            missingId = R.id.pinLayout;
            View pinLayout = ViewBindings.findChildViewById(root, R.id.pinLayout);
            if (pinLayout == null) break bind;

            // The pin pad is an included layout, so its views are looked up inside it
            int missingPinId = R.id.cancel;
            PinLayoutBinding pinBinding = null;
            // Same scheme as the outer block, using missingPinId and looking up the views inside
            // the included pin layout.
            bindPin: {
                AppCompatImageView cancel = (AppCompatImageView) ViewBindings.findChildViewById(pinLayout, R.id.cancel);
                if (cancel == null) break bindPin;
                missingPinId = R.id.childPinLayout;
                ConstraintLayout childPinLayout = (ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.childPinLayout);
                if (childPinLayout == null) break bindPin;
                missingPinId = R.id.eight;
                TextView eight = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.eight);
                if (eight == null) break bindPin;
                missingPinId = R.id.empty;
                // The empty, flow and layoutTop views are required here but are not passed to
                // PinLayoutBinding.
                if ((TextView) ViewBindings.findChildViewById(pinLayout, R.id.empty) == null) break bindPin;
                missingPinId = R.id.five;
                TextView five = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.five);
                if (five == null) break bindPin;
                missingPinId = R.id.flow;
                if ((Flow) ViewBindings.findChildViewById(pinLayout, R.id.flow) == null) break bindPin;
                missingPinId = R.id.four;
                TextView four = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.four);
                if (four == null) break bindPin;
                missingPinId = R.id.layoutNumbers;
                ConstraintLayout layoutNumbers = (ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.layoutNumbers);
                if (layoutNumbers == null) break bindPin;
                missingPinId = R.id.layoutTop;
                if ((ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.layoutTop) == null) break bindPin;
                missingPinId = R.id.nine;
                TextView nine = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.nine);
                if (nine == null) break bindPin;
                missingPinId = R.id.one;
                TextView one = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.one);
                if (one == null) break bindPin;
                missingPinId = R.id.pinview1;
                View pinview1 = ViewBindings.findChildViewById(pinLayout, R.id.pinview1);
                if (pinview1 == null) break bindPin;
                missingPinId = R.id.pinview2;
                View pinview2 = ViewBindings.findChildViewById(pinLayout, R.id.pinview2);
                if (pinview2 == null) break bindPin;
                missingPinId = R.id.pinview3;
                View pinview3 = ViewBindings.findChildViewById(pinLayout, R.id.pinview3);
                if (pinview3 == null) break bindPin;
                missingPinId = R.id.pinview4;
                View pinview4 = ViewBindings.findChildViewById(pinLayout, R.id.pinview4);
                if (pinview4 == null) break bindPin;
                missingPinId = R.id.seven;
                TextView seven = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.seven);
                if (seven == null) break bindPin;
                missingPinId = R.id.six;
                TextView six = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.six);
                if (six == null) break bindPin;
                missingPinId = R.id.three;
                TextView three = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.three);
                if (three == null) break bindPin;
                missingPinId = R.id.two;
                TextView two = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.two);
                if (two == null) break bindPin;
                missingPinId = R.id.zero;
                TextView zero = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.zero);
                if (zero == null) break bindPin;
                pinBinding = new PinLayoutBinding((ConstraintLayout) pinLayout, cancel, childPinLayout, eight, five, four,
                        layoutNumbers, nine, one, pinview1, pinview2, pinview3, pinview4, seven, six, three, two, zero);
            }
            // Throws at once with the inner id instead of breaking the outer block, so the message
            // names the missing pin-pad view rather than pinLayout.
            if (pinBinding == null) {
                String resourceName = pinLayout.getResources().getResourceName(missingPinId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // The remaining views are checked only after the pin pad has bound.
            missingId = R.id.previewView;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(root, R.id.previewView);
            if (previewView == null) break bind;
            missingId = R.id.theme_background;
            AppCompatImageView themeBackground = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.theme_background);
            if (themeBackground == null) break bind;
            missingId = R.id.tvEnterCorrect;
            // tvEnterCorrect must exist but is not stored in the binding.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvEnterCorrect) == null) break bind;
            missingId = R.id.tvSetPattern;
            TextView tvSetPattern = (TextView) ViewBindings.findChildViewById(root, R.id.tvSetPattern);
            if (tvSetPattern == null) break bind;
            // Reached only when every required view was found; no exception is thrown on this
            // path.
            return new ActivityAuthenticationBinding(rootLayout, backIcon, forgetPassword, main1, patternLockView,
                    pinBinding, previewView, themeBackground, tvSetPattern);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showMessage(int messageId, CharSequence msg) {
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles one digit tap. Taps are ignored once four digits are held, for example after a
     * correct PIN while the screen is closing.
     */
    @Override
    public void onClick(View v) {
        char[] pinChars = this.enteredPin.toCharArray();
        if (pinChars.length == 4) {
            return;
        }

        // A null view or an id other than the ten digits appends nothing, but the indicators and
        // cancel button are still refreshed below.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;

        if (viewId != null && viewId == R.id.zero) {
            enteredPin = enteredPin + "0";
        } else if (viewId != null && viewId == R.id.one) {
            enteredPin = enteredPin + "1";
        } else if (viewId != null && viewId == R.id.two) {
            enteredPin = enteredPin + "2";
        } else if (viewId != null && viewId == R.id.three) {
            enteredPin = enteredPin + "3";
        } else if (viewId != null && viewId == R.id.four) {
            enteredPin = enteredPin + "4";
        } else if (viewId != null && viewId == R.id.five) {
            enteredPin = enteredPin + "5";
        } else if (viewId != null && viewId == R.id.six) {
            enteredPin = enteredPin + "6";
        } else if (viewId != null && viewId == R.id.seven) {
            enteredPin = enteredPin + "7";
        } else if (viewId != null && viewId == R.id.eight) {
            enteredPin = enteredPin + "8";
        } else if (viewId != null && viewId == R.id.nine) {
            enteredPin = enteredPin + "9";
        }

        updatePinIndicators();
        updateClearVisibility();

        char[] checkChars = enteredPin.toCharArray();
        // The PIN is checked only when the fourth digit arrives. If no PIN is stored, the default
        // "default" has seven characters and can never equal a four-digit entry.
        if (checkChars.length == 4) {
            String savedPin = getSharedPreferences("AppLocker", MODE_PRIVATE).getString("pin", "default");

            if (savedPin.equals(enteredPin)) {
                // correct pin
                openNextScreen();
                return;
            } else {
                // The input is cleared before refreshing, so the dots empty and the cancel button
                // hides after a wrong PIN.
                enteredPin = "";
                updatePinIndicators();
                updateClearVisibility();
                String wrongPinMessage = getString(R.string.wrong_password);
                ViewUtils.showToast(this, wrongPinMessage, 1500L);

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect vibrationEffect = VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE);
                    if (vibrator != null) {
                        vibrator.vibrate(vibrationEffect);
                    }
                } else {
                    if (vibrator != null) {
                        vibrator.vibrate(350);
                    }
                }
                // Here both the counting and the threshold check sit inside the intruderOn test.
                // With "size" 3, the third wrong PIN and each one after it request a photo.
                if (intruderOn) {
                    failedAttempts++;
                    if (failedAttempts >= getSharedPreferences("AppLocker", MODE_PRIVATE).getInt("size", 3)) {
                        CameraHelper cameraHelper = this.cameraHelper;
                        if (cameraHelper != null) {
                            cameraHelper.capturePhoto(new ActionCallback(this, 4), new ActionCallback(this, 5));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the screen in order: extras, layout direction, startup coroutine, change-mode
     * controls, optional camera, PIN or pattern choice, optional fingerprint, and then the
     * listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        allInOneExtra = getIntent().getStringExtra("allInOne");
        // Forces left-to-right so the pattern grid and digit pad are not mirrored under
        // right-to-left locales.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Starts StartupCoroutine on the IO dispatcher in the lifecycle scope, which cancels it
        // when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
        changeMode = getIntent().getStringExtra("Change");

        // The forgot-password check further down sets the final visibility of forgetPassword,
        // overriding this branch.
        if (changeMode != null) {
            getBinding().backIcon.setVisibility(View.VISIBLE);
            getBinding().forgetPassword.setVisibility(View.INVISIBLE);
            getBinding().backIcon.setOnClickListener(new ClickAction(this, INITIAL_ZERO));
        } else {
            getBinding().forgetPassword.setVisibility(View.VISIBLE);
        }
            intruderOn = getSharedPreferences("AppLocker", MODE_PRIVATE).getBoolean("isIntruderOn", false);

        // Camera setup is skipped, leaving cameraHelper set but without a bound preview, when the
        // CAMERA permission is missing or the device reports no camera.
        if (intruderOn) {
            Log.d(logTag, "setViewPinPattern: init camera");
            CameraHelper cameraHelper = new CameraHelper(this, this);
            this.cameraHelper = cameraHelper;
            PreviewView previewView = getBinding().previewView;
            final String TAG = "CameraXHelper";
            if (ContextCompat.checkSelfPermission(cameraHelper.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Camera permission not granted.");
            } else if (!cameraHelper.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                Log.e(TAG, "No camera detected on this device.");
            } else {
                // Obtains the camera provider (initialising it once) and binds the preview when it is ready
                ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(cameraHelper.context);
                // ProviderCallback runs on the main thread once the provider future completes,
                // receiving the helper, the future and the preview view.
                providerFuture.addListener(new ProviderCallback(cameraHelper, providerFuture, previewView, 26),
                        ContextCompat.getMainExecutor(cameraHelper.context)
                );
            }
        }

        // Any stored value other than "pattern" shows the PIN pad. Only layoutNumbers is toggled;
        // the rest of pinLayout keeps its visibility.
        String pinPattern = getSharedPreferences("AppLocker", MODE_PRIVATE).getString("pin_pattern", "pattern");
        if (pinPattern.equals("pattern")) {
            getBinding().patternLockView.setVisibility(View.VISIBLE);
            getBinding().pinLayout.layoutNumbers.setVisibility(View.GONE);
            if (changeMode != null) {
                getBinding().tvSetPattern.setText(getString(R.string.enter_your_old_pattern_to_unlock));
            } else {
                getBinding().tvSetPattern.setText(getString(R.string.draw_your_pattern_to_unlock));

            }
        } else {
            getBinding().patternLockView.setVisibility(View.GONE);
            getBinding().pinLayout.layoutNumbers.setVisibility(View.VISIBLE);
            if (changeMode != null) {
                getBinding().tvSetPattern.setText(getString(R.string.enter_your_old_pin_to_unlock));
            } else {
                getBinding().tvSetPattern.setText(getString(R.string.enter_your_pin_to_unlock));
            }
        }



        // The fingerprint prompt runs alongside the PIN or pattern input, and its success comes
        // back through onAuthenticationSucceeded.
        if (getSharedPreferences("AppLocker", MODE_PRIVATE).getBoolean("IsFingerPrintOn", false)) {
            FingerprintHelper helper = new FingerprintHelper(this, this);
            helper.authenticate();
        }

        // The forgot-password link shows only when the "forgotpassword" preference is set and the
        // screen is not in change mode.
        if (getSharedPreferences("AppLocker", MODE_PRIVATE).getBoolean("forgotpassword", false) && changeMode == null) {
            getBinding().forgetPassword.setVisibility(View.VISIBLE);
        } else {
            getBinding().forgetPassword.setVisibility(View.GONE);
        }

        // forgetPassword, the cancel button and the back icon each get a ClickAction told apart by
        // its integer argument.
        ClickAction forgotPasswordClick = new ClickAction(this, 2);
        getBinding().forgetPassword.setOnClickListener(forgotPasswordClick);

        {  // Pattern setup
            ClickAction deleteDigitClick = new ClickAction(this, 1);
            getBinding().patternLockView.setOnPatternListener(patternListener);
            getBinding().pinLayout.cancel.setOnClickListener(deleteDigitClick);
        }
        {  // Pin setup
            // Every digit button routes to onClick, which maps the view id to the digit.
            getBinding().pinLayout.zero.setOnClickListener(this);
            getBinding().pinLayout.one.setOnClickListener(this);
            getBinding().pinLayout.two.setOnClickListener(this);

            getBinding().pinLayout.three.setOnClickListener(this);
            getBinding().pinLayout.four.setOnClickListener(this);
            getBinding().pinLayout.five.setOnClickListener(this);

            getBinding().pinLayout.six.setOnClickListener(this);
            getBinding().pinLayout.seven.setOnClickListener(this);
            getBinding().pinLayout.eight.setOnClickListener(this);

            getBinding().pinLayout.nine.setOnClickListener(this);


        }

        // Back presses go to BackNavigationCallback, registered against this activity's lifecycle
        // so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(14, this));
    }

    /**
     * Stops the camera helper's executor and drops the references held by the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraHelper cameraHelper = this.cameraHelper;
        if (cameraHelper != null) {
            cameraHelper.cameraExecutor.shutdown();

        }
        this.cameraHelper = null;
        changeMode = null;
        allInOneExtra = null;
    }


    /**
     * Fingerprint success takes the same path as a correct PIN, including the isFinishing guard in
     * openNextScreen.
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        openNextScreen();
    }

    /**
     * Leaving the screen finishes it, so getting back requires a fresh launch with an empty
     * enteredPin and a zero failedAttempts.
     */
    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
