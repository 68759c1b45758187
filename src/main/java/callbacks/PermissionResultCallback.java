/*
 * Rechecks storage permission when the user returns from the app's settings page and, if granted,
 * swaps the permission button for the continue button.
 */
package callbacks;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PermissionActivity;

import databinding.PermissionBinding;
import utils.AppConfig;

/** Back from the app's settings page: once storage is granted, the continue button shows. */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final PermissionActivity activity;

    public PermissionResultCallback(int kind, PermissionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is ignored and the permission is read directly, since the settings page
        // gives no useful result.
        if (AppConfig.hasStoragePermission(activity)) {
            PermissionBinding binding = (PermissionBinding) activity.getBinding();
            // If the permission is still missing nothing changes and the permission button stays.
            binding.allowPermissionBtn.setVisibility(View.VISIBLE);
            binding.mediaPermissionBtn.setVisibility(View.GONE);
        }
    }
}
