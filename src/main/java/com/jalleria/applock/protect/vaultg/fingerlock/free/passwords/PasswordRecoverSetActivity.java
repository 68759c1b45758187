/*
 * Lets the user choose a security question and answer, storing the spinner position under
 * "question_number", the typed answer under "answer" and a true "is_password_set" flag in the
 * "MyPreferences" store. onCreate wires the views, loads an interstitial and, when online, a
 * native ad. Confirm saves only after validation, while Skip saves whatever is on screen. After
 * saving, either an interstitial is shown, and onAdDismiss opens MainActivity2, or MainActivity2
 * is opened directly. onResume shows again the buttons hidden during that hand-off.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.passwords;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import java.util.ArrayList;
import java.util.List;

public class PasswordRecoverSetActivity extends AppCompatActivity implements InterstitialCallBack {

    Spinner questionsSpinner;
    EditText answer;
     ImageView imgBack;
     Button confirmButton;

     TextView tvSkip;
     int questionNumber = 0;

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout loadingCard;
     NativeAdsManger nativeAdsManger;
     ConstraintLayout loadingView;
     FrameLayout flAdPlaceholder;
     Intent mIntent;
     /**
      * Caller-supplied "ContextFrom" extra, compared with MyConstants.HOMECONTEXT in the confirm
      * and back handlers; it defaults to 0 when the extra is absent.
      */
     int contextFrom=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_recover_set_password);
        loadingView= findViewById(R.id.lay_adLoading);
         imgBack=findViewById(R.id.clear_button);

        loadingCard = findViewById(R.id.loadingCard);
        flAdPlaceholder = findViewById(R.id.fl_adPlaceholder);
        // Ads are requested only with a connection; offline, the loading card is hidden so no
        // empty placeholder stays on screen.
        if (NetworkUtils.isNetworkAvailable(this) ) {
            nativeAds();
        } else {
            loadingCard.setVisibility(View.GONE);
        }
        confirmButton = findViewById(R.id.confirmButton);
        questionsSpinner = findViewById(R.id.questionsSpinner);
        tvSkip = findViewById(R.id.skip);
        CallbackInterstitialManager.INSTANCE.loadInterstitialAds(this);
        // This activity is registered as the interstitial callback so that onAdDismiss can
        // continue to MainActivity2 once the ad closes.
        CallbackInterstitialManager.INSTANCE.setInterstitialCallBack(this);
        answer = findViewById(R.id.answer);
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The order of this list defines the stored question number: position 0 is the "select"
        // prompt, and the pet-name question is 1 through the footballer question at 6.
        // PasswordRecoveryActivity builds the same list in the same order, so reordering one
        // breaks matching.
        List<String> questionsList = new ArrayList<>();
        questionsList.add(getString(R.string.SELECT_YOUR_SECURITY_QUESTION));
        questionsList.add(getString(R.string.WHAT_IS_YOUR_PET_NAME));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_TEACHER));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTOR));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTRESS));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_CRICKETER));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_FOOTBALLER));


        contextFrom = getIntent().getIntExtra("ContextFrom", 0);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, questionsList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        questionsSpinner.setAdapter(spinnerArrayAdapter);
        questionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Holds the spinner position, which is the value persisted as "question_number";
                // it stays 0 until the user picks a real question.
                questionNumber = i;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip does not validate, so it can store question 0 and an empty answer. In that
                // case the confirm check in PasswordRecoveryActivity, which rejects 0, can never
                // match.
                tvSkip.setVisibility(View.GONE);
                editor.putBoolean("is_password_set", true);
                editor.putString("answer", answer.getText().toString());
                editor.putInt("question_number", questionNumber);
                editor.apply();
                // With the remote flag on, navigation waits for the ad's dismissal callback;
                // otherwise MainActivity2 is started at once. In both cases this activity is not
                // finished.
                if (MyPreference.INSTANCE.getRemoteBooleanValues(PasswordRecoverSetActivity.this, "question_interstitial_control")) {
                    CallbackInterstitialManager.INSTANCE.showInterstitialAds(PasswordRecoverSetActivity.this, loadingView);
                }else {
                    Intent mainIntent = new Intent(PasswordRecoverSetActivity.this, MainActivity2.class);
                    startActivity(mainIntent);
                }

            }
        });
       imgBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
              finish();
           }
       });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: choosing "Who is your favorite actor" (position 3) and typing an answer
                // saves 3 and that text. Leaving the prompt selected or the field empty only shows
                // the toast.
                if (questionNumber != 0 && !answer.getText().toString().isEmpty()) {

                    editor.putBoolean("is_password_set", true);

                    editor.putString("answer", answer.getText().toString());
                    editor.putInt("question_number", questionNumber);

                    editor.apply();
                    // Marks that recovery data now exists, in addition to the plain keys written
                    // above.
                    SharePrefs.INSTANCE.setForgetPassword(PasswordRecoverSetActivity.this,true);

                    // Both branches hide the button and take the same ad-or-MainActivity2 route,
                    // so a HOMECONTEXT caller gets the same result as any other.
                    if(contextFrom == MyConstants.HOMECONTEXT){
                        confirmButton.setVisibility(View.GONE);
                        if (MyPreference.INSTANCE.getRemoteBooleanValues(PasswordRecoverSetActivity.this, "question_interstitial_control")) {
                            CallbackInterstitialManager.INSTANCE.showInterstitialAds(PasswordRecoverSetActivity.this, loadingView);
                        } else {
                            Intent intent = new Intent(PasswordRecoverSetActivity.this, MainActivity2.class);
                            startActivity(intent);
                        }

                    }else {
                        confirmButton.setVisibility(View.GONE);
                        if (MyPreference.INSTANCE.getRemoteBooleanValues(PasswordRecoverSetActivity.this, "question_interstitial_control")) {
                            CallbackInterstitialManager.INSTANCE.showInterstitialAds(PasswordRecoverSetActivity.this, loadingView);
                        }else {
                            Intent intent = new Intent(PasswordRecoverSetActivity.this, MainActivity2.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.PLEASE_SELECT_A_QUESTION_AND_WRITE_AN_ANSWER, Toast.LENGTH_SHORT).show();
                }
            }
        });
        }

        private void nativeAds() {

        // A native ad is requested when the remote "question_native_control" flag is true, using
        // the remotely supplied ad unit key; otherwise only the ad frame is hidden and the loading
        // card is left as it is.
        if (MyPreference.INSTANCE.getRemoteBooleanValues(this, "question_native_control")||!NetworkUtils.isNetworkAvailable(this)) {
            NativeAdsManger.INSTANCE.requestNativeAd(PasswordRecoverSetActivity.this, flAdPlaceholder, loadingCard, true, false,
                    MyPreference.INSTANCE.getRemoteStringValues(PasswordRecoverSetActivity.this, "admob_native_ad_key_new"));
            Log.d(MyPreference.INSTANCE.getTAG(), "side_exit_ques_int_native_id: " + MyPreference.INSTANCE.getRemoteStringValues(PasswordRecoverSetActivity.this, "admob_native_ad_key_new"));

        } else {
            flAdPlaceholder.setVisibility(View.GONE);

        }
    }
        @Override
        protected void onResume() {
        super.onResume();
        // Restores the buttons that were hidden before leaving for the ad or MainActivity2.
        confirmButton.setVisibility(View.VISIBLE);
        // Skip is hidden on tap just like Confirm, so it is made visible again here too.
        tvSkip.setVisibility(View.VISIBLE);
        MainActivity2.Companion.setClickedPermission(true);

        // Set true while this screen is in front and false in onPause.
        InterstitialManager.Companion.setFlagThread(true);
    }

        @Override
        public void onBackPressed() {
        super.onBackPressed();

        // From the home context, back simply closes the screen; from any other caller it returns
        // to PasswordActivity before finishing.
        if(contextFrom == MyConstants.HOMECONTEXT){
            finish();
        }else{
            Intent intent = new Intent(this, PasswordActivity.class);
            startActivity(intent);
            finish();
        }
    }

        @Override
        protected void onPause() {
        super.onPause();
        InterstitialManager.Companion.setFlagThread(false);
        // Hides the ad-loading overlay so it is not still showing when the user comes back.
        loadingView.setVisibility(View.GONE);
    }

        @Override
        public void onAdDismiss() {
        // Reached only through the interstitial path; starts MainActivity2 without finishing this
        // activity.
        Intent mainIntent = new Intent(this, MainActivity2.class);
        startActivity(mainIntent);
    }
    }
