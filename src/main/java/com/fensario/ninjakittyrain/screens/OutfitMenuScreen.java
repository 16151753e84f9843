/*
 * Builds and runs the shop screen where the player buys or equips one of eight outfits, each shown
 * as a card with name, price, ability text, picture, description and one action button. show()
 * reads the profile and its upgrade once, lays every card into a single horizontally scrolling
 * row, and attaches one shared click listener to all buttons. render() re-derives each button's
 * text and visibility from the upgrade and the profile's ownership flags on every frame, and so
 * reflects changes made by clicks. The listener buys or installs the tapped outfit, then refreshes
 * the coin and current outfit labels.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The outfit menu screen is where the player can buy or equip outfits.
 * it displays a the available outfits and their abilities as well as the coin total 
 * so the user knows how much he or she can buy. the current outfit is also displays
 * so the user can quickly find the info. extends the basic screen 
 */

public class OutfitMenuScreen extends BasicScreen {
	
	/**
	 * One listener instance serves every button on the screen. It tells them apart by comparing
	 * the event's listener actor against the button fields below, so those fields must hold the
	 * exact instances that were added to the layout.
	 */
	private ClickListener clickListener = new ClickListener();
	
	/**
	 * One action button per outfit. Its label is "Buy", "Equip" or "Equipped", and it is hidden
	 * while that outfit is in the upgrade. These stay null until show() runs.
	 */
	private TextButton buyNinjaButton;
	private TextButton buyRobotButton;
	private TextButton buyKimonoButton;
	private TextButton buyCapeButton;
	private TextButton buyPlumberButton;
	private TextButton buySkateboardButton;
	private TextButton buySquirrelButton;
	private TextButton buySuperKittyButton;
	private TextButton backButton;
	
	/**
	 * Inner table holding all outfit cards in one row. It is wrapped by the scroll pane built in
	 * show().
	 */
	private Table outfitList;
	
	/**
	 * These two labels are rewritten after each handled click, so they are kept as fields rather
	 * than locals.
	 */
	private Label coinsTotal;
	private Label currentOutfit;
	
	/**
	 * Both are fetched in show() and reused by render() and the listener, so show() must run
	 * before either of them.
	 */
	private Profile profile;
	private Upgrade upgrade;
	
	public OutfitMenuScreen(NinjaKittyRain game) {
		super(game);
	}
	
	/**
	 * Builds the whole layout from scratch, reading ownership and the equipped outfit at this
	 * moment to choose each button's starting label.
	 */
	@Override
	public void show() {
		super.show();
		
		
		// The upgrade is taken from this profile once. Later equip and contains checks all go
		// through this same reference.
		profile = game.getProfileManager().retrieveProfile();
		upgrade = profile.getUpgrade();
	    
	   
		// Shared padding, in pixels, for the description cells and the back button.
		int padValue = 5;
		
		Table table = super.getTable();
		Skin skin = super.getSkin();
		
		outfitList = new Table(skin);
		
		coinsTotal = new Label(profile.getCoinsAsText(), getSkin());
 
		currentOutfit = new Label(profile.getUpgrade().getOutfit().getName(), getSkin());
		
		Image coin = new Image(skin, "coin");
		
		// The scroll pane gives the wide row of cards a fixed viewport the width of the stage.
		ScrollPane scroll = new ScrollPane(outfitList, skin);
		// Arguments are (x, y): vertical scrolling is disabled and horizontal scrolling stays on,
		// matching the single row of cards.
		scroll.setScrollingDisabled(false, true);
		scroll.setWidth(stage.getWidth());
		// Sets both the scroll bar fade time and the fade delay to zero seconds.
		scroll.setupFadeScrollBars(0, 0);
		
		
		scroll.addListener(new DefaultActorListener() {

			   @Override
			   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			      super.touchUp(event, x, y, pointer, button);
			   }

			});
		
		// Each description is drawn at half the skin's font size. The embedded newlines keep the
		// text from widening its card.
		Label ninjaDescription = new Label("It's rain's ninja gear!  \nTap the screen to jump, tap and hold for a higher jump  "  , skin);
		ninjaDescription.setFontScale(.5f);
		
