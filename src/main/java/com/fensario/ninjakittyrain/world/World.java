/*
 * Owns every entity of the game world: the rain, two backgrounds, the foreground, scenery and
 * pickups, plus lists of coins, particles, pigeons, pipes and turtles. The constructor builds them
 * all through createWorld at fixed starting positions. The getters hand out the live objects and
 * lists, so other code updates entities directly in them. createCoins is the only method here that
 * adds to a list, appending one randomly chosen coin formation on each call.
 */
package com.fensario.ninjakittyrain.world;

import com.fensario.ninjakittyrain.world.level3.pipes.Pipe;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLD;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeLU;
import com.fensario.ninjakittyrain.world.level3.pipes.PipeUP;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class World {
    Rain rain;
    Background bg;
    Background bg2;
    Foreground fg;
    /**
     * These initial lists are replaced by createWorld in the constructor, so only the lists
     * created there are ever returned by the getters.
     */
    ArrayList<Coin> coins = new ArrayList<Coin>();
    ArrayList<Particle> particles = new ArrayList<Particle>();
    ArrayList<Pigeon> pigeons = new ArrayList<Pigeon>();
    Ring ring;
    Bag bag;
    Sub sub;
    Tree tree, tree2;
    Wave wave;
    Lantern lantern;
    /**
     * Shared random source used to choose coin formations.
     */
    Random rand;
    Castle castle;

    ArrayList<Pipe> pipes = new ArrayList<Pipe>();
    ArrayList<PipeLD> pipesLD = new ArrayList<PipeLD>();
    ArrayList<PipeLU> pipesLU = new ArrayList<PipeLU>();
    ArrayList<PipeUP> pipesUP = new ArrayList<PipeUP>();
    ArrayList<Turtle> turtles = new ArrayList<Turtle>();

    public World() {

        createWorld();

    }

    private void createWorld() {
        rain = new Rain(new Vector2(-80, 250));
        bg = new Background();
        bg2 = new Background();
        fg = new Foreground();
        coins = new ArrayList<Coin>();
        particles = new ArrayList<Particle>();
        sub = new Sub(new Vector2(-200, 40));
        lantern = new Lantern(new Vector2(-100, 275));
        pigeons = new ArrayList<>();
        tree = new Tree(new Vector2(1100, 15));
        tree2 = new Tree(new Vector2(-300, 15));
        ring = new Ring(new Vector2(500, 200));
        bag = new Bag(new Vector2(850, 300));
        wave = new Wave(new Vector2(-250, 0));
        castle = new Castle(new Vector2(2000, 20));

        pipes = new ArrayList<Pipe>();
        pipesLD = new ArrayList<PipeLD>();
        pipesLU = new ArrayList<PipeLU>();
        pipesUP = new ArrayList<PipeUP>();

        turtles = new ArrayList<Turtle>();
        

        rand = new Random();
    }

    public void createCoins() {
        // nextInt(8) yields 0 to 7, matching the eight branches, so each call adds exactly one
        // formation. Every branch starts with the same single coin at (1000, 800). Nothing here
        // clears the list.
        int coinRand = rand.nextInt(8);
        if (coinRand == 0) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // Two flat rows of 11 coins each, with x running from 800 to 1050 in steps of 25, at y
            // 400 and 370; 23 coins including the first.
            for (int x = 0; x <= 10; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 800, 400)));
                coins.add(new Coin(new Vector2(x * 25 + 800, 370)));
            }
        } else if (coinRand == 1) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // Three rising steps of 6 coins each: x 800–925 at y 100, x 950–1075 at y 130 and x
            // 1100–1225 at y 160; 19 coins in all.
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 800, 100)));
            }
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 950, 130)));
            }
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 1100, 160)));
            }
        } else if (coinRand == 2) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // y is incremented before use, so it runs from 1 to 10. The top line drops from 350 to
            // 260 while the bottom line rises from 130 to 220, closing in over x 800–1025.
            int y = 0;
            for (int x = 0; x <= 9; x++) {
                y++;
                coins.add(new Coin(new Vector2(x * 25 + 800, 360 - y * 10)));
                coins.add(new Coin(new Vector2(x * 25 + 800, y * 10 + 120)));
            }
        } else if (coinRand == 3) {
            coins.add(new Coin(new Vector2(1000, 800)));
            int y = 0;
            // Paired coins 25 apart climb from y 200 to 320 over five steps of 35. The second loop
            // then descends from 290 to 200 starting at x 975, forming a peak of 19 coins.
            for (int x = 0; x <= 4; x++) {
                y++;
                coins.add(new Coin(new Vector2(x * 35 + 800, y * 30 + 170)));
                coins.add(new Coin(new Vector2(x * 35 + 825, y * 30 + 170)));
            }
            y = 0;
            for (int x = 0; x <= 3; x++) {
                y++;
                coins.add(new Coin(new Vector2(x * 35 + 975, 320 - y * 30)));
                coins.add(new Coin(new Vector2(x * 35 + 1000, 320 - y * 30)));
            }
        } else if (coinRand == 4) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // Same as the first formation but lower, at y 150 and 120.
            for (int x = 0; x <= 10; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 800, 150)));
                coins.add(new Coin(new Vector2(x * 25 + 800, 120)));
            }
        } else if (coinRand == 5) {
            coins.add(new Coin(new Vector2(1000, 800)));
            int y = 0;
            // Mirror of the converging formation: the top line rises from 260 to 350 and the
            // bottom line falls from 220 to 130, so the two spread apart.
            for (int x = 0; x <= 9; x++) {
                y++;
                coins.add(new Coin(new Vector2(x * 25 + 800, y * 10 + 250)));
                coins.add(new Coin(new Vector2(x * 25 + 800, 230 - y * 10)));
            }
        } else if (coinRand == 6) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // Three 12-coin dips repeated 260 apart, each going from y 300 down to 210 and back
            // up; 37 coins in all.
            for (int x = 0; x <= 2; x++) {
                coins.add(new Coin(new Vector2(x * 260 + 800, 300)));
                coins.add(new Coin(new Vector2(x * 260 + 825, 290)));
                coins.add(new Coin(new Vector2(x * 260 + 845, 270)));
                coins.add(new Coin(new Vector2(x * 260 + 860, 240)));
                coins.add(new Coin(new Vector2(x * 260 + 880, 220)));
                coins.add(new Coin(new Vector2(x * 260 + 905, 210)));
                coins.add(new Coin(new Vector2(x * 260 + 930, 210)));
                coins.add(new Coin(new Vector2(x * 260 + 955, 220)));
                coins.add(new Coin(new Vector2(x * 260 + 975, 240)));
                coins.add(new Coin(new Vector2(x * 260 + 990, 270)));
                coins.add(new Coin(new Vector2(x * 260 + 1010, 290)));
                coins.add(new Coin(new Vector2(x * 260 + 1035, 300)));
            }
        } else if (coinRand == 7) {
            coins.add(new Coin(new Vector2(1000, 800)));
            // Three 6-coin segments mirrored about y 245: the outer segments sit at 345 and 145,
            // and the middle segment pulls in to 315 and 175; 37 coins in all.
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 800, 345)));
                coins.add(new Coin(new Vector2(x * 25 + 800, 145)));
            }
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 950, 315)));
                coins.add(new Coin(new Vector2(x * 25 + 950, 175)));
            }
            for (int x = 0; x <= 5; x++) {
                coins.add(new Coin(new Vector2(x * 25 + 1100, 345)));
                coins.add(new Coin(new Vector2(x * 25 + 1100, 145)));
            }
        }
    }

    public Rain getRain() {
        return rain;
    }

    public Background getBg() {
        return bg;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller are seen by the
     * world.
     */
    public ArrayList<Coin> getCoins() {
        return coins;
    }

    public Foreground getFg() {
        return fg;
    }

    public Background getBg2() {
        return bg2;
    }

    public Ring getRing() {
        return ring;
    }

    public Bag getBag() {
        return bag;
    }

    public Sub getSub() {
        return sub;
    }

    public Tree getTree() {
        return tree;
    }

    public ArrayList<Pigeon> getPigeons() {
        return pigeons;
    }

    public Wave getWave() {
        return wave;
    }

    public Lantern getLantern() {
        return lantern;
    }

    public ArrayList<Particle> getParticles() {
        return particles;
    }

    public Tree getTree2() {
        return tree2;
    }

    public Castle getCastle() {
        return castle;
    }

    public ArrayList<Pipe> getPipes() {
        return pipes;
    }

    public ArrayList<PipeLD> getPipesLD() {
        return pipesLD;
    }

    public ArrayList<PipeLU> getPipesLU() {
        return pipesLU;
    }

    public ArrayList<PipeUP> getPipesUP() {
        return pipesUP;
    }

    public ArrayList<Turtle> getTurtles() {
        return turtles;
    }
}
