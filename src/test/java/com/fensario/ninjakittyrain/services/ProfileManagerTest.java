/*
 * Tests ProfileManager's save and load. A persisted profile reads back with equal fields,
 * installed upgrades and the static purchase and sound flags stored with it. A missing or
 * unparsable file gives a default profile. reload acts like a restart: it clears the cache and
 * resets the statics before the file is read again.
 */
package com.fensario.ninjakittyrain.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensario.ninjakittyrain.HeadlessTest;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.badlogic.gdx.Gdx;

import org.junit.Test;

import java.lang.reflect.Field;

public class ProfileManagerTest extends HeadlessTest {

	/**
	 * Nulls the static cache so that the next retrieveProfile reads the file. It also puts
	 * twoCoinPurchased, soundEnabled and musicEnabled back to the opposite of the values saved, so
	 * the later assertions prove those values came from the file.
	 */
	private Profile reload() throws Exception {
		Field cached = ProfileManager.class.getDeclaredField("profile");
		cached.setAccessible(true);
		cached.set(null, null);
		Profile.twoCoinPurchased = false;
		Profile.soundEnabled = true;
		Profile.musicEnabled = true;
		return new ProfileManager().retrieveProfile();
	}

	@Test
	public void persistedProfileReadsBackEqual() throws Exception {
		ProfileManager manager = new ProfileManager();
		Profile profile = manager.retrieveProfile();
		// A second manager returns the same instance, so the cache is static and shared by all
		// managers.
		assertSame(profile, new ProfileManager().retrieveProfile());
		profile.coins = 1234;
		profile.hasRobot = true;
		profile.tJump = 17;
		profile.setHighScoreL2(99);
		profile.getUpgrade().install(Outfit.ROBOT);
		profile.getUpgrade().install(Level.LEVEL2);
		profile.getUpgrade().install(Powerup.MAGNET);
		Profile.twoCoinPurchased = true;
		Profile.soundEnabled = false;
		Profile.musicEnabled = false;
		manager.persist();

		Profile read = reload();
		assertNotSame(profile, read);
		assertEquals(1234, read.getCoins());
		assertTrue(read.hasRobot);
		assertEquals(17, read.tJump);
		assertEquals(99, read.getHighScoreL2());
		assertSame(Outfit.ROBOT, read.getUpgrade().getOutfit());
		assertSame(Level.LEVEL2, read.getUpgrade().getLevel());
		assertSame(Powerup.MAGNET, read.getUpgrade().getPowerup());
		// Powers was never installed, so reading NOTHING checks that an unset slot comes back as
		// its default.
		assertSame(Powers.NOTHING, read.getUpgrade().getPowers());
		assertTrue(Profile.twoCoinPurchased);
		assertFalse(Profile.soundEnabled);
		assertFalse(Profile.musicEnabled);
	}

	@Test
	public void missingOrBrokenFileGivesNewProfile() throws Exception {
		Profile missing = new ProfileManager().retrieveProfile();
		assertEquals(0, missing.getCoins());
		assertSame(Outfit.NINJA, missing.getUpgrade().getOutfit());

		// An unreadable file is written in place; reload must still give a default profile with 0
		// coins and LEVEL1 instead of failing.
		Gdx.files.local(PROFILE_FILE).writeString("{ not json", false);
		Profile broken = reload();
		assertEquals(0, broken.getCoins());
		assertSame(Level.LEVEL1, broken.getUpgrade().getLevel());
	}
}