		Label robotDescription = new Label("The robot suit has some very handy boosters so you \nget another jump in the air  " , skin);
		robotDescription.setFontScale(.5f);
		
		Label kimonoDescription = new Label("This fancy kimono has a nice little ability that lets you float!    "  +
											 "\nTouch the screen after a jump to float", skin);
		kimonoDescription.setFontScale(.5f);
		
		Label  capeDescription = new Label("Take to the skies like a bird or maybe a plane! \n" +
				"Touch the screen to fly up, let go to fly down", skin);
		capeDescription.setFontScale(.5f);
		
		Label  plumberDescription = new Label("With this plumbing outfit you can move faster\n" +
				"You will jump and fall faster!", skin);
		plumberDescription.setFontScale(.5f);
		
		Label  skateboardDescription = new Label("Having a skateboard makes you move faster and \n"
				+ "you get another jump in the air, pretty cool! ", skin);
		skateboardDescription.setFontScale(.5f);
		
		Label  squirrelDescription = new Label("A squirrel suit not only makes rain cuter but \n" 
				+ "means she can move faster and float in the air!", skin);
		squirrelDescription.setFontScale(.5f);
		
		Label  superkittyDescription = new Label("The ultimate Outfit! Rain is super powered which means \n" 
				+ "she can fly and dodge things quickly", skin);
		superkittyDescription.setFontScale(.5f);
		
		// Each picture is looked up in the skin by name, so the skin must define a drawable for
		// every one of these names.
		Image ninjaPic = new Image(skin, "ninja");
		Image robotPic = new Image(skin, "robot");
		Image kimonoPic = new Image(skin, "kimono");
		Image capePic = new Image(skin, "cape");
		Image plumberPic = new Image(skin, "plumber");
		Image skateboardPic = new Image(skin, "skateboard");
		Image squirrelPic = new Image(skin, "squirrel");
		Image superkittyPic = new Image(skin, "superkitty");
		
		// Each outfit uses three tables: an outer card, an info grid for name, price and ability,
		// and a holder for the picture.
		Table ninja = new Table(skin);
		Table ninjaInfo = new Table(skin);
		Table ninjaImage = new Table(skin);
		Table robot = new Table(skin);
		Table robotInfo = new Table(skin);
		Table robotImage = new Table(skin);
		Table kimono = new Table(skin);
		Table kimonoInfo = new Table(skin);
		Table kimonoImage = new Table(skin);
		Table cape = new Table(skin);
		Table capeInfo = new Table(skin);
		Table capeImage = new Table(skin);
		Table plumber = new Table(skin);
		Table plumberInfo = new Table(skin);
		Table plumberImage = new Table(skin);
		Table skateboard = new Table(skin);
		Table skateboardInfo = new Table(skin);
		Table skateboardImage = new Table(skin);
		Table squirrel = new Table(skin);
		Table squirrelInfo = new Table(skin);
		Table squirrelImage = new Table(skin);
		Table superkitty = new Table(skin);
		Table superkittyInfo = new Table(skin);
		Table superkittyImage = new Table(skin);
		
