/*
 * Holds one selected choice from each of the four item enums and saves or restores them as JSON by
 * constant name. install routes an Item to its slot by runtime type, and contains checks all four
 * slots. All four slots must be filled before writing.
 */
package com.fensario.ninjakittyrain.upgrades;

import com.fensario.ninjakittyrain.NinjaKittyRain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Upgrade implements Json.Serializable {

    private Level level;
    private Outfit outfit;
    private Powers powers;
    private Powerup powerup;

    public Level getLevel() {
        return level;
    }

    public Outfit getOutfit() {
        return outfit;
    }

    public Powerup getPowerup() {
        return powerup;
    }

    public Powers getPowers() {
        return powers;
    }

    /**
     * A null item returns false, and slots that are still null never match.
     */
    public boolean contains(Item item) {
        return item != null &&
                (item.equals(outfit) || item.equals(level)
                        || item.equals(powerup) || item.equals(powers));
    }

    public void install(Item item) {
        Gdx.app.log(NinjaKittyRain.LOG, "Installing item: " + item);
        if (item instanceof Level) {
            level = (Level) item;
        } else if (item instanceof Outfit) {
            outfit = (Outfit) item;
        } else if (item instanceof Powerup) {
            powerup = (Powerup) item;
        } else if (item instanceof Powers) {
            powers = (Powers) item;
        } else {
            // Any Item outside the four enums is rejected rather than ignored.
            throw new IllegalArgumentException("Unknown item: " + item);
        }

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Enum.valueOf throws IllegalArgumentException for a stored name that no constant matches,
        // so renaming a constant breaks the loading of older saves.
        level = Level.valueOf(json.readValue("level", String.class, jsonData));
        outfit = Outfit.valueOf(json.readValue("outfit", String.class, jsonData));
        powerup = Powerup.valueOf(json.readValue("powerup", String.class, jsonData));
        powers = Powers.valueOf(json.readValue("powers", String.class, jsonData));
    }

    @Override
    public void write(Json json) {
        // Stores name() rather than the display name; a null slot fails here with a
        // NullPointerException.
        json.writeValue("level", level.name());
        json.writeValue("outfit", outfit.name());
        json.writeValue("powerup", powerup.name());
        json.writeValue("powers", powers.name());
    }

}
