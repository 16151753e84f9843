package com.fensario.ninjakittyrain.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
	public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase purchase); }
	public interface OnConsumeFinishedListener { void onConsumeFinished(Purchase purchase, IabResult result); }
	public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }
	public IabHelper(Context context, String key) {}
	public void enableDebugLogging(boolean enable) {}
	public void startSetup(OnIabSetupFinishedListener listener) {}
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {}
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {}
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {}
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) { return false; }
	public void dispose() {}
}
