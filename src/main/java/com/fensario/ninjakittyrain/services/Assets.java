/*
 * Loads the game's images from the internal data folder as Textures, cuts fixed pixel rectangles
 * out of those sheets as TextureRegions, groups runs of regions into timed Animations, and loads a
 * bitmap font. Everything is stored in public static fields that other code reads directly. load
 * must run before any texture, region, animation or font field is used; until then they are all
 * null. It must run on the thread that owns the OpenGL context, because building a libGDX Texture
 * uploads pixels to the GPU. loadTexture is the one route by which load opens an image, and the
 * loaded flag becomes true only as load's final step.
 */
package com.fensario.ninjakittyrain.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 *
 * Tallies all of the asset regions from the sprite sheet image files
 */
public class Assets {
    /**
     * Set to true only by the last statement of load. If any texture or font load throws first, it
     * stays false. Code can test it to know that every texture, region, animation and font field
     * has been assigned.
     */
    public static boolean loaded = false;
    
    
    /**
     * Whole sprite-sheet images, one per file in data/. Every region and animation frame below is
     * a rectangle cut from one of these. They stay null until load runs, and load replaces them
     * with new Texture objects each time it is called.
     */
    public static Texture backgroundlevel3, bag, buttons, cape, coin, endscreen, kimono, lantern, loading, mag, mountainlevel1, 
                            ninja, pigeon, pipes, powers, robot, sandcastle, shockw, skylevel1, skylevel2, 
                            sub, superkitty, titleanim, tree, wave;
    
    /**
     * Single still images, each a fixed rectangle inside one texture. They depend on the texture's
     * pixel layout, so moving artwork in a sheet means changing the numbers in load.
     */
    public static TextureRegion loadingRegion, titleBGBig, titleNK, titleBody, titleHappy, titleR, play, 
            gameoverBG, gameoverHS, gameoverSF, gameoverHF, pause, pauseDown, resume, quit, resumeDown, 
            soundOn, soundOff, musicOn, musicOff, list, yes, no, singleCoin, coinFloat, magField, lanternFloat,
            shockwave, heart, boostText, boostPic, shieldText, shieldPic, speedUpText, slowDownText,
            nightSkyLevel1, mountain, hedge, grassFloor, treeNormal, treeHit, pigeonHit, bagFloat, 
            skyLevel2, rocks, sand, ringFloat, castleNormal, backgroundL3Region, backgroundL3Region2,
            level3floor, shadow, pipe, pipeHit, pipeLD, pipeLDHit, pipeLU, pipeLUHit, shell, 
            invincibleText, arrow;
    
    /**
     * Timed frame sequences built in load from rectangles on the sheets. Each one pairs a
     * per-frame duration in seconds with its frames. In libGDX, the frame shown is the elapsed
     * state time divided by that duration.
     */
    public static Animation<TextureRegion> meow, headband, ninjaRun, ninjaJump, ninjaFall, ninjaDying, 
                            ninjaHitGround, ninjaDash, plumberRun, plumberJump, plumberFall, 
                            plumberDying, plumberHitGround, plumberDash, robotRun, robotJump, 
                            robotDJump, robotFall, robotDying, robotHitGround, robotDash, skateboardRun, 
                            skateboardJump, skateboardDJump, skateboardFall, skateboardDying, 
                            skateboardHitGround, skateboardDash, kimonoRun, kimonoJump, kimonoFloat, 
                            kimonoFall, kimonoDying, kimonoHitGround, kimonoDash, squirrelRun, 
                            squirrelJump, squirrelFloat, squirrelFall, squirrelDying, squirrelHitGround, 
                            squirrelDash, capeDash, capeFlyUp, capeFlyDown, capeDying, capeHitGround, 
                            superKittyDash, superKittyFlyUp, superKittyFlyDown, superKittyDying, 
                            superKittyHitGround, dashAnim, subAnim, sparkle, doubleSparkle, boost, spark, 
                            shield, treeBreak, pigeonFly, seagullsLevel2, bagHit, bagSplit, castleHit, 
                            waverush, turtleMove;
    
    /**
     * Text font built from a glyph description file and its page image at the end of load.
     */
    public static BitmapFont font;
    
    /**
     * Opens the named path with Gdx.files.internal, so it is resolved against the application's
     * internal or bundled assets rather than the working directory. Each call builds a new Texture
     * and does no caching. Calling it twice with the same path gives two separate GPU textures.
     */
    public static Texture loadTexture(String file) {       
        return new Texture(Gdx.files.internal(file));
    }
    
    public static String A = "A3gnKH0vLy0wGUhbTiVYKVNDdSwiIztla2cBci87DAQjKjs8YE1tDXA/L3UiDzkBMHVdUT9pJiBhfR1RGihkclAgBgENYCk=";
    
