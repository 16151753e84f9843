/*
 * Fixed set of outfits with display names and prices rising from 0 for NINJA to 200000 for
 * SUPERKITTY. Every text form is derived from these two fields and the constant name.
 */
package com.fensario.ninjakittyrain.upgrades;

import com.fensario.ninjakittyrain.utils.TextUtils;

import java.util.Locale;

public enum Outfit implements Item {
    NINJA("Ninja", 0),
    ROBOT("Robot", 2500),
    KIMONO("Kimono", 5000),
    CAPE("Cape", 10000),
    PLUMBER("Plumber", 25000),
    SKATEBOARD("Skateboard", 50000),
    SQUIRREL("Squirrel", 100000),
    SUPERKITTY("Super Kitty", 200000);

    private final String name;
    private final int price;

    private Outfit(String name, int price) {
        this.name = name;
        this.price = price;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSimpleName() {
        // Uses the constant rather than the display name, so SUPERKITTY gives 'outfitsuperkitty'
        // with no space.
        return "outfit" + name().replaceAll("_", "-").toLowerCase();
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
        // KIMONO prints 'Kimono (5,000)' under an English default locale.
        return String.format(Locale.UK, "%s (%s)", name, getPriceAsText());
    }
}