		ninja.setSkin(skin);
		// "box" is looked up in the skin as the card's background drawable.
		ninja.setBackground("box");
		ninja.pack();
		// The first card row has two cells, info on the left and the picture on the right. Later
		// rows use colspan(2) so they stretch across both cells.
		ninja.add(ninjaInfo).padLeft(20).padTop(10).left();
		ninja.add(ninjaImage).padRight(10).padLeft(50).left();
		// The info grid has two columns. The name spans both, then the labels are left-aligned and
		// the values right-aligned on the "Price" and "Ability" rows.
		ninjaInfo.add(Outfit.NINJA.getName()).colspan(2);
		ninjaInfo.row();
		ninjaInfo.add("Price:   ").left();
		ninjaInfo.add(Outfit.NINJA.getPriceAsText()).right();
		ninjaInfo.row();
		ninjaInfo.add("Ability:   ").left();
		ninjaInfo.add("                Nothing").right();
		ninjaImage.add(ninjaPic);
		ninja.row();
		// The description row spans both columns of the card.
		ninja.add(ninjaDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		ninja.row();
		
		// Not owned gives "Buy" and owned gives "Equip". The next check overrides this when the
		// outfit is already in the upgrade.
		if(!profile.hasNinja){
			buyNinjaButton = new TextButton("Buy", getSkin());
		}else{
			buyNinjaButton = new TextButton("Equip", getSkin());
		}
		
		// An equipped outfit gets a fresh button that is hidden. Its "Equipped" text stays only
		// until render() finds the outfit unequipped and rewrites it to "Buy" or "Equip".
		if(upgrade.contains(Outfit.NINJA)){
			buyNinjaButton = new TextButton("Equipped", getSkin());
			buyNinjaButton.setVisible(false);
		}
		
		// The listener is attached after any replacement above, so it always lands on the instance
		// stored in the field and added to the card.
		buyNinjaButton.addListener(clickListener);
		// Every card's button is 320 by 120 and spans both card columns.
		ninja.add(buyNinjaButton).size(320, 120).colspan(2);
		ninja.row();

		// The robot card repeats the ninja card's layout and button logic. Each card below does
		// the same with its own outfit, flag and texts.
		robot.setSkin(skin);
		robot.setBackground("box");
		robot.add(robotInfo).padLeft(20).padTop(10).left();
		robot.add(robotImage).padRight(10).padLeft(50).left();
		robotInfo.add(Outfit.ROBOT.getName()).colspan(2);
		robotInfo.row();
		robotInfo.add("Price:   ").left();
		robotInfo.add(Outfit.ROBOT.getPriceAsText()).right();
		robotInfo.row();
		robotInfo.add("Ability:   ").left();
		robotInfo.add("       Double Jump").right();
		robotImage.add(robotPic);
		robot.row();
		robot.add(robotDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		robot.row();
		
		if(!profile.hasRobot){
			buyRobotButton = new TextButton("Buy", getSkin());
		}else{
			buyRobotButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.ROBOT)){
			buyRobotButton = new TextButton("Equipped", getSkin());
			buyRobotButton.setVisible(false);
		}
		
		buyRobotButton.addListener(clickListener);
		robot.add(buyRobotButton).size(320, 120).colspan(2);
		robot.row();
		
		kimono.setSkin(skin);
		kimono.setBackground("box");
		kimono.add(kimonoInfo).padLeft(20).padTop(10).left();
		kimono.add(kimonoImage).padRight(10).padLeft(50).left();
		kimonoInfo.add(Outfit.KIMONO.getName()).colspan(2);
		kimonoInfo.row();
		kimonoInfo.add("Price:   ").left();
		kimonoInfo.add(Outfit.KIMONO.getPriceAsText()).right();
		kimonoInfo.row();
		kimonoInfo.add("Ability:   ").left();
		kimonoInfo.add("              Floating").right();
		kimonoImage.add(kimonoPic);
		kimono.row();
		kimono.add(kimonoDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		kimono.row();
		
		if(!profile.hasKimono){
			buyKimonoButton = new TextButton("Buy", getSkin());
		}else{
			buyKimonoButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.KIMONO)){
			buyKimonoButton = new TextButton("Equipped", getSkin());
			buyKimonoButton.setVisible(false);
		}
		
		buyKimonoButton.addListener(clickListener);
		kimono.add(buyKimonoButton).size(320, 120).colspan(2);
		kimono.row();
		
		
		cape.setSkin(skin);
		cape.setBackground("box");
		cape.add(capeInfo).padLeft(20).padTop(10).left();
		cape.add(capeImage).padRight(10).padLeft(50).left();
		capeInfo.add(Outfit.CAPE.getName()).colspan(2);
		capeInfo.row();
		capeInfo.add("Price:   ").left();
		capeInfo.add(Outfit.CAPE.getPriceAsText()).right();
		capeInfo.row();
		capeInfo.add("Ability:   ").left();
		capeInfo.add("              Flying").right();
		capeImage.add(capePic);
		cape.row();
		cape.add(capeDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		cape.row();
		
		if(!profile.hasCape){
			buyCapeButton = new TextButton("Buy", getSkin());
		}else{
			buyCapeButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.CAPE)){
			buyCapeButton = new TextButton("Equipped", getSkin());
			buyCapeButton.setVisible(false);
		}
		
		buyCapeButton.addListener(clickListener);
		
		cape.add(buyCapeButton).size(320, 120).colspan(2);
		cape.row();
		
		
		plumber.setSkin(skin);
		plumber.setBackground("box");
		plumber.add(plumberInfo).padLeft(20).padTop(10).left();
		plumber.add(plumberImage).padRight(10).padLeft(50).left();
		plumberInfo.add(Outfit.PLUMBER.getName()).colspan(2);
		plumberInfo.row();
		plumberInfo.add("Price:   ").left();
		plumberInfo.add(Outfit.PLUMBER.getPriceAsText()).right();
		plumberInfo.row();
		plumberInfo.add("Ability:   ").left();
		plumberInfo.add("                  Speed").right();
		plumberImage.add(plumberPic);
		plumber.row();
		plumber.add(plumberDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		plumber.row();
		
		if(!profile.hasPlumber){
			buyPlumberButton = new TextButton("Buy", getSkin());
		}else{
			buyPlumberButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.PLUMBER)){
			buyPlumberButton = new TextButton("Equipped", getSkin());
			buyPlumberButton.setVisible(false);
		}
		
		buyPlumberButton.addListener(clickListener);
		plumber.add(buyPlumberButton).size(320, 120).colspan(2);
		plumber.row();
		
		
		skateboard.setSkin(skin);
		skateboard.setBackground("box");
		skateboard.add(skateboardInfo).padLeft(20).padTop(10).left();
		skateboard.add(skateboardImage).padRight(10).padLeft(50).left();
		skateboardInfo.add(Outfit.SKATEBOARD.getName()).colspan(2);
		skateboardInfo.row();
		skateboardInfo.add("Price:   ").left();
		skateboardInfo.add(Outfit.SKATEBOARD.getPriceAsText()).right();
		skateboardInfo.row();
		skateboardInfo.add("Ability:   ").left();
		skateboardInfo.add("Speed, Double Jump").right();
		skateboardImage.add(skateboardPic);
		skateboard.row();
		skateboard.add(skateboardDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		skateboard.row();
		
		if(!profile.hasSkateboard){
			buySkateboardButton = new TextButton("Buy", getSkin());
		}else{
			buySkateboardButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.SKATEBOARD)){
			buySkateboardButton = new TextButton("Equipped", getSkin());
			buySkateboardButton.setVisible(false);
		}
		
		buySkateboardButton.addListener(clickListener);
		skateboard.add(buySkateboardButton).size(320, 120).colspan(2);
		skateboard.row();
		
		
		squirrel.setSkin(skin);
		squirrel.setBackground("box");
		squirrel.add(squirrelInfo).padLeft(20).padTop(10).left();
		squirrel.add(squirrelImage).padRight(10).padLeft(50).left();
		squirrelInfo.add(Outfit.SQUIRREL.getName()).colspan(2);
		squirrelInfo.row();
		squirrelInfo.add("Price:   ").left();
		squirrelInfo.add(Outfit.SQUIRREL.getPriceAsText()).right();
		squirrelInfo.row();
		squirrelInfo.add("Ability:   ").left();
		squirrelInfo.add("Speed, Floating").right();
		squirrelImage.add(squirrelPic);
		squirrel.row();
		squirrel.add(squirrelDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		squirrel.row();
		
		if(!profile.hasSquirrel){
			buySquirrelButton = new TextButton("Buy", getSkin());
		}else{
			buySquirrelButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.SQUIRREL)){
			buySquirrelButton = new TextButton("Equipped", getSkin());
			buySquirrelButton.setVisible(false);
		}
		
		buySquirrelButton.addListener(clickListener);
		squirrel.add(buySquirrelButton).size(320, 120).colspan(2);
		squirrel.row();
		
		
		superkitty.setSkin(skin);
		superkitty.setBackground("box");
		superkitty.add(superkittyInfo).padLeft(20).padTop(10).left();
		superkitty.add(superkittyImage).padRight(10).padLeft(50).left();
		superkittyInfo.add(Outfit.SUPERKITTY.getName()).colspan(2);
		superkittyInfo.row();
		superkittyInfo.add("Price:   ").left();
		superkittyInfo.add(Outfit.SUPERKITTY.getPriceAsText()).right();
		superkittyInfo.row();
		superkittyInfo.add("Ability:   ").left();
		superkittyInfo.add("Speed, Flying").right();
		superkittyImage.add(superkittyPic);
		superkitty.row();
		superkitty.add(superkittyDescription).padTop(5).padLeft(padValue).padRight(padValue).left().colspan(2);
		superkitty.row();
		
		if(!profile.hasSuperKitty){
			buySuperKittyButton = new TextButton("Buy", getSkin());
		}else{
			buySuperKittyButton = new TextButton("Equip", getSkin());
		}
		
		if(upgrade.contains(Outfit.SUPERKITTY)){
			buySuperKittyButton = new TextButton("Equipped", getSkin());
			buySuperKittyButton.setVisible(false);
		}
		
		buySuperKittyButton.addListener(clickListener);
		superkitty.add(buySuperKittyButton).size(320, 120).colspan(2);
		superkitty.row();
		
		// No row() call comes between these adds, so all eight cards sit side by side in one row.
		// That is why the pane scrolls horizontally.
		outfitList.add(ninja).padLeft(5).padRight(5);
		outfitList.add(robot).padLeft(5).padRight(5);
		outfitList.add(kimono).padLeft(5).padRight(5);
		outfitList.add(cape).padLeft(5).padRight(5);
		outfitList.add(plumber).padLeft(5).padRight(5);
		outfitList.add(skateboard).padLeft(5).padRight(5);
		outfitList.add(squirrel).padLeft(5).padRight(5);
		outfitList.add(superkitty).padLeft(5).padRight(5);
		
		// The screen table uses a three-column grid. Every row's colspans add up to three.
		table.setSkin(skin);
		table.setBackground("background");
		// The title spans all three columns.
		table.add("Outfits").colspan(3).padTop(10).center();
		table.row();
		backButton = new TextButton("Back", getSkin());
		backButton.addListener(clickListener);
		// Row two holds the coin icon, the coin count and the back button, one column each.
		table.add(coin).colspan(1).right().padLeft(10);
		table.add(coinsTotal).colspan(1).left().padLeft(10).size(700, 100);
		table.add(backButton).colspan(1).pad(padValue).right().padRight(20);
		table.row();
		// The caption spans two columns and the outfit name takes the third, keeping the row at
		// three columns.
		table.add("Current Outfit: ").colspan(2);
		table.add(currentOutfit).colspan(1).size(600, 100);
		table.row();
		// The scroll pane expands and fills the remaining space across all three columns.
		table.add(scroll).expand().fill().colspan(3);
		table.row();
		// A blank cell 100 pixels tall adds empty space below the scroll pane.
		table.add("  ").height(100);
		table.row();
		
		

	}

	
	
