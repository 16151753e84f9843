/*
 * Fixed set of levels, each pairing a display name with a price; LEVEL1 costs nothing.
 */
package com.fensario.ninjakittyrain.upgrades;

import com.fensario.ninjakittyrain.utils.TextUtils;

import java.util.Locale;

public enum Level implements Item {
    LEVEL1("Midnight Stroll", 0),
    LEVEL2("Seaside Sprint", 10000),
    LEVEL3("Sewer Scramble", 50000);

    private final String name;
    private final int price;

    private Level(String name, int price) {
        this.name = name;
        this.price = price;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSimpleName() {
        // The key is built from the constant name: LEVEL1 gives 'level' + 'level1' =
        // 'levellevel1'.
        return "level" + name().replaceAll("_", "-").toLowerCase();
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
        // Under an English default locale LEVEL2 prints 'Seaside Sprint (10,000)'; the digit
        // grouping comes from TextUtils, not from Locale.UK.
        return String.format(Locale.UK, "%s (%s)", name, getPriceAsText());
    }
}
