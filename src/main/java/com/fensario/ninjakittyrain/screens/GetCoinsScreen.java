/*
 * Builds the coin store table in show: a header, the coin total beside Back, and four buy buttons
 * in a two-by-two grid. Each frame it credits any purchase flags, refreshes the total and polls
 * the back key. Taps go through one shared listener that tells the buttons apart by actor.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.ProfileManager;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The coin store. Each button starts a purchase through the platform; BuyActivity only sets
 * Profile's static flags, and this screen credits them on every frame while it is shown.
 */
public class GetCoinsScreen extends BasicScreen {

	private TextButton backButton;
	private TextButton buy100Button;
	private TextButton buy250Button;
	private TextButton buy500Button;
	private TextButton buy1000Button;
	private Label coinsTotal;
	/**
	 * One listener serves all five buttons; touchUp matches the event's listener actor against the
	 * fields.
	 */
	private ClickListener clickListener = new ClickListener();
	/**
	 * Set in show, which must run before render uses it.
	 */
	private Profile profile;

	public GetCoinsScreen(NinjaKittyRain game) {
		super(game);
	}

	/**
	 * Adds the coins of each purchase flag that is set, clears it and saves the profile.
	 */
	static void creditPurchases(Profile profile, ProfileManager profileManager) {
		// Example: with the 250 and 1000 flags set, bought becomes 1250, both flags are cleared
		// and the profile is saved once.
		int bought = 0;
		if (Profile.oneCoinPurchased) {
			Profile.oneCoinPurchased = false;
			bought += 100;
		}
		if (Profile.twoCoinPurchased) {
			Profile.twoCoinPurchased = false;
			bought += 250;
		}
		if (Profile.threeCoinPurchased) {
			Profile.threeCoinPurchased = false;
			bought += 500;
		}
		if (Profile.fiveCoinPurchased) {
			Profile.fiveCoinPurchased = false;
			bought += 1000;
		}
		// With no flag set nothing is written, so the call on every frame costs no file write.
		if (bought > 0) {
			profile.coins += bought;
			profileManager.persist();
		}
	}

	@Override
	public void show() {
		super.show();
		profile = game.getProfileManager().retrieveProfile();
		Table table = super.getTable();
		// The starting total; render rewrites it each frame.
		coinsTotal = new Label(profile.getCoinsAsText(), getSkin());
		Image coin = new Image(getSkin(), "coin");

		table.setBackground("background");
		table.add("Buy Coins").colspan(3).pad(10).center();
		table.row();
		backButton = new TextButton("Back", getSkin());
		backButton.addListener(clickListener);
		table.add(coin).right().padLeft(10);
		table.add(coinsTotal).left().padLeft(10).size(700, 100);
		table.add(backButton).pad(5).right().padRight(20);
		table.row();

		Table buttons = new Table(getSkin());
		buy100Button = new TextButton("100 coins", getSkin());
		buy250Button = new TextButton("250 coins", getSkin());
		buy500Button = new TextButton("500 coins", getSkin());
		buy1000Button = new TextButton("1000 coins", getSkin());
		// The row break after the 250 button makes two rows of two: 100 and 250 above, 500 and
		// 1000 below.
		for (TextButton buyButton : new TextButton[] {buy100Button, buy250Button,
				buy500Button, buy1000Button}) {
			buyButton.addListener(clickListener);
			buttons.add(buyButton).size(600, 200).pad(10);
			if (buyButton == buy250Button)
				buttons.row();
		}
		table.add(buttons).expand().colspan(3);
		table.row();
		// An empty 100-high row keeps space under the grid.
		table.add("  ").height(100);
		table.row();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// BuyActivity sets the flags while this screen is shown behind it.
		creditPurchases(profile, game.getProfileManager());
		// Refreshed after crediting, so a purchase shows in the same frame it is credited.
		coinsTotal.setText(profile.getCoinsAsText());

		// The back key returns to the main menu instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		// Polled each frame rather than handled as an event; the first frame with Back held leaves
		// for the menu, and hide then frees this stage.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game));
		}
	}

	/**
	 * super.touchUp plays the click sound before the button's action.
	 */
	private class ClickListener extends DefaultActorListener {
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			Actor actor = event.getListenerActor();
			// The SKU string chooses the product; the coins granted come from the flags in
			// creditPurchases.
			if (actor == backButton)
				game.setScreen(new MainMenuScreen(game));
			else if (actor == buy100Button)
				NinjaKittyRain.actionResolver.buy("100coins");
			else if (actor == buy250Button)
				NinjaKittyRain.actionResolver.buy("250coins");
			else if (actor == buy500Button)
				NinjaKittyRain.actionResolver.buy("500coins");
			else if (actor == buy1000Button)
				NinjaKittyRain.actionResolver.buy("1000coins");
		}
	}
}
