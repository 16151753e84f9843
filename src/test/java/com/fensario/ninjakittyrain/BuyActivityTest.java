/*
 * A Robolectric test of one coin purchase through BuyActivity. installStore registers a fake
 * activity that answers the purchase intent. storeAnswers creates BuyActivity, takes the intent it
 * started for a result and sends back the given code with the SKU. The tests then check the static
 * purchase flag, that the activity finishes and, after a paid answer, that the item is no longer
 * owned.
 */
package com.fensario.ninjakittyrain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.fensario.ninjakittyrain.util.IabHelper;
import com.fensario.ninjakittyrain.util.Inventory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * BuyActivity runs one billing round for 250 coins; the test acts as the store's purchase screen,
 * registered in the app's own package.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
	@Before
	public void installStore() {
		ComponentName store = new ComponentName(RuntimeEnvironment.getApplication(), "store.test.PurchaseScreen");
		// Both are statics shared between tests, so they are reset before each one.
		Profile.twoCoinPurchased = false;
		BuyActivity.COINITEM = "250coins";
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(store);
		IntentFilter filter = new IntentFilter(IabHelper.ACTION_PURCHASE);
		// An implicit intent passed to startActivity only resolves to activities whose filter has
		// the default category.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packageManager.addIntentFilterForActivity(store, filter);
	}

	private BuyActivity storeAnswers(int resultCode) {
		BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).create().get();
		// create() alone must have started the purchase; its intent is the request being answered.
		Intent purchase = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(purchase, resultCode, new Intent().putExtra(IabHelper.EXTRA_SKU, "250coins"));
		return activity;
	}

	@Test
	public void paidPurchaseIsCreditedAndConsumed() {
		BuyActivity activity = storeAnswers(Activity.RESULT_OK);
		assertTrue(Profile.twoCoinPurchased);
		assertTrue(activity.isFinishing());
		Inventory[] owned = new Inventory[1];
		// owned[0] is read straight after this call, so the listener must have run by then.
		new IabHelper(activity, "").queryInventoryAsync((result, inv) -> owned[0] = inv);
		// No purchase left means BuyActivity consumed the item after crediting it.
		assertNull(owned[0].getPurchase("250coins"));
	}

	@Test
	public void cancelledPurchaseSetsNothing() {
		BuyActivity activity = storeAnswers(Activity.RESULT_CANCELED);
		assertFalse(Profile.twoCoinPurchased);
		assertTrue(activity.isFinishing());
	}
}
