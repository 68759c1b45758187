/*
 * Shows the premium purchase screen. inflateBinding checks the premium layout and wraps eight of
 * its views in a PremiumBinding. onCreate reads views through getBinding() cast to that type. It
 * labels the purchase button from the stored "pro" flag and connects the shared BillingHelper to a
 * new BillingListener. It also derives both price texts from the "yearly" string kept in the
 * "AppLocker" preferences. Four views get PremiumClickListener instances told apart by integer
 * codes. onDestroy releases the billing objects, including the static BillingHelper.current.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import purchase.BillingHelperFactory;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.regex.Pattern;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import ui.BillingListener;
import ui.PremiumClickListener;

import billing.BillingHelper;


import databinding.PremiumBinding;

public final class PremiumActivity extends BaseActivity {
    public static final int defaultCode = 0;
    /**
     * Obtained from BillingHelper.companion.getInstance in onCreate and set back to null in
     * onDestroy.
     */
    public BillingHelper billingHelper;
    public BillingListener billingListener;
    public final String logTag;

    public PremiumActivity() {
        this.logTag = "Check_por";
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, so the lookups below search only this detached
        // tree.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // missingId always holds the ID being checked, so the exception below names the first
        // required view that is missing.
        int missingId = R.id.accessAllFeatureCl;
        // All eighteen IDs must be found, in this nesting order. Only the root and seven of the
        // views are passed on to PremiumBinding. The rest are checked for presence only.
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.accessAllFeatureCl)) != null) {
            missingId = R.id.adFree;
            if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.adFree)) != null) {
                missingId = R.id.crossProBtn;
                AppCompatImageView crossProBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.crossProBtn);
                if (crossProBtn != null) {
                    missingId = R.id.customiseTheme;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.customiseTheme)) != null) {
                        missingId = R.id.infoTv;
                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.infoTv)) != null) {
                            // The cast requires the layout's root element to be a
                            // ConstraintLayout; any other root type throws ClassCastException
                            // here.
                            ConstraintLayout rootView = (ConstraintLayout) viewInflate;
                            missingId = R.id.middleViews;
                            View middleViews = ViewBindings.findChildViewById(viewInflate, R.id.middleViews);
                            if (middleViews != null) {
                                missingId = R.id.monthlyPkgLayout;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.monthlyPkgLayout)) != null) {
                                    missingId = R.id.monthlyTv;
                                    AppCompatTextView monthlyTv = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.monthlyTv);
                                    if (monthlyTv != null) {
                                        missingId = R.id.optionLayout;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.optionLayout)) != null) {
                                            missingId = R.id.ppBottomTv;
                                            AppCompatTextView ppBottomTv = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.ppBottomTv);
                                            if (ppBottomTv != null) {
                                                missingId = R.id.priceTv;
                                                AppCompatTextView priceTv = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.priceTv);
                                                if (priceTv != null) {
                                                    missingId = R.id.proBtn;
                                                    AppCompatTextView proBtn = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.proBtn);
                                                    if (proBtn != null) {
                                                        missingId = R.id.removeAdsCl;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.removeAdsCl)) != null) {
                                                            missingId = R.id.restorePurchase;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.restorePurchase)) != null) {
                                                                missingId = R.id.subTv;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.subTv)) != null) {
                                                                    missingId = R.id.termOfUseBottomTv;
                                                                    AppCompatTextView termOfUseBottomTv = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.termOfUseBottomTv);
                                                                    if (termOfUseBottomTv != null) {
                                                                        missingId = R.id.theme_custom;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.theme_custom)) != null) {
                                                                            missingId = R.id.topLayout;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.topLayout)) != null) {
                                                                                // Argument order must match the PremiumBinding
                                                                                // constructor: root, crossProBtn, middleViews,
                                                                                // monthlyTv, ppBottomTv, priceTv, proBtn,
                                                                                // termOfUseBottomTv.
                                                                                return new PremiumBinding(rootView, crossProBtn, middleViews, monthlyTv, ppBottomTv, priceTv, proBtn, termOfUseBottomTv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if adFree is absent, missingId
        // was last set to R.id.adFree, so the message names that resource.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String string;
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getIntent().getStringExtra("from");
        getIntent().getStringExtra("FromSplash");
        // Mode 0 is Context.MODE_PRIVATE. An unset "pro" key counts as false, so the button shows
        // R.string.con until the flag is stored as true, then R.string.restore.
        if (getSharedPreferences("AppLocker", 0).getBoolean("pro", false)) {
            string = getString(R.string.restore);
        } else {
            string = getString(R.string.con);
        }
        ((PremiumBinding) getBinding()).proBtn.setText(string);
        // The listener is attached to the helper before initialize(this) runs, so it is already in
        // place while initialization happens.
        this.billingListener = new BillingListener(this);
        BillingHelper billingHelperG = BillingHelper.companion.getInstance(this);
        this.billingHelper = billingHelperG;
        billingHelperG.listener = this.billingListener;
        billingHelperG.initialize(this);
        // billingHelper was assigned just above and is non-null here, so this always stores
        // getCurrent() in the static field that onDestroy clears.
        BillingHelper.current = this.billingHelper != null ? this.billingHelper.getCurrent() : null;
        // When no yearly price has been saved, the default "1$" drives both the monthly and the
        // yearly text below.
        String string2 = getSharedPreferences("AppLocker", 0).getString("yearly", "1$");
        // Currency part of the stored price: everything except digits, dots and commas
        String filterPrice;
        if (string2 != null) {
            // Removing digits, dots and commas leaves the currency text. For example, "$12.99"
            // becomes "$" and the default "1$" becomes "$".
            Pattern patternCompile = Pattern.compile("[\\d.,]");
            filterPrice = patternCompile.matcher(string2).replaceAll("").trim();
        } else {
            filterPrice = null;
        }
        // Numeric part of the stored price, parsed only when it is a valid number
        Double formatPrice = null;
        if (string2 != null) {
            Pattern patternCompile = Pattern.compile("[^\\d.]");
            String digits = patternCompile.matcher(string2).replaceAll("");
            formatPrice = StringsKt.toDoubleOrNull(digits);
        }
        if (formatPrice != null) {
            // The monthly figure is twice the parsed yearly number. The default "1$" gives 1.0,
            // then 2.0; "$12.99" gives 25.98.
            double doubledPrice = formatPrice * 2;
            // The formatted text, for example "$ 2.00", goes only to the debug log. monthlyTv
            // receives String.valueOf of the double, for example "2.0".
            String str = String.format("%s %.2f", Arrays.copyOf(new Object[]{filterPrice, doubledPrice}, 2));
            Log.d(this.logTag, "initPurchaseHelper-------->1   " + str);
            ((PremiumBinding) getBinding()).monthlyTv.setText(String.valueOf(doubledPrice));
        } else {
            // Without a parsable number, the stored string is shown in monthlyTv unchanged.
            Log.d(this.logTag, "initPurchaseHelper-------->2priceTv   " + string2);
            ((PremiumBinding) getBinding()).monthlyTv.setText(string2);
        }
        // priceTv shows the stored yearly string, read again with the same "1$" default, inserted
        // into the R.string.yearly_new format resource without any parsing.
        String string3 = getString(R.string.yearly_new, getSharedPreferences("AppLocker", 0).getString("yearly", "1$"));
        ((PremiumBinding) getBinding()).priceTv.setText(string3);
        ((PremiumBinding) getBinding()).crossProBtn.setOnClickListener(new PremiumClickListener(this, 0));
        ((PremiumBinding) getBinding()).proBtn.setOnClickListener(new PremiumClickListener(this, 1));
        ((PremiumBinding) getBinding()).termOfUseBottomTv.setOnClickListener(new PremiumClickListener(this, 2));
        ((PremiumBinding) getBinding()).ppBottomTv.setOnClickListener(new PremiumClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Drops the helper and listener created in onCreate and clears the static
        // BillingHelper.current before super.onDestroy runs.
        this.billingHelper = null;
        this.billingListener = null;
        BillingHelperFactory companion = BillingHelper.companion;
        BillingHelper.current = null;
        super.onDestroy();
    }
}
