/*
 * Platform bridge the core game calls for achievements, leaderboards, sign-in, ads, purchases by
 * SKU, unbinding billing and toast messages. getSignedInGPGS is the only method that returns a
 * value.
 */
package com.fensario.ninjakittyrain.utils;

public interface ActionResolver {
    public abstract void getAchievementsGPGS();
    public abstract void unlockAchievementGPGS(String achievementId);
    public abstract void getLeaderboardGPGS(String leaderboardId);
    public abstract void submitScoreGPGS(int score, String leaderboardId);
    public abstract void loginGPGS();
    public abstract boolean getSignedInGPGS();
    public abstract void showAds(boolean show, boolean bottom, boolean bottomTop);
    public abstract void buy(String sku);
    public abstract void unbindBilling();
    public void showToast(CharSequence message, int length);


}
