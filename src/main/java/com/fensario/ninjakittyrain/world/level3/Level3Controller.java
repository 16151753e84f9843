package com.fensario.ninjakittyrain.world.level3;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.world.Rain;
import com.fensario.ninjakittyrain.world.Turtle;
import com.fensario.ninjakittyrain.world.World;
import com.fensario.ninjakittyrain.world.WorldController;
import com.fensario.ninjakittyrain.world.level3.pipes.Pipe;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLD;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLU;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeUP;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Level 3 rules: pipes to stand on, bump into and crash into, and turtles walking at the runner.
 */
public class Level3Controller extends WorldController {

	private static final float pipeInterval = 1000; //scroll distance between pipe patterns
	private float pipeDistance = pipeInterval;
	private boolean pipeHit = false;
	private float deadTime = -1;

	private ArrayList<Pipe> pipes;
	private ArrayList<PipeUP> pipesUP;
	private ArrayList<PipeLD> pipesLD;
	private ArrayList<PipeLU> pipesLU;
	private ArrayList<Turtle> turtles;

	public Level3Controller(World world) {
		super(world);
		pipes = world.getPipes();
		pipesUP = world.getPipesUP();
		pipesLD = world.getPipesLD();
		pipesLU = world.getPipesLU();
		turtles = world.getTurtles();
	}
	@Override
	public void initialUpdate(float delta) {
		super.initialUpdate(delta);
		updatePipes(delta);
		checkCollisions();
	}
	@Override
	public void mainUpdate(float delta) {
		super.mainUpdate(delta);
		createPipes();
		trophiesUpdate();
	}
	private void trophiesUpdate(){
		if(meters >= 1000 && !profile.t1000Level3){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQDg");
			}
			profile.t1000Level3 = true;
			profile.coins +=5000;
			score +=5000;
			newTrophy = true;
			trophyName = "Cats don't like sewers";
			trophyX = 202;
		}
		if(meters >= 2500 && !profile.t2500Level3){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQDw");
			}
			profile.t2500Level3 = true;
			profile.coins +=10000;
			score +=10000;
			newTrophy = true;
			trophyName = "Cats hate sewers";
			trophyX = 256;
		}
		if(meters >= 5000 && !profile.t5000Level3){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQEA");
			}
			profile.t5000Level3 = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Cats really hate sewers";
			trophyX = 193;
		}
		if(profile.tPipe >= 10000 && !profile.tPipes){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQEQ");
			}
			profile.tPipes = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Pipe Smasher";
			trophyX = 292;
		}
		// pipeHit is set by any pipe running into the runner in this run.
		if(meters >= 1500 && !pipeHit && !profile.tNoPipes){
			if (NinjaKittyRain.actionResolver.getSignedInGPGS()) {
				NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQEg");
			}
			profile.tNoPipes = true;
			profile.coins +=25000;
			score +=25000;
			newTrophy = true;
			trophyName = "Pipe Dodger";
			trophyX = 301;
		}
	}
	/**
	 * A new pattern comes in ahead each time the floor has scrolled pipeInterval, starting with the
	 * first frame. Pipe tops are at 90 to 230, so the runner (65 high, jumping 100, or 200 held)
	 * can stand on them; a standing PipeUP is drawn from y to y + 200 and hangs from the ceiling
	 * above y 200.
	 */
	private void createPipes() {
		pipeDistance += fg.getSpeed();
		if(pipeDistance < pipeInterval) {
			return;
		}
		pipeDistance = 0;
		int pipeRand = rand.nextInt(4);
		if(pipeRand == 0) {
			// Steps: a pipe on the floor, a higher one to run under or jump up to, then a pipe
			// hanging from the ceiling.
			pipes.add(new Pipe(new Vector2(800, 40)));
			pipes.add(new Pipe(new Vector2(1050, 140)));
			pipesUP.add(new PipeUP(new Vector2(1350, 280)));
		} else if(pipeRand == 1) {
			// A turtle, a pipe standing 70 out of the floor and a hanging pipe.
			addTurtle(800);
			pipesUP.add(new PipeUP(new Vector2(1000, -90)));
			pipesUP.add(new PipeUP(new Vector2(1250, 280)));
		} else if(pipeRand == 2) {
			// A pipe coming down to the floor through an elbow, then a short standing pipe.
			pipesLD.add(new PipeLD(new Vector2(800, 40)));
			pipes.add(new Pipe(new Vector2(860, 90)));
			pipesUP.add(new PipeUP(new Vector2(1200, -70)));
		} else {
			// A low ceiling: a pipe going up through an elbow into a hanging pipe, with turtles
			// coming underneath.
			pipesLU.add(new PipeLU(new Vector2(800, 180)));
			pipes.add(new Pipe(new Vector2(860, 180)));
			pipesUP.add(new PipeUP(new Vector2(805, 280)));
			addTurtle(1000);
			addTurtle(1250);
		}
	}
	private void addTurtle(float x) {
		Turtle turtle = new Turtle(new Vector2(x, 40));
		turtle.getVelocity().x = -2;
		turtles.add(turtle);
	}
	/**
	 * Pipes and turtles scroll with the floor and are removed once off screen to the left, below
	 * or above.
	 */
	private void updatePipes(float delta) {
		float floorSpeed = fg.getSpeed();
		for(int i = pipes.size() - 1; i >= 0; i--) {
			pipes.get(i).setSpeed(floorSpeed);
			pipes.get(i).update(delta);
			if(gone(pipes.get(i).getPosition())) {
				pipes.remove(i);
			}
		}
		for(int i = pipesUP.size() - 1; i >= 0; i--) {
			pipesUP.get(i).setSpeed(floorSpeed);
			pipesUP.get(i).update(delta);
			if(gone(pipesUP.get(i).getPosition())) {
				pipesUP.remove(i);
			}
		}
		for(int i = pipesLD.size() - 1; i >= 0; i--) {
			pipesLD.get(i).setSpeed(floorSpeed);
			pipesLD.get(i).update(delta);
			if(gone(pipesLD.get(i).getPosition())) {
				pipesLD.remove(i);
			}
		}
		for(int i = pipesLU.size() - 1; i >= 0; i--) {
			pipesLU.get(i).setSpeed(floorSpeed);
			pipesLU.get(i).update(delta);
			if(gone(pipesLU.get(i).getPosition())) {
				pipesLU.remove(i);
			}
		}
		for(int i = turtles.size() - 1; i >= 0; i--) {
			turtles.get(i).setSpeed(floorSpeed);
			turtles.get(i).update(delta);
			if(gone(turtles.get(i).getPosition())) {
				turtles.remove(i);
			}
		}
	}
	private boolean gone(Vector2 position) {
		return position.x < -250 || position.y < -250 || position.y > 480;
	}

	private void checkCollisions() {
		checkGroundCollisions();
		checkTopCollisions();
		// A dash runs through everything.
		if (!upgrade.contains(Powerup.NINJADASH) && !upgrade.contains(
				Powerup.SUPERNINJADASH))
		{
			checkPipeCollisions();
			checkTurtleCollisions();
		}
	}

	private void checkGroundCollisions() {
		if(rain.getBounds().overlaps(fg.getBounds())) {
			rain.hitGround();
			// The runner stays DYING to the end of the run: Level3Renderer draws it only then.
			if(rain.getState().equals(Rain.State.DYING) && deadTime < 0) {
				if(upgrade.contains(Powerup.MINI)){
					Audio.playSound(Audio.dyingSound, 2);
				} else {
					Audio.playSound(Audio.dyingSound,1);
				}
				deadTime = time;
			}
		}
		if(deadTime >= 0 && time - deadTime >= 10) {
			state = WORLD_STATE_GAME_OVER;
		}
	}
	private void checkTopCollisions() {
		rain.hitTop();
	}
	private void checkPipeCollisions() {
		// Each pipe is checked from the top down: a runner that landed or bumped its head is
		// moved clear of the part that costs a life.
		for(Pipe pipe : pipes) {
			if(pipe.getState().equals(Pipe.PipeState.NORMAL)) {
				if(alive()) {
					landOn(pipe.gettBounds());
					bumpHead(pipe.getbBounds());
				}
				if(knocked(pipe.getPosition(), pipe.geteBounds())) {
					pipe.setState(Pipe.PipeState.HIT);
				}
			}
		}
		for(PipeUP pipeUP : pipesUP) {
			if(pipeUP.getState().equals(PipeUP.PipeUPState.NORMAL)) {
				if(alive()) {
					landOn(pipeUP.gettBounds());
				}
				if(knocked(pipeUP.getPosition(), pipeUP.getBounds())) {
					pipeUP.setState(PipeUP.PipeUPState.HIT);
				}
			}
		}
		for(PipeLD pipeLD : pipesLD) {
			if(pipeLD.getState().equals(PipeLD.PipeLDState.NORMAL)
					&& knocked(pipeLD.getPosition(), pipeLD.getBounds())) {
				pipeLD.setState(PipeLD.PipeLDState.HIT);
			}
		}
		for(PipeLU pipeLU : pipesLU) {
			if(pipeLU.getState().equals(PipeLU.PipeLUState.NORMAL)
					&& knocked(pipeLU.getPosition(), pipeLU.getBounds())) {
				pipeLU.setState(PipeLU.PipeLUState.HIT);
			}
		}
	}
	/**
	 * Whether a pipe is knocked this frame: by powerHit while on screen, or by the runner running
	 * into the part that costs a life. Each knocked pipe counts toward the Pipe Smasher trophy.
	 */
	private boolean knocked(Vector2 position, Rectangle hurts) {
		if(powerHit && position.x > 0 && position.x < 800) {
			profile.tPipe++;
			return true;
		}
		if(alive() && rain.getHitBounds().overlaps(hurts)) {
			Audio.playSound(Audio.pipeSound, 1);
			pipeHit = true;
			hitRunner();
			profile.tPipe++;
			return true;
		}
		return false;
	}
	/**
	 * Stands the runner on a top it came down onto this frame: its feet were above it before
	 * this frame's move.
	 */
	private void landOn(Rectangle top) {
		float surface = top.y + top.height;
		if(rain.getVelocity().y <= 0 && rain.getBounds().overlaps(top)
				&& rain.getPosition().y - rain.getVelocity().y >= surface) {
			rain.getPosition().y = surface;
			rain.hitGround();
		}
	}
	/** Stops a rising runner under a bottom its head was below before this frame's move. */
	private void bumpHead(Rectangle bottom) {
		Rectangle body = rain.getBounds();
		if(rain.getVelocity().y > 0 && body.overlaps(bottom)
				&& body.y + body.height - rain.getVelocity().y <= bottom.y) {
			rain.getPosition().y = bottom.y - body.height;
			rain.getVelocity().y = 0;
		}
	}
	private void checkTurtleCollisions() {
		for(Turtle turtle : turtles) {
			if(turtle.getState().equals(Turtle.TurtleState.NORMAL)) {
				if(powerHit && turtle.getPosition().x > 0 && turtle.getPosition().x < 800) {
					knockTurtle(turtle);
				} else if(alive() && rain.getHitBounds().overlaps(turtle.getBounds())) {
					Audio.playSound(Audio.turtleSound, 1);
					knockTurtle(turtle);
					hitRunner();
				}
			}
		}
	}
	private void knockTurtle(Turtle turtle) {
		// The shell spins up and away to the right, off the top of the screen.
		turtle.setState(Turtle.TurtleState.HIT);
		turtle.getVelocity().set(6, 6);
	}
	private boolean alive() {
		return !rain.getState().equals(Rain.State.DYING)
				&& !rain.getState().equals(Rain.State.DEAD);
	}
}
