/*
 * Checks that GetCoinsScreen.creditPurchases turns each static purchase flag into coins once,
 * clears the flag and saves the profile to the local file.
 */
package com.fensario.ninjakittyrain.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

import org.junit.Test;

public class GetCoinsScreenTest extends HeadlessTest {

	@Test
	public void eachBoughtFlagIsCreditedOnceClearedAndSaved() {
		ProfileManager manager = new ProfileManager();
		Profile profile = manager.retrieveProfile();
		Profile.oneCoinPurchased = true;
		GetCoinsScreen.creditPurchases(profile, manager);
		// The running totals give the amount per flag: one-coin 100, two-coin 250 (350 − 100),
		// three-coin 500 (850 − 350) and five-coin 1000 (1850 − 850).
		assertEquals(100, profile.getCoins());
		Profile.twoCoinPurchased = true;
		GetCoinsScreen.creditPurchases(profile, manager);
		assertEquals(350, profile.getCoins());
		Profile.threeCoinPurchased = true;
		GetCoinsScreen.creditPurchases(profile, manager);
		assertEquals(850, profile.getCoins());
		Profile.fiveCoinPurchased = true;
		GetCoinsScreen.creditPurchases(profile, manager);
		// A second call with no flag set must leave the total at 1850, so a cleared flag is not
		// credited twice.
		GetCoinsScreen.creditPurchases(profile, manager);
		assertEquals(1850, profile.getCoins());

		// Reading the saved file also reloads the static flags.
		Profile saved = new Json().fromJson(Profile.class, Gdx.files.local(PROFILE_FILE));
		// The profile is read from disk, not from the cache, so 1850 here proves creditPurchases
		// saved the file.
		assertEquals(1850, saved.getCoins());
		assertFalse(Profile.oneCoinPurchased || Profile.twoCoinPurchased
				|| Profile.threeCoinPurchased || Profile.fiveCoinPurchased);
	}
}
