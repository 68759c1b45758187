/*
 * Runs the two-step setup of an unlock secret: a four-digit PIN typed on an on-screen keypad, or a
 * pattern drawn on PatternLockView. The user enters the secret once and then again to confirm it.
 * Keypad taps append digits to enteredDigits in onClick, and the fourth digit either stores the
 * first entry in firstInput or compares the confirmation against it. A matching PIN goes through
 * showAdThenSave, which shows a loaded interstitial or calls saveAndOpenNext directly, and
 * saveAndOpenNext writes the secret and its kind to the AppLocker preferences before starting the
 * next screen. Pattern input goes to the PatternListener built in the constructor, and onCreate
 * draws the first step, wires the listeners and may request an interstitial and a native ad.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import java.util.Objects;
import androidx.core.content.ContextCompat;
import android.os.VibrationEffect;



import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView;





import utils.AppConfig;
import utils.ViewUtils;


import adcallbacks.AdFailureHandler;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import base.PatternListener;

import common.AdThenSaveCallback;
import common.ClickListenerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.core.os.BundleKt;
import androidx.core.view.WindowCompat;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;





import databinding.ActivityPinBinding;
import databinding.PinLayoutBinding;

public final class PinAndPatternActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The first complete entry, kept for the confirmation step; saveAndOpenNext writes this value
     * for both the PIN and the pattern path.
     */
    public String firstInput = "";

    /**
     * Digits typed in the current step, at most four. Its length drives the filled circles and the
     * cancel button, and it is cleared after a first entry or a mismatch.
     */
    public String enteredDigits = "";
    /**
     * False during the first entry and true once firstInput holds four digits; onClick uses it to
     * choose between storing and comparing.
     */
    public boolean firstEntryDone = false;
    /**
     * Chooses the keypad when true and the pattern view when false; it starts false here.
     */
    public boolean pinMode = false;
    /**
     * Read from the launching intent's where_from extra in onCreate and null when that extra is
     * absent; saveAndOpenNext forwards it only when it is non-null.
     */
    public String whereFrom;
    /**
     * Stays null unless an ad has been loaded; showAdThenSave saves directly when it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Compared with changePassword to pick the new-PIN and new-pattern labels.
     */
    public final String mode;
    public final PatternListener patternListener;

    /**
     * Both final fields are fixed here: mode is the empty string, and the pattern callback is
     * bound to this activity.
     */
    public PinAndPatternActivity() {
        mode = "";
        patternListener = new PatternListener(this, 1);
    }

    /**
     * Inflates the layout without a parent and looks up each required view by ID, throwing
     * missingView's exception if any is absent, then builds the keypad binding and the activity
     * binding. Some IDs, such as adsLoading, flow and layoutTop, are only checked for presence and
     * are not kept in the binding.
     */
    @Override
    public final ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_pin_and_pattern, null, false);
        if ((TextView) ViewBindings.findChildViewById(root, R.id.adsLoading) == null) {
            throw missingView(root, R.id.adsLoading);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutPattern) == null) {
            throw missingView(root, R.id.layoutPattern);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutPatternPin) == null) {
            throw missingView(root, R.id.layoutPatternPin);
        }
        ConstraintLayout loadNative = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.load_native);
        if (loadNative == null) {
            throw missingView(root, R.id.load_native);
        }
        LinearLayout loadingCard = (LinearLayout) ViewBindings.findChildViewById(root, R.id.loadingCard);
        if (loadingCard == null) {
            throw missingView(root, R.id.loadingCard);
        }
        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        FrameLayout nativeAdLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.nativeAdLayout);
        if (nativeAdLayout == null) {
            throw missingView(root, R.id.nativeAdLayout);
        }
        PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(root, R.id.patternLockView);
        if (patternLockView == null) {
            throw missingView(root, R.id.patternLockView);
        }
        View pinLayout = ViewBindings.findChildViewById(root, R.id.pinLayout);
        if (pinLayout == null) {
            throw missingView(root, R.id.pinLayout);
        }

        // Views inside the included PIN keypad layout
        AppCompatImageView cancel = (AppCompatImageView) ViewBindings.findChildViewById(pinLayout, R.id.cancel);
        if (cancel == null) {
            throw missingView(pinLayout, R.id.cancel);
        }
        TextView eight = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.eight);
        if (eight == null) {
            throw missingView(pinLayout, R.id.eight);
        }
        if ((TextView) ViewBindings.findChildViewById(pinLayout, R.id.empty) == null) {
            throw missingView(pinLayout, R.id.empty);
        }
        TextView five = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.five);
        if (five == null) {
            throw missingView(pinLayout, R.id.five);
        }
        if ((Flow) ViewBindings.findChildViewById(pinLayout, R.id.flow) == null) {
            throw missingView(pinLayout, R.id.flow);
        }
        TextView four = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.four);
        if (four == null) {
            throw missingView(pinLayout, R.id.four);
        }
        ConstraintLayout layoutNumbers = (ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.layoutNumbers);
        if (layoutNumbers == null) {
            throw missingView(pinLayout, R.id.layoutNumbers);
        }
        // The keypad root is the binding root, which setupFirstStepUi shows and hides.
        ConstraintLayout pinRoot = (ConstraintLayout) pinLayout;
        ConstraintLayout childPinLayout = (ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.childPinLayout);
        if (childPinLayout == null) {
            throw missingView(pinLayout, R.id.childPinLayout);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(pinLayout, R.id.layoutTop) == null) {
            throw missingView(pinLayout, R.id.layoutTop);
        }
        TextView nine = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.nine);
        if (nine == null) {
            throw missingView(pinLayout, R.id.nine);
        }
        TextView one = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.one);
        if (one == null) {
            throw missingView(pinLayout, R.id.one);
        }
        View pinview1 = ViewBindings.findChildViewById(pinLayout, R.id.pinview1);
        if (pinview1 == null) {
            throw missingView(pinLayout, R.id.pinview1);
        }
        View pinview2 = ViewBindings.findChildViewById(pinLayout, R.id.pinview2);
        if (pinview2 == null) {
            throw missingView(pinLayout, R.id.pinview2);
        }
        View pinview3 = ViewBindings.findChildViewById(pinLayout, R.id.pinview3);
        if (pinview3 == null) {
            throw missingView(pinLayout, R.id.pinview3);
        }
        View pinview4 = ViewBindings.findChildViewById(pinLayout, R.id.pinview4);
        if (pinview4 == null) {
            throw missingView(pinLayout, R.id.pinview4);
        }
        TextView seven = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.seven);
        if (seven == null) {
            throw missingView(pinLayout, R.id.seven);
        }
        TextView six = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.six);
        if (six == null) {
            throw missingView(pinLayout, R.id.six);
        }
        TextView three = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.three);
        if (three == null) {
            throw missingView(pinLayout, R.id.three);
        }
        TextView two = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.two);
        if (two == null) {
            throw missingView(pinLayout, R.id.two);
        }
        TextView zero = (TextView) ViewBindings.findChildViewById(pinLayout, R.id.zero);
        if (zero == null) {
            throw missingView(pinLayout, R.id.zero);
        }
        // The keypad binding is built first because the activity binding takes it as a single
        // argument; callers reach the digit views through getBinding().pinLayout.
        PinLayoutBinding pinBinding = new PinLayoutBinding(pinRoot, cancel, childPinLayout, eight, five, four, layoutNumbers,
                nine, one, pinview1, pinview2, pinview3, pinview4, seven, six, three, two, zero);

        TextView tvEnterCorrect = (TextView) ViewBindings.findChildViewById(root, R.id.tvEnterCorrect);
        if (tvEnterCorrect == null) {
            throw missingView(root, R.id.tvEnterCorrect);
        }
        TextView tvNumber1 = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber1);
        if (tvNumber1 == null) {
            throw missingView(root, R.id.tvNumber1);
        }
        TextView tvNumber2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber2);
        if (tvNumber2 == null) {
            throw missingView(root, R.id.tvNumber2);
        }
        TextView tvSet = (TextView) ViewBindings.findChildViewById(root, R.id.tvSet);
        if (tvSet == null) {
            throw missingView(root, R.id.tvSet);
        }
        TextView tvSetPattern = (TextView) ViewBindings.findChildViewById(root, R.id.tvSetPattern);
        if (tvSetPattern == null) {
            throw missingView(root, R.id.tvSetPattern);
        }
        TextView tvSwitch = (TextView) ViewBindings.findChildViewById(root, R.id.tvSwitch);
        if (tvSwitch == null) {
            throw missingView(root, R.id.tvSwitch);
        }
        View view1 = ViewBindings.findChildViewById(root, R.id.view1);
        if (view1 == null) {
            throw missingView(root, R.id.view1);
        }
        return new ActivityPinBinding(rootLayout, loadNative, loadingCard, nativeAdLayout, patternLockView,
                pinBinding, tvEnterCorrect, tvNumber1, tvNumber2, tvSet, tvSetPattern, tvSwitch, view1);
    }

    /**
     * Builds the exception but does not throw it; each caller throws it, so every failed branch
     * visibly ends there. The message carries the full resource name of the missing ID.
     */
    private static NullPointerException missingView(View parent, int id) {
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Persists the confirmed secret and opens the next screen. It returns at once while the
     * activity is finishing, so a call arriving after finish() neither writes preferences nor
     * starts an activity.
     */
    public final void saveAndOpenNext(boolean isPattern) {
        if (isFinishing()) return;

        Intent intent;
        if (isPattern) {

            // Both calls run on every save, so the lock ends up enabled whatever its earlier
            // state.
            AppConfig.setLockEnabled(this, false);
            AppConfig.setLockEnabled(this, true);
            // The pattern path stores the mode as pattern and the secret under the password key.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            SharedPreferences.Editor modeEditor = getSharedPreferences("AppLocker", MODE_PRIVATE).edit();
            modeEditor.putString("pin_pattern", "pattern");
            modeEditor.apply();

            SharedPreferences.Editor passwordEditor = getSharedPreferences("AppLocker", MODE_PRIVATE).edit();
            passwordEditor.putString("password", firstInput);
            passwordEditor.apply();

            // Routing: if recovery is already configured the next screen is MainActivity2;
            // otherwise shouldAskRecovery selects PasswordRecoverSetActivity, and if it is false
            // MainActivity2 is used instead.
            if (whereFrom == null) {

                if (AppConfig.isRecoveryConfigured(this)) {

                    intent = new Intent(this, MainActivity2.class);
                } else {

                    if (AppConfig.shouldAskRecovery(this)) {

                        intent = new Intent(this, PasswordRecoverSetActivity.class);
                    } else {

                        intent = new Intent(this, MainActivity2.class);
                    }
                }
            } else {

                // Same choice as above, but here the MainActivity2 intents also receive
                // where_from, while PasswordRecoverSetActivity never gets it.
                if (AppConfig.isRecoveryConfigured(this)) {

                    intent = new Intent(this, MainActivity2.class);
                    intent.putExtra("where_from", whereFrom);
                } else {

                    if (AppConfig.shouldAskRecovery(this)) {

                        intent = new Intent(this, PasswordRecoverSetActivity.class);
                    } else {

                        intent = new Intent(this, MainActivity2.class);
                        intent.putExtra("where_from", whereFrom);
                    }
                }
            }
        } else {

            // The PIN path mirrors the pattern path, storing the secret under the pin key and the
            // mode as pin.
            AppConfig.setLockEnabled(this, false);
            AppConfig.setLockEnabled(this, true);

            SharedPreferences.Editor pinEditor = getSharedPreferences("AppLocker", MODE_PRIVATE).edit();
            pinEditor.putString("pin", firstInput);
            pinEditor.apply();
            SharedPreferences.Editor modeEditor = getSharedPreferences("AppLocker", MODE_PRIVATE).edit();
            modeEditor.putString("pin_pattern", "pin");
            modeEditor.apply();

            if (whereFrom == null) {

                if (AppConfig.isRecoveryConfigured(this)) {

                    intent = new Intent(this, MainActivity2.class);
                } else {

                    if (AppConfig.shouldAskRecovery(this)) {

                        intent = new Intent(this, PasswordRecoverSetActivity.class);
                    } else {

                        intent = new Intent(this, MainActivity2.class);
                    }
                }
            } else {

                if (AppConfig.isRecoveryConfigured(this)) {

                    intent = new Intent(this, MainActivity2.class);
                    intent.putExtra("where_from", whereFrom);
                } else {

                    if (AppConfig.shouldAskRecovery(this)) {
                        intent = new Intent(this, PasswordRecoverSetActivity.class);
                    } else {

                        intent = new Intent(this, MainActivity2.class);
                        intent.putExtra("where_from", whereFrom);
                    }
                }
            }
        }
        // The activity is not finished here, so it stays on the back stack beneath the next
        // screen.
        startActivity(intent);
    }

    /**
     * Hides the cancel button while nothing is typed. INVISIBLE rather than GONE keeps its space
     * in the layout.
     */
    public final void updateHintVisibility() {
        int visibility = enteredDigits.toCharArray().length == 0 ? View.INVISIBLE : View.VISIBLE;
        ((ActivityPinBinding) getBinding()).pinLayout.cancel.setVisibility(visibility);
    }

    /**
     * Recolours the four circles to show progress. For example, with enteredDigits "27", filled is
     * 2, so circles one and two get the selected drawable and circles three and four the plain
     * one.
     */
    public final void updatePinCircles() {
        View[] circles = new View[]{
                ((ActivityPinBinding) getBinding()).pinLayout.pinview1,
                ((ActivityPinBinding) getBinding()).pinLayout.pinview2,
                ((ActivityPinBinding) getBinding()).pinLayout.pinview3,
                ((ActivityPinBinding) getBinding()).pinLayout.pinview4
        };
        int filled = enteredDigits.toCharArray().length;
        // The loop is fixed at four to match the array. onClick never lets enteredDigits exceed
        // four characters, so filled stays within range.
        for (int i = 0; i < 4; i++) {
            int bgRes = (i < filled) ? R.drawable.pin_circle_selected : R.drawable.pin_circle;
            circles[i].setBackground(ContextCompat.getDrawable(this, bgRes));
        }
    }

    /**
     * Step one of setup. When pinMode is true the PIN keypad is shown; otherwise the pattern
     * view is shown. Highlighting tvNumber1 marks the first step.
     */
    public final void setupFirstStepUi() {
        ActivityPinBinding b = ((ActivityPinBinding) getBinding());

        if (pinMode) {

            // Outside changePassword mode the title is set_your_pIN, and tvSet is left unchanged
            // in this branch.
            b.tvSetPattern.setText(getString(Objects.equals(mode, "changePassword") ? R.string.set_your_new_pin : R.string.set_your_pIN));
            b.tvSwitch.setText(getString(R.string.switch_to_pattern1));
            // Showing the keypad and setting the pattern view to GONE lets the keypad take the
            // pattern view's space.
            b.pinLayout.getRoot().setVisibility(View.VISIBLE);
            b.tvEnterCorrect.setText(getString(R.string.four_digits));
            b.patternLockView.setVisibility(View.GONE);
            // Refreshes the cancel button for whatever digits remain.
            updateHintVisibility();
        } else {

            b.pinLayout.getRoot().setVisibility(View.GONE);
            b.patternLockView.setVisibility(View.VISIBLE);
            b.tvEnterCorrect.setText(getString(R.string.four_dots));
            b.tvSwitch.setText(getString(R.string.switch_to_pin1));

            if (Objects.equals(mode, "changePassword")) {

                b.tvSetPattern.setText(getString(R.string.set_new_pattern));
            } else {

                b.tvSetPattern.setText(getString(R.string.set_unlock_pattern));
                // tvSet is written only here in the pattern branch, so in changePassword mode it
                // keeps its earlier text.
                b.tvSet.setText(getString(R.string.set));
            }
        }
        // tvNumber1 selected and tvNumber2 plain marks step one; setupConfirmUi swaps the two.
        b.tvNumber1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_number_selected));
        b.tvNumber2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_number));
    }

    /**
     * Relabels the screen for the confirmation step without changing which input view is visible,
     * and turns tvSwitch into a reset control.
     */
    public final void setupConfirmUi() {
        ActivityPinBinding b = ((ActivityPinBinding) getBinding());

        if (pinMode) {

            // Outside changePassword mode the PIN title stays set_your_pIN; tvSet switches to
            // confirm in either PIN case.
            b.tvSetPattern.setText(getString(Objects.equals(mode, "changePassword") ? R.string.confirm_your_new_pin : R.string.set_your_pIN));
            b.tvSet.setText(getString(R.string.confirm));
            b.tvEnterCorrect.setText(getString(R.string.four_digits));
        } else {

            b.tvEnterCorrect.setText(getString(R.string.four_dots));

            if (Objects.equals(mode, "changePassword")) {

                b.tvSetPattern.setText(getString(R.string.confirm_new_pattern));
            } else {

                b.tvSetPattern.setText(getString(R.string.pattern_lock));
                b.tvSet.setText(getString(R.string.confirm));
            }
        }
        b.tvNumber1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_number));
        b.tvNumber2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_number_selected));
        // tvSwitch shows reset in both modes; its click goes to the ClickListenerAdapter
        // registered in onCreate.
        b.tvSwitch.setText(getString(R.string.reset));
    }

    /**
     * Saves directly when no interstitial is loaded. Otherwise it shows the ad, passes isPattern
     * to AdThenSaveCallback and returns without calling saveAndOpenNext itself.
     */
    public final void showAdThenSave(boolean isPattern) {
        if (interstitialAd != null) {

            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new AdThenSaveCallback(this, isPattern));
            return;
        }
        interstitialAd = null;
        saveAndOpenNext(isPattern);
    }

    @Override
    public void onClick(View view) {
        // After a matching confirmation enteredDigits keeps its four digits, so any further taps
        // are ignored while the ad or the next screen opens.
        if (enteredDigits.toCharArray().length == 4) {

            return;
        }

        // A null view gives a null id, which matches no digit, as does any unlisted ID. Nothing is
        // appended, but the circles and the cancel button are still refreshed.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // Zero is tested on its own first, and each other digit key appends its own digit; tapping
        // one then five gives "15".
        if (id == null || id != R.id.zero) {
            if (id != null && id == R.id.one) {

                enteredDigits = enteredDigits + "1";
            } else if (id != null && id == R.id.two) {

                enteredDigits = enteredDigits + "2";
            } else if (id != null && id == R.id.three) {

                enteredDigits = enteredDigits + "3";
            } else if (id != null && id == R.id.four) {

                enteredDigits = enteredDigits + "4";
            } else if (id != null && id == R.id.five) {

                enteredDigits = enteredDigits + "5";
            } else if (id != null && id == R.id.six) {

                enteredDigits = enteredDigits + "6";
            } else if (id != null && id == R.id.seven) {

                enteredDigits = enteredDigits + "7";
            } else if (id != null && id == R.id.eight) {

                enteredDigits = enteredDigits + "8";
            } else if (id != null && id == R.id.nine) {

                enteredDigits = enteredDigits + "9";
            }
        } else {

            enteredDigits = enteredDigits + "0";
        }
        updatePinCircles();
        updateHintVisibility();
        // The fourth digit completes an entry.
        if (enteredDigits.toCharArray().length == 4) {

            // First entry: keep the four digits as firstInput and clear the circles for the
            // confirmation.
            if (!firstEntryDone) {

                firstInput = enteredDigits;
                firstEntryDone = true;
                enteredDigits = "";
                updatePinCircles();
            } else {

                // Confirmation: the two strings are compared by value, so "1234" followed by
                // "1234" saves as a PIN, with isPattern false.
                if (Objects.equals(enteredDigits, firstInput)) {

                    showAdThenSave(false);
                } else {
                    // Mismatch, for example "1234" then "1243": the typed digits are cleared and
                    // the user gets a toast and a vibration. firstEntryDone stays true, so the
                    // next four digits are compared with the same firstInput.
                    enteredDigits = "";
                    updatePinCircles();
                    setupFirstStepUi();
                    ViewUtils.showToast(this, getString(R.string.password_wrong), 1500L);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // VibrationEffect exists only from API 26 (O), so older devices use the
                    // duration-only vibrate call. Both paths vibrate for 350 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (vibrator != null) {
                            vibrator.vibrate(VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else if (vibrator != null) {
                        vibrator.vibrate(350L);
                    }
                }
            }
            // Runs whenever an entry reaches four digits, after whichever branch above was taken,
            // so on a mismatch these labels replace the ones setupFirstStepUi just set.
            setupConfirmUi();
        }
    }

    /**
     * Colours the status bar, may request ads, logs a launch event, draws the first step and wires
     * every input listener. whereFrom is read here and used later only by saveAndOpenNext.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_app_color));

        // Dark status bar icons
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);

        // The interstitial ad unit ID comes from a remote string value.
        String interAdId = MyPreference.INSTANCE.getRemoteStringValues(this, "second_interstitial_ad_aftersplash");
        // No interstitial is requested when the ID is empty, ads are disallowed, the remote switch
        // is off or the pro flag is set. interstitialAd then stays null, and saving skips the ad.
        if (interAdId.length() <= 0 || !AppConfig.canShowAds(this) || !MyPreference.INSTANCE.getRemoteBooleanValues(this, "second_interstitial_ad_control") || getSharedPreferences("AppLocker", 0).getBoolean("pro", false)) {
            interstitialAd = null;
        } else {

            // The load result goes to AdFailureHandler; this call does not assign interstitialAd
            // itself.
            InterstitialAd.load(this, interAdId, new AdRequest.Builder().build(), new AdFailureHandler(3, this));
        }
        // The launch event carries item_id, item_name and content_type parameters.
        Bundle params = BundleKt.bundleOf(new Pair<>("item_id", "launch_pin_and_password_activity"), new Pair<>("item_name", "launch"));
        params.putString("content_type", "Launch");
        // If AppConfig.firebaseAnalytics is null, onCreate throws here, so it must be set before
        // this activity is created.
        if (AppConfig.firebaseAnalytics != null) {

            AppConfig.firebaseAnalytics.logEvent("launch_pin_and_password_activity", params);
        } else {

            throw new UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized");
        }

        // Draws step one from the current pinMode, which is still false at this point, so the
        // pattern view shows first.
        setupFirstStepUi();
        ActivityPinBinding b = ((ActivityPinBinding) getBinding());

        // tvSwitch and the cancel button share ClickListenerAdapter, distinguished by the second
        // argument, 0 or 1.
        b.tvSwitch.setOnClickListener(new ClickListenerAdapter(this, 0));
        b.pinLayout.cancel.setOnClickListener(new ClickListenerAdapter(this, 1));

        b.patternLockView.setOnPatternListener(patternListener);

        PinLayoutBinding numbers = b.pinLayout;
        // All ten digit keys go to onClick, which tells them apart by view ID.
        numbers.zero.setOnClickListener(this);
        numbers.one.setOnClickListener(this);
        numbers.two.setOnClickListener(this);
        numbers.three.setOnClickListener(this);
        numbers.four.setOnClickListener(this);
        numbers.five.setOnClickListener(this);
        numbers.six.setOnClickListener(this);
        numbers.seven.setOnClickListener(this);
        numbers.eight.setOnClickListener(this);
        numbers.nine.setOnClickListener(this);

        whereFrom = getIntent().getStringExtra("where_from");

        // The native ad area is hidden when ads are disallowed or its remote switch is off.
        // Otherwise a native ad is requested into nativeAdLayout, with loadingCard passed along
        // and the ad unit ID taken from remote values.
        if (!AppConfig.canShowAds(this) || !MyPreference.INSTANCE.getRemoteBooleanValues(this, "draw_new_pattern_native_control")) {
            ((ActivityPinBinding) getBinding()).loadNative.setVisibility(View.GONE);
        } else {

            FrameLayout nativeAdLayout = ((ActivityPinBinding) getBinding()).nativeAdLayout;
            NativeAdsManger.INSTANCE.requestNativeAd(this, nativeAdLayout, ((ActivityPinBinding) getBinding()).loadingCard, true, false, MyPreference.INSTANCE.getRemoteStringValues(this, "draw_pattern_native_id_new"));
        }
    }
}
