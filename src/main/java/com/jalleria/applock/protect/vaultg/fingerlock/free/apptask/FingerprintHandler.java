/*
 * Receives fingerprint results after startAuth registers this object as the FingerprintManager
 * callback. Error, help and failed events are only logged through update. A success finishes the
 * hosting screen, first opening MainActivity2 when the mode passed to the constructor is 1. The
 * context must be a PasswordActivity, because the success path casts it to one.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.apptask;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private Context context;
    private int MAIN_ACTIVITY_INTENT = 1;
    /**
     * Caller-supplied mode, compared with MAIN_ACTIVITY_INTENT on success to choose whether
     * MainActivity2 is opened.
     */
    private int INTENT_RCEIVED;

    public FingerprintHandler(Context mContext,int mRecived) {
        context = mContext;
        INTENT_RCEIVED = mRecived;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Without the USE_FINGERPRINT permission, authentication is never started and none of the
        // callbacks below fire.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Flags 0 and a null handler; this object receives every callback.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        this.update("Fingerprint Authentication error\n" + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.update("Fingerprint Authentication help\n" + helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        this.update("Fingerprint Authentication failed.");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Mode 1 starts MainActivity2 and then finishes the password screen; any other mode only
        // finishes it.
        if (MAIN_ACTIVITY_INTENT == INTENT_RCEIVED){
            Intent intent = new Intent(context, MainActivity2.class);
            context.startActivity(intent);
            ((PasswordActivity)context).finish();
            Toast.makeText(context, "MainActivity", Toast.LENGTH_SHORT).show();
        }else{
            ((PasswordActivity)context).finish();
            Toast.makeText(context, "ActivityFinished", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Writes only to the debug log, so none of these messages reach the user.
     */
    private void update(String e) {
        Log.d("FingerPrint Messege", "update: " + e);
    }
}
