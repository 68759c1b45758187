/*
 * Shows a two-tab screen in which a ViewPager2 and a TabLayout page between the unlocked-apps list
 * and the locked-apps list, with an ad slot beneath them. onCreate fills the tab labels first,
 * because the tab mediator reads them, then wires the pager and the tabs, asks for a native ad and
 * preloads an interstitial. The back icon and system back both finish the activity. onResume and
 * onPause set and clear a shared InterstitialManager flag, so it is true only while this screen is
 * in the foreground.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityAppLockerBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.LockedFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.UnLockedFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils

class AppLockerActivity : AppCompatActivity() {
    val binding by lazy { ActivityAppLockerBinding.inflate(layoutInflater) }
    /**
     * Index 0 and index 1 must line up with the adapter positions, because the tab mediator looks
     * up each tab's text here by position.
     */
    var labelList = ArrayList<String>()

    companion object {
        // This lives in the companion, so every instance of this activity shares one count for the
        // life of the process.
        var adsClickCout = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        labelList.add(getString(R.string.unlocked))
        labelList.add(getString(R.string.locked))
        // The labels are added above this call because setupTabLayout's callback indexes labelList
        // as soon as it is attached.
        setupViewPager()
        setupTabLayout()
        nativeAds()

        CallbackInterstitialManager.loadInterstitialAds(this)

        binding.layoutBack.backIcon.setOnClickListener {
            finish()
        }

        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

    }

    private fun nativeAds() {
        // An ad is requested only when the remote flag is on and a network is available; otherwise
        // the loading card is hidden so no empty placeholder stays on screen.
        if (MyPreference.getRemoteBooleanValues(this, "apps_native_control") && NetworkUtils.isNetworkAvailable(
                this
            )
        ) {
            NativeAdsManger.requestNativeAd(
                this,
                binding.loadNative.flAdPlaceholder,
                binding.loadNative.loadingCard,
                true,
                false,
                MyPreference.getRemoteStringValues(this, "locker_vault_native_id")
            )
            Log.d(MyPreference.TAG,"locker_vault_native_id : ${MyPreference.getRemoteStringValues(this, "locker_vault_native_id")}")
        }else{
            binding.loadNative.loadingCard.visibility = View.GONE
        }

    }

    private fun setupViewPager() {
        // A count of 2 matches the two labels; raising it without adding labels would make
        // labelList[position] throw for the new tab.
        val adapter = ViewPagerAdapter(this, 2, this)
        binding.viewPager.adapter = adapter
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = labelList[position]
        }.attach()
    }

    class ViewPagerAdapter(fragmentActivity: FragmentActivity, private var totalCount: Int, val context: Context) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = totalCount

        override fun createFragment(position: Int): Fragment {
            // With a count of 2 only positions 0 and 1 occur, so the else branch is never reached.
            return when (position) {
                0 -> UnLockedFragment()
                1 -> LockedFragment()
                else -> UnLockedFragment()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the flag is false whenever this screen is not in the
        // foreground.
        InterstitialManager.flagThread = false
    }

    override fun onResume() {
        super.onResume()
        InterstitialManager.flagThread = true
    }
}
