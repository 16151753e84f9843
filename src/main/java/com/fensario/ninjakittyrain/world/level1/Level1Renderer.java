/*
 * Draws level one's sky, scenery, trees, pigeons and the runner's death animations on top of the
 * base world renderer's passes. Each overridden pass calls the base pass first and then adds this
 * level's sprites, so they land on top of what the base class drew. All positions, states and
 * animation times come from the world. The runner's DEAD animation uses a local clock that the
 * DYING branch resets, so a DEAD frame sequence restarts each time the runner goes through DYING.
 */
package com.fensario.ninjakittyrain.world.level1;

import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.world.Background;
import com.fensario.ninjakittyrain.world.Foreground;
import com.fensario.ninjakittyrain.world.Pigeon;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Tree;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Level1Renderer extends WorldRenderer {

	private TextureRegion pigeonKeyFrame;
	private TextureRegion runKeyFrame;
	private TextureRegion treeKeyFrame;

	float pigeonAngle;
	Background bg, bg2;
	Foreground fg;
	Tree tree;
	Pigeon pigeon;
	float stateTime;
	float bounce = 0;

	public Level1Renderer(World world) {
		super(world);
	}

	@Override
	public void drawBehind() {
		super.drawBehind();
		drawBackground();
	}
	@Override
	public void drawInfront() {
		super.drawInfront();
		drawTree();
		drawPigeon();
	}
	@Override
	public void drawRunner() {
		super.drawRunner();
		Rain rain = world.getRain();

		// DEATH ANIMATION
		if(world.getRain().getState().equals(Rain.State.DYING)) {
			stateTime =0;
			if(upgrade.contains(Outfit.NINJA)){
				runKeyFrame = Assets.ninjaDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.ROBOT)){
				runKeyFrame = Assets.robotDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.KIMONO)){
				runKeyFrame = Assets.kimonoDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.CAPE)){
				runKeyFrame = Assets.capeDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.PLUMBER)){
				runKeyFrame = Assets.plumberDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.SKATEBOARD)){
				runKeyFrame = Assets.skateboardDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.SQUIRREL)){
				runKeyFrame = Assets.squirrelDying.getKeyFrame(rain.getStateTime(), true);
			}
			else if(upgrade.contains(Outfit.SUPERKITTY)){
				runKeyFrame = Assets.superKittyDying.getKeyFrame(rain.getStateTime(), true);
			}
			batch.draw(runKeyFrame, rain.getPosition().x, rain.getPosition().y,
					40,40,80,80, rainScale, rainScale, rain.angle);
		}
		// DEAD ANIMATION
		if(world.getRain().getState().equals(Rain.State.DEAD)) {
			// The clock advances by 0.1 per call instead of by elapsed time, so after 10 frames it
			// reads 1.0. Because the animation does not loop, it holds its last frame once
			// finished.
			stateTime += 0.1;
			if(upgrade.contains(Outfit.NINJA)){
				runKeyFrame = Assets.ninjaHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.ROBOT)){
				runKeyFrame = Assets.robotHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.KIMONO)){
				runKeyFrame = Assets.kimonoHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.CAPE)){
				runKeyFrame = Assets.capeHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.PLUMBER)){
				runKeyFrame = Assets.plumberHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.SKATEBOARD)){
				runKeyFrame = Assets.skateboardHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.SQUIRREL)){
				runKeyFrame = Assets.squirrelHitGround.getKeyFrame(stateTime, false);
			}
			else if(upgrade.contains(Outfit.SUPERKITTY)){
				runKeyFrame = Assets.superKittyHitGround.getKeyFrame(stateTime, false);
			}
			// The sprite is shifted 40 left and pivots on its bottom centre (40,0) with no
			// rotation, so it is centred on the runner's x and rests on its y.
			batch.draw(runKeyFrame, rain.getPosition().x - 40,rain.getPosition().y,40, 0, 80, 80,
					rainScale, rainScale, 0);
		}

	}
	private void drawBackground() {

		// Each layer is drawn twice, at the two x positions it reports, so two 1000- or 1020-wide
		// copies can cover the 800-wide screen while scrolling. The draw order is sky, mountains,
		// hedges, ground, which puts nearer layers over farther ones.
		Background bg = world.getBg();
		Background bg2 = world.getBg2();
		Foreground fg = world.getFg();

		// SKY
		batch.draw(Assets.nightSkyLevel1, 0,0,800,480);

		// MOUNTAINS
		batch.draw(Assets.mountain, bg.getX(),-75,1000, 375);
		batch.draw(Assets.mountain, bg.getX2(),-75,1000,375);

		// HEDGES
		batch.draw(Assets.hedge, bg2.getX(),40,1020, 100);
		batch.draw(Assets.hedge, bg2.getX2(),40,1020, 100);

		// GROUND
		batch.draw(Assets.grassFloor, fg.getX(),0,1020,40);
		batch.draw(Assets.grassFloor, fg.getX2(),0, 1020,40);

	}
	private void drawTree() {
		Tree tree = world.getTree();
		Tree tree2 = world.getTree2();

		// DRAW TREE
		if(tree.getState().equals(Tree.TreeState.NORMAL)) {
			batch.draw(Assets.treeNormal, tree.getPosition().x,tree.getPosition().y,100, 175);
		}
		// DRAW TREE BREAKING
		if(tree.getState().equals(Tree.TreeState.STUMP)) {
			// The break animation does not loop, so it stays on the stump frame once its state
			// time passes the last frame, drawn at 100x100 instead of the 175-tall normal tree.
			treeKeyFrame = Assets.treeBreak.getKeyFrame(tree.getStateTime(), false);
			batch.draw(treeKeyFrame, tree.getPosition().x,tree.getPosition().y,100,100);
		}

		// DRAW FALLING TREE
		if(tree2.getState().equals(Tree.TreeState.HIT)) {
			// The second tree tips over by rotating about (50,110) inside its 100x175 sprite.
			batch.draw(Assets.treeHit, tree2.getPosition().x,tree2.getPosition().y,
					50,110,100, 175, 1, 1, tree2.angle);
		}

	}
	private void drawPigeon() {
		int len= world.getPigeons().size();
		for( int i = 0; i < len; i++){
			Pigeon pigeon = world.getPigeons().get(i);

			// The flying frame is picked before the state checks because FLYING and SEEKING both
			// use it.
			pigeonKeyFrame = Assets.pigeonFly.getKeyFrame(pigeon.getStateTime(), true);

			// DRAW PIGEON FLYING
			if(pigeon.getState().equals(Pigeon.PState.FLYING)){
				batch.draw(pigeonKeyFrame, pigeon.getPosition().x, pigeon.getPosition().y, 80, 80);
			}
			// DRAW PIGEON WHEN SEEK MODE
			if(pigeon.getState().equals(Pigeon.PState.SEEKING)){
				// Subtracting 180 from the velocity's angle means a pigeon moving straight left
				// (angle 180) is drawn unrotated, and other headings turn the sprite to match.
				batch.draw(pigeonKeyFrame, pigeon.getPosition().x, pigeon.getPosition().y,
						40, 40, 80, 80, 1,1, pigeon.getVelocity().angle() - 180);
			}
			// DRAW PIGEON WHEN HIT
			if(pigeon.getState().equals(Pigeon.PState.HIT)){
				batch.draw(Assets.pigeonHit, pigeon.getPosition().x, pigeon.getPosition().y,
						40, 40, 80, 80, 1,1, pigeon.angle);
			}
		}
	}
	@Override
	public void drawCollisionBounds() {
		super.drawCollisionBounds();
		// TREE
		Tree tree = world.getTree();
		shapeRend.rect(tree.getBounds().x, tree.getBounds().y,
				tree.getBounds().width, tree.getBounds().height);
		// PIGEON
		int len= world.getPigeons().size();
		for( int i = 0; i < len; i++){
			Pigeon pigeon = world.getPigeons().get(i);
			shapeRend.rect(pigeon.getBounds().x, pigeon.getBounds().y,
					pigeon.getBounds().width, pigeon.getBounds().height);
		}
	}
}
