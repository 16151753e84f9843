/*
 * Checks that MainActivity.buy starts BuyActivity for a result with BUY_REQUEST and hands over the
 * SKU through the static BuyActivity.COINITEM. Robolectric builds the activity without running
 * onCreate.
 */
package com.fensario.ninjakittyrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * MainActivity cannot initialize libGDX here (no EGL), so it is built without onCreate().
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void buyStartsBuyActivityForTheSku() {
		// Turned off before the activity is built, so libGDX does not try to load its native
		// libraries in this JVM.
		GdxNativesLoader.disableNativesLoading = true;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		activity.buy("250coins");
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BuyActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(MainActivity.BUY_REQUEST, started.requestCode);
		assertEquals("250coins", BuyActivity.COINITEM);
	}
}
