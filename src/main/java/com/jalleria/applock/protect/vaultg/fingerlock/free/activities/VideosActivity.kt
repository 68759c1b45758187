/*
 * Shows the vault's videos on two swipeable tabs: one page lists all files and the other lists
 * folders, with tab titles bound by position through TabLayoutMediator. onCreate sets the
 * ViewPager2 adapter before attaching the tab mediator, because attach() needs an adapter already
 * in place. A coroutine decides whether to load a native ad or hide its loading card. Both back
 * paths clear VideosFileAdapter's long-press flag before finishing, and each resume sets its
 * oneTimePress flag.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityVideosBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos.VideosFileFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos.VideosFolderFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathVideos
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.VideosViewModel
import kotlinx.coroutines.launch
import java.io.File

class VideosActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which happens in setContentView, so every later use of binding
     * refers to the views on screen.
     */
    val binding: ActivityVideosBinding by lazy {
        ActivityVideosBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: VideosViewModel by viewModels()

    companion object {
        var isVideosDataChanged = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The order must match the adapter positions: index 0 labels the file page and index 1 the
        // folder page.
        val tabs = arrayOf(
            resources.getString(R.string.all_files),
            resources.getString(R.string.folder)
        )
        setupViewPager()
        setupTabLayout(tabs)
        nativeAds()
        binding.layoutBack.appTitle.text = resources.getString(R.string.videos_vault)
        binding.layoutBack.backIcon.setOnClickListener {
            VideosFileAdapter.isLongPressed = false
            finish()
        }
        // Registered with this activity as lifecycle owner, so system back only runs while the
        // activity is started, and it does the same reset as the back icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                VideosFileAdapter.isLongPressed = false
                finish()
            }
        })
    }

    // Native ad is shown only when enabled remotely, the network is up and the vault holds videos.
    private fun nativeAds() {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            if (MyPreference.getRemoteBooleanValues(this@VideosActivity, "video_native_control") && NetworkUtils.isNetworkAvailable(
                    this@VideosActivity)) {
                val listData =
                    viewModel.getAllVideosFromFolder(File(this@VideosActivity.filePathVideos().toString()))
                // The folder is only counted, not displayed. For example, a vault folder with zero
                // videos gives size 0, so the placeholder is hidden and no ad request is made.
                if (listData.size > 0) {
                    NativeAdsManger.requestNativeAd(
                        this@VideosActivity,
                        binding.loadNative.flAdPlaceholder,
                        binding.loadNative.loadingCard,
                        isNative = true,
                        isMedia = false,
                        MyPreference.getRemoteStringValues(
                            this@VideosActivity,
                            "locker_vault_native_id"
                        )
                    )
                    Log.d(
                        MyPreference.TAG,
                        "locker_vault_native_id : "+ MyPreference.getRemoteStringValues(
                            this@VideosActivity,
                            "locker_vault_native_id")
                    )
                } else {
                    binding.loadNative.loadingCard.visibility = View.GONE
                }
            } else {
                binding.loadNative.loadingCard.visibility = View.GONE
            }
        }
    }
    private fun setupViewPager() {
        // The count of 2 must not exceed the tabs array. With 3, the mediator would read tabs[2]
        // and throw, even though the adapter would still return a file page.
        val adapter = ViewPagerAdapter(this, 2)
        binding.viewPager.adapter = adapter
    }

    private fun setupTabLayout(tabs: Array<String>) {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }


    class ViewPagerAdapter(fragmentActivity: FragmentActivity, private var totalCount: Int) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return totalCount
        }

        /**
         * Called for each position the pager needs. Positions outside 0 and 1 fall back to a file
         * page rather than failing.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    VideosFileFragment()
                }

                1 -> {
                    VideosFolderFragment()
                }

                else -> {
                    VideosFileFragment()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, not only the first, so the flag is set again after
        // any child screen closes.
        VideosFileAdapter.oneTimePress = true
    }
}
