/*
 * Reacts to the storage switch being turned on by sending the user into the system permission
 * flow; turning it off does nothing, and the outcome comes back to PermissionActivity through its
 * result callbacks.
 */
package listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;

/** The storage switch: asks for all-files access (API 30+) or the storage permissions. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionActivity activity;
    public final int kind;

    public SwitchChangeListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // Android 11 and up: opens the all-files-access settings page for this package; the answer
        // arrives in onActivityResult with request code 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 11);
        } else {
            // Older versions: a runtime permission request whose answer arrives in
            // onRequestPermissionsResult with request code 101.
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }
}
