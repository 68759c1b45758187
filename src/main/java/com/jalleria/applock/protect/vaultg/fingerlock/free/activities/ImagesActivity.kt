/*
 * Shows images in two tabs: a ViewPager2 whose adapter builds a file-list fragment at position 0
 * and a folder fragment at position 1, with a TabLayoutMediator labelling each tab from a string
 * array in the same order. onCreate inflates the binding first, because every later step reads
 * views from it, then wires the pager, tabs, back handling and an optional native ad. Both the
 * toolbar back icon and the system back callback finish the activity and reset the long-press flag
 * shared with VideosFileAdapter.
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
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFileFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFolderFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.filePathImages
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel
import java.io.File

class ImagesActivity : AppCompatActivity() {
    lateinit var binding: ActivityImagesBinding
    val viewModel: ImagesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Label order must match createFragment positions: index 0 is all files and index 1 is the
        // folder tab.
        val list =
            arrayOf(resources.getString(R.string.all_files), resources.getString(R.string.folder))
        setupViewPager()
        setupTabLayout(list)

        binding.layoutBack.appTitle.text = getString(R.string.lock_pictures)
        binding.layoutBack.backIcon.setOnClickListener {
            finish()
            // The flag is static on VideosFileAdapter, so it would otherwise keep its value after
            // this screen closes.
            VideosFileAdapter.isLongPressed = false
        }
        // Registered with this activity as owner, so the callback is removed with its lifecycle
        // and replaces the default back behaviour while enabled.
        onBackPressedDispatcher.addCallback(this@ImagesActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    VideosFileAdapter.isLongPressed = false
                }
            })
        nativeAds()
    }

    private fun nativeAds() {
        // The ad is requested only when the remote flag is on, the network is available and the
        // images folder yields at least one image. With short-circuit evaluation, the folder scan
        // runs only after the first two checks pass.
        if (MyPreference.getRemoteBooleanValues(
                this, "gallery_native_control"
            ) && NetworkUtils.isNetworkAvailable(
                this
            ) && this.filePathImages().toString()
                .let { File(it) }.let { viewModel.getAllImagesFromFolder(it) }.size > 0
        ) {

            NativeAdsManger.requestNativeAd(
                this,
                binding.loadNative.flAdPlaceholder,
                binding.loadNative.loadingCard,
                isNative = true,
                isMedia = false,
                MyPreference.getRemoteStringValues(this, "locker_vault_native_id")
            )
            Log.d(
                MyPreference.TAG,
                "locker_vault_native_id : ${MyPreference.getRemoteStringValues(this, "locker_vault_native_id")}"
            )
        } else {
            // Hiding the loading card keeps an empty ad placeholder from showing when no ad is
            // requested.
            binding.loadNative.loadingCard.visibility = View.GONE
        }
    }

    private fun setupViewPager() {
        // The count of 2 must agree with the label array; a larger count would make the mediator
        // index past the end of pagerName.
        val viewPagerAdapter = ViewPagerAdapter(this, 2)
        binding.viewPager.adapter = viewPagerAdapter
    }

    private fun setupTabLayout(pagerName: Array<String>) {
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = pagerName[position]
        }.attach()
    }

    class ViewPagerAdapter(fragmentActivity: FragmentActivity, var totalCount: Int) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return totalCount
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ImagesFileFragment()
                1 -> {
                    ImagesFolderFragment()
                }

                else -> ImagesFileFragment()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Kept in the companion, so the flag is shared by all instances and outlives any single
         * activity.
         */
        var isDataChanged = false

    }
}
