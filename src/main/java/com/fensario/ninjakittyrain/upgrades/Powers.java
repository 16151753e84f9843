/*
 * Fixed set of powers whose prices are all 0, so getPriceAsText always yields TextUtils'
 * formatting of zero and toString reads like 'Speed Up (0)'.
 */
package com.fensario.ninjakittyrain.upgrades;

import com.fensario.ninjakittyrain.utils.TextUtils;

import java.util.Locale;

public enum Powers implements Item {
    NOTHING("Nothing", 0),
    BOOST("Boost", 0),
    SPEEDUP("Speed Up", 0),
    SLOWDOWN("Slow Down", 0),
    INVINCIBLE("Invincible", 0),
    SHIELD("Shield", 0),
    BIG("Big", 0);

    private final String name;
    private final int price;

    private Powers(String name, int price) {
        this.name = name;
        this.price = price;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSimpleName() {
        // Uses the same 'powerup' prefix as Powerup: SLOWDOWN gives 'powerupslowdown'.
        return "powerup" + name().replaceAll("_", "-").toLowerCase();
    }

    @Override
    public int getPrice() {
        return price;
    }

    @Override
    public String getPriceAsText() {
        return TextUtils.numberStyle(price);
    }

    @Override
    public String toString() {
        return String.format(Locale.UK, "%s (%s)", name, getPriceAsText());
    }
}
