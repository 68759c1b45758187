/*
 * Shows the lock screen and unlocks when a drawn pattern equals the string saved as "password" in
 * MyPreferences, or through FingerprintHandler, which receives the launch mode. onCreate reads the
 * two launch extras, swaps in the guarded app's icon, wires the pattern view to onPatternDrawn and
 * starts fingerprint listening alongside it. A mismatch shows an error and may open the front
 * camera once to write a JPEG. leftWithoutUnlock is read in onDestroy, so every exit path sets it
 * before finish.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.passwords;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.apptask.FingerprintHandler;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityPasswordBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.tramsun.libs.prefcompat.Pref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The lock screen. "ApplicationIntent" 1 (from the splash) opens MainActivity2 on unlock; -1 (from
 * the lock service over app "PackgeName") just closes, and on closing tells the service through
 * MyConstants.OVERLAY_RECIVER_ACTION. A wrong pattern takes an intruder photo when that is on.
 */
public class PasswordActivity extends AppCompatActivity {

    ActivityPasswordBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Launch mode from the "ApplicationIntent" extra, 0 when absent; mode 0 neither opens
     * MainActivity2 on unlock nor sends the closing broadcast.
     */
    private int applicationIntent = 0;
    private String PackgeName;
    /** Set when the screen is left without unlocking, so the service locks the app again. */
    private boolean leftWithoutUnlock = false;
    /**
     * Blocks a second capture while the camera is open; it is cleared in the JPEG callback or on
     * failure, so wrong patterns drawn during one shot take no extra photo.
     */
    private boolean isTakingPhoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // PasswordSetActivity writes the pattern to this same file and key, so both screens must
        // keep the same names.
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        applicationIntent = getIntent().getIntExtra("ApplicationIntent", 0);
        PackgeName = getIntent().getStringExtra("PackgeName");

        binding.loadNative.getRoot().setVisibility(View.GONE);
        if (applicationIntent == -1 && PackgeName != null) {
            try {
                binding.gesturepwdUnlockFace.setImageDrawable(getPackageManager().getApplicationIcon(PackgeName));
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("PasswordActivity", "no icon for " + PackgeName);
            }
        }
        if (SharePrefs.INSTANCE.getForgetPassword(this)) {
            binding.forgetPassword.setVisibility(View.VISIBLE);
        }
        // Forwards both launch extras to PasswordRecoveryActivity and marks the exit as not
        // unlocked before finish, so in mode -1 the closing broadcast carries true.
        binding.forgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, PasswordRecoveryActivity.class);
            intent.putExtra("ApplicationIntent", applicationIntent);
            intent.putExtra("PackgeName", PackgeName);
            startActivity(intent);
            leftWithoutUnlock = true;
            finish();
        });
        binding.passwordSet.setCallBack(this::onPatternDrawn);
        startFingerprint();
    }

    /**
     * A match unlocks. A mismatch shows the wrong-pattern text in the launch_error color and takes
     * a photo when either the SharePrefs switch or the Pref key "IsIntruderOn" is true.
     */
    void onPatternDrawn(String pattern) {
        if (pattern.equals(sharedPreferences.getString("password", ""))) {
            unlock();
        } else {
            binding.tvPattern.setText(R.string.launch_wrong_pattern);
            binding.tvPattern.setTextColor(ContextCompat.getColor(this, R.color.launch_error));
            if (SharePrefs.INSTANCE.getIntruderOn(this) || Pref.getBoolean("IsIntruderOn", false)) {
                takeIntruderPhoto();
            }
        }
    }

    /**
     * Only mode 1 goes on to MainActivity2, but every mode finishes; leftWithoutUnlock stays false
     * here, so a mode -1 close reports an unlock.
     */
    private void unlock() {
        if (applicationIntent == 1) {
            startActivity(new Intent(this, MainActivity2.class));
        }
        finish();
    }

    /**
     * Runs only when either fingerprint switch is on and the device has a sensor with at least one
     * enrolled fingerprint. It then shows the fingerprint icon and lets FingerprintHandler listen,
     * while the pattern stays usable.
     */
    private void startFingerprint() {
        // The old home (MainActivity) keeps its switches in Pref
        if (!SharePrefs.INSTANCE.getFingerPrintOn(this) && !Pref.getBoolean("IsFingerPrintOn", false)) {
            return;
        }
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
            binding.ivShowFingerPrint.setVisibility(View.VISIBLE);
            new FingerprintHandler(this, applicationIntent).startAuth(fingerprintManager, null);
        }
    }

    /** Front camera through picSurfaceView; with no front camera or no permission there is no photo. */
    private void takeIntruderPhoto() {
        if (isTakingPhoto || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first front-facing camera is tried, and only once. With no front camera the
        // loop ends and isTakingPhoto stays false.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            isTakingPhoto = true;
            Camera camera = null;
            try {
                camera = Camera.open(id);
                // The legacy Camera API takes pictures only from a running preview, so the preview
                // on picSurfaceView is started first.
                camera.setPreviewDisplay(binding.picSurfaceView.getHolder());
                camera.startPreview();
                // The JPEG callback runs after this method has returned. It saves the bytes,
                // releases the camera and clears the flag, so the camera stays held until then.
                camera.takePicture(null, null, (data, cam) -> {
                    saveIntruderPhoto(data);
                    cam.release();
                    isTakingPhoto = false;
                });
            } catch (Exception e) {
                Log.d("PasswordActivity", "intruder photo: " + e);
                if (camera != null) {
                    camera.release();
                }
                isTakingPhoto = false;
            }
            return;
        }
    }

    /**
     * Files go to a .AppLockerIntruderSelfie folder under shared Pictures, named intruder_ plus
     * the current milliseconds plus .jpg. A write error is only logged, and that shot is lost.
     */
    private void saveIntruderPhoto(byte[] data) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/.AppLockerIntruderSelfie");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "intruder_" + System.currentTimeMillis() + ".jpg"))) {
            out.write(data);
        } catch (IOException e) {
            Log.d("PasswordActivity", "intruder photo not saved: " + e);
        }
    }

    @Override
    public void onBackPressed() {
        leftWithoutUnlock = true;
        if (applicationIntent == -1) {
            // Back from a locked app's lock screen goes home rather than into the app.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        leftWithoutUnlock = true;
    }

    /**
     * Only mode -1 tells the lock service, and the broadcast is limited to this app's package.
     * OVERLAY_BOOlEAN is always true, and IS_RECENT_PRESSED carries leftWithoutUnlock.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (applicationIntent == -1) {
            Intent intent = new Intent(MyConstants.OVERLAY_RECIVER_ACTION);
            intent.setPackage(getPackageName());
            intent.putExtra(MyConstants.OVERLAY_BOOlEAN, true);
            intent.putExtra(MyConstants.IS_RECENT_PRESSED, leftWithoutUnlock);
            sendBroadcast(intent);
        }
    }
}
