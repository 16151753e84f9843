/*
 * Tests Profile.buy on a fresh default profile. Paying the exact price succeeds. Too few coins
 * refuses with one toast, and an item already installed is refused without a toast.
 */
package com.fensario.ninjakittyrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProfileTest extends HeadlessTest {

	@Test
	public void buyWithJustEnoughCoinsTakesThePriceAndInstalls() {
		Profile profile = new ProfileManager().retrieveProfile();
		// Coins equal exactly the price, so a balance of 0 afterwards shows the price was taken
		// once and nothing more.
		profile.coins = Level.LEVEL2.getPrice();
		assertTrue(profile.buy(Level.LEVEL2));
		assertEquals(0, profile.getCoins());
		assertSame(Level.LEVEL2, profile.getUpgrade().getLevel());
		assertEquals(Collections.emptyList(), resolver.toasts);
	}

	@Test
	public void buyRefusesTooFewCoinsWithToastAndOwnedItemSilently() {
		Profile profile = new ProfileManager().retrieveProfile();
		// One coin short: the coins and LEVEL1 stay unchanged, and exactly one toast with this
		// text is recorded.
		profile.coins = Level.LEVEL2.getPrice() - 1;
		assertFalse(profile.buy(Level.LEVEL2));
		assertEquals(Level.LEVEL2.getPrice() - 1, profile.getCoins());
		assertSame(Level.LEVEL1, profile.getUpgrade().getLevel());
		assertEquals(Arrays.asList("Not enough coins to buy"), resolver.toasts);

		// ROBOT is installed before the coins are set to its price, so the refusal can only come
		// from owning it. The toast count staying at 1 shows this refusal makes no toast.
		profile.getUpgrade().install(Outfit.ROBOT);
		profile.coins = Outfit.ROBOT.getPrice();
		assertFalse(profile.canBuy(Outfit.ROBOT));
		assertFalse(profile.buy(Outfit.ROBOT));
		assertEquals(Outfit.ROBOT.getPrice(), profile.getCoins());
		assertEquals(1, resolver.toasts.size());
	}
}
