/*
 * Wraps Play Billing for the yearly subscription. initialize builds the client and connects; once
 * setup succeeds it reads the plan's formatted price into preferences and asks the store which
 * subscriptions are owned. purchase launches the store flow, and every outcome comes back through
 * onPurchasesUpdated, which either stores "pro" as true or reports the response code to listener.
 * setPro is the only place "pro" is written, and it also tells listener. purchase needs the price
 * query to have finished, because it reads yearlyDetails.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import purchase.BillingHelperFactory;
import ui.BillingListener;

/**
 * The premium subscription over Play Billing: reads the yearly plan's price (stored as "yearly"),
 * buys it, and restores it. "pro" in the "AppLocker" preferences follows what the store reports.
 */
public final class BillingHelper {
    /**
     * Store product id of the plan; owns matches purchases against it.
     */
    public static final String YEARLY_PRODUCT = "yearly_pro";
    public static final BillingHelperFactory companion = new BillingHelperFactory();
    public static BillingHelper current;

    public final Context context;
    public BillingListener listener;
    public BillingClient billingClient;
    /**
     * Filled by queryPrice; null until the store has answered.
     */
    public ProductDetails yearlyDetails;

    public BillingHelper(Context context) {
        // The application context is kept so that holding this helper does not keep a screen
        // alive.
        this.context = context.getApplicationContext();
    }

    public BillingHelper getCurrent() {
        return this;
    }

    public void initialize(Activity activity) {
        // Every purchase update from the store goes to onPurchasesUpdated; the client must have
        // pending purchases enabled to be built, here for one-time products.
        billingClient = BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Connecting is asynchronous; nothing can be queried until setup reports back.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only a successful setup runs the price query and the restore; on any other code
                // neither happens.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPrice();
                    restore();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryPrice() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(YEARLY_PRODUCT).setProductType(BillingClient.ProductType.SUBS).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            // With no product returned, yearlyDetails stays null and purchase reports
            // ITEM_UNAVAILABLE.
            if (details.isEmpty()) {
                return;
            }
            // Only one product was requested, so the first entry is the yearly plan.
            yearlyDetails = details.get(0);
            List<ProductDetails.SubscriptionOfferDetails> offers = yearlyDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                // The price text comes from the first pricing phase of the first offer, already
                // formatted by the store for display.
                String price = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                // Mode 0 is a private preferences file; apply writes in the background.
                context.getSharedPreferences("AppLocker", 0).edit().putString("yearly", price).apply();
            }
        });
    }

    /** Asks the store which subscriptions are owned; "pro" is set from its answer only. */
    public void restore() {
        // Any answer, whatever its result code, goes through owns; a list without an owned yearly
        // purchase stores "pro" as false.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> setPro(owns(purchases)));
    }

    public void purchase(Activity activity) {
        // Both checks guard the get(0) and the offer lookup below.
        if (yearlyDetails == null || yearlyDetails.getSubscriptionOfferDetails() == null) {
            // The store offered no plan, so there is nothing to buy.
            onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build(), null);
            return;
        }
        // The first offer's token picks which plan the store flow sells.
        String offerToken = yearlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(yearlyDetails).setOfferToken(offerToken).build()))
                .build();
        // The result is not returned here; the store calls onPurchasesUpdated when the flow ends.
        billingClient.launchBillingFlow(activity, params);
    }

    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A purchase still pending has an OK code but is not PURCHASED, so owns is false and
        // listener gets onPurchaseFailed with code OK.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && owns(purchases)) {
            setPro(true);
        } else if (listener != null) {
            listener.onPurchaseFailed(result.getResponseCode());
        }
    }

    /**
     * True only if some purchase is in the PURCHASED state and lists YEARLY_PRODUCT; a null or
     * empty list gives false.
     */
    private static boolean owns(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(YEARLY_PRODUCT)) {
                return true;
            }
        }
        return false;
    }

    private void setPro(boolean pro) {
        // The flag is written before listener is told, so a listener reading preferences already
        // sees the new value.
        context.getSharedPreferences("AppLocker", 0).edit().putBoolean("pro", pro).apply();
        if (listener != null) {
            listener.onProChanged(pro);
        }
    }
}
