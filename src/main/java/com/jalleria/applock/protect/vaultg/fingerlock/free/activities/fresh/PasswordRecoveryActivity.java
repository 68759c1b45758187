/*
 * Shows the saved security question, logs a launch event to Firebase Analytics, and wires the
 * clear and confirm buttons to ClickAction with codes 0 and 1. onCreate also stores three values
 * from the launching intent: the application intent code, the package name and the context source.
 * handleBackPressed uses those values to decide whether closing this screen should first reopen
 * AuthenticationActivity. For that reason it depends on onCreate having finished its setup, which
 * only happens when the shared analytics instance exists.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import java.util.Objects;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;


import utils.AppConfig;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import callbacks.BackNavigationCallback;
import clicks.ClickAction;

import kotlin.UninitializedPropertyAccessException;



import databinding.RecoveryBinding;

public final class PasswordRecoveryActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Tag used by Log.d in handleBackPressed.
     */
    public final String logTag = "PasswordRecoveryActivity_";
    /**
     * Read from the "ApplicationIntent" extra, defaulting to 0; the value -1 selects the
     * package-specific branch on back.
     */
    public int applicationIntent;
    /**
     * Read from the "KayContextFrom" extra; it stays null if the extra is absent.
     */
    public String contextFrom;
    /**
     * Read from the "PackgeName" extra and passed on unchanged to AuthenticationActivity under the
     * same key; it may be null.
     */
    public String packageName;

    public final void handleBackPressed() {
        // Opened from home: just close; otherwise go back through authentication
        if (!Objects.equals(this.contextFrom, "ContextFromHome")) {
            // A null contextFrom is not equal to "ContextFromHome", so it also reaches this
            // branch. For example, applicationIntent -1 with package name p starts
            // AuthenticationActivity carrying ApplicationIntent -1 and PackgeName p.
            if (this.applicationIntent == -1) {
                Log.d(this.logTag, "handleOnBackPressed_1");
                Intent intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra("ApplicationIntent", -1);
                intent.putExtra("PackgeName", this.packageName);
                startActivity(intent);
            } else {
                // Any other applicationIntent, including the default 0, reopens
                // AuthenticationActivity with only the "allInOne" marker extra.
                Intent intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra("allInOne", "allInOneValue");
                startActivity(intent);
            }
        }
        // Reached on every path, so this screen always closes, whether or not another activity was
        // started.
        finish();
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_recovery_password, null, false);
        // Each lookup sets missingId first, so the exception below names the first view that is
        // absent. AnswerLayout, content_recovery, input_layout_name and mainTv are checked but not
        // kept.
        int missingId = R.id.AnswerLayout;
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.AnswerLayout)) != null) {
            missingId = R.id.answer;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.answer);
            if (editText != null) {
                missingId = R.id.answer1;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.answer1);
                if (textView != null) {
                    missingId = R.id.clear_button;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.clear_button);
                    if (imageView != null) {
                        missingId = R.id.confirmButton;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.confirmButton);
                        if (button != null) {
                            missingId = R.id.content_recovery;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.content_recovery)) != null) {
                                missingId = R.id.input_layout_name;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.input_layout_name)) != null) {
                                    missingId = R.id.mainTv;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.mainTv)) != null) {
                                        // The root must be a RelativeLayout. The binding keeps the
                                        // answer field, the question text, the clear button and
                                        // the confirm button.
                                        return new RecoveryBinding((RelativeLayout) inflate, editText, textView, imageView, button);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((RecoveryBinding) getBinding()).clearButton.setOnClickListener(new ClickAction(this, 0));
        // Event parameters use the keys "item_id", "item_name" and "content_type", all describing
        // the same launch event.
        Bundle params = new Bundle();
        params.putString("item_id", "launch_security_question_activity");
        params.putString("item_name", "launch");
        params.putString("content_type", "Launch");
        FirebaseAnalytics firebaseAnalytics = AppConfig.firebaseAnalytics;
        // With no shared analytics instance the method throws, and every later step is skipped.
        // That includes the question text, the intent values, the confirm listener and the back
        // callback.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("launch_security_question_activity", params);
            // Reads the "question" entry of the private "AppLocker" preferences; if none is saved,
            // the literal "default" is shown.
            String string = getSharedPreferences("AppLocker", MODE_PRIVATE).getString("question", "default");
            ((RecoveryBinding) getBinding()).answer1.setText(string);
            Intent intent = getIntent();
            this.applicationIntent = intent.getIntExtra("ApplicationIntent", 0);
            this.packageName = intent.getStringExtra("PackgeName");
            this.contextFrom = getIntent().getStringExtra("KayContextFrom");
            ((RecoveryBinding) getBinding()).confirmButton.setOnClickListener(new ClickAction(this, 1));
            // The back callback is tied to this activity's lifecycle, so the dispatcher uses it
            // only while the activity is at least started and removes it when the activity is
            // destroyed.
            getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(15, this));
            return;
        }
        throw new UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
