/*
 * Lists the apps that are not yet locked and lets the user narrow the list with a search box, and
 * on devices from one maker it asks for an extra permission. Each resume calls setApps, which
 * collects the unlocked apps from the view model, adds them to searchList and builds a new
 * adapter. The text watcher filters searchList and pushes each match list to the current adapter.
 * onPause empties searchList, so the next resume refills it from scratch.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.XiaomiUtilities
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.AllApsAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentUnLockedBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.AppsModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.AppLockViewModel
import java.util.ArrayList
import java.util.Locale

class UnLockedFragment : Fragment(), AllApsAdapter.AppsPermissionInterface {

    /**
     * Scoped to this fragment, so it is kept across view recreation for as long as the fragment
     * lives.
     */
    val viewModel: AppLockViewModel by viewModels()
    lateinit var binding: FragmentUnLockedBinding
    lateinit var appDatabase: AppDatabase
    var adapter: AllApsAdapter? = null
    /**
     * The unfiltered source for search, which filterSearchResults reads and never changes.
     */
    var searchList: MutableList<AppsModel> = mutableListOf()
    /**
     * Looked up in the host activity, and null if the activity has no such view; setApps passes it
     * with !!, so the host activity must contain it.
     */
    var layAdLoading: View? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment.
         */
        var openPermissionDialog = false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnLockedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so appDatabase is set before setApps reads it.
        appDatabase = AppDatabase.getAppDatabase(requireContext())
        layAdLoading = activity?.findViewById(R.id.lay_adLoading)
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Call filterSearchResults here
                val filteredResults = filterSearchResults(s.toString())
                adapter?.updateData(filteredResults)
            }

            override fun afterTextChanged(s: Editable) {
                // onTextChanged has already filtered the raw text; this second pass with the
                // trimmed text decides what is shown. For "  cam" the raw pass matches only names
                // containing "  cam", and then "cam" matches names such as "Camera".
                val searchQuery = s.toString().trim()

                val filteredResults = filterSearchResults(searchQuery)
                adapter?.updateData(filteredResults)


            }
        })

    }

    private fun setApps() {
        if (!isAdded) {
            return // Fragment is not attached, exit the function
        }
        // The block runs only while the lifecycle is at least CREATED and suspends otherwise.
        lifecycleScope.launchWhenCreated {
            val unlockedApps = viewModel.getAppsUnlock(requireContext(),appDatabase)
            unlockedApps.collect { result ->
                binding.layoutSearch.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                // Each emission adds to searchList, but the adapter is given only that emission's
                // result.
                searchList.addAll(result)
                adapter = AllApsAdapter(
                    requireActivity(), result,
                    appDatabase,
                    layAdLoading!!, this@UnLockedFragment
                )
                binding.recycler.adapter = adapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen creates a fresh adapter.
        setApps()
        checkAndRequestOverlayPermission()

    }

    private fun filterSearchResults(searchQuery: String): ArrayList<AppsModel> {
        val filteredList = ArrayList<AppsModel>()

        for (item in searchList) {
            // A contains match already covers the startsWith and equals cases. An empty query
            // matches every item, so clearing the box brings back the full list.
            if (item.name.startsWith(searchQuery, ignoreCase = true) ||
                item.name.contains(searchQuery, ignoreCase = true) ||
                item.name.equals(searchQuery, ignoreCase = true)
            ) {
                filteredList.add(item)
            }
        }

        return filteredList
    }

    private fun checkAndRequestOverlayPermission() {
        // The check runs only on API 23 and above, and only when the lowercased manufacturer
        // equals the compared name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manufacturer = android.os.Build.MANUFACTURER
            if ("xiaomi" == manufacturer.lowercase(Locale.ROOT)) {
                if (!XiaomiUtilities.isCustomPermissionGranted(
                        requireContext(),
                        10021
                    )
                ) {
                    showMiuiOverlayPermissionDialog()
                }
            }
        }
    }

    private fun showMiuiOverlayPermissionDialog() {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", requireContext().packageName)
        // The dialog cannot be dismissed by back or an outside tap; it closes only through its
        // button.
        AlertDialog.Builder(requireContext())
            .setTitle("Please Enable the additional permissions")
            .setMessage("You will not receive notifications while the app is in the background if you disable these permissions")
            .setPositiveButton(
                "Go to Settings"
            ) { dialog, which ->
                try {
                    startActivity(XiaomiUtilities.getPermissionManagerIntent(requireContext()))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            .setIcon(R.mipmap.ic_launcher)
            .setCancelable(false)
            .show()
    }


    override fun onPause() {
        super.onPause()
        // Without this clear, the next resume would append the same apps again and search would
        // show duplicates.
        searchList.clear()
    }

    override fun onStop() {
        super.onStop()
        // Hides the host activity's loading view so it does not stay visible after this fragment
        // stops.
        layAdLoading?.visibility = View.GONE
    }

    override fun clickOnAppsPermission() {
        // The flag is set after showing the sheet, so later clicks from any instance do nothing
        // while it is true.
        if (!openPermissionDialog) {
            val dialog = AppsPermissionBottomSheet()
            dialog.show(this.parentFragmentManager, "custom_dialog")
            openPermissionDialog = true
        }
    }

}
