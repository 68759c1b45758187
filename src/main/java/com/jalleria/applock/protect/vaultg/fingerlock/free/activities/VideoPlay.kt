/*
 * Plays one video with ExoPlayer inside the layout's PlayerView. The URI comes as a string in the
 * "vidUri" intent extra. The player is built and started in onCreate, paused in onPause, resumed
 * in onResume and released in onDestroy. The back icon, the system back gesture and an
 * interstitial dismissal all just finish the screen.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityVideoPlayBinding

class VideoPlay : AppCompatActivity(), InterstitialCallBack {
    lateinit var binding: ActivityVideoPlayBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        player = ExoPlayer.Builder(this).build()
        // The caller must put the video's URI string under "vidUri"; it is parsed as-is into the
        // MediaItem.
        val vid = intent.getStringExtra("vidUri")
        binding.playerView.player = player
        val mediaItem = MediaItem.fromUri(Uri.parse(vid))
        player.setMediaItem(mediaItem)
        // prepare loads the item, and play makes playback start as soon as it is ready.
        player.prepare()
        player.play()

        binding.back.appTitle.text = getString(R.string.videos_vault)
        binding.back.backIcon.setOnClickListener {
            finish()
        }
        // The callback is enabled with true, so it replaces the default back handling and finishes
        // the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })


    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be reused; each new instance builds its own in onCreate.
        player.release()
    }

    override fun onResume() {
        super.onResume()
        player.play()
    }

    /**
     * Closing an interstitial ad also closes this screen.
     */
    override fun onAdDismiss() {
        finish()
    }

}
