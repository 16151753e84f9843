package com.fensario.ninjakittyrain.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stand-in for the in-app billing helper of the Play Store. Setup always succeeds and every call
 * answers at once. The purchases bought on this device and not yet consumed are kept in the
 * context's SharedPreferences. A purchase asks the store's purchase screen (an activity of this
 * app's own package taking ACTION_PURCHASE with the SKU in EXTRA_SKU) for a result; the app
 * declares none, so a purchase fails at once, unpaid, unless a test registers that screen and
 * acts as the store. The key is checked against nothing.
 */
public class IabHelper {
	public static final String ACTION_PURCHASE = "com.fensario.ninjakittyrain.util.PURCHASE";
	public static final String EXTRA_SKU = "sku";

	public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
	public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase purchase); }
	public interface OnConsumeFinishedListener { void onConsumeFinished(Purchase purchase, IabResult result); }
	public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }

	private final SharedPreferences owned;
	private String purchaseSku;
	private int purchaseRequestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String key) {
		owned = context.getSharedPreferences("iab-owned", Context.MODE_PRIVATE);
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true), new Inventory(owned.getAll().keySet()));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		Intent intent = new Intent(ACTION_PURCHASE).setPackage(act.getPackageName()).putExtra(EXTRA_SKU, sku);
		if (intent.resolveActivity(act.getPackageManager()) == null) {
			listener.onIabPurchaseFinished(new IabResult(false), null);
			return;
		}
		purchaseSku = sku;
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		act.startActivityForResult(intent, requestCode);
	}

	/** Takes only the result of the purchase flow; a purchase is reported when the store was paid for its SKU. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK && data != null && purchaseSku.equals(data.getStringExtra(EXTRA_SKU))) {
			owned.edit().putBoolean(purchaseSku, true).apply();
			purchaseListener.onIabPurchaseFinished(new IabResult(true), new Purchase(purchaseSku));
		} else {
			purchaseListener.onIabPurchaseFinished(new IabResult(false), null);
		}
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		boolean wasOwned = owned.contains(purchase.getSku());
		owned.edit().remove(purchase.getSku()).apply();
		listener.onConsumeFinished(purchase, new IabResult(wasOwned));
	}

	public void dispose() {
	}
}
