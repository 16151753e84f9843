/*
 * Implemented by Level, Outfit, Powers and Powerup so that Upgrade can install and compare any of
 * them.
 */
package com.fensario.ninjakittyrain.upgrades;

public interface Item {
    public String getName();
    public String getSimpleName();
    public int getPrice();
    public String getPriceAsText();
}
