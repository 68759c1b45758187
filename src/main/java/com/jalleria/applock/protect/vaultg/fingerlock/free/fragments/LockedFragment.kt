/*
 * Shows the apps the view model reports as locked and lets the user filter them by name. Each
 * onResume runs setApps, which collects the view model's flow. For each non-empty emission,
 * setApps appends the apps to searchList and builds a new AllApsAdapter. Typing in the search box
 * filters searchList and pushes the matches into the current adapter. onPause empties searchList,
 * and onStop hides the activity's ad-loading overlay that the adapter receives.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments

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
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.AllApsAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentLockedBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.AppsModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.AppLockViewModel

class LockedFragment : Fragment(), AllApsAdapter.AppsPermissionInterface {

		lateinit var appDatabase: AppDatabase
		val viewModel by viewModels<AppLockViewModel>()
		/**
		 * Stays null until a non-empty list arrives, so search input changes nothing before then.
		 */
		var adapter: AllApsAdapter? = null

		lateinit var binding: FragmentLockedBinding
		/**
		 * Unfiltered source for searching; filled in setApps and cleared in onPause.
		 */
		var searchList: MutableList<AppsModel> = ArrayList()
		var layAdLoading: View? = null


		override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
		): View {
			binding = FragmentLockedBinding.inflate(layoutInflater, container, false)
			return binding.root
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
			super.onViewCreated(view, savedInstanceState)

			appDatabase = AppDatabase.getAppDatabase(requireContext())

			// Looked up in the activity's layout, so it is null when that layout lacks the view.
			layAdLoading = activity?.findViewById(R.id.lay_adLoading)


			binding.editSearch.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
					val mSearchResults: ArrayList<AppsModel> = filterSearchResults(s.toString())
					adapter?.updateData(mSearchResults)
				}

				// Runs after onTextChanged with trimmed text, so its result replaces the earlier
				// one: "cal " still matches "Calculator".
				override fun afterTextChanged(editable: Editable) {
					val text: String = editable.toString().trim()
					val mSearchResults: ArrayList<AppsModel> = filterSearchResults(text)
					adapter?.updateData(mSearchResults)
				}
			})

		}

		private fun setApps() {
			if (isAdded) {
				lifecycleScope.launchWhenCreated {
					viewModel.getAppsLocked(requireContext(), appDatabase).collect {
						binding.progress.visibility = View.GONE
						binding.layoutSearch.visibility = View.VISIBLE

						if (it.isNotEmpty()) {
							searchList.addAll(it)

							// The adapter needs the activity's ad-loading overlay; without it no adapter is set
							adapter = layAdLoading?.let { loadingView ->
								AllApsAdapter(
									requireActivity(),
									it,
									appDatabase,
									loadingView,
									this@LockedFragment
								)
							}
							binding.recycler.adapter = adapter
						}
						else{
							binding.recycler.setPadding(0,0,0,0)
						}
					}
				}
			}
		}

		override fun onResume() {
			super.onResume()
			setApps()
		}

		private fun filterSearchResults(s: String): ArrayList<AppsModel> {
			val mSearchResults = ArrayList<AppsModel>()
			// The contains check alone decides the result, because any startsWith or equals match
			// also contains s; an empty s matches every app.
			for (model in searchList) if (model.name.startsWith(s, ignoreCase = true) || model.name.contains(s, ignoreCase = true) || model.name.equals(s, ignoreCase = true)) mSearchResults.add(model)
			return mSearchResults
		}


		override fun clickOnAppsPermission() {

		}

  override fun onPause() {
    super.onPause()
	  // Without this, each resume would append the same apps to searchList again.
	  searchList.clear()
  }

	override fun onStop() {
		super.onStop()
		layAdLoading?.visibility = View.GONE
	}

	}
