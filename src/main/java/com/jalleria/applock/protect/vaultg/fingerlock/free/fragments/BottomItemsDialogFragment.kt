/*
 * Bottom sheet that inflates FragmentBottomItemsDialogBinding in onCreateView, then calls
 * setClickListener once the view exists.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.FragmentBottomItemsDialogBinding

class BottomItemsDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it can be read only after the view is created.
     */
    lateinit var binding: FragmentBottomItemsDialogBinding

    companion object {
        /**
         * Takes no parameters and sets no arguments bundle.
         */
        fun newInstance() = BottomItemsDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomItemsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
    }

    private fun setClickListener() {

    }
}
