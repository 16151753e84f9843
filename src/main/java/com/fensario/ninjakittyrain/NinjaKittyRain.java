package com.fensario.ninjakittyrain;

import com.fensario.ninjakittyrain.screens.LoadingScreen;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.utils.ActionResolver;
import com.badlogic.gdx.Game;

/**
 * The game. The constructor touches no GL, so the world classes can build their own instance to
 * reach the shared profile; only the backend calls create().
 */
public class NinjaKittyRain extends Game {
	public static final String LOG = NinjaKittyRain.class.getSimpleName();

	/**
	 * One of the pieces BuyActivity joins into the store key. It cannot be known and stays empty.
	 */
	public static String E = "";

	public static ActionResolver actionResolver;

	private final ProfileManager profileManager = new ProfileManager();

	public NinjaKittyRain(ActionResolver actionResolver) {
		NinjaKittyRain.actionResolver = actionResolver;
	}

	public ProfileManager getProfileManager() {
		return profileManager;
	}

	@Override
	public void create() {
		profileManager.retrieveProfile();
		setScreen(new LoadingScreen(this));
	}

	@Override
	public void pause() {
		super.pause();
		profileManager.persist();
	}

	@Override
	public void dispose() {
		super.dispose();
		actionResolver.unbindBilling();
	}
}
