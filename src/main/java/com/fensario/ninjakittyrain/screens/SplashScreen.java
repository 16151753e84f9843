/*
 * Shows the loading image stretched over the whole stage, fades it in over 0.25 s, holds it for 1
 * s and fades it out over 0.75 s, then switches to the TitleScreen, about 2 s in all.
 */
package com.fensario.ninjakittyrain.screens;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.services.Assets;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class SplashScreen extends BasicScreen {
    private Image splashImage;
    
    public SplashScreen(NinjaKittyRain game) {
        super(game);
    }
    
    @Override
    public void show() {
        
        Drawable splashDrawable = new TextureRegionDrawable(Assets.loadingRegion);
        splashImage = new Image(splashDrawable, Scaling.stretch);
        splashImage.setFillParent(true);
        // Alpha starts at zero so the fade-in begins from fully transparent.
        splashImage.getColor().a = 0;
        splashImage.addAction(Actions.sequence(Actions.fadeIn(.25F), Actions.delay(1.0F), Actions.fadeOut(.75F), new Action() {
            @Override
            public boolean act(float delta) {
                game.setScreen(new TitleScreen(game));
                // Returning true ends this action after its first call.
                return true;
            }
        }));
        stage.addActor(splashImage);
        
    }
}
