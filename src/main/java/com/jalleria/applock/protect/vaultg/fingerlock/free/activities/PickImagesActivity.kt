/*
 * Lists the device's images or videos so the user can pick them for import into folderName. The
 * "from" extra chooses which list is shown. The view model's flow supplies the items, and each
 * emission builds a new adapter that shares selectedList, the binding, folderName and the
 * ad-loading overlay. A non-empty list shows the import and select-all controls and may request a
 * native ad, while an empty list shows the no-file layout. Interstitials are loaded at creation,
 * onResume and onPause toggle InterstitialManager.flagThread, and onResume and onStop hide the
 * loading overlay.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.images.PickImagesAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.PickVideosAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityShowImagesBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.videosFolderName
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel

class PickImagesActivity : AppCompatActivity() {

    lateinit var binding: ActivityShowImagesBinding
    /**
     * The same list instance is passed to every adapter built from a flow emission, so replacing
     * the adapter does not reset it.
     */
    var selectedList = arrayListOf<ImagesModel>()
    val viewModel: ImagesViewModel by viewModels()

    var folderName = ""
    var from = ""

    /**
     * The back icon and the system back callback both route here, so changing the exit behaviour
     * only needs this method.
     */
    fun backPressCalled() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing folderName turns into the string "null" here; a missing from (the images
        // import) reads as empty. The title set just below is overwritten by the branch that follows.
        folderName = intent.getStringExtra("folderName").toString()
        from = intent.getStringExtra("from") ?: ""
        binding.appTitle.text = folderName

        // Interstitials are requested before either list is shown.
        CallbackInterstitialManager.loadInterstitialAds(this)

        Log.d("TAG-from", "onCreate: $from")
        // Only an exact match with videosFolderName() picks the video list. Any other value,
        // including a missing extra, shows images.
        if (from == this.videosFolderName()) {
            binding.appTitle.text = this.resources.getString(R.string.videos)
            setVideos()
        } else {
            setImages()
            binding.appTitle.text = this.resources.getString(R.string.pictures)
        }

        binding.backIcon.setOnClickListener {
            backPressCalled()
        }

        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressCalled()

            }
        })

    }

    /**
     * A native ad is requested only when the remote flag "import_native_control" is true and a
     * network is available. Otherwise the ad card is hidden. Because this runs on every non-empty
     * emission, each emission can request a fresh ad.
     */
    private fun nativeAds(){
        if (MyPreference.getRemoteBooleanValues(this, "import_native_control") && NetworkUtils.isNetworkAvailable(this)) {


            NativeAdsManger.requestNativeAd(
                this,
                binding.loadNative.flAdPlaceholder,
                binding.loadNative.loadingCard, true, isMedia = false,
                adUnitId = MyPreference.getRemoteStringValues(this, "locker_vault_native_id")
            )
            // Reads the remote ad unit id a second time just to log it.
            Log.d(
                MyPreference.TAG,
                "locker_vault_native_id : ${
                    MyPreference.getRemoteStringValues(
                        this,
                        "locker_vault_native_id"
                    )
                }"
            )

        } else {
            binding.loadNative.loadingCard.visibility = View.GONE

        }
    }

    private fun setImages() {

        // The collection only runs while the lifecycle is at least CREATED and is cancelled when
        // the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.getImageFlow(this@PickImagesActivity).collect { images ->
                if (images.isNotEmpty()) {
                    // Every emission replaces the whole adapter instead of updating the existing
                    // one.
                    binding.recyclerView.adapter = PickImagesAdapter(this@PickImagesActivity, images, selectedList, binding, folderName, binding.loading.layAdLoading)
                    binding.layoutNoFile.visibility = View.GONE
                    binding.importedSize.visibility = View.VISIBLE
                    binding.slectAll.visibility = View.VISIBLE
                    // The card is shown first; nativeAds() hides it again when ads are disabled or
                    // offline.
                    binding.loadNative.loadingCard.visibility = View.VISIBLE
                    nativeAds()
                } else {
                    binding.loadNative.loadingCard.visibility = View.GONE
                    binding.layoutNoFile.visibility = View.VISIBLE
                    binding.importedSize.visibility = View.GONE
                    binding.slectAll.visibility = View.GONE

                }
            }
        }
    }

    private fun setVideos() {

       // Only the video path changes this label, so the image path keeps whatever text the layout
       // defines.
       binding.importedSize.text = "Import Videos"
        lifecycleScope.launchWhenCreated {
            viewModel.getAllVideos(this@PickImagesActivity).collect { videos ->

                if (videos.isNotEmpty()) {
                    binding.recyclerView.adapter = PickVideosAdapter(
                        this@PickImagesActivity,
                        videos,
                        selectedList,
                        binding,
                        folderName,
                        binding.loading.layAdLoading
                    )
                    binding.importedSize.visibility = View.VISIBLE
                    binding.layoutNoFile.visibility = View.GONE
                    binding.slectAll.visibility = View.VISIBLE
                    binding.loadNative.loadingCard.visibility = View.VISIBLE
                    nativeAds()
                } else {
                    binding.loadNative.loadingCard.visibility = View.GONE
                    binding.layoutNoFile.visibility = View.VISIBLE
                    binding.importedSize.visibility = View.GONE
                    binding.slectAll.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This screen sets the shared flag false while paused and true again in onResume.
        InterstitialManager.flagThread = false
    }

    override fun onResume() {
        super.onResume()
        InterstitialManager.flagThread = true
        // Hides the overlay that the adapters are given, so it is not still showing when the user
        // returns to the screen.
        binding.loading.layAdLoading.visibility = View.GONE
    }


    override fun onStop() {
        super.onStop()
        // Hides the same overlay again when the screen stops, covering the case where it is left
        // without passing through onResume.
        binding.loading.layAdLoading.visibility = View.GONE
    }
}
