package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;

public class GetCoinsScreen extends BasicScreen {
	public GetCoinsScreen(NinjaKittyRain game) {
		super(game);
	}
}
