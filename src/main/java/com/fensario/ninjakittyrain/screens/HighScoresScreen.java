package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;

public class HighScoresScreen extends BasicScreen {
	public HighScoresScreen(NinjaKittyRain game) {
		super(game);
	}
}