    /**
     * Order matters inside this method. All textures are created first, because each TextureRegion
     * constructor needs its source Texture already assigned. The regions are then built from them,
     * then the animations. The font and the loaded flag come last.
     */
    public static void load() {
        
        // Each of these calls needs its file under data/. A missing or unreadable image makes the
        // libGDX Texture constructor throw, which aborts load before loaded is set.
        backgroundlevel3 = loadTexture("data/backgroundlevel3.png");
        bag = loadTexture("data/bag.png");
        buttons = loadTexture("data/buttons.png");
        cape = loadTexture("data/cape.png");
        coin = loadTexture("data/coin.png");
        endscreen = loadTexture("data/endscreen.png");
        kimono = loadTexture("data/kimono.png");
        lantern = loadTexture("data/lantern.png");
        loading = loadTexture("data/loading.png");
        mag = loadTexture("data/mag.png");
        mountainlevel1 = loadTexture("data/mountainlevel1.png");
        ninja = loadTexture("data/ninja.png");
        pigeon = loadTexture("data/pigeon.png");
        pipes = loadTexture("data/pipes.png");
        powers = loadTexture("data/powers.png");
        robot = loadTexture("data/robot.png");
        sandcastle = loadTexture("data/sandcastle.png");
        shockw = loadTexture("data/shockw.png");
        skylevel1 = loadTexture("data/skylevel1.png");
        skylevel2 = loadTexture("data/skylevel2.png");
        sub = loadTexture("data/sub.png");
        superkitty = loadTexture("data/superkitty.png");
        titleanim = loadTexture("data/titleanim.png");
        tree = loadTexture("data/tree.png");
        wave = loadTexture("data/wave.png");
        
        // TextureRegion arguments are texture, x, y, width, height in pixels, with y measured down
        // from the top edge of the image. So this region is the top-left 800 by 480 pixels of
        // loading.png.
        loadingRegion = new TextureRegion(loading, 0, 0, 800, 480);
        
        // The title sheet holds several pieces. The big background is at the top left, the title
        // strips are along the bottom starting at y 1810, and the body and the meow frames are in
        // the row starting at y 960. For titleR, x 1100 plus width 500 reaches 1600 and y 1810
        // plus height 200 reaches 2010, so the image must be at least that tall.
        titleBGBig = new TextureRegion(titleanim, 0, 0, 1600, 960);
        titleNK = new TextureRegion(titleanim, 0, 1810, 1100, 200);
        titleR = new TextureRegion(titleanim, 1100, 1810, 500, 200);
        titleBody = new TextureRegion(titleanim, 0, 960, 300, 300);
        titleHappy = new TextureRegion(titleanim, 1600, 0, 400, 400);
        play = new TextureRegion(titleanim, 1700, 1900, 300, 100);
        
        // The end-screen pieces are stacked vertically. The two 100 by 111 faces sit side by side
        // at y 700, separated by a 50-pixel gap (0 to 100, then 150 to 250).
        gameoverBG = new TextureRegion(endscreen, 0, 0, 800, 500);
        gameoverHS = new TextureRegion(endscreen, 0, 550, 550, 60);
        gameoverSF = new TextureRegion(endscreen, 0, 700, 100, 111);
        gameoverHF = new TextureRegion(endscreen, 150, 700, 100, 111);
        
        // The buttons sheet is laid out in 100-pixel rows. Pause and its pressed state are the two
        // 100-pixel squares in row 0. Resume, its pressed state and quit are 340-pixel-wide bars
        // in rows 1 to 3. yes and no split row 4 at x 250.
        pause = new TextureRegion(buttons, 0, 0, 100, 100);
        pauseDown = new TextureRegion(buttons, 100, 0, 100, 100);
        resume = new TextureRegion(buttons, 0, 100, 340, 100);
        resumeDown = new TextureRegion(buttons, 0, 200, 340, 100);
        quit = new TextureRegion(buttons, 0, 300, 340, 100);
        yes = new TextureRegion(buttons, 0, 400, 250, 100);
        no = new TextureRegion(buttons, 250, 400, 250, 100);
        
        // The toggle icons are 80 by 80, inset 10 pixels inside 100-pixel cells. For example,
        // soundOn starts at x 210, y 10 inside the cell at 200,0. musicOff and list sit in the
        // same column as musicOn, one and two cells lower.
        soundOn = new TextureRegion(buttons, 210, 10, 80, 80);
        soundOff = new TextureRegion(buttons, 310, 10, 80, 80);
        musicOn = new TextureRegion(buttons, 410, 10, 80, 80);
        musicOff = new TextureRegion(buttons, 410, 110, 80, 80);
        list = new TextureRegion(buttons, 410, 210, 80, 80);
        
        // Both fields use the identical rectangle but are separate TextureRegion objects. Changing
        // one of them, for example by flipping it, does not affect the other.
        singleCoin = new TextureRegion(coin, 0, 0, 100, 150);
        coinFloat = new TextureRegion(coin, 0, 0, 100, 150);
        
        magField = new TextureRegion(mag, 0, 0, 300, 300);
        
        // The lantern sheet provides both the floating lantern and the heart. The heart's 90-pixel
        // square starts at x 350, past the lantern's 200-pixel width.
        lanternFloat = new TextureRegion(lantern, 0, 0, 200, 400);
        shockwave = new TextureRegion(shockw, 0, 0, 1000, 1000);
        // The heart is cut from the lantern sheet, not from a sheet of its own.
        heart = new TextureRegion(lantern, 350, 0, 90, 90);
        
        // The powers sheet mixes stills and animation frames. boostPic is the same rectangle as
        // the first boost frame, and shieldPic is the same 800,250 square that shield repeats at
        // its end. Changing either rectangle here without changing the matching frame makes the
        // still and the animation disagree.
        boostText = new TextureRegion(powers, 500, 0, 510, 150);
        boostPic = new TextureRegion(powers, 0, 0, 250, 250);
        // The text banners are stacked in 150-pixel rows: shield at y 410, speed-up at 560,
        // slow-down at 710 and invincible at 860. Each step is exactly one banner height.
        shieldText = new TextureRegion(powers, 0, 410, 600, 150);
        shieldPic = new TextureRegion(powers, 800, 250, 160, 160);
        speedUpText = new TextureRegion(powers, 0, 560, 800, 150);
        slowDownText = new TextureRegion(powers, 0, 710, 1000, 150);
        arrow = new TextureRegion(powers, 800, 420, 200, 200);
        invincibleText = new TextureRegion(powers, 0, 860, 900, 150);
        
        // The level-one backdrop is 1600 by 960. The mountain sheet holds the mountain at the top,
        // the grass floor strip at y 1000 and the hedge strip just below it at y 1080 (1000 plus
        // its 80-pixel height).
        nightSkyLevel1 = new TextureRegion(skylevel1, 0, 0, 1600, 960);
        mountain = new TextureRegion(mountainlevel1, 0, 0, 2000, 750);
        hedge = new TextureRegion(mountainlevel1, 0, 1080, 2040, 200);
        grassFloor = new TextureRegion(mountainlevel1, 0, 1000, 2040, 80);
        
        // The normal and hit trees are 200 by 350 and sit at x 0 and x 400 of the tree sheet. The
        // x 200 column in that row is left to treeBreak's last frame at y 150.
        treeNormal = new TextureRegion(tree, 0, 0, 200, 350);
        treeHit = new TextureRegion(tree, 400, 0, 200, 350);
        
        // The hit pose is the third row of the pigeon sheet: y 640 is two 320-pixel rows below the
        // flying frames.
        pigeonHit = new TextureRegion(pigeon, 0, 640, 320, 320);
        
        bagFloat = new TextureRegion(bag, 0, 0, 180, 180);
        
        // The shadow is cut from the wave sheet, at 750,1000, to the right of the fifth wave frame
        // that starts at 0,1000.
        shadow = new TextureRegion(wave, 750, 1000, 80, 40);
        
        // The level-two sheet is a vertical stack. The sky is at y 0, the two seagull frames are
        // at 960 and 1920, the sand strip is at 2880 and the rocks strip is at 3080. Each offset
        // is the previous one plus its height.
        skyLevel2 = new TextureRegion(skylevel2, 0, 0, 1600, 960);
        rocks = new TextureRegion(skylevel2, 0, 3080, 2100, 200);
        sand = new TextureRegion(skylevel2, 0, 2880, 2100, 200);
        
        // The castle's still pose and the first hit frame are the 200-pixel squares at x 0 and x
        // 200. The ring is a 200 by 400 strip lower down, at y 500.
        ringFloat = new TextureRegion(sandcastle, 0, 500, 200, 400);
        castleNormal = new TextureRegion(sandcastle, 0, 0, 200, 200);
        
        // Level three stacks two 960-pixel-tall backgrounds and then an 80-pixel floor strip at y
        // 1920 (960 times 2).
        backgroundL3Region = new TextureRegion(backgroundlevel3, 0, 0, 2040, 960);
        backgroundL3Region2 = new TextureRegion(backgroundlevel3, 0, 960, 2040, 960);
        level3floor = new TextureRegion(backgroundlevel3, 0, 1920, 2040, 80);
        
        // Pipe pieces come in pairs of normal and hit images. The straight pipe is in row 0, and
        // the hit version, twice as tall, is at y 310. The two elbow pipes and their hit versions
        // share the row at y 105. The hit elbows are 150 wide against 120 for the normal ones.
        pipe = new TextureRegion(pipes, 0, 0, 400, 100);
        pipeHit = new TextureRegion(pipes, 0, 310, 400, 200);
        pipeLD = new TextureRegion(pipes, 0, 105, 120, 200);
        pipeLDHit = new TextureRegion(pipes, 260, 105, 150, 200);
        pipeLU = new TextureRegion(pipes, 130, 105, 120, 200);
        pipeLUHit = new TextureRegion(pipes, 420, 105, 150, 200);
        
        // The shell still is one row below the turtle frames (y 600 plus 180 equals 780) on the
        // pipes sheet.
        shell = new TextureRegion(pipes, 0, 780, 240, 180); 
        
        // There are ten frames at 0.15 seconds each, so one pass lasts 1.5 seconds. The sequence
        // plays forward and then mirrors back, and the middle frame at 1600,400 is listed twice so
        // it holds for 0.3 seconds at the turn.
        meow = new Animation(0.15F, 
                new TextureRegion(titleanim, 300, 960, 400, 400), 
                new TextureRegion(titleanim, 700, 960, 400, 400), 
                new TextureRegion(titleanim, 1100, 960, 400, 400),
                new TextureRegion(titleanim, 1500, 960, 400, 400),
                new TextureRegion(titleanim, 1600, 400, 400, 400),
                new TextureRegion(titleanim, 1600, 400, 400, 400),
                new TextureRegion(titleanim, 1500, 960, 400, 400),
                new TextureRegion(titleanim, 1100, 960, 400, 400),
                new TextureRegion(titleanim, 700, 960, 400, 400),
                new TextureRegion(titleanim, 300, 960, 400, 400));
        
        // Four 450-pixel squares laid edge to edge along y 1360. At 0.1 seconds per frame, a full
        // cycle takes 0.4 seconds.
        headband = new Animation(0.1F, 
                new TextureRegion(titleanim, 0, 1360, 450, 450), 
                new TextureRegion(titleanim, 450, 1360, 450, 450), 
                new TextureRegion(titleanim, 900, 1360, 450, 450),
                new TextureRegion(titleanim, 1350, 1360, 450, 450));
        
        // Character frames on these sheets are 240 by 240 on a 250-pixel grid, which leaves 10
        // pixels between neighbours. Frame n therefore starts at x 250 times n. This run uses
        // eight frames at 0.1 seconds, a 0.8-second cycle. At a state time of 0.35 seconds, the
        // index is 3 and the frame at x 750 is shown.
        ninjaRun = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 0, 240, 240), 
                new TextureRegion(ninja, 250, 0, 240, 240),
                new TextureRegion(ninja, 500, 0, 240, 240),
                new TextureRegion(ninja, 750, 0, 240, 240),
                new TextureRegion(ninja, 1000, 0, 240, 240),
                new TextureRegion(ninja, 1250, 0, 240, 240),
                new TextureRegion(ninja, 1500, 0, 240, 240),
                new TextureRegion(ninja, 1750, 0, 240, 240));
        
        // The jump frames are the first four cells of the second 250-pixel row.
        ninjaJump = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 250, 240, 240), 
                new TextureRegion(ninja, 250, 250, 240, 240),
                new TextureRegion(ninja, 500, 250, 240, 240),
                new TextureRegion(ninja, 750, 250, 240, 240));
        
        // The fall frames are 360 pixels tall instead of 240, reaching from y 250 to y 610. They
        // share the right half of the sheet (x 1000 and up) so they do not overlap the dying and
        // landing frames in row 500, which only use x 0 to 990.
        ninjaFall = new Animation(0.1F, 
                new TextureRegion(ninja, 1000, 250, 240, 360), 
                new TextureRegion(ninja, 1250, 250, 240, 360),
                new TextureRegion(ninja, 1500, 250, 240, 360),
                new TextureRegion(ninja, 1750, 250, 240, 360));
        
        // Two frames at 0.1 seconds, so the pair alternates every tenth of a second.
        ninjaDying = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 500, 240, 240),
                new TextureRegion(ninja, 250, 500, 240, 240));
        
        // Each landing frame holds for 5.5 seconds. The second frame only appears after 5.5
        // seconds of state time, and a looping pass takes 11 seconds. Every HitGround animation
        // below uses the same value.
        ninjaHitGround = new Animation(5.5F, 
                new TextureRegion(ninja, 500, 500, 240, 240),
                new TextureRegion(ninja, 750, 500, 240, 240));
        
        // At 0.05 seconds per frame, dashes run at twice the rate of the run cycle. All four
        // frames play in 0.2 seconds.
        ninjaDash = new Animation(0.05F, 
                new TextureRegion(ninja, 0, 750, 240, 240), 
                new TextureRegion(ninja, 250, 750, 240, 240),
                new TextureRegion(ninja, 500, 750, 240, 240),
                new TextureRegion(ninja, 750, 750, 240, 240));
                        
        // The plumber variant uses the same ninja sheet, starting at y 1000, and copies the
        // ninja's grid layout one block lower.
        plumberRun = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 1000, 240, 240), 
                new TextureRegion(ninja, 250, 1000, 240, 240),
                new TextureRegion(ninja, 500, 1000, 240, 240),
                new TextureRegion(ninja, 750, 1000, 240, 240),
                new TextureRegion(ninja, 1000, 1000, 240, 240), 
                new TextureRegion(ninja, 1250, 1000, 240, 240),
                new TextureRegion(ninja, 1500, 1000, 240, 240),
                new TextureRegion(ninja, 1750, 1000, 240, 240));
        
        plumberJump = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 1250, 240, 240), 
                new TextureRegion(ninja, 250, 1250, 240, 240),
                new TextureRegion(ninja, 500, 1250, 240, 240),
                new TextureRegion(ninja, 750, 1250, 240, 240));
        
        // The plumber fall frames sit at y 625, so their 360-pixel height ends at 985. That is
        // above the plumber run row at y 1000, and on the right half they stay clear of the ninja
        // dash frames at x 0 to 990.
        plumberFall = new Animation(0.1F,
                new TextureRegion(ninja, 1000, 625, 240, 360),
                new TextureRegion(ninja, 1250, 625, 240, 360),
                new TextureRegion(ninja, 1500, 625, 240, 360),
                new TextureRegion(ninja, 1750, 625, 240, 360));
        
        plumberDying = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 1500, 240, 240),
                new TextureRegion(ninja, 250, 1500, 240, 240));
        
        plumberHitGround = new Animation(5.5F, 
                new TextureRegion(ninja, 500, 1500, 240, 240),
                new TextureRegion(ninja, 750, 1500, 240, 240));
        
        // Unlike the ninja dash, which has its own row, these frames fill the right half of the
        // plumber jump row at y 1250.
        plumberDash = new Animation(0.05F, 
                new TextureRegion(ninja, 1000, 1250, 240, 240),
                new TextureRegion(ninja, 1250, 1250, 240, 240),
                new TextureRegion(ninja, 1500, 1250, 240, 240),
                new TextureRegion(ninja, 1750, 1250, 240, 240));
                
        // The robot sheet repeats the ninja sheet's 250-pixel grid. Robot frames occupy rows 0 to
        // 1000 on the left and the tall fall frames on the right. The skateboard frames fill the
        // rest from x 1000 at y 1000 downward.
        robotRun = new Animation(0.1F, 
                new TextureRegion(robot, 0, 0, 240, 240), 
                new TextureRegion(robot, 250, 0, 240, 240),
                new TextureRegion(robot, 500, 0, 240, 240),
                new TextureRegion(robot, 750, 0, 240, 240),
                new TextureRegion(robot, 1000, 0, 240, 240), 
                new TextureRegion(robot, 1250, 0, 240, 240),
                new TextureRegion(robot, 1500, 0, 240, 240),
                new TextureRegion(robot, 1750, 0, 240, 240));
        
        robotJump = new Animation(0.1F, 
                new TextureRegion(robot, 0, 250, 240, 240), 
                new TextureRegion(robot, 250, 250, 240, 240),
                new TextureRegion(robot, 500, 250, 240, 240),
                new TextureRegion(robot, 750, 250, 240, 240));
        
        // Double-jump frames have their own row at y 500, which pushes dying and landing down to
        // row 750 and dash to row 1000, compared with the ninja layout.
        robotDJump = new Animation(0.1F, 
                new TextureRegion(robot, 0, 500, 240, 240), 
                new TextureRegion(robot, 250, 500, 240, 240),
                new TextureRegion(robot, 500, 500, 240, 240),
                new TextureRegion(robot, 750, 500, 240, 240));
        
        robotFall = new Animation(0.1F, 
                new TextureRegion(robot, 1000, 250, 240, 360),
                new TextureRegion(robot, 1250, 250, 240, 360),
                new TextureRegion(robot, 1500, 250, 240, 360),
                new TextureRegion(robot, 1750, 250, 240, 360));
        
        robotDying = new Animation(0.1F, 
                new TextureRegion(robot, 0, 750, 240, 240),
                new TextureRegion(robot, 250, 750, 240, 240));
        
        robotHitGround = new Animation(5.5F, 
                new TextureRegion(robot, 500, 750, 240, 240),
                new TextureRegion(robot, 750, 750, 240, 240));
        
        robotDash = new Animation(0.05F, 
                new TextureRegion(robot, 0, 1000, 240, 240),
                new TextureRegion(robot, 250, 1000, 240, 240),
                new TextureRegion(robot, 500, 1000, 240, 240),
                new TextureRegion(robot, 750, 1000, 240, 240));
                
        // The skateboard run has only four frames, so its cycle is 0.4 seconds against 0.8 for the
        // eight-frame runs.
        skateboardRun = new Animation(0.1F, 
                new TextureRegion(robot, 1000, 1000, 240, 240),
                new TextureRegion(robot, 1250, 1000, 240, 240),
                new TextureRegion(robot, 1500, 1000, 240, 240),
                new TextureRegion(robot, 1750, 1000, 240, 240));
        
        skateboardJump = new Animation(0.1F, 
                new TextureRegion(robot, 0, 1250, 240, 240),
                new TextureRegion(robot, 250, 1250, 240, 240),
                new TextureRegion(robot, 500, 1250, 240, 240),
                new TextureRegion(robot, 750, 1250, 240, 240));
        
        skateboardDJump = new Animation(0.1F, 
                new TextureRegion(robot, 1000, 1250, 240, 240),
                new TextureRegion(robot, 1250, 1250, 240, 240),
                new TextureRegion(robot, 1500, 1250, 240, 240),
                new TextureRegion(robot, 1750, 1250, 240, 240));
        
        // The skateboard fall uses the same 625 offset as plumberFall, with frames ending at y 985
        // on the right half of the robot sheet.
        skateboardFall = new Animation(0.1F, 
                new TextureRegion(robot, 1000, 625, 240, 360),
                new TextureRegion(robot, 1250, 625, 240, 360),
                new TextureRegion(robot, 1500, 625, 240, 360),
                new TextureRegion(robot, 1750, 625, 240, 360));
        
        skateboardDying = new Animation(0.1F, 
                new TextureRegion(robot, 0, 1500, 240, 240),
                new TextureRegion(robot, 250, 1500, 240, 240));
        
        skateboardHitGround = new Animation(5.5F, 
                new TextureRegion(robot, 500, 1500, 240, 240),
                new TextureRegion(robot, 750, 1500, 240, 240));
        
        skateboardDash = new Animation(0.05F, 
                new TextureRegion(robot, 1000, 1500, 240, 240),
                new TextureRegion(robot, 1250, 1500, 240, 240),
                new TextureRegion(robot, 1500, 1500, 240, 240),
                new TextureRegion(robot, 1750, 1500, 240, 240));
        
        // The kimono and squirrel variants share one sheet. The kimono uses rows 0 to 750, the
        // squirrel uses rows 1000 to 1500, and both fall sets sit on the right half.
        kimonoRun = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 0, 240, 240), 
                new TextureRegion(kimono, 250, 0, 240, 240),
                new TextureRegion(kimono, 500, 0, 240, 240),
                new TextureRegion(kimono, 750, 0, 240, 240));
        
        kimonoJump = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 250, 240, 240), 
                new TextureRegion(kimono, 250, 250, 240, 240),
                new TextureRegion(kimono, 500, 250, 240, 240),
                new TextureRegion(kimono, 750, 250, 240, 240));
        
        // The floating frames are the right half of row 0, beside the four-frame kimono run.
        kimonoFloat = new Animation(0.1F, 
                new TextureRegion(kimono, 1000, 0, 240, 240), 
                new TextureRegion(kimono, 1250, 0, 240, 240),
                new TextureRegion(kimono, 1500, 0, 240, 240),
                new TextureRegion(kimono, 1750, 0, 240, 240));
        
        kimonoFall = new Animation(0.1F, 
                new TextureRegion(kimono, 1000, 250, 240, 360),
                new TextureRegion(kimono, 1250, 250, 240, 360),
                new TextureRegion(kimono, 1500, 250, 240, 360),
                new TextureRegion(kimono, 1750, 250, 240, 360));
        
        kimonoDying = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 500, 240, 240),
                new TextureRegion(kimono, 250, 500, 240, 240));
        
        kimonoHitGround = new Animation(5.5F, 
                new TextureRegion(kimono, 500, 500, 240, 240),
                new TextureRegion(kimono, 750, 500, 240, 240));
        
        kimonoDash = new Animation(0.05F, 
                new TextureRegion(kimono, 0, 750, 240, 240),
                new TextureRegion(kimono, 250, 750, 240, 240),
                new TextureRegion(kimono, 500, 750, 240, 240),
                new TextureRegion(kimono, 750, 750, 240, 240));
        
        // The squirrel run uses all eight cells of row 1000. Its jump, float, dying, landing and
        // dash frames then fill rows 1250 and 1500 in the same left and right split as the robot
        // and skateboard sheet.
        squirrelRun = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 1000, 240, 240),
                new TextureRegion(kimono, 250, 1000, 240, 240),
                new TextureRegion(kimono, 500, 1000, 240, 240),
                new TextureRegion(kimono, 750, 1000, 240, 240),
                new TextureRegion(kimono, 1000, 1000, 240, 240), 
                new TextureRegion(kimono, 1250, 1000, 240, 240),
                new TextureRegion(kimono, 1500, 1000, 240, 240),
                new TextureRegion(kimono, 1750, 1000, 240, 240));
        
        squirrelJump = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 1250, 240, 240), 
                new TextureRegion(kimono, 250, 1250, 240, 240),
                new TextureRegion(kimono, 500, 1250, 240, 240),
                new TextureRegion(kimono, 750, 1250, 240, 240));
        
        squirrelFloat = new Animation(0.1F, 
                new TextureRegion(kimono, 1000, 1250, 240, 240),
                new TextureRegion(kimono, 1250, 1250, 240, 240),
                new TextureRegion(kimono, 1500, 1250, 240, 240),
                new TextureRegion(kimono, 1750, 1250, 240, 240));
        
        squirrelFall = new Animation(0.1F, 
                new TextureRegion(kimono, 1000, 625, 240, 360),
                new TextureRegion(kimono, 1250, 625, 240, 360),
                new TextureRegion(kimono, 1500, 625, 240, 360),
                new TextureRegion(kimono, 1750, 625, 240, 360));
        
        squirrelDying = new Animation(0.1F, 
                new TextureRegion(kimono, 0, 1500, 240, 240),
                new TextureRegion(kimono, 250, 1500, 240, 240));
        
        squirrelHitGround = new Animation(5.5F, 
                new TextureRegion(kimono, 500, 1500, 240, 240),
                new TextureRegion(kimono, 750, 1500, 240, 240));
        
        squirrelDash = new Animation(0.05F, 
                new TextureRegion(kimono, 1000, 1500, 240, 240),
                new TextureRegion(kimono, 1250, 1500, 240, 240),
                new TextureRegion(kimono, 1500, 1500, 240, 240),
                new TextureRegion(kimono, 1750, 1500, 240, 240));
                
        // Cape frames are 240 by 120 on rows spaced 125 apart. The dying and landing frames are
        // full 240 squares starting at y 400. The cape dash ticks at 0.1 seconds rather than the
        // 0.05 used by the running characters' dashes.
        capeDash = new Animation(0.1F, 
                new TextureRegion(cape, 0, 0, 240, 120), 
                new TextureRegion(cape, 250, 0, 240, 120),
                new TextureRegion(cape, 500, 0, 240, 120),
                new TextureRegion(cape, 750, 0, 240, 120));
        
        capeFlyUp = new Animation(0.1F, 
                new TextureRegion(cape, 0, 125, 240, 120), 
                new TextureRegion(cape, 250, 125, 240, 120),
                new TextureRegion(cape, 500, 125, 240, 120),
                new TextureRegion(cape, 750, 125, 240, 120));
        
        capeFlyDown = new Animation(0.1F, 
                new TextureRegion(cape, 0, 250, 240, 120), 
                new TextureRegion(cape, 250, 250, 240, 120),
                new TextureRegion(cape, 500, 250, 240, 120),
                new TextureRegion(cape, 750, 250, 240, 120));
        
        capeDying = new Animation(0.1F, 
                new TextureRegion(cape, 0, 400, 240, 240),
                new TextureRegion(cape, 250, 400, 240, 240));
        
        capeHitGround = new Animation(5.5F, 
                new TextureRegion(cape, 500, 400, 240, 240),
                new TextureRegion(cape, 750, 400, 240, 240));
        
        // The flying frames here are 150 tall on rows 200 apart (150, 350). The dash row above
        // them is only 120 tall.
        superKittyDash = new Animation(0.1F, 
                new TextureRegion(superkitty, 0, 0, 240, 120), 
                new TextureRegion(superkitty, 250, 0, 240, 120),
                new TextureRegion(superkitty, 500, 0, 240, 120),
                new TextureRegion(superkitty, 750, 0, 240, 120));
        
        superKittyFlyUp = new Animation(0.1F, 
                new TextureRegion(superkitty, 0, 150, 240, 150), 
                new TextureRegion(superkitty, 250, 150, 240, 150),
                new TextureRegion(superkitty, 500, 150, 240, 150),
                new TextureRegion(superkitty, 750, 150, 240, 150));
        
        superKittyFlyDown = new Animation(0.1F, 
                new TextureRegion(superkitty, 0, 350, 240, 150), 
                new TextureRegion(superkitty, 250, 350, 240, 150),
                new TextureRegion(superkitty, 500, 350, 240, 150),
                new TextureRegion(superkitty, 750, 350, 240, 150));
        
        superKittyDying = new Animation(0.1F, 
                new TextureRegion(superkitty, 0, 550, 240, 240),
                new TextureRegion(superkitty, 250, 550, 240, 240));
        
        superKittyHitGround = new Animation(5.5F, 
                new TextureRegion(superkitty, 500, 550, 240, 240),
                new TextureRegion(superkitty, 750, 550, 240, 240));
        
        // Five frames along the bottom row of the ninja sheet at y 1750. One pass takes 0.5
        // seconds.
        dashAnim = new Animation(0.1F, 
                new TextureRegion(ninja, 0, 1750, 240, 240), 
                new TextureRegion(ninja, 250, 1750, 240, 240),
                new TextureRegion(ninja, 500, 1750, 240, 240),
                new TextureRegion(ninja, 750, 1750, 240, 240),
                new TextureRegion(ninja, 1000, 1750, 240, 240));
        
        // Unlike the character sheets, these frames are packed on a 240-pixel grid with no gaps.
        // Frames 0 to 3 are in the top row and frames 4 to 6 are in the second row at y 240.
        subAnim = new Animation(0.1F, 
                new TextureRegion(sub, 0, 0, 240, 240), 
                new TextureRegion(sub, 240, 0, 240, 240),
                new TextureRegion(sub, 480, 0, 240, 240),
                new TextureRegion(sub, 720, 0, 240, 240),
                new TextureRegion(sub, 0, 240, 240, 240),
                new TextureRegion(sub, 240, 240, 240, 240),
                new TextureRegion(sub, 480, 240, 240, 240));
        
        // The coin sheet uses 100 by 150 cells. The sparkle frames take the five cells of the
        // second row.
        sparkle = new Animation(0.1F, 
                new TextureRegion(coin, 0, 150, 100, 150),
                new TextureRegion(coin, 100, 150, 100, 150),
                new TextureRegion(coin, 200, 150, 100, 150),
                new TextureRegion(coin, 300, 150, 100, 150),
                new TextureRegion(coin, 400, 150, 100, 150));
        
        // These frames are the top row after the plain coin cell at x 0, played at 0.2 seconds, so
        // the four frames take 0.8 seconds.
        doubleSparkle = new Animation(0.2F, 
                new TextureRegion(coin, 100, 0, 100, 150),
                new TextureRegion(coin, 200, 0, 100, 150),
                new TextureRegion(coin, 300, 0, 100, 150),
                new TextureRegion(coin, 400, 0, 100, 150));
        
        // Two 250-pixel squares. The first one is the same rectangle as boostPic.
        boost = new Animation(0.1F,
                new TextureRegion(powers, 0, 0, 250, 250),
                new TextureRegion(powers, 250, 0, 250, 250));
        
        // Five 65-pixel squares packed edge to edge from x 500, so the last one ends at x 825 (760
        // plus 65).
        spark = new Animation(0.1F,
                new TextureRegion(powers, 500, 150, 65, 65),
                new TextureRegion(powers, 565, 150, 65, 65),
                new TextureRegion(powers, 630, 150, 65, 65),
                new TextureRegion(powers, 695, 150, 65, 65),
                new TextureRegion(powers, 760, 150, 65, 65));
        
        // Six distinct frames step 160 pixels across y 250. The last cell, at x 800, is then
        // listed seven times in all, so it holds for 0.35 of the 0.6 seconds that twelve frames at
        // 0.05 take.
        shield = new Animation(0.05F, 
                new TextureRegion(powers, 0, 250, 160, 160), 
                new TextureRegion(powers, 160, 250, 160, 160),
                new TextureRegion(powers, 320, 250, 160, 160),
                new TextureRegion(powers, 480, 250, 160, 160),
                new TextureRegion(powers, 640, 250, 160, 160),
                new TextureRegion(powers, 800, 250, 160, 160),
                new TextureRegion(powers, 800, 250, 160, 160),
                new TextureRegion(powers, 800, 250, 160, 160), 
                new TextureRegion(powers, 800, 250, 160, 160), 
                new TextureRegion(powers, 800, 250, 160, 160), 
                new TextureRegion(powers, 800, 250, 160, 160),
                new TextureRegion(powers, 800, 250, 160, 160));
         
        // The first four frames run across y 350. The fifth goes back up to 200,150, a 200 by 200
        // square that overlaps the lower part of the normal tree's area in the x 200 column.
        treeBreak = new Animation(0.1F,
                new TextureRegion(tree, 0, 350, 200, 200),
                new TextureRegion(tree, 200, 350, 200, 200),
                new TextureRegion(tree, 400, 350, 200, 200),
                new TextureRegion(tree, 600, 350, 200, 200),
                new TextureRegion(tree, 200, 150, 200, 200));
        
        // Ten frames in a there-and-back order with some cells repeated. The first cell appears
        // twice in a row and 320,320 appears twice mid-sequence, so each of those holds for 0.2
        // seconds within the 1.0-second loop.
        pigeonFly = new Animation(0.1F,
                new TextureRegion(pigeon, 0, 0, 320, 320),
                new TextureRegion(pigeon, 0, 0, 320, 320),
                new TextureRegion(pigeon, 320, 0, 320, 320),
                new TextureRegion(pigeon, 640, 0, 320, 320),
                new TextureRegion(pigeon, 0, 320, 320, 320),
                new TextureRegion(pigeon, 320, 320, 320, 320),
                new TextureRegion(pigeon, 320, 320, 320, 320),
                new TextureRegion(pigeon, 0, 320, 320, 320),
                new TextureRegion(pigeon, 640, 0, 320, 320),
                new TextureRegion(pigeon, 320, 0, 320, 320));
        
        // Two full 1600 by 960 backdrops swapped every 0.4 seconds, giving a 0.8-second loop for
        // the whole sky layer.
        seagullsLevel2 = new Animation(0.4F,
                new TextureRegion(skylevel2, 0, 960, 1600, 960),
                new TextureRegion(skylevel2, 0, 1920, 1600, 960));
        
        // The first hit frame is the same rectangle as bagFloat. The six 180-pixel squares run
        // along y 0 to x 1080.
        bagHit = new Animation(0.1F,
                new TextureRegion(bag, 0, 0, 180, 180),
                new TextureRegion(bag, 180, 0, 180, 180),
                new TextureRegion(bag, 360, 0, 180, 180),
                new TextureRegion(bag, 540, 0, 180, 180),
                new TextureRegion(bag, 720, 0, 180, 180),
                new TextureRegion(bag, 900, 0, 180, 180));
        
        // The split frames are twice as wide as the bag, at 360 by 180. They are laid out two per
        // row across rows 180, 360 and 540.
        bagSplit = new Animation(0.1F,
                new TextureRegion(bag, 0, 180, 360, 180),
                new TextureRegion(bag, 360, 180, 360, 180),
                new TextureRegion(bag, 0, 360, 360, 180),
                new TextureRegion(bag, 360, 360, 360, 180),
                new TextureRegion(bag, 0, 540, 360, 180),
                new TextureRegion(bag, 360, 540, 360, 180));
        
        // Four hit frames run along row 0 after the still castle at x 0. The fifth wraps to the
        // start of the next row at 0,200.
        castleHit = new Animation(0.1F,
                new TextureRegion(sandcastle, 200, 0, 200, 200),
                new TextureRegion(sandcastle, 400, 0, 200, 200),
                new TextureRegion(sandcastle, 600, 0, 200, 200),
                new TextureRegion(sandcastle, 800, 0, 200, 200),
                new TextureRegion(sandcastle, 0, 200, 200, 200));
        
        // Wave frames are 500 by 1000. Four fill the top row and the fifth wraps to 0,1000. At 0.2
        // seconds each, one pass lasts a full second.
        waverush = new Animation(0.2F,
                new TextureRegion(wave, 0, 0, 500, 1000),
                new TextureRegion(wave, 500, 0, 500, 1000),
                new TextureRegion(wave, 1000, 0, 500, 1000),
                new TextureRegion(wave, 1500, 0, 500, 1000),
                new TextureRegion(wave, 0, 1000, 500, 1000));
        
        // Four 240 by 180 frames packed with no gaps along y 600 of the pipes sheet.
        turtleMove = new Animation(0.1F,
                new TextureRegion(pipes, 0, 600, 240, 180),
                new TextureRegion(pipes, 240, 600, 240, 180),
                new TextureRegion(pipes, 480, 600, 240, 180),
                new TextureRegion(pipes, 720, 600, 240, 180));
        
        // Loads the glyph layout from font.fnt and its page image from font_0.png. Passing false
        // for flip keeps glyphs upright for libGDX's default y-up coordinates.
        font = new BitmapFont(Gdx.files.internal("data/font.fnt"), Gdx.files.internal("data/font_0.png"), false);
        
        // Setting the flag last means it becomes true only after every texture, region, animation
        // and the font above have been assigned without an exception.
        loaded = true;
    }
    
    
}
