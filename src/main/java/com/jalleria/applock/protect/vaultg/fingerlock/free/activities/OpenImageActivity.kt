/*
 * Shows one image full screen, loaded by Glide from the "image_uri" string extra, under a title
 * bar set to the locked-pictures text. The back icon, the system back gesture and a dismissed
 * interstitial ad all close the screen the same way.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityOpenImageBinding

class OpenImageActivity : AppCompatActivity(),
    InterstitialCallBack {
val binding by lazy {
    ActivityOpenImageBinding.inflate(layoutInflater)
}
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes the text "null", which is still handed to Glide as the load
        // source.
        val imageUri = intent.getStringExtra("image_uri").toString()

        Glide.with(this).load(imageUri).into(binding.image)

        binding.back.backIcon.setOnClickListener {
          finish()
        }

        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()

            }
        })

        binding.back.appTitle.text = resources.getString(R.string.lock_pictures)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Closes the screen once an interstitial ad is dismissed, the same result as pressing back.
     */
    override fun onAdDismiss() {
        finish()
    }
}
