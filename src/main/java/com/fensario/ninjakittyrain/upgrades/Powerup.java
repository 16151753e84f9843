/*
 * Fixed set of powerups with display names and prices: NOTHING costs 0 and the rest cost between
 * 1000 and 7500. Text forms are derived from those fields and the constant name.
 */
package com.fensario.ninjakittyrain.upgrades;

import com.fensario.ninjakittyrain.utils.TextUtils;

import java.util.Locale;

public enum Powerup implements Item {
    NOTHING("Nothing", 0),
    NINJADASH("Ninja Dash", 1000),
    SUPERNINJADASH("Super Ninja Dash", 2500),
    SUBSTITUTION("Substitution", 5000),
    MINI("Mini", 3000),
    MAGNET("Magnet", 4000),
    DOUBLECOINS("Double Coins", 5000),
    MORELANTERNS("More Lanterns", 7500);

    private final String name;
    private final int price;

    private Powerup(String name, int price) {
        this.name = name;
        this.price = price;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSimpleName() {
        // MORELANTERNS gives 'powerupmorelanterns'; the display name 'More Lanterns' plays no
        // part.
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
        // DOUBLECOINS prints 'Double Coins (5,000)' under an English default locale.
        return String.format(Locale.UK, "%s (%s)", name, getPriceAsText());
    }
}
