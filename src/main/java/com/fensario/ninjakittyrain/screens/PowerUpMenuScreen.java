/*
 * Builds a horizontally scrolling shop of seven power-up cards each time the screen is shown, each
 * card holding a name, price, picture, description and a Buy button. All eight buttons share one
 * ClickListener, which tells them apart by comparing the listener actor with the stored button
 * fields. It attempts a purchase through the Profile only while the upgrade cached in show
 * contains Powerup.NOTHING, and then refreshes the coin and current power-up labels. Each frame,
 * render either keeps the Buy captions or hides every buy button once that cached upgrade no
 * longer contains NOTHING, and it also handles the back key. render and the listener dereference
 * fields assigned in show, so show must run before either.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.utils.DefaultActorListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class PowerUpMenuScreen extends BasicScreen {
    private Table powerupList;
    /**
     * A single instance is attached to all eight buttons, and its touchUp branches on which button
     * received the event, so any new button needs both a field and a branch there.
     */
    private ClickListener clickListener = new ClickListener();
    
    /**
     * Kept as fields so the listener can rewrite their text after a click; show creates new
     * instances each time it runs.
     */
    private Label coinsTotal;
    private Label currentPowerup;
    /**
     * profile is fetched in show, and upgrade is the Upgrade it held at that moment; render and
     * the listener test this cached upgrade for NOTHING, while the current power-up label reads
     * profile.getUpgrade() afresh.
     */
    private Profile profile;
    private Upgrade upgrade;
    
    /**
     * Stored so the listener can match clicks by reference and render can hide them; each run of
     * show replaces them with new buttons.
     */
    private TextButton buyNinjaDashButton;
    private TextButton buySuperNinjaDashButton;
    private TextButton buySubstitutionButton;
    private TextButton buyMiniButton;
    private TextButton buyMagnetButton;
    private TextButton buyDoubleCoinsButton;
    private TextButton buyMoreLanternsButton;
    private TextButton backButton;
    
    public PowerUpMenuScreen(final NinjaKittyRain game) {
        super(game);
    }
    
    @Override
    public void show() {
        super.show();
        
        // Retrieved every time the screen is shown, so the coin total and power-up displayed
        // reflect the profile at that point.
        profile = game.getProfileManager().retrieveProfile();
        upgrade = profile.getUpgrade();
        Table table = super.getTable();
        Skin skin = super.getSkin();
        
        powerupList = new Table(skin);
        
        coinsTotal = new Label(profile.getCoinsAsText(), getSkin());
        currentPowerup = new Label(profile.getUpgrade().getPowerup().getName(), getSkin());
        
        final Image coin = new Image(skin, "coin");
        
        // Scrolling is disabled on the Y axis only, so the pane scrolls sideways across the single
        // row of cards built below, and its width is set to the stage width.
        final ScrollPane scroll = new ScrollPane(powerupList, skin);
        scroll.setScrollingDisabled(false, true);
        scroll.setWidth(stage.getWidth());
        scroll.setupFadeScrollBars(0, 0);
        // This listener only forwards touchUp to the base listener and adds no behaviour of its
        // own.
        scroll.addListener(new DefaultActorListener() {
            @Override
            public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
                    final int button) {
                
                super.touchUp(event, x, y, pointer, button);
            }
        });
        
        // Every description is two lines at half font scale; the short ones end with a newline and
        // spaces so they still take two lines like the others.
        final Label ninjadashDescription = new Label("Use your ninja dash to get ahead 500m     \n  ", skin);
        ninjadashDescription.setFontScale(.5f);
        
        final Label superninjadashDescription = new Label("Dash even further to get ahead 1000m\n  ", skin);
        superninjadashDescription.setFontScale(.5f);
        
        final Label substitutionDescription = new Label("Let the log take the hit and get a\nsecond chance at life!", skin);
        substitutionDescription.setFontScale(.5f);
        
        final Label miniDescription = new Label("Shrink down to teeny tiny size which  \nmakes you a smaller target", skin);
        miniDescription.setFontScale(.5f);
        
        final Label magnetDescription = new Label("Dont go after the coins, make them\ncome to you with this handy magnet!", skin);
        magnetDescription.setFontScale(.5f);
        
        final Label doublecoinsDescription = new Label("Double your money and go coin \ncollecting mad!", skin);
        doublecoinsDescription.setFontScale(.5f);
        
        final Label morelanternsDescription = new Label("Make more lanterns appear, an essential  \npower up for setting those high scores", skin);
        morelanternsDescription.setFontScale(.5f);
        
        final Image ninjadashpic = new Image(skin, "ninjadash");
        final Image superninjadashpic = new Image(skin, "superninjadash");
        final Image substitutionpic = new Image(skin, "substitution");
        // The mini card reuses the ninja drawable and draws it at half scale.
        final Image minipic = new Image(skin, "ninja");
        minipic.setScale(.5f);
        final Image magnetpic = new Image(skin, "magnet");
        final Image doublecoinspic = new Image(skin, "doublecoins");
        final Image morelanternspic = new Image(skin, "morelanterns");
        
        // Each card uses three tables: the outer card, an info table with the name above a Price
        // row, and a table holding the picture.
        final Table ninjadash = new Table(skin);
        final Table ninjadashInfo = new Table(skin);
        final Table ninjadashImage = new Table(skin);
        
        final Table superninjadash = new Table(skin);
        final Table superninjadashInfo = new Table(skin);
        final Table superninjadashImage = new Table(skin);

        final Table substitution = new Table(skin);
        final Table substitutionInfo = new Table(skin);
        final Table substitutionImage = new Table(skin);
        
        final Table mini = new Table(skin);
        final Table miniInfo = new Table(skin);
        final Table miniImage = new Table(skin);
        
        final Table magnet = new Table(skin);
        final Table magnetInfo = new Table(skin);
        final Table magnetImage = new Table(skin);
        
        final Table doublecoins = new Table(skin);
        final Table doublecoinsInfo = new Table(skin);
        final Table doublecoinsImage = new Table(skin);
        
        final Table morelanterns = new Table(skin);
        final Table morelanternsInfo = new Table(skin);
        final Table morelanternsImage = new Table(skin);
        
        // The skin has to be set before setBackground so that the drawable named box can be looked
        // up in it.
        ninjadash.setSkin(skin);
        ninjadash.setBackground("box");
        ninjadash.pack();
        // Row one of the card puts the info on the left and the picture on the right; the
        // description and button rows that follow use colspan(2) to span both columns.
        ninjadash.add(ninjadashInfo).padLeft(20).padTop(10).left();
        ninjadash.add(ninjadashImage).padRight(20).padLeft(50).left();
        
        // The name spans both info columns, so it sits above the Price label and the price text.
        ninjadashInfo.add(Powerup.NINJADASH.getName()).colspan(2);
        ninjadashInfo.row();
        ninjadashInfo.add("Price:   ").left();
        ninjadashInfo.add(Powerup.NINJADASH.getPriceAsText()).right();
        
        ninjadashImage.add(ninjadashpic);
        
        ninjadash.row();
        ninjadash.add(ninjadashDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);
        
        ninjadash.row();

        // Every buy button is sized 320 by 120, spans both card columns and is given the shared
        // listener.
        buyNinjaDashButton = new TextButton("Buy", getSkin());
        buyNinjaDashButton.addListener(clickListener);
        ninjadash.add(buyNinjaDashButton).size(320,120).colspan(2);
        
        ninjadash.row();
        
        // The remaining six cards repeat the ninja dash layout, each with its own power-up,
        // picture, description and button.
        superninjadash.setSkin(skin);
        superninjadash.setBackground("box");
        superninjadash.add(superninjadashInfo).padLeft(20).padTop(10).left();
        superninjadash.add(superninjadashImage).padRight(20).padLeft(50).left();
        
        superninjadashInfo.add(Powerup.SUPERNINJADASH.getName()).colspan(2);
        superninjadashInfo.row();
        superninjadashInfo.add("Price:   ").left();
        superninjadashInfo.add(Powerup.SUPERNINJADASH.getPriceAsText()).right();
        
        superninjadashImage.add(superninjadashpic);
        
        superninjadash.row();
        superninjadash.add(superninjadashDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        superninjadash.row();
 
        buySuperNinjaDashButton = new TextButton("Buy", getSkin());
        buySuperNinjaDashButton.addListener(clickListener);
        superninjadash.add(buySuperNinjaDashButton).size(320,120).colspan(2);

        superninjadash.row();
        
        substitution.setSkin(skin);
        substitution.setBackground("box");
        substitution.add(substitutionInfo).padLeft(20).padTop(10).left();
        substitution.add(substitutionImage).padRight(20).padLeft(50).left();
        
        substitutionInfo.add(Powerup.SUBSTITUTION.getName()).colspan(2);
        substitutionInfo.row();
        substitutionInfo.add("Price:   ").left();
        substitutionInfo.add(Powerup.SUBSTITUTION.getPriceAsText()).right();
        
        substitutionImage.add(substitutionpic);
        
        substitution.row();
        substitution.add(substitutionDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        substitution.row();
 
        buySubstitutionButton = new TextButton("Buy", getSkin());
        buySubstitutionButton.addListener(clickListener);
        substitution.add(buySubstitutionButton).size(320,120).colspan(2);

        substitution.row();
        
        mini.setSkin(skin);
        mini.setBackground("box");
        mini.add(miniInfo).padLeft(20).padTop(10).left();
        mini.add(miniImage).padRight(20).padLeft(50).left();
        
        miniInfo.add(Powerup.MINI.getName()).colspan(2);
        miniInfo.row();
        miniInfo.add("Price:        ").left();
        miniInfo.add(Powerup.MINI.getPriceAsText()).right();
        
        miniImage.add(minipic);
        
        mini.row();
        mini.add(miniDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        mini.row();
 
        buyMiniButton = new TextButton("Buy", getSkin());
        buyMiniButton.addListener(clickListener);
        mini.add(buyMiniButton).size(320,120).colspan(2);

        mini.row();
        
        magnet.setSkin(skin);
        magnet.setBackground("box");
        magnet.add(magnetInfo).padLeft(20).padTop(10).left();
        magnet.add(magnetImage).padRight(20).padLeft(50).left();
        
        magnetInfo.add(Powerup.MAGNET.getName()).colspan(2);
        magnetInfo.row();
        magnetInfo.add("Price:        ").left();
        magnetInfo.add(Powerup.MAGNET.getPriceAsText()).right();
        
        magnetImage.add(magnetpic);
        
        magnet.row();
        magnet.add(magnetDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        magnet.row();
 
        buyMagnetButton = new TextButton("Buy", getSkin());
        buyMagnetButton.addListener(clickListener);
        magnet.add(buyMagnetButton).size(320,120).colspan(2);

        magnet.row();
        
        doublecoins.setSkin(skin);
        doublecoins.setBackground("box");
        doublecoins.add(doublecoinsInfo).padLeft(20).padTop(10).left();
        doublecoins.add(doublecoinsImage).padRight(20).padLeft(50).left();
        
        doublecoinsInfo.add(Powerup.DOUBLECOINS.getName()).colspan(2);
        doublecoinsInfo.row();
        doublecoinsInfo.add("Price:   ").left();
        doublecoinsInfo.add(Powerup.DOUBLECOINS.getPriceAsText()).right();
        
        doublecoinsImage.add(doublecoinspic);
        
        doublecoins.row();
        doublecoins.add(doublecoinsDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        doublecoins.row();
 
        buyDoubleCoinsButton = new TextButton("Buy", getSkin());
        buyDoubleCoinsButton.addListener(clickListener);
        doublecoins.add(buyDoubleCoinsButton).size(320,120).colspan(2);

        doublecoins.row();
        
        morelanterns.setSkin(skin);
        morelanterns.setBackground("box");
        morelanterns.add(morelanternsInfo).padLeft(20).padTop(10).left();
        morelanterns.add(morelanternsImage).padRight(20).padLeft(50).left();
        
        morelanternsInfo.add(Powerup.MORELANTERNS.getName()).colspan(2);
        morelanternsInfo.row();
        morelanternsInfo.add("Price:   ").left();
        morelanternsInfo.add(Powerup.MORELANTERNS.getPriceAsText()).right();
        
        morelanternsImage.add(morelanternspic);
        
        morelanterns.row();
        morelanterns.add(morelanternsDescription).padTop(5).padLeft(5).padRight(5).left().colspan(2);

        morelanterns.row();
 
        buyMoreLanternsButton = new TextButton("Buy", getSkin());
        buyMoreLanternsButton.addListener(clickListener);
        morelanterns.add(buyMoreLanternsButton).size(320,120).colspan(2);

        morelanterns.row();

        // No row() call separates these adds, so all seven cards sit side by side in one row,
        // which matches the scroll pane scrolling only horizontally.
        powerupList.add(ninjadash).padLeft(5).padRight(5);
        powerupList.add(superninjadash).padLeft(5).padRight(5);
        powerupList.add(substitution).padLeft(5).padRight(5);
        powerupList.add(mini).padLeft(5).padRight(5);
        powerupList.add(magnet).padLeft(5).padRight(5);
        powerupList.add(doublecoins).padLeft(5).padRight(5);
        powerupList.add(morelanterns).padLeft(5).padRight(5);
        
        // The outer table has three columns: a title spanning all three, then coin icon, coin
        // total and Back, then the current power-up line, the scroll pane and a bottom spacer.
        table.setSkin(skin);
        table.setBackground("background");
        table.add("Power Ups").colspan(3).padTop(10).center();
        table.row();
        
        backButton = new TextButton("Back", getSkin());
        backButton.addListener(clickListener);
        
        table.add(coin).colspan(1).right().padLeft(10);
        // Both this label and the current power-up label get fixed cell sizes, so later text
        // changes from the listener do not resize their cells.
        table.add(coinsTotal).colspan(1).left().padLeft(10).size(700, 100);
        table.add(backButton).colspan(1).pad(5).right().padRight(20);
        
        table.row();
        
        // The caption spans two columns, so the power-up label lands in the third column.
        table.add("Current Power Up: ").colspan(2);
        table.add(currentPowerup).colspan(1).size(600, 100);

        table.row();
        
        // expand and fill give the scroll pane all the leftover space in the table.
        table.add(scroll).expand().fill().colspan(3);
       
        table.row();
        
        // A cell 100 high acts as a bottom margin under the scroll pane.
        table.add("  ").height(100);
    
        table.row();
        
        
    }
    
    @Override
    public void render(final float delta) {
        // The base screen's render runs first; the checks below then run on every frame.
        super.render(delta);
        
//        show "Buy" on the purchase buttons while no power up is owned
        if (upgrade.contains(Powerup.NOTHING)) {
            // This branch only resets captions and never makes buttons visible again, so once
            // hidden they stay hidden until show builds new buttons.
            buyNinjaDashButton.setText("Buy");
            buySuperNinjaDashButton.setText("Buy");
            buySubstitutionButton.setText("Buy");
            buyMiniButton.setText("Buy");
            buyMagnetButton.setText("Buy");
            buyDoubleCoinsButton.setText("Buy");
            buyMoreLanternsButton.setText("Buy");     
        } else {
//         hide buttons after power up bought
            buyNinjaDashButton.setVisible(false);
            buySuperNinjaDashButton.setVisible(false);
            buySubstitutionButton.setVisible(false);
            buyMiniButton.setVisible(false);
            buyMagnetButton.setVisible(false);
            buyDoubleCoinsButton.setVisible(false);
            buyMoreLanternsButton.setVisible(false);      
        }
        
        // Catching the back key stops the system from handling it itself, so the check below can
        // take the player to the main menu instead.
        Gdx.input.setCatchBackKey(true);
        
        if (Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game));
        }
    }
    
    /**
     * Dispatches on reference equality between the listener actor and the stored buttons; touchUp
     * fires for each button because every one is registered with this same instance.
     */
    private class ClickListener extends DefaultActorListener {
        @Override
        public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
            super.touchUp(event, x, y, pointer, button);
            Actor actor = event.getListenerActor();
            
            // The Back branch does not return, so after switching screens it still falls through
            // to the label updates below.
            if (actor == backButton) {
                game.setScreen(new MainMenuScreen(game));
            } else if (actor == buyNinjaDashButton) {
                // Purchases are only attempted while the upgrade cached in show contains NOTHING;
                // no coin check happens here, so anything further is up to Profile.buy.
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.NINJADASH);
                }
            } else if (actor == buySuperNinjaDashButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.SUPERNINJADASH);
                }
            } else if (actor == buySubstitutionButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.SUBSTITUTION);
                }
            } else if (actor == buyMiniButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.MINI);
                }
            } else if (actor == buyMagnetButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.MAGNET);
                }
            } else if (actor == buyDoubleCoinsButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.DOUBLECOINS);
                }
            } else if (actor == buyMoreLanternsButton) {
                if (upgrade.contains(Powerup.NOTHING)) {
                    profile.buy(Powerup.MORELANTERNS);
                }
            } else {
                // Any other actor returns here, skipping the label refresh.
                return;
            }
            // update the total coins value
            coinsTotal.setText(profile.getCoinsAsText());
            
            // update the current power up
            currentPowerup.setText(profile.getUpgrade().getPowerup().getName());
        }
    }
}
