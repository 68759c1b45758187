/*
 * Runs the two-draw setup. A first drawing of at least MIN_PATTERN_LENGTH characters is held; an
 * equal second drawing sets isConfirmed and enables Confirm; Confirm then writes firstPattern.
 * Retry clears both, so the sequence starts over. The launch extras decide only whether the back
 * icon shows and where savePattern leads.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.passwords;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityPasswordSetBinding;

/**
 * Creates or changes the unlock pattern: draw it, draw it again to confirm, then save it as
 * "MyPreferences"/"password". "ContextFrom" 101 (change from the menu) and "ApplicationIntent" -1
 * (reset over a locked app) just close afterwards; otherwise the first run goes on to the
 * recovery question.
 */
public class PasswordSetActivity extends AppCompatActivity {

    /** A pattern must join at least this many dots. */
    public static final int MIN_PATTERN_LENGTH = 4;

    ActivityPasswordSetBinding binding;
    SharedPreferences sharedPreferences;
    int contextFrom = 0;
    int applicationIntent = 0;
    /** The first drawing, kept until the second one matches it or Retry drops it. */
    String firstPattern = null;
    /**
     * Once true, later drawings are ignored until Retry, so the pattern that gets saved cannot
     * change after confirmation.
     */
    boolean isConfirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        contextFrom = getIntent().getIntExtra("ContextFrom", 0);
        applicationIntent = getIntent().getIntExtra("ApplicationIntent", 0);

        binding.loadNative.getRoot().setVisibility(View.GONE);
        // Only HOMECONTEXT launches get a visible back icon; other launches keep the icon's layout
        // visibility.
        if (contextFrom == MyConstants.HOMECONTEXT) {
            binding.backIcon.setVisibility(View.VISIBLE);
        }
        binding.backIcon.setOnClickListener(v -> finish());
        binding.lock9View.setCallBack(this::onPatternDrawn);
        binding.retryButton.setOnClickListener(v -> retry());
        binding.confirmButton.setOnClickListener(v -> savePattern());
    }

    /**
     * Traced: a 3-character drawing is rejected (3 < 4) and changes nothing. A 4-character one
     * becomes firstPattern and shows rcLayout with Confirm disabled. The same string again
     * confirms and enables Confirm. A different string only shows the mismatch hint and keeps
     * firstPattern.
     */
    void onPatternDrawn(String pattern) {
        if (isConfirmed) {
            return;
        }
        if (pattern.length() < MIN_PATTERN_LENGTH) {
            showHint(R.string.launch_pattern_too_short, true);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            binding.textView.setText(R.string.launch_draw_again);
            showHint(R.string.launch_draw_again, false);
            binding.rcLayout.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(false);
        } else if (firstPattern.equals(pattern)) {
            isConfirmed = true;
            showHint(R.string.launch_pattern_confirmed, false);
            binding.confirmButton.setEnabled(true);
        } else {
            showHint(R.string.launch_pattern_mismatch, true);
        }
    }

    /**
     * Resets to the first step. The too-short text in the normal color serves as the opening
     * instruction, and rcLayout is hidden.
     */
    private void retry() {
        firstPattern = null;
        isConfirmed = false;
        binding.textView.setText(R.string.launch_draw_pattern);
        showHint(R.string.launch_pattern_too_short, false);
        binding.rcLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes nothing unless confirmed. apply updates the in-memory preferences at once and saves
     * to disk in the background, so the lock screen reads the new pattern right away.
     */
    private void savePattern() {
        if (!isConfirmed) {
            return;
        }
        sharedPreferences.edit().putString("password", firstPattern).apply();
        Toast.makeText(this, R.string.launch_pattern_saved, Toast.LENGTH_SHORT).show();
        if (contextFrom != MyConstants.HOMECONTEXT && applicationIntent != -1) {
            startActivity(new Intent(this, PasswordRecoverSetActivity.class));
        }
        finish();
    }

    /**
     * Keeps hint text and color together: launch_error for problems, launch_text_dim otherwise.
     */
    private void showHint(int text, boolean isError) {
        binding.dddaa.setText(text);
        binding.dddaa.setTextColor(ContextCompat.getColor(this, isError ? R.color.launch_error : R.color.launch_text_dim));
    }
}
