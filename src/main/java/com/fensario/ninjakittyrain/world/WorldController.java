/*
 * Drives one run of the runner game each frame: scrolls the parallax layers, coins, particles and
 * lantern, counts meters and reads touch input. Touching the lantern sets the static paused flag.
 * While paused, the scenery stops and getPowers picks a random power. usePower then applies and
 * later expires that power through the shared Upgrade. The static flags (paused, powerHit, fading,
 * newTrophy, life) and the timer/timerTime pair are shared between powers, trophies and delay(),
 * so their steps depend on call order inside update. Subclasses hook in through initialUpdate,
 * mainUpdate and hitRunner.
 */
package com.fensario.ninjakittyrain.world;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.fensario.ninjakittyrain.Profile;
import com.fensario.ninjakittyrain.services.Audio;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class WorldController {
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_HIT = 1;
    public static final int WORLD_STATE_GAME_OVER = 2;
    public static final int WORLD_STATE_PAUSED = 3;

    /**
     * Static, so these flags are shared by every instance of this class and keep their values
     * between runs.
     */
    public static boolean paused = false;
    public static boolean powerHit = false;
    public static boolean fading = false;
    public static boolean newTrophy = false;
    public static String trophyName = "";
    public static int trophyX;
    /**
     * Shields the runner from obstacle hits in hitRunner; it counts down to 0 and is never raised
     * in this class.
     */
    public static int life = 2;

    private static final long coinIntervalTime = 1000; //accumulated scroll distance between coin waves
    private long coinTime; //used to determine when to recreate coins
    private long coinCreateTime; //used to determine the time since the coins were created
    private boolean coinsCreated = false;
    private static final long metersInterval = 10; //accumulated scroll distance per meter
    public int meters;
    private long meterTime;
    private boolean incrementMeter = false;
    private long currentMeterTime;
    /**
     * Game clock for power, trophy and delay timing. It advances 0.1 per update only while
     * running, not paused and without a head-start dash, so 10 updates make one unit.
     */
    public float time;
    public float timerTime;
    private boolean headStartSlowDown = false;
    private boolean dashSound = false;
    private int meterStamp;
    public float scrollSpeed = 3f;
    public float speed;
    public int score;
    /**
     * Separate clock that advances every update, even while paused, so the 8-unit power selection
     * pause can end.
     */
    private float powerTime;
    private float powerSelectTime;
    /**
     * Speed recorded at power selection plus 0.25; the boost decays until scrollSpeed falls below
     * it.
     */
    public float currentSpeed;
    private boolean powerSelect = false;
    private boolean boost = false;
    private boolean invincible = false;
    private float trophyTime;
    public boolean timer = false;
    public boolean hitEnemy = false;
    private boolean trophyTimer = false;

    protected final World world;
    protected final NinjaKittyRain game;
    protected final Profile profile;
    protected final Upgrade upgrade;

    protected Rain rain;
    protected Background bg;
    protected Background bg2;
    protected Foreground fg;
    protected Sub sub;
    protected Lantern lantern;
    protected ArrayList<Coin> coins;
    protected ArrayList<Particle> particles;
    public int state;
    protected Random rand;

    /**
     * Takes references to the world's objects and lists rather than copies, so coins and particles
     * removed here are removed from the world too. The NinjaKittyRain instance is only used to
     * reach the stored profile and its Upgrade.
     */
    public WorldController(World world) {
        this.world = world;
        game = new NinjaKittyRain(NinjaKittyRain.actionResolver);
        profile = game.getProfileManager().retrieveProfile();
        upgrade = profile.getUpgrade();
        rain = world.getRain();
        bg = world.getBg();
        bg2 = world.getBg2();
        fg = world.getFg();
        sub = world.getSub();
        lantern = world.getLantern();
        coins = world.getCoins();
        particles = world.getParticles();
        state = WORLD_STATE_RUNNING;
        rand = new Random(); 
        // Cape and superkitty outfits start with one life; otherwise life keeps its current static
        // value, which is 2 when the class loads.
        if(upgrade.contains(Outfit.CAPE)
                        || upgrade.contains(Outfit.SUPERKITTY))
            life = 1;
    }

    public void update(float delta) {
        // While paused, the runner, layers, substitution and lantern movement freeze, but powers,
        // particles and collisions below keep updating.
        if(!paused) {
            rain.update(delta);
            bg.update(delta);
            bg2.update(delta);
            fg.update(delta);
            sub.update(delta);
            this.moveLantern();
            this.updateCoins(delta);
            this.initialUpdate(delta);
        }
        // powerTime must advance outside the paused branch, or getPowers could never reach its
        // 8-unit limit and unpause.
        powerTime += .1;
        this.getPowers();
        this.usePower();
        this.updateParticles(delta);
        this.coinCollisions();
        lantern.update(delta);
        // An owned dash powerup replaces input, meters from moveBackground, lantern hits, coin
        // waves and mainUpdate until headStart installs Powerup.NOTHING.
        if(state == WORLD_STATE_RUNNING) {
            if(upgrade.contains(Powerup.NINJADASH)
                            || upgrade.contains(Powerup.SUPERNINJADASH)) {
                this.headStart(delta);
            } else {
                this.processInput();
                this.checkRunHitEnemy();
                rain.getVelocity().x = 4; //this must be after process input
                this.moveBackground();
                this.updateTrophies();
                this.checkLanternCollisions();
                if(!paused) {
                    time += .1;
                    this.recreateCoins(delta);
                    this.mainUpdate(delta);
                }
            }
        }
    }

    /**
     * Empty hook called each unpaused frame in every state.
     */
    public void initialUpdate(float delta) {
    }

    /**
     * Empty hook called only while running, unpaused and not dashing.
     */
    public void mainUpdate(float delta) {
    }

    /**
     * Dash at the start of a run. The runner drifts right and is pinned at x 150 while the world
     * scrolls at 50 and adds 2 meters per update. The dash sound replays after each further 30
     * meters.
     */
    private void headStart(float delta) {
        if(!dashSound) {
            Audio.playSound(Audio.dashSound, 1);
            this.meterStamp = meters;
            dashSound = true;
        } else {
            if(meters - meterStamp > 30) {
                dashSound = false;
            }
        }
        rain.getVelocity().x = 1;
        if(rain.getPosition().x > 150) {
            rain.getPosition().x = 150;
            rain.getVelocity().x = 0;
        }
        // Before slowdown, scrollSpeed is reset to 50 each update. After slowdown begins, it is no
        // longer reset, so the 0.5 steps below take effect.
        if(!headStartSlowDown) {
            scrollSpeed = 50;
            meters += 2;
        }
        bg.setSpeed(scrollSpeed/4);
        bg2.setSpeed(scrollSpeed/2);
        fg.setSpeed(scrollSpeed);
        if(upgrade.contains(Powerup.NINJADASH)) {
            if(meters >= 500) {
                headStartSlowDown = true;
            }
        } else if(upgrade.contains(Powerup.SUPERNINJADASH)) {
            if(meters >= 1000) {
                headStartSlowDown = true;
            }
        }
        if(headStartSlowDown) {
            scrollSpeed -= .5;
            this.updateMeters();
        }
        // Exact float compare works because 50 minus 94 steps of 0.5 lands on exactly 3. That ends
        // the dash and leaves normal speed.
        if(scrollSpeed == 3) {
            upgrade.install(Powerup.NOTHING);
            scrollSpeed = 3f;
        }
        speed = scrollSpeed*5;
    }

    /**
     * Adds scrollSpeed to a distance total and counts one meter, then waits until 10 more units
     * accumulate before re-arming. At speed 3 that is meterTime 3 (meter), 6, 9, 12, 15 (re-arm),
     * 18 (meter): one meter per 5 calls.
     */
    private void updateMeters() {
        meterTime += scrollSpeed;
        if(!incrementMeter) {
            incrementMeter = true;
            currentMeterTime = meterTime;
            ++meters;
        } else {
            if(meterTime - currentMeterTime >= metersInterval) {
                incrementMeter = false;
            }
        }
    }

    /**
     * Shows a newly earned trophy for 20 time units, then clears the banner. Each trophy below is
     * awarded once per profile, pays 50000 coins and score, and unlocks its achievement when
     * signed in.
     */
    private void updateTrophies() {
        if(newTrophy && !trophyTimer) {
            Audio.playSound(Audio.trophySound, 1);
            trophyTime = time;
            trophyTimer = true;
        } else if(time - trophyTime >= 20) {
            newTrophy = false;
            trophyTimer = false;
        }
        // Each check tests its profile flag, so the award runs once, and the flag is set even when
        // not signed in.
        if(profile.tJump >= 50000 && !profile.tJump10) {
            if(NinjaKittyRain.actionResolver.getSignedInGPGS()) {
                NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQEw");
            }
            profile.tJump10 = true;
            profile.coins += 50000;
            score += 50000;
            newTrophy = true;
            trophyName = "Crazy Jumper";
            trophyX = 280;
        }
        // Needs a run past 1500 meters with no coins taken. Since other trophies add to score,
        // earning one first makes this check fail for that run.
        if(meters > 1500 && score == 0 && !profile.tNoCoins) {
            if(NinjaKittyRain.actionResolver.getSignedInGPGS()) {
                NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQFA");
            }
            profile.tNoCoins = true;
            profile.coins += 50000;
            score += 50000;
            newTrophy = true;
            trophyName = "Totally Broke";
            trophyX = 265;
        }
        if(profile.tShockwave >= 10000 && !profile.tShockwaves) {
            if(NinjaKittyRain.actionResolver.getSignedInGPGS()) {
                NinjaKittyRain.actionResolver.unlockAchievementGPGS("CgkI8pqP680BEAIQFQ");
            }
            profile.tShockwaves = true;
            profile.coins += 50000;
            score += 50000;
            newTrophy = true;
            trophyName = "Shocking";
            trophyX = 310;
        }
    }

    /**
     * Once the runner passes x 150, the runner stays put and the layers scroll instead: back layer
     * at 1/16, middle at 1/2 and front at full scrollSpeed. Meters only count from then on.
     */
    private void moveBackground() {
        if(rain.getPosition().x > 150) {
            rain.getPosition().x = 150;
            rain.getVelocity().x = 0;
            bg.setSpeed(scrollSpeed/16);
            bg2.setSpeed(scrollSpeed/2);
            fg.setSpeed(scrollSpeed);
            this.updateMeters();
        }
    }

    /**
     * The lantern scrolls only while no power is active. While a power is active it stays put, so
     * it cannot be hit again.
     */
    private void moveLantern() {
        if(upgrade.contains(Powers.NOTHING)) {
            lantern.setSpeed(scrollSpeed);
        } else {
            lantern.setSpeed(0f);
        }
        // Off screen to the left, it respawns far right at one of two heights. With MORELANTERNS
        // it comes back at 2000 or 2500 instead of 5000 or 6000, so it returns sooner.
        if(lantern.getPosition().x <= -50) {
            if(upgrade.contains(Powerup.MORELANTERNS)) {
                if(!rand.nextBoolean()) {
                    lantern.getPosition().x = 2000;
                    lantern.getPosition().y = 275;
                } else {
                    lantern.getPosition().x = 2500;
                    lantern.getPosition().y = 150;
                }
            }
            else if(!rand.nextBoolean()) {
                lantern.getPosition().x = 5000;
                lantern.getPosition().y = 275;
            } else {
                lantern.getPosition().x = 6000;
                lantern.getPosition().y = 150;
            }
            lantern.setState(Lantern.LanState.NORMAL);
        }
    }

    /**
     * Hitting a lantern with no active power, while the runner is alive, marks it HIT and pauses
     * the world. The next getPowers call then selects a power.
     */
    private void checkLanternCollisions() {
        if(rain.getBounds().overlaps(lantern.getBounds())
                        && lantern.getState().equals(Lantern.LanState.NORMAL)
                        && !rain.getState().equals(Rain.State.DYING)
                        && !rain.getState().equals(Rain.State.DEAD)
                        && upgrade.contains(Powers.NOTHING)) {
            Audio.playSound(Audio.boostSound,.5f);
            lantern.setState(Lantern.LanState.HIT);
            paused = true;
        }
    }

    /**
     * Runs once per pause. Selection starts on the first paused update, and the pause ends 8
     * powerTime units (80 updates) later.
     */
    private void getPowers() {
        if(paused && !powerSelect) {
            powerSelect = true;
            this.selectPower();
            powerSelectTime = powerTime;
            // Later reused by usePower, which overwrites powerSelectTime with the game clock once
            // the pause ends.
            currentSpeed = scrollSpeed + 0.25f;
        } else {
            if(powerTime - powerSelectTime >= 8) {
                paused = false;
                powerSelect = false;
            }
        }
    }

    /**
     * Each of the four powers has equal odds; level 2 trades the slow down for a speed up.
     */
    private void selectPower() {
        int powersRand = rand.nextInt(4);
        if(powersRand == 0) {
            upgrade.install(Powers.BOOST);
            boost = true;
        }
        if(powersRand == 1) {
            if(upgrade.contains(Level.LEVEL2)) {
                upgrade.install(Powers.SPEEDUP);
            } else {
                upgrade.install(Powers.SLOWDOWN);
            }
        }
        if(powersRand == 2) {
            upgrade.install(Powers.INVINCIBLE);
            invincible = true;
        }
        if(powersRand == 3) {
            Audio.playSound(Audio.shieldSound,1);
            upgrade.install(Powers.SHIELD);
        }
    }

    /**
     * Applies the installed power once the pause ends and expires it later. powerHit triggers the
     * shockwave sound and counter, held 5 time units by the shared timer.
     */
    private void usePower() {
        if(powerHit && !timer) {
            Audio.playSound(Audio.shockwaveSound,1);
            profile.tShockwave++;
            timerTime = time;
            timer = true;
        } else if(time - timerTime >= 5) {
            powerHit = false;
            timer = false;
        }
        // Boost adds 20 to scrollSpeed, then after 20 units decays 0.5 per update. For example, 3
        // becomes 23 against a currentSpeed of 3.25, and it drops to 3.0 after 40 steps. There it
        // goes below 3.25, so the boost ends with a shockwave.
        if(boost && !paused) {
            Audio.playLoop(Audio.boostSound,1);
            boost = false;
            scrollSpeed += 20;
            powerSelectTime = time;
        } else if(time - powerSelectTime >= 20f
                        && upgrade.contains(Powers.BOOST)) {
            if(scrollSpeed >= currentSpeed) {
                scrollSpeed -= .5f;
            } else {
                Audio.stopSound(Audio.boostSound);
                powerHit = true;
                upgrade.install(Powers.NOTHING);
            }
        }
        if(upgrade.contains(Powers.SLOWDOWN) && !paused) {
            scrollSpeed -= 2;
            // Levels 1 and 3 start at 3, so a second slow down would stop the world or reverse it.
            if(scrollSpeed <= 1) {
                scrollSpeed = 1;
            }
            powerHit = true;
            upgrade.install(Powers.NOTHING);
        }
        if(upgrade.contains(Powers.SPEEDUP) && !paused) {
            scrollSpeed += 6;
            powerHit = true;
            upgrade.install(Powers.NOTHING);
        }
        // Invincibility lasts 100 units. From 90 on, fading flips every 0.3 units and the loop
        // restarts at half volume, which gives a flicker before it ends.
        if(upgrade.contains(Powers.INVINCIBLE)) {
            if(invincible && !paused) {
                Audio.playLoop(Audio.invincibleSound,1);
                invincible = false;
                fading = false;
                powerSelectTime = time;
            } else {
                if(time - powerSelectTime >= 90) {
                    if(!fading && !timer) {
                        Audio.stopSound(Audio.invincibleSound);
                        Audio.playLoop(Audio.invincibleSound,.5f);
                        fading = true;
                        timerTime = time;
                    } else if(time - timerTime >= .3 && fading) {
                        timerTime = time;
                        fading = false;
                        timer = true;
                    } else if(time - timerTime >= .3) {
                        timer = false;
                    }
                }
                if(time - powerSelectTime >= 100
                                && upgrade.contains(Powers.INVINCIBLE)) {
                    Audio.stopSound(Audio.invincibleSound);
                    upgrade.install(Powers.NOTHING);
                    fading = false;
                }
            }
        }
    }

    /**
     * Particles scroll with the world and start animating once they come on screen below x 800.
     * Removing one and stepping i back keeps the loop on the element that slid into its place.
     */
    private void updateParticles(float delta) {
        int partLen = world.getParticles().size();
        for(int i = 0; i < partLen; i++) {
            Particle particle = particles.get(i);
            particle.update(delta);
            particle.setSpeed(scrollSpeed);
            if(particle.getPosition().x < -50) {
                particles.remove(particle);
                partLen = particles.size();
                i--;
            }
            if(particle.getPosition().x < 800) {
                particle.setState(Particle.PartState.ANIMATE);
            }
        }
        if(upgrade.contains(Powers.INVINCIBLE)
                        && !paused) {
            int randX = rand.nextInt(80);
            int randY = rand.nextInt(80);
            // Eleven particles (p 0 to 10) per update, all at one random offset. Without a cape
            // they land at x minus 50 to plus 29 and y minus 10 to plus 69. With one, they land at
            // x 0 to 79 and y minus 30 to plus 49.
            for(int p = 0; p <=10; p++) { //number of particles created
                if(!upgrade.contains(Outfit.CAPE)
                                && !upgrade.contains(Outfit.SUPERKITTY)) {
                    particles.add(new Particle(new Vector2(rain.getPosition().x
                            + (randX - 50), rain.getPosition().y
                            + (randY - 10))));
                } else {
                    particles.add(new Particle(new Vector2(rain.getPosition().x
                            + randX, rain.getPosition().y
                            + (randY - 30))));
                }
            }
        }
    }

    /**
     * Spawns a coin wave, then re-arms after 1000 units of scroll distance. At speed 3 that takes
     * 334 calls (1002), and the next call creates the next wave.
     */
    private void recreateCoins(float delta) {
        coinTime += scrollSpeed;
        if(!coinsCreated) {
            world.createCoins();
            coinsCreated = true;
            coinCreateTime = coinTime;
        }
        if(coinTime - coinCreateTime >= coinIntervalTime) {
            coinsCreated = false;
        }
    }

    /**
     * Coins hold still until the runner reaches x 150 and the world starts scrolling. Past x minus
     * 50 they are removed, with the same index step-back as particles.
     */
    private void updateCoins(float delta) {
        int len = coins.size();
        for (int i = 0; i < len; i++) {
            Coin coin = coins.get(i);
            coin.update(delta);
            if(rain.getPosition().x > 150) { //move coins once the world scrolls
                coin.setSpeed(scrollSpeed);
            }
            if (coin.getPosition().x < -50) { //deletes coin
                coins.remove(coin);
                len = coins.size(); //updates length of the list of coins
                i--;
            }
        }
    }

    /**
     * Only NORMAL coins count, and each becomes HIT on its first touch, so a coin scores once.
     * Double coins add 2 to both profile and score.
     */
    private void coinCollisions() {
        int len = coins.size();
        for (int i = 0; i < len; i++) {
            Coin coin = coins.get(i);
            if(coin.getState().equals(Coin.CoinState.NORMAL)) {
                if (rain.getBounds().overlaps(coin.getBounds()) && coin.getState()
                                .equals(Coin.CoinState.NORMAL)) {
                    coin.setState(Coin.CoinState.HIT);
                    Audio.playSound(Audio.coinHitSound,1);
                    if(upgrade.contains(Powerup.DOUBLECOINS)) {
                        profile.coins+=2;
                        score+=2;
                    } else {
                        profile.coins+=1;
                        score++;
                    }
                }
                // A coin under the lantern is marked HIT without paying out.
                if (lantern.getBounds().overlaps(coin.getBounds())) {
                    coin.setState(Coin.CoinState.HIT);
                }
                if(upgrade.contains(Powerup.MAGNET)) {
                    if(rain.getMagBounds().overlaps(coin.getBounds())) {
                        // The magnet aims the coin at the runner, with the velocity set to the
                        // unit vector from coin to runner scaled by 10.
                        coin.setSpeed(5f);
                        coin.getVelocity().set(rain.getPosition());
                        coin.getVelocity().sub(coin.getPosition()).nor().scl(10);
                    }
                }
            }
        }
    }

    /**
     * hitEnemy stays set every update, repeating jumpHit and the hit above height 40, until the
     * runner reaches the DYING state.
     */
    private void checkRunHitEnemy() {
        if(hitEnemy) {
            rain.jumpHit();
            if(rain.getPosition().y > 40) {
                rain.hitEnemy();
            }
        }
        if(rain.getState().equals(Rain.State.DYING)) {
            hitEnemy = false;
        }
    }

    private void processInput() {
        if(Gdx.input.isTouched()) {
            // A touch in the top right corner (x 740 or more, y 60 or less in screen coordinates,
            // y downward) does not jump.
            if(Gdx.input.getX() < 740 || Gdx.input.getY() > 60) {
                rain.jump();
            }
        }
        // If the runner leaves the ground without a jump and the screen is not touched, this marks
        // the jump as used but still allows a double jump.
        if(!rain.grounded
                && !rain.jumped
                && !Gdx.input.isTouched()) {
            rain.jumped = true;
            rain.canDoubleJump = true;
        }
    }

    /**
     * An obstacle of levels 1 and 3 hits the runner. Lives go from 2 to 1 to 0, each loss setting
     * powerHit; with none left the substitution takes the hit once, else the runner dies. A shield
     * takes the hit instead, and other powers pass.
     */
    protected void hitRunner() {
        if (upgrade.contains(Powers.NOTHING)) {
            if(life > 0) {
                powerHit = true;
                life--;
            } else if (upgrade.contains(Powerup.SUBSTITUTION)) {
                // The substitution stays where the runner was and drifts at half scroll speed. The
                // runner moves 50 ahead, and the powerup is used up.
                rain.jumpHit();
                sub.getPosition().x = rain.getPosition().x;
                sub.getPosition().y = rain.getPosition().y;
                sub.stateTime = 0;
                sub.setSpeed(scrollSpeed / 2);
                rain.getPosition().x += 50;
                upgrade.install(Powerup.NOTHING);
            } else {
                hitEnemy = true;
            }
        }
        if (upgrade.contains(Powers.SHIELD)) {
            powerHit = true;
            upgrade.install(Powers.NOTHING);
        }
    }

    /**
     * Starts the shared timer when delayBoolean is set and the timer is idle, and clears it
     * delayTime units later. It shares timer and timerTime with the shockwave and invincibility
     * fade.
     */
    public void delay(boolean delayBoolean, float delayTime) {
        if(delayBoolean && !timer) {
            timerTime = time;
            timer = true;
        } else if(time - timerTime >= delayTime) {
            timer = false;
        }
    }
}
