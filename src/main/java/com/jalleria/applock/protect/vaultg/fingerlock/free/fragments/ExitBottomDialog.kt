/*
 * Exit sheet: when the remote flag and network allow it, it loads a native ad into its
 * placeholder; otherwise it hides the loading card. Yes finishes the app's task and No closes the
 * sheet. The rating bar starts at the stored rating. A new rating above 3 opens the store listing,
 * and a rating of 3 or less shows a thank-you toast. Either way the sheet closes and the new
 * rating is saved. onStart forces the sheet fully open, and the lifecycle callbacks start and
 * cancel the optional countdown.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ExitDialogBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs

class ExitBottomDialog : BottomSheetDialogFragment() {
    lateinit var binding: ExitDialogBinding
    lateinit var nativeAdsManger : NativeAdsManger
    /**
     * Stays null unless set from outside; the calls in onResume and onPause are null-safe and do
     * nothing while it is null.
     */
    var countDownTimer: CountDownTimer? = null


    override fun onStart() {
        super.onStart()

        // The dialog and its design_bottom_sheet frame exist by onStart, which is why the
        // behaviour is adjusted here rather than in onCreateView.
        val dialog = dialog as? BottomSheetDialog

        val bottomSheet = dialog?.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        bottomSheet?.let {

            BottomSheetBehavior.from(it).apply {

                // Expanded state shows the whole sheet at once instead of only a peeking part.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }

        setStyle(STYLE_NORMAL, R.style.AdvancedFeatureBottomSheetStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExitDialogBinding.inflate(layoutInflater, container, false)
        setStyle(STYLE_NORMAL, R.style.RoundedDialogStyle)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()

    }
    private fun setClickListener() {
        val btYes = binding.tvYes
        val btNo = binding.tvNo
        val nativeBinding = binding.loadNative
        val flAdPlaceholder = nativeBinding.flAdPlaceholder
        val loadingCard = nativeBinding.loadingCard
        // Both conditions must hold; with no network or the flag off, no ad request is made.
        if (MyPreference.getRemoteBooleanValues(requireActivity(), "exit_native_control") && NetworkUtils.isNetworkAvailable(
                requireContext()
            )
        ) {
            // The ad unit id comes from the remote string admob_native_ad_key_new.
            NativeAdsManger.requestNativeAd(
                requireActivity(),
                flAdPlaceholder,
                loadingCard,
                true, true,
                MyPreference.getRemoteStringValues(
                        requireContext(),
                        "admob_native_ad_key_new"
                    )
            )
            Log.d(MyPreference.TAG, "side_exit_ques_int_native_id   : ${MyPreference.getRemoteStringValues(requireContext(), "admob_native_ad_key_new")}")

        } else {
            // Hides the loading card so it does not stay on screen when no ad is requested.
            loadingCard.visibility = View.GONE
        }
        btYes.setOnClickListener {
            MainActivity2.isNotSplashShowPasswordScreen = true
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            requireActivity().finishAffinity()
            this@ExitBottomDialog.dialog?.dismiss()
        }
        btNo.setOnClickListener {
            MainActivity2.isTapAllowed = true
            this@ExitBottomDialog.dialog?.dismiss()
        }

        val ratingBar = binding.ratingBar
        // getRating returns a nullable Float; the !! throws NullPointerException if no value comes
        // back.
        ratingBar.rating = SharePrefs.getRating(requireContext())!!

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (SharePrefs.getRating(requireContext())!! <= 3.0f) {
                binding.ratingBar.setIsIndicator(false)
            } else binding.ratingBar.setIsIndicator(true)

            // The test is strictly greater than 3: a rating of 3 gives the toast, and 4 opens the
            // store.
            if (rating > 3f) {
                rateUs()
                this@ExitBottomDialog.dismiss()
            } else {
                Toast.makeText(requireContext(), "Thank you for your feedback!", Toast.LENGTH_SHORT).show()
                this@ExitBottomDialog.dismiss()

            }

            SharePrefs.setRating(requireContext(), rating)
        }

    }
    override fun onResume() {
        super.onResume()
        // start() after a cancel begins the countdown again from its full length, because
        // CountDownTimer keeps no paused position.
        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Cancel the timer while the dialog is not visible
        countDownTimer?.cancel()
    }

    private fun rateUs() {
        val uri: Uri
        val intent: Intent
        uri = Uri.parse("market://details?id=" + requireContext().packageName)
        intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                R.string.UNABLE_TO_FIND_MARKET_APP,
                Toast.LENGTH_LONG
            ).show()
        }

    }

    fun feedback() {
        // Falls back to "" if the package manager cannot find this package.
        val versionName: String? = try {
            requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // ACTION_SENDTO with a mailto: URI matches only apps that handle email.
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:" + resources.getString(R.string.contact_gmail))
        )
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.app_name)
        )
        // trimIndent drops the blank first and last lines and the shared five-space indent,
        // leaving the arrow line and then "MODEL: " followed by Build.MODEL.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            ("\n" +
                    "     <---------------->\n" +
                    "     MODEL: " + Build.MODEL +
                    "\n     ").trimIndent()
        )
        // Keeps the current activity's onUserLeaveHint from firing when the mail app opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // When no app resolves the intent, nothing is started and no exception is raised.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }


}
