/*
 * Draws the third level on top of what WorldRenderer draws: drawBehind adds the scrolling backdrop
 * and floor, and drawInfront draws each pipe list from the World, then the rain's dying frames,
 * then the turtles, so later items cover earlier ones. Each list is walked by index, and each pipe
 * or turtle is drawn plain in its NORMAL state and rotated by its own angle in its HIT state.
 * Outfit upgrades choose the rain's dying animation.
 */
package com.fensario.ninjakittyrain.world.level3;

import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.world.Background;
import com.fensario.ninjakittyrain.world.Foreground;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Turtle;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldRenderer;
import com.fensario.ninjakittyrain.world.level3.pipes.Pipe;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLD;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLU;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeUP;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Level3Renderer extends WorldRenderer {

//-- FIELDS -----------------------------------------------------------------
	private TextureRegion turtleKeyFrame;

//-- METHODS ----------------------------------------------------------------
	public Level3Renderer(World world) {
		super(world);
		
	}
	
	public void drawBehind() {
		super.drawBehind();
		drawBackground();
	}
	
	public void drawInfront() {
		super.drawInfront();
		drawPipeLD();
		drawPipeLU();
		drawPipeUP();
		drawPipes();
		drawHit();
		drawTurtle();
	}
	
	/* Draws Rain's "hit" (dying) graphics */
	private void drawHit() {
		Rain rain = world.getRain();	
		
		if (world.getRain().getState().equals(Rain.State.DYING)) {
			// Only DYING is drawn here, with no scale or rotation; each frame sits 30 left of the
			// rain except Cape and SuperKitty at 10 right, and with none of these outfits nothing
			// is drawn.
			if (upgrade.contains(Outfit.NINJA)) {
				rainKeyFrame = Assets.ninjaDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.ROBOT)) {
				rainKeyFrame = Assets.robotDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.KIMONO)) {
				rainKeyFrame = Assets.kimonoDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.CAPE)) {
				rainKeyFrame = Assets.capeDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x + 10f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.PLUMBER)) {
				rainKeyFrame = Assets.plumberDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.SKATEBOARD)) {
				rainKeyFrame = Assets.skateboardDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.SQUIRREL)) {
				rainKeyFrame = Assets.squirrelDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x - 30f, 
						rain.getPosition().y, 
						80f, 
						80f);
			} else if (upgrade.contains(Outfit.SUPERKITTY)) {
				rainKeyFrame = Assets.superKittyDying.getKeyFrame(rain.getStateTime(), true);
				batch.draw(rainKeyFrame, 
						rain.getPosition().x + 10f, 
						rain.getPosition().y, 
						80f, 
						80f);
			}
		}
	}

	private void drawBackground() {
		Background bg = world.getBg();
		Foreground fg = world.getFg();
		
		// Two different regions, one at each x the background reports, 1020 wide, with the 40-high
		// floor repeated at the foreground's two x positions.
		batch.draw(Assets.backgroundL3Region, bg.getX(), 0, 1020f, 480f);
		batch.draw(Assets.backgroundL3Region2, bg.getX2(), 0, 1020f, 480f);
		batch.draw(Assets.level3floor, fg.getX(), 0, 1020f, 40f);
		batch.draw(Assets.level3floor, fg.getX2(), 0, 1020f, 40f);
	}
	
	//Pipe Top
	private void drawPipes(){
		// The size is read once before the loop, while the list is fetched again on each pass.
		int len = world.getPipes().size();
		
		for (int i = 0; i < len; i++){
			Pipe pipe = world.getPipes().get(i);
			
			if (pipe.getState().equals(Pipe.PipeState.NORMAL))
				batch.draw(Assets.pipe, 
						pipe.getPosition().x, 
						pipe.getPosition().y, 
						200f, 
						50f);	
			// The hit image is twice as tall and moved 25 down so its middle matches the normal
			// pipe's: normal spans y to y+50, hit spans y-25 to y+75, both centred at y+25, and it
			// spins about that centre by pipe.angle.
			if (pipe.getState().equals(Pipe.PipeState.HIT))
				batch.draw(Assets.pipeHit, 
						pipe.getPosition().x, 
						pipe.getPosition().y - 25f, 
						100f,
						50f, 
						200f, 
						100f, 
						1f, 
						1f, 
						pipe.angle);
		}
	}
	
	//Pipe Left Down
	private void drawPipeLD(){
		int len = world.getPipesLD().size();
		
		for (int i = 0; i < len; i++){
			PipeLD pipeLD = world.getPipesLD().get(i);
			
			if (pipeLD.getState().equals(PipeLD.PipeLDState.NORMAL))
				batch.draw(Assets.pipeLD, 
						pipeLD.getPosition().x, 
						pipeLD.getPosition().y, 
						60f, 
						100f);	
			// The hit sprite is 75 wide, not 60, and turns about its centre (37,50) by the pipe's
			// angle.
			if (pipeLD.getState().equals(PipeLD.PipeLDState.HIT))
				batch.draw(Assets.pipeLDHit, 
						pipeLD.getPosition().x, 
						pipeLD.getPosition().y, 
						37f, 
						50f, 
						75f, 
						100f, 
						1f, 
						1f, 
						pipeLD.angle);
		}
	}
	
	//Pipe Left Up
	private void drawPipeLU(){
		int len = world.getPipesLU().size();
		
		for (int i = 0; i < len; i++){
			PipeLU pipeLU = world.getPipesLU().get(i);
			
			if (pipeLU.getState().equals(PipeLU.PipeLUState.NORMAL))
				batch.draw(Assets.pipeLU, 
						pipeLU.getPosition().x, 
						pipeLU.getPosition().y, 
						60f, 
						100f);	
			if (pipeLU.getState().equals(PipeLU.PipeLUState.HIT))
				batch.draw(Assets.pipeLUHit, 
						pipeLU.getPosition().x, 
						pipeLU.getPosition().y, 
						37f, 
						50f, 
						75f, 
						100f, 
						1f, 
						1f, 
						pipeLU.angle);
		}
	}
	
	//Pipe Upper - Opposite side from top pipe
	private void drawPipeUP(){
		int len = world.getPipesUP().size();
		
		for (int i = 0; i < len; i++){
			PipeUP pipeUP = world.getPipesUP().get(i);
			
			// The inner if-else is the whole body of this if, so both branches run only for NORMAL
			// pipes.
			if (pipeUP.getState().equals(PipeUP.PipeUPState.NORMAL))
			if (pipeUP.getPosition().y > 200){
				batch.draw(Assets.pipe, 
						pipeUP.getPosition().x + 1f, 
						pipeUP.getPosition().y + 150f, 
						25f, 
						25f, 
						200f, 
						50f, 
						1f, 
						1f, 
						270f);
			} else {
				batch.draw(Assets.pipe, 
						pipeUP.getPosition().x, 
						pipeUP.getPosition().y, 
						25f, 
						25f, 
						200f, 
						50f,
						1f, 
						1f, 
						90f);
			}	
			// The 200x100 hit image is centred on x, y+75 and spins about that point by the pipe's
			// angle.
			if (pipeUP.getState().equals(PipeUP.PipeUPState.HIT))
				batch.draw(Assets.pipeHit, 
						pipeUP.getPosition().x - 100f, 
						pipeUP.getPosition().y + 25f, 
						100f,
						50f, 
						200f, 
						100f, 
						1f, 
						1f, 
						pipeUP.angle);
		}
	}

	//Turtle
	private void drawTurtle() {
		int len = world.getTurtles().size();
		
		for (int i = 0; i < len; i++) {
			Turtle turtle = world.getTurtles().get(i);
			// The frame is taken for every turtle but used only in NORMAL; a HIT turtle shows the
			// still shell, rotated about its centre (40,30).
			turtleKeyFrame = Assets.turtleMove.getKeyFrame(turtle.getStateTime(), true);
			
			if (turtle.getState().equals(Turtle.TurtleState.NORMAL))
				batch.draw(turtleKeyFrame, 
						turtle.getPosition().x, 
						turtle.getPosition().y, 
						80f, 
						60f);	
			if (turtle.getState().equals(Turtle.TurtleState.HIT))
				batch.draw(Assets.shell, 
						turtle.getPosition().x, 
						turtle.getPosition().y, 
						40f, 
						30f, 
						80f, 
						60f, 
						1f, 
						1f, 
						turtle.angle);
		}
		
	}
	
	//DEBUG
	public void drawCollisionBounds() {
		// Only the top pipes get extra outlines, three rectangles each from their three bounds
		// getters; none are added here for the other pipe lists or the turtles.
		super.drawCollisionBounds();
		
		int len = world.getPipes().size();
		for (int i = 0; i < len; i++) {
			Pipe pipe = world.getPipes().get(i);
			
			shapeRend.rect(pipe.gettBounds().x, pipe.gettBounds().y, pipe.gettBounds().width, pipe.gettBounds().height);
			shapeRend.rect(pipe.getbBounds().x, pipe.getbBounds().y, pipe.getbBounds().width, pipe.getbBounds().height);
			shapeRend.rect(pipe.geteBounds().x, pipe.geteBounds().y, pipe.geteBounds().width, pipe.geteBounds().height);
		}
		
	}


}
