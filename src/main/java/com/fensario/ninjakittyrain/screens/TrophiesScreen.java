package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;

public class TrophiesScreen extends BasicScreen {
	public TrophiesScreen(NinjaKittyRain game) {
		super(game);
	}
}
