/*
 * Shows one of two prompt layouts, chosen by the "xoami" string extra of the launching intent.
 * Each layout has its own button. inflateBinding checks that all required views exist, keeping
 * only the two layouts and their two buttons. onCreate sets which layout is visible and gives each
 * button a DialogClickListener carrying a different integer, so one listener class can tell the
 * two buttons apart.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import java.util.Objects;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import clicks.DialogClickListener;
import utils.ViewUtils;



import databinding.NextDialogBinding;

public final class NextDialogActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        // The switch, ll_main, both titles and xoami must exist but are not kept in the binding.
        // If any lookup fails, the exception names that view through missingId.
        View inflate = getLayoutInflater().inflate(R.layout.activity_next_dialog, null, false);
        // missingId is updated before each lookup; if the chain stops at any view, the exception
        // names that view.
        int missingId = R.id.allDeviceLayout;
        ConstraintLayout allDeviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.allDeviceLayout);
        if (allDeviceLayout != null) {
            missingId = R.id.btnGotoSet;
            LinearLayout btnGotoSet = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnGotoSet);
            if (btnGotoSet != null) {
                missingId = R.id.btnSwitchDisplayOverApp;
                if (((SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.btnSwitchDisplayOverApp)) != null) {
                    missingId = R.id.ll_main;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_main)) != null) {
                        // The inflated root is cast to ConstraintLayout; a different root type
                        // would fail with a ClassCastException here, before the remaining lookups.
                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                        missingId = R.id.specific_btnGotoSet;
                        LinearLayout specificBtnGotoSet = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.specific_btnGotoSet);
                        if (specificBtnGotoSet != null) {
                            missingId = R.id.specificLayout;
                            ConstraintLayout specificLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.specificLayout);
                            if (specificLayout != null) {
                                missingId = R.id.specific_tv_title;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.specific_tv_title)) != null) {
                                    missingId = R.id.tv_title;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                        missingId = R.id.xoami;
                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.xoami)) != null) {
                                            // Only the root, the two alternative layouts and their
                                            // two buttons are kept; each of those is needed by
                                            // onCreate for visibility or click wiring.
                                            return new NextDialogBinding(rootLayout, allDeviceLayout, btnGotoSet, specificBtnGotoSet, specificLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing id, such as the entry
        // for btnGotoSet, instead of its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // After super.onCreate, the layout choice works like this. An extra equal to
        // "onGoRunINBack" hides allDeviceLayout and shows specificLayout. Any other value, or a
        // missing extra (null, which Objects.equals treats as unequal), shows allDeviceLayout and
        // hides specificLayout.
        super.onCreate(bundle);
        // Show only the layout that matches the caller's request
        if (Objects.equals(getIntent().getStringExtra("xoami"), "onGoRunINBack")) {
            ((NextDialogBinding) getBinding()).allDeviceLayout.setVisibility(View.GONE);
            ((NextDialogBinding) getBinding()).specificLayout.setVisibility(View.VISIBLE);
        } else {
            ((NextDialogBinding) getBinding()).allDeviceLayout.setVisibility(View.VISIBLE);
            ((NextDialogBinding) getBinding()).specificLayout.setVisibility(View.GONE);
        }
        // Both settings buttons get the same listener type but a different integer: 0 for the
        // all-device button and 1 for the specific one. The listener is attached through ViewUtils.setOnClick.
        ViewUtils.setOnClick(((NextDialogBinding) getBinding()).btnGotoSet, new DialogClickListener(this, 0));
        ViewUtils.setOnClick(((NextDialogBinding) getBinding()).specificBtnGotoSet, new DialogClickListener(this, 1));
    }
}
