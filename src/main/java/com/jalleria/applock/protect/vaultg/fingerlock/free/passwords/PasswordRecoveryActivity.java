/*
 * Checks the user's security question and answer against the values PasswordRecoverSetActivity
 * stored in "MyPreferences", then opens PasswordSetActivity so a new password can be chosen. An
 * "ApplicationIntent" extra of -1 marks a different mode. In that mode the stored password is
 * kept, the -1 is passed on to PasswordSetActivity, and back returns to PasswordActivity with the
 * received package name. In any other mode a match clears the stored password and the
 * is_password_set flag first.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.passwords;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;

import java.util.ArrayList;
import java.util.List;

public class PasswordRecoveryActivity extends AppCompatActivity {

    Spinner questionsSpinner;
    EditText answer;
    ImageView imBack;
    Button confirmButton;
    int questionNumber = 0;
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private TextInputLayout inputLayoutName;
    /**
     * -1 selects the mode in which the password is kept; a missing extra gives 0, which takes the
     * clearing path.
     */
    private int applicationIntent = 0;
    private String PackgeName;
    NativeAdsManger nativeAdsManger;
    LinearLayout loadingCard;
    FrameLayout flAdPlaceholder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_recovery_password);
        confirmButton = findViewById(R.id.confirmButton);
        questionsSpinner = findViewById(R.id.questionsSpinner);
        answer = findViewById(R.id.answer);
        imBack = findViewById(R.id.clear_button);
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();


        // Must match the order in PasswordRecoverSetActivity exactly, because only the stored
        // position is compared, not the question text.
        List<String> questionsList = new ArrayList<>();
        questionsList.add(getString(R.string.SELECT_YOUR_SECURITY_QUESTION));
        questionsList.add(getString(R.string.WHAT_IS_YOUR_PET_NAME));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_TEACHER));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTOR));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTRESS));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_CRICKETER));
        questionsList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_FOOTBALLER));


        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, questionsList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        questionsSpinner.setAdapter(spinnerArrayAdapter);
        questionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                questionNumber = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed may already start PasswordActivity when in the -1 mode; the
                // finishAffinity that follows still closes this task's activities.
                onBackPressed();
                finishAffinity();
            }
        });

        Intent intent = getIntent();
        applicationIntent = intent.getIntExtra("ApplicationIntent", 0);
        PackgeName = intent.getStringExtra("PackgeName");


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the prompt, so a match needs a real question. This also means a
                // stored default of 0 can never be matched.
                if (questionNumber != 0 && !answer.getText().toString().isEmpty()) {

                    // Both the index and the exact text must match. For example, with 2 and "Rex"
                    // stored, choosing position 2 and typing "Rex" passes, but "rex" fails because
                    // equals is case-sensitive.
                    if (sharedPreferences.getInt("question_number", 0) == questionNumber && sharedPreferences.getString("answer", "").equals(answer.getText().toString())) {


                        // Outside the -1 mode the current password is wiped and marked unset
                        // before a new one is chosen.
                        if (applicationIntent != -1) {
                            editor.putBoolean("is_password_set", false);
                            editor.putString("password", "");
                        }


                        // apply is called in both modes; in the -1 mode no edits are pending here.
                        editor.apply();
                        Intent intent = new Intent(PasswordRecoveryActivity.this, PasswordSetActivity.class);
                        if (applicationIntent == -1) {
                            intent.putExtra("ApplicationIntent", -1);
                        }
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.YOUR_QUESTION_AND_ANSWER_DIDN_T_MATCHES, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getApplicationContext(), R.string.PLEASE_SELECT_A_QUESTION_AND_WRITE_AN_ANSWER, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity2.Companion.setClickedPermission(true);
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first. In the -1 mode the user then goes back to
        // PasswordActivity for the same package, and in every mode finishAffinity closes the
        // task's activities.
        super.onBackPressed();
        if (applicationIntent == -1) {
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("ApplicationIntent", -1);
            intent.putExtra("PackgeName", PackgeName);
            startActivity(intent);
            finish();
        }
        finishAffinity();
    }
}
