/*
 * Runs a three-step intro: each step shows one panel, sets a title and a message, and plays one
 * bundled video. Each step's next button hides its own panel and shows the following one. It then
 * swaps the texts, starts the next video from videoPaths and slides layoutAnime in. The last next
 * button and the skip button both open LanguageActivity. A native ad is requested once in onCreate
 * when a remote flag allows it and the network is up.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivitySliderBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils

class SliderActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySliderBinding

    /**
     * Step n plays videoPaths[n]: 0 for the app locker panel, 1 for unlocked method, 2 for extra
     * security.
     */
    private val videoPaths = listOf(R.raw.intro_1, R.raw.intro_2, R.raw.intro_3)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivitySliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()
        // The first panel is visible at start, so it plays index 0 here; later indices are started
        // only by the next buttons.
        loadAndPlayVideo(videoPaths[0])
        nativeAds()

    }

    override fun onResume() {
        super.onResume()


    }

    private fun loadAndPlayVideo(resourceId: Int) {
        // An android.resource URI made from the package name and the raw id lets VideoView open a
        // video bundled in the APK.
        val videoUri = Uri.parse("android.resource://${packageName}/$resourceId")
        binding.videoView.setVideoURI(videoUri)

        // Playback begins once the media is prepared; VideoView keeps a single prepared listener,
        // so each call replaces the previous one.
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
        }
        binding.videoView.start()
    }

    private fun setListeners() {

        // Moves from the app locker panel to the unlocked method panel and plays index 1.
        binding.appLocker.tvNext.setOnClickListener {
            Handler(Looper.myLooper()!!).postDelayed({
            }, 500)

            binding.appLocker.collageMaker.visibility = View.GONE
            binding.unlockedMethod.unlocked.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.unlocked_method)
            binding.tvMassage.text = getString(R.string.unlocded_method_massage)
            loadAndPlayVideo(videoPaths[1])
            onNextButtonClick()
        }
        // Moves to the extra security panel and relabels its button to the continu string, since
        // it is the last step.
        binding.unlockedMethod.tvNext.setOnClickListener {
            binding.unlockedMethod.unlocked.visibility = View.GONE
            binding.extraSecurity.security.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.extra_security)
            binding.extraSecurity.tvNext.text=getString(R.string.continu)
            binding.tvMassage.text = getString(R.string.extra_security_massage)
            loadAndPlayVideo(videoPaths[2])
            onNextButtonClick()
        }
        // This activity is not finished here, so back from LanguageActivity returns to this
        // screen.
        binding.extraSecurity.tvNext.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        binding.tvSkip.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }

    }


    private fun nativeAds() {
        // The remote boolean stored under this key decides whether the intro shows a native ad at
        // all.
        val isNative = MyPreference.getRemoteBooleanValues(this@SliderActivity, "intro_screen_native_control")

        // Both the flag and a connection are required; if either is missing, the else branch hides
        // the loading card.
        if (isNative && NetworkUtils.isNetworkAvailable(this@SliderActivity)) {

            val placeholder = binding.loadNative.flAdPlaceholder

            // The ad unit id is read from the remote string under intro_lang_native_id.
            NativeAdsManger.requestNativeAd(
                this@SliderActivity,
                placeholder,
                binding.loadNative.loadingCard,
                true,
                false,
                MyPreference.getRemoteStringValues(this@SliderActivity, "intro_lang_native_id")
            )

            Log.d(MyPreference.TAG, "intro_lang_native_id: ${MyPreference.getRemoteStringValues(this@SliderActivity, "intro_lang_native_id")}")
            
        } else {
            binding.loadNative.loadingCard.visibility = View.GONE
        }

    }

    private fun onNextButtonClick() {
        // Each step replays the same slide_left animation on layoutAnime, so every new panel
        // slides in.
        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left)
        binding.layoutAnime.startAnimation(slideAnimation)
    }


}
