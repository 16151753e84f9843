package com.fensario.ninjakittyrain.services;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/**
 * Loads and saves the player's profile in a local file. The loaded profile is kept in a static
 * field, so every NinjaKittyRain instance (the menus' and the world classes') shares it.
 */
public class ProfileManager {
	private static final String PROFILE_DATA_FILE = "profile-v1.json";

	private static Profile profile;

	/**
	 * Reads the profile on the first call, or makes a new one when the file is missing or
	 * unreadable.
	 */
	public Profile retrieveProfile() {
		if (profile != null) {
			return profile;
		}
		FileHandle file = Gdx.files.local(PROFILE_DATA_FILE);
		if (file.exists()) {
			try {
				profile = new Json().fromJson(Profile.class, file);
			} catch (Exception e) {
				Gdx.app.error(NinjaKittyRain.LOG, "Unreadable profile, making a new one", e);
			}
		}
		if (profile == null) {
			profile = new Profile();
		}
		return profile;
	}

	public void persist() {
		if (profile != null) {
			Gdx.files.local(PROFILE_DATA_FILE).writeString(new Json().toJson(profile), false);
		}
	}
}
