/*
 * Shows a dialog-styled activity that explains one permission step, chosen by the "start" intent
 * extra. inflateBinding inflates the layout and checks that every required child view exists,
 * throwing if one is absent. onCreate then sets that root as the content view, registers a
 * back-press callback and adjusts the text, images and visibility for the requested mode. The
 * button handler is attached last, whatever the mode.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;


import databinding.PermissionDialogBinding;

import callbacks.BackNavigationCallback;
import clicks.ViewClickListener;

public final class PermissionDialogActivity extends BaseActivity {
	public static final int NO_ACTION = 0;

	// Which permission screen to show, taken from the "start" intent extra
	public String startType;

	/**
	 * Checks the views one at a time, and missingId is updated just before each lookup, so the
	 * exception names the first view that was absent. For example, if ivEnable is absent,
	 * missingId still holds R.id.ivEnable when the throw is reached.
	 */
	@Override
	public final ViewBinding inflateBinding() {
		View inflate = getLayoutInflater().inflate(R.layout.xiaomi_device_permission_dialog, null, false);
		int missingId = R.id.appIcon;
		if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.appIcon)) != null) {
			missingId = R.id.btnGotIt;
			LinearLayout btnGotIt = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnGotIt);
			if (btnGotIt != null) {
				missingId = R.id.ivEnable;
				AppCompatImageView ivEnable = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivEnable);
				if (ivEnable != null) {
					missingId = R.id.ivOptimizeBattery;
					AppCompatImageView ivOptimizeBattery = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivOptimizeBattery);
					if (ivOptimizeBattery != null) {
						missingId = R.id.layoutEnable;
						ConstraintLayout layoutEnable = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutEnable);
						if (layoutEnable != null) {
							missingId = R.id.newInstalledAppName;
							TextView newInstalledAppName = (TextView) ViewBindings.findChildViewById(inflate, R.id.newInstalledAppName);
							if (newInstalledAppName != null) {
								missingId = R.id.tvAppName;
								// tvAppName must exist for the binding to be built, but it is not
								// passed into PermissionDialogBinding.
								if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvAppName)) != null) {
									missingId = R.id.tvPermissionMassage;
									TextView tvPermissionMassage = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPermissionMassage);
									if (tvPermissionMassage != null) {
										return new PermissionDialogBinding((ConstraintLayout) inflate, btnGotIt, ivEnable, ivOptimizeBattery, layoutEnable, newInstalledAppName, tvPermissionMassage);
									}
								}
							}
						}
					}
				}
			}
		}
		// This line is reached only when one of the nested lookups returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The cast assumes getBinding returns a PermissionDialogBinding. Every later access in
		// this method repeats the same cast.
		setContentView(((PermissionDialogBinding) getBinding()).rootView);
		this.startType = getIntent().getStringExtra("start");
		getOnBackPressedDispatcher().addCallback(new BackNavigationCallback(16, this));
		// A null extra skips the switch entirely, leaving the layout as inflated.
		String str = this.startType;
		if (str != null) {
			// Each case label is the hash code of the string it compares. The equals check inside
			// each case rejects other strings that share that hash, so any unmatched value leaves
			// the layout unchanged.
			switch (str.hashCode()) {
				case -766959042:
					if (str.equals("RunInBackground")) {
						((PermissionDialogBinding) getBinding()).tvPermissionMassage.setText(getString(R.string.run_in_background_masage));
						((PermissionDialogBinding) getBinding()).ivEnable.setImageResource(R.drawable.tick2);
						((PermissionDialogBinding) getBinding()).newInstalledAppName.setText(getString(R.string.windows_while_running_in_the_background));
						break;
					}
					break;
				case -424955323:
					// This mode swaps in the switch image but leaves newInstalledAppName with its
					// layout text.
					if (str.equals("BackgroundAutoStart")) {
						((PermissionDialogBinding) getBinding()).tvPermissionMassage.setText(getString(R.string.find_app_lock_and_turn_it_on));
						((PermissionDialogBinding) getBinding()).ivEnable.setImageResource(R.drawable.enable_switch);
						break;
					}
					break;
				case -370950166:
					// This mode hides the enable row and the message text and shows the battery
					// image instead.
					if (str.equals("BatteryOptimize")) {
						((PermissionDialogBinding) getBinding()).layoutEnable.setVisibility(View.GONE);
						((PermissionDialogBinding) getBinding()).ivOptimizeBattery.setVisibility(View.VISIBLE);
						((PermissionDialogBinding) getBinding()).tvPermissionMassage.setVisibility(View.GONE);
						break;
					}
					break;
			}
		}
		((PermissionDialogBinding) getBinding()).btnGotIt.setOnClickListener(new ViewClickListener(9, this));
	}
}