	/**
	 * Runs every frame after the parent's rendering. It recomputes every outfit button's state and
	 * polls the device back key.
	 */
	@Override
		public void render(float delta) {
			super.render(delta);
			
			//checking to make sure all buttons are in the right state if Upgrade has them or not
			if(!upgrade.contains(Outfit.NINJA)){
				// Example: if the robot is owned but the upgrade does not contain it, this branch
				// shows the button with "Equip". After the player equips it, the next frame takes
				// the else branch and hides it. Any outfit the upgrade no longer contains gets a
				// visible button again.
				if(!profile.hasNinja){
					buyNinjaButton.setVisible(true);
					buyNinjaButton.setText("Buy");
				}else{
					buyNinjaButton.setVisible(true);
					buyNinjaButton.setText("Equip");
				}
			}else{
				buyNinjaButton.setVisible(false);
			}
			
			if(!upgrade.contains(Outfit.ROBOT)){
				if(!profile.hasRobot){
					buyRobotButton.setVisible(true);
					buyRobotButton.setText("Buy");
				}else{
					buyRobotButton.setVisible(true);
					buyRobotButton.setText("Equip");
				}
			}else{
				buyRobotButton.setVisible(false);
			}
			
			if(!upgrade.contains(Outfit.KIMONO)){
				if(!profile.hasKimono){
					buyKimonoButton.setVisible(true);
					buyKimonoButton.setText("Buy");
				}else{
					buyKimonoButton.setVisible(true);
					buyKimonoButton.setText("Equip");
				}
			}else{
				buyKimonoButton.setVisible(false);
			}
		
			if(!upgrade.contains(Outfit.CAPE)){
				if(!profile.hasCape){
					buyCapeButton.setVisible(true);
					buyCapeButton.setText("Buy");
				}else{
					buyCapeButton.setVisible(true);
					buyCapeButton.setText("Equip");
				}
			}else{
				buyCapeButton.setVisible(false);
			}
			
			if(!upgrade.contains(Outfit.PLUMBER)){
				if(!profile.hasPlumber){
					buyPlumberButton.setVisible(true);
					buyPlumberButton.setText("Buy");
				}else{
					buyPlumberButton.setVisible(true);
					buyPlumberButton.setText("Equip");
				}
			}else{
				buyPlumberButton.setVisible(false);
			}
			
			if(!upgrade.contains(Outfit.SKATEBOARD)){
				if(!profile.hasSkateboard){
					buySkateboardButton.setVisible(true);
					buySkateboardButton.setText("Buy");
				}else{
					buySkateboardButton.setVisible(true);
					buySkateboardButton.setText("Equip");
				}
			}else{
				buySkateboardButton.setVisible(false);
			}
			
			if(!upgrade.contains(Outfit.SQUIRREL)){
				if(!profile.hasSquirrel){
					buySquirrelButton.setVisible(true);
					buySquirrelButton.setText("Buy");
				}else{
					buySquirrelButton.setVisible(true);
					buySquirrelButton.setText("Equip");
				}
			}else{
				buySquirrelButton.setVisible(false);
			}
		
			if(!upgrade.contains(Outfit.SUPERKITTY)){
				if(!profile.hasSuperKitty){
					buySuperKittyButton.setVisible(true);
					buySuperKittyButton.setText("Buy");
				}else{
					buySuperKittyButton.setVisible(true);
					buySuperKittyButton.setText("Equip");
				}
			}else{
				buySuperKittyButton.setVisible(false);
			}
			
			// Asks the platform to pass the back key to the game instead of handling it itself, so
			// the check below can see it.
			Gdx.input.setCatchBackKey(true);
		    
			// The back key is polled instead of handled as an event. While it is pressed, the
			// screen switches to a new main menu.
			if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
				game.setScreen(new MainMenuScreen(game));
			
			}
		}
		
	/**
	 * This is the listener that will handle all the input on the screen
	 */
		private class ClickListener extends DefaultActorListener {
			/**
			 * Handles a release on any button. It buys, equips or navigates based on which button
			 * received the event.
			 */
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				
				super.touchUp(event, x, y, pointer, button);
				// getListenerActor returns the actor the listener was added to, which is the
				// button itself even when the touch hit the button's inner text. That is what
				// makes the identity checks below work.
				Actor actor = event.getListenerActor();
				
				// The back button leaves the screen without passing through the refresh at the
				// end.
				if (actor == backButton){ 
					game.setScreen(new MainMenuScreen(game));
				}else if(actor == buyNinjaButton){
					// Clicks on an outfit that is already equipped do nothing but refresh the
					// labels. The button is hidden then anyway.
					if(!upgrade.contains(Outfit.NINJA)){
						if(!profile.hasNinja){
							// The profile's buy decides whether the purchase goes through.
							// Ownership is recorded only if the outfit is in the upgrade right
							// after the call. For example, if a buy leaves the upgrade unchanged,
							// hasNinja stays false and render() keeps showing "Buy".
							profile.buy(Outfit.NINJA);
							if(upgrade.contains(Outfit.NINJA)){
								profile.hasNinja = true;
							}
						}else{
							// Already owned, so the outfit is installed with no purchase.
							upgrade.install(Outfit.NINJA);
						}
					}
				}else if(actor == buyRobotButton){
					// Same buy-or-install flow as the ninja branch. Every outfit branch below
					// repeats it with its own flag.
					if(!upgrade.contains(Outfit.ROBOT)){
						if(!profile.hasRobot){
							profile.buy(Outfit.ROBOT);
							if(upgrade.contains(Outfit.ROBOT)){
								profile.hasRobot = true;
							}
						}else{
							upgrade.install(Outfit.ROBOT);
						}
					}
				}else if(actor == buyKimonoButton){
					if(!upgrade.contains(Outfit.KIMONO)){
						if(!profile.hasKimono){
							profile.buy(Outfit.KIMONO);
							if(upgrade.contains(Outfit.KIMONO)){
								profile.hasKimono = true;
							}
						}else{
							upgrade.install(Outfit.KIMONO);
						}
					}
				}else if(actor == buyCapeButton){
					if(!upgrade.contains(Outfit.CAPE)){
						if(!profile.hasCape){
							profile.buy(Outfit.CAPE);
							if(upgrade.contains(Outfit.CAPE)){
								profile.hasCape = true;
							}
							
						}else{
							upgrade.install(Outfit.CAPE);
						}
					}
				}else if(actor == buyPlumberButton){
					if(!upgrade.contains(Outfit.PLUMBER)){
						if(!profile.hasPlumber){
							profile.buy(Outfit.PLUMBER);
							if(upgrade.contains(Outfit.PLUMBER)){
								profile.hasPlumber = true;
							}
							
						}else{
							upgrade.install(Outfit.PLUMBER);
						}
					}
				}else if(actor == buySkateboardButton){
					if(!upgrade.contains(Outfit.SKATEBOARD)){
						if(!profile.hasSkateboard){
							profile.buy(Outfit.SKATEBOARD);
							if(upgrade.contains(Outfit.SKATEBOARD)){
								profile.hasSkateboard = true;
							}
							
						}else{
							upgrade.install(Outfit.SKATEBOARD);
						}
					}
				}else if(actor == buySquirrelButton){
					if(!upgrade.contains(Outfit.SQUIRREL)){
						if(!profile.hasSquirrel){
							profile.buy(Outfit.SQUIRREL);
							if(upgrade.contains(Outfit.SQUIRREL)){
								profile.hasSquirrel = true;
							}
							
						}else{
							upgrade.install(Outfit.SQUIRREL);
						}
					}
				}else if(actor == buySuperKittyButton){
					if(!upgrade.contains(Outfit.SUPERKITTY)){
						if(!profile.hasSuperKitty){
							profile.buy(Outfit.SUPERKITTY);
							if(upgrade.contains(Outfit.SUPERKITTY)){
								profile.hasSuperKitty = true;
							}
							
						}else{
							upgrade.install(Outfit.SUPERKITTY);
						}
					}
				}else{
					// A click on any other actor returns early, so the labels are not refreshed.
					return;
				}
			
				//Refresh available coins and current outfit
				coinsTotal.setText(profile.getCoinsAsText());
				// The current outfit name is read through profile.getUpgrade() again, so it shows
				// whatever outfit the purchase or install left equipped.
				currentOutfit.setText(profile.getUpgrade().getOutfit().getName());
			}
		}

}
