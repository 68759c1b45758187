/*
 * Walks the user through two system permissions from one Allow button: first drawing over other
 * apps, then usage access. The button opens whichever settings screen is still needed, and the
 * overlay launcher's callback goes straight on to usage access. Each time the user comes back,
 * onResume reads the live permission state, stores what is granted in SharePrefs and closes the
 * sheet once usage access is held. The stored overlay flag switches the text to the second step,
 * and onPause clears UnLockedFragment.openPermissionDialog.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.AppsPermissionLayoutBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.checkUsageStatsPermission

class AppsPermissionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppsPermissionLayoutBinding

    /**
     * registerForActivityResult has to run before the fragment is created, which is why both
     * launchers are property initializers. The overlay settings screen returns no result code,
     * so this one moves on to usage access once the overlay permission is held, and only if that
     * access is still missing.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Settings.canDrawOverlays(requireContext())) {
                // Proceed to check for Usage Stats permission
                if (!requireContext().checkUsageStatsPermission()) {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    usageStatsPermissionLauncher.launch(intent)
                }
            }
        }


    /**
     * The callback is empty because the outcome is read in onResume, which runs again when the
     * user returns from the usage access screen.
     */
    private val usageStatsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = AppsPermissionLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide.with(this) binds the GIF request to this fragment's lifecycle, so the request is
        // cleared along with the fragment.
        Glide.with(this)
            .asGif()
            .load(R.raw.permissin_on_off)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgAllow)

        setClickListener()
    }

    override fun onResume() {
        super.onResume()

        // canDrawOverlays exists only from API 23, so below that the overlay flag is never stored
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(requireContext())) {
                SharePrefs.setAppsOverlayPermission(requireContext(), true)
            }

        }

        // The overlay flag is stored first, so when both permissions are granted both flags are
        // saved before the sheet closes.
        if (requireContext().checkUsageStatsPermission()) {
            SharePrefs.setAppsUsageAccessPermission(requireContext(), true)
            dismiss()
        }
        checkOverLayAllowed()
    }

    private fun checkOverLayAllowed() {
        // Reads the stored flag, not the live permission, and nothing here sets it back to false,
        // so once stored the sheet keeps showing step 2 of 2.
        if (SharePrefs.getAppsOverlayPermission(requireContext())) {
            binding.tvValues.text = "2/2"
            binding.tvMassage.text = requireContext().getString(R.string.usage_access_massage)
            binding.tvUsageData.text = requireContext().getString(R.string.usage_data_access)
        }
    }

    private fun setClickListener() {
        binding.tvAllow.setOnClickListener {
            // Set to true on every tap, before any settings screen can open.
            MainActivity2.isNotSplashShowPasswordScreen = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The package: URI opens the overlay page for this app rather than the list of all
                // apps.
                if (!Settings.canDrawOverlays(requireContext())) {

                    val intent =
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}")
                        )
                    overlayPermissionLauncher.launch(intent)

                } else {
                    // Overlay permission already granted, now check for Usage Stats
                    if (!requireContext().checkUsageStatsPermission()) {
                        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        usageStatsPermissionLauncher.launch(intent)
                    }
                }
            } else {
                // For older Android versions, proceed to check Usage Stats
                if (!requireContext().checkUsageStatsPermission()) {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    usageStatsPermissionLauncher.launch(intent)
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when a settings screen covers the sheet, not only when
        // the sheet is dismissed.
        UnLockedFragment.openPermissionDialog = false
    }
}
