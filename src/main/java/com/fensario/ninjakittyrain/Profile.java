/*
 * Holds one player's saved game state: the coin balance, three per-level high scores, an Upgrade
 * of installed items, ownership flags for levels and outfits, and int counters and boolean flags
 * with t-prefixed names. canBuy checks ownership and balance, and buy relies on it before
 * deducting coins and installing the item. read and write map each field to a named JSON key
 * through libGDX Json.Serializable, so the two key lists must stay in step. Several flags are
 * static, so they are shared by all Profile instances and are overwritten by whichever profile is
 * read last.
 */
package com.fensario.ninjakittyrain;

import com.fensario.ninjakittyrain.upgrades.Item;
import com.fensario.ninjakittyrain.upgrades.Level;
import com.fensario.ninjakittyrain.upgrades.Outfit;
import com.fensario.ninjakittyrain.upgrades.Powers;
import com.fensario.ninjakittyrain.upgrades.Powerup;
import com.fensario.ninjakittyrain.upgrades.Upgrade;
import com.fensario.ninjakittyrain.utils.TextUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Implementing Json.Serializable makes libGDX Json call write when saving and read when loading,
 * instead of reflecting over fields; the public no-argument constructor lets Json create an
 * instance before calling read.
 */
public class Profile implements Json.Serializable{
	public int coins;
	private int highScoreL1;
	private int highScoreL2;
	private int highScoreL3;
	
	/**
	 * The live set of installed items; read replaces it with the deserialized Upgrade, so the
	 * defaults installed in the constructor last only until a saved profile is loaded.
	 */
	private Upgrade upgrade;
	
	public boolean noAds = false;
	
	/**
	 * BuyActivity sets the matching flag to true when a completed purchase's SKU matches its
	 * chosen coin item. Because these are static, write saves the class-wide value and read
	 * overwrites it for every Profile, not just this one.
	 */
	public static boolean oneCoinPurchased = false;
	public static boolean twoCoinPurchased = false;
	public static boolean threeCoinPurchased = false;
	public static boolean fiveCoinPurchased = false;
	
	/**
	 * Also static and also persisted, so loading a profile restores the audio settings globally.
	 */
	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;
	
	/**
	 * A new profile owns only the first level and the ninja outfit, matching the items the
	 * constructor installs into the Upgrade.
	 */
	public boolean hasLevel1 = true;
	public boolean hasLevel2 = false;
	public boolean hasLevel3 = false;
	public boolean hasLevel4 = false;
	
	public boolean hasNinja = true;
	public boolean hasRobot = false;
	public boolean hasKimono = false;
	public boolean hasCape = false;
	public boolean hasPlumber = false;
	public boolean hasSkateboard = false;
	public boolean hasSquirrel = false;
	public boolean hasSuperKitty = false;
	public boolean hasTeleport = false;
	
	public boolean t1000Level1 = false;
	public boolean t2500Level1 = false;
	public boolean t5000Level1 = false;
	
	public boolean tPigeons = false;
	/**
	 * The int fields among the t-prefixed ones are saved and loaded under their own names, next to
	 * the boolean fields declared beside them.
	 */
	public int tPigeon = 0;
	public boolean tPFriend = false;
	
	public boolean t1000Level2 = false;
	public boolean t2500Level2 = false;
	public boolean t5000Level2 = false;
	
	public boolean tRings = false;
	public int tRing = 0;
	public boolean tSpeed = false;
	
	public boolean t1000Level3 = false;
	public boolean t2500Level3 = false;
	public boolean t5000Level3 = false;
	
	public boolean tPipes = false;
	public int tPipe = 0;
	public boolean tNoPipes = false;
	
	public boolean t1000Level4 = false;
	public boolean t2500Level4 = false;
	public boolean t5000Level4 = false;
	
	public boolean tItems = false;
	public int tItem = 0;
	public boolean tNoItems = false;
	
	public boolean tJump10 = false;
	public int tJump = 0;
	public boolean tNoCoins = false;
	
	public boolean tShockwaves = false;
	public int tShockwave = 0;
	
	
	
	
	/**
	 * Constructor
	 */
	public Profile(){
		coins = 0;
		highScoreL1 = 0;
		highScoreL2 = 0;
		highScoreL3 = 0;
		// The Upgrade is created before the installs below; without these installs a new profile
		// would start with no outfit, level, powerup or powers selected.
		upgrade = new Upgrade();
		
		//Install default stuffs
		upgrade.install(Outfit.NINJA);
		upgrade.install(Level.LEVEL1);
		upgrade.install(Powerup.NOTHING);
		upgrade.install(Powers.NOTHING);
	}
	
	
	
	
	/**
	 * Returns the number of coins that this profile has earned
	 * @return The number of coins
	 */
	public int getCoins(){
		return this.coins;
	}
	
	
	
	
	/**
	 * Returns a text representation of this profile's coins
	 * @return the String representation of the coins this profile has
	 */
	public String getCoinsAsText(){
		// All four text getters format the stored value through TextUtils.numberStyle; they do not
		// change it.
		return TextUtils.numberStyle(this.coins);
	}
	public String getHighScoreL1AsText(){
		return TextUtils.numberStyle(this.highScoreL1);
	}
	public String getHighScoreL2AsText(){
		return TextUtils.numberStyle(this.highScoreL2);
	}
	public String getHighScoreL3AsText(){
		return TextUtils.numberStyle(this.highScoreL3);
	}
	
	
	
	
	/**
	 * Returns the upgrade for this profile
	 * @return The upgrade
	 */
	public Upgrade getUpgrade(){
		// Returns the same Upgrade object, not a copy, so an install made through this reference
		// changes what write later saves.
		return this.upgrade;
	}
	
	
	
	
	/**
	 * Indicates whether this profile does not own the given item yet
	 * and contains enough coins to buy it
	 * @param item The item to test
	 * @return True if it can buy it, false otherwise
	 */
	public boolean canBuy(Item item){
		// Three outcomes: an item already installed returns false with no toast; an item not
		// installed whose price is above the balance shows a toast for 5000 and returns false;
		// otherwise true. For example, price 250 with 250 coins passes, while 249 coins fails with
		// the toast.
		if(!this.upgrade.contains(item)){
			if(item.getPrice() > this.coins){
				//Not enough coins
				NinjaKittyRain.actionResolver.showToast("Not enough coins to buy", 5000);
				return false;
			}
			return true;
		}
		return false;
	}
	
	
	
	
	/**
	 * Buy the given item.
	 * This functions removes the required amount of coins 
	 * if possible and installs the item into the profile
	 * upgrade.
	 * @param item The item to buy
	 * @return True if purchased was possible, false otherwise
	 */
	public boolean buy(Item item){
		// Since canBuy has already checked that price is not above coins, the subtraction below
		// cannot take the balance negative: 300 coins minus a 250 price leaves 50.
		if(this.canBuy(item)){
			Gdx.app.log(NinjaKittyRain.LOG, "Buying item: " + item);
			// The item is installed before the coins are taken, and both happen only on the canBuy
			// path, so a refused purchase changes neither.
			this.upgrade.install(item);
			this.coins -= item.getPrice();
			Gdx.app.log(NinjaKittyRain.LOG, "Coins available: " + this.coins);
			return true;
		}
		// This same message is logged whether canBuy refused because of ownership or because of
		// balance.
		Gdx.app.log(NinjaKittyRain.LOG, "No coins to buy item: " + item);
		return false;
	}




	/**
	 * Reads each key written by write, in the same order. Int and boolean fields are assigned from
	 * boxed Integer and Boolean values, so every key must be present in the saved data.
	 */
	@Override
	public void read(Json json, JsonValue jsonData) {
		this.coins = json.readValue("coins", Integer.class, jsonData);
		this.highScoreL1 = json.readValue("highScoreL1", Integer.class, jsonData);
		this.highScoreL2 = json.readValue("highScoreL2", Integer.class, jsonData);
		this.highScoreL3 = json.readValue("highScoreL3", Integer.class, jsonData);
		// Replaces the constructor's Upgrade, along with its default installs, with the saved one.
		this.upgrade = json.readValue("upgrade", Upgrade.class,  jsonData);
		this.noAds = json.readValue("noAds", Boolean.class,  jsonData);
		// These four assignments and the two audio ones near the end change static state, so
		// loading any profile resets the purchase and audio flags for the whole class.
		Profile.oneCoinPurchased = json.readValue("oneCoinPurchased", Boolean.class,  jsonData);
		Profile.twoCoinPurchased = json.readValue("twoCoinPurchased", Boolean.class,  jsonData);
		Profile.threeCoinPurchased = json.readValue("threeCoinPurchased", Boolean.class,  jsonData);
		Profile.fiveCoinPurchased = json.readValue("fiveCoinPurchased", Boolean.class,  jsonData);
		this.hasLevel1 = json.readValue("hasLevel1", Boolean.class,  jsonData);
		this.hasLevel2 = json.readValue("hasLevel2", Boolean.class,  jsonData);
		this.hasLevel3 = json.readValue("hasLevel3", Boolean.class,  jsonData);
		this.hasLevel4 = json.readValue("hasLevel4", Boolean.class,  jsonData);
		this.hasNinja = json.readValue("hasNinja", Boolean.class,  jsonData);
		this.hasRobot = json.readValue("hasRobot", Boolean.class,  jsonData);
		this.hasKimono = json.readValue("hasKimono", Boolean.class,  jsonData);
		this.hasCape = json.readValue("hasCape", Boolean.class,  jsonData);
		this.hasPlumber = json.readValue("hasPlumber", Boolean.class,  jsonData);
		this.hasSkateboard = json.readValue("hasSkateboard", Boolean.class,  jsonData);
		this.hasSquirrel = json.readValue("hasSquirrel", Boolean.class,  jsonData);
		this.hasSuperKitty = json.readValue("hasSuperKitty", Boolean.class,  jsonData);
		this.hasTeleport = json.readValue("hasTeleport", Boolean.class,  jsonData);
		this.t1000Level1 = json.readValue("t1000Level1", Boolean.class,  jsonData);
		this.t2500Level1 = json.readValue("t2500Level1", Boolean.class,  jsonData);
		this.t5000Level1 = json.readValue("t5000Level1", Boolean.class,  jsonData);
		this.tPigeons = json.readValue("tPigeons", Boolean.class,  jsonData);
		this.tPigeon = json.readValue("tPigeon", Integer.class,  jsonData);
		this.tPFriend = json.readValue("tPFriend", Boolean.class,  jsonData);
		this.t1000Level2 = json.readValue("t1000Level2", Boolean.class,  jsonData);
		this.t2500Level2 = json.readValue("t2500Level2", Boolean.class,  jsonData);
		this.t5000Level2 = json.readValue("t5000Level2", Boolean.class,  jsonData);
		this.tRings = json.readValue("tRings", Boolean.class,  jsonData);
		this.tRing = json.readValue("tRing", Integer.class,  jsonData);
		this.tSpeed = json.readValue("tSpeed", Boolean.class,  jsonData);
		this.t1000Level3 = json.readValue("t1000Level3", Boolean.class,  jsonData);
		this.t2500Level3 = json.readValue("t2500Level3", Boolean.class,  jsonData);
		this.t5000Level3 = json.readValue("t5000Level3", Boolean.class,  jsonData);
		this.tPipes = json.readValue("tPipes", Boolean.class,  jsonData);
		this.tPipe = json.readValue("tPipe", Integer.class,  jsonData);
		this.tNoPipes = json.readValue("tNoPipes", Boolean.class,  jsonData);
		this.t1000Level4 = json.readValue("t1000Level4", Boolean.class,  jsonData);
		this.t2500Level4 = json.readValue("t2500Level4", Boolean.class,  jsonData);
		this.t5000Level4 = json.readValue("t5000Level4", Boolean.class,  jsonData);
		this.tItems = json.readValue("tItems", Boolean.class,  jsonData);
		this.tItem = json.readValue("tItem", Integer.class,  jsonData);
		this.tNoItems = json.readValue("tNoItems", Boolean.class,  jsonData);
		this.tJump10 = json.readValue("tJump10", Boolean.class,  jsonData);
		this.tJump = json.readValue("tJump", Integer.class,  jsonData);
		this.tNoCoins = json.readValue("tNoCoins", Boolean.class,  jsonData);
		this.tShockwaves = json.readValue("tShockwaves", Boolean.class,  jsonData);
		this.tShockwave = json.readValue("tShockwave", Integer.class,  jsonData);
		// The audio settings are restored last and affect every Profile, since the fields are
		// static.
		Profile.soundEnabled = json.readValue("soundEnabled", Boolean.class,  jsonData);
		Profile.musicEnabled = json.readValue("musicEnabled", Boolean.class,  jsonData);
		
	}




	/**
	 * Each field is boxed with valueOf and written under a key that read looks up by the same
	 * name; renaming a key here without changing read would break loading of new saves.
	 */
	@Override
	public void write(Json json) {
		json.writeValue("coins", Integer.valueOf(this.coins));
		json.writeValue("highScoreL1", Integer.valueOf(this.highScoreL1));
		json.writeValue("highScoreL2", Integer.valueOf(this.highScoreL2));
		json.writeValue("highScoreL3", Integer.valueOf(this.highScoreL3));
		// The Upgrade is written as a nested value under the key upgrade, which read loads back as
		// Upgrade.class.
		json.writeValue("upgrade", this.upgrade);
		json.writeValue("noAds", Boolean.valueOf(this.noAds));
		// The static purchase flags are written from the class, not the instance, so every profile
		// saves the same current values.
		json.writeValue("oneCoinPurchased", Boolean.valueOf(Profile.oneCoinPurchased));
		json.writeValue("twoCoinPurchased", Boolean.valueOf(Profile.twoCoinPurchased));
		json.writeValue("threeCoinPurchased", Boolean.valueOf(Profile.threeCoinPurchased));
		json.writeValue("fiveCoinPurchased", Boolean.valueOf(Profile.fiveCoinPurchased));
		json.writeValue("hasLevel1", Boolean.valueOf(this.hasLevel1));
		json.writeValue("hasLevel2", Boolean.valueOf(this.hasLevel2));
		json.writeValue("hasLevel3", Boolean.valueOf(this.hasLevel3));
		json.writeValue("hasLevel4", Boolean.valueOf(this.hasLevel4));
		json.writeValue("hasNinja", Boolean.valueOf(this.hasNinja));
		json.writeValue("hasRobot", Boolean.valueOf(this.hasRobot));
		json.writeValue("hasKimono", Boolean.valueOf(this.hasKimono));
		json.writeValue("hasCape", Boolean.valueOf(this.hasCape));
		json.writeValue("hasPlumber", Boolean.valueOf(this.hasPlumber));
		json.writeValue("hasSkateboard", Boolean.valueOf(this.hasSkateboard));
		json.writeValue("hasSquirrel", Boolean.valueOf(this.hasSquirrel));
		json.writeValue("hasSuperKitty", Boolean.valueOf(this.hasSuperKitty));
		json.writeValue("hasTeleport", Boolean.valueOf(this.hasTeleport));
		json.writeValue("t1000Level1", Boolean.valueOf(this.t1000Level1));
		json.writeValue("t2500Level1", Boolean.valueOf(this.t2500Level1));
		json.writeValue("t5000Level1", Boolean.valueOf(this.t5000Level1));
		json.writeValue("tPigeons", Boolean.valueOf(this.tPigeons));
		json.writeValue("tPigeon", Integer.valueOf(this.tPigeon));
		json.writeValue("tPFriend", Boolean.valueOf(this.tPFriend));
		json.writeValue("t1000Level2", Boolean.valueOf(this.t1000Level2));
		json.writeValue("t2500Level2", Boolean.valueOf(this.t2500Level2));
		json.writeValue("t5000Level2", Boolean.valueOf(this.t5000Level2));
		json.writeValue("tRings", Boolean.valueOf(this.tRings));
		json.writeValue("tRing", Integer.valueOf(this.tRing));
		json.writeValue("tSpeed", Boolean.valueOf(this.tSpeed));
		json.writeValue("t1000Level3", Boolean.valueOf(this.t1000Level3));
		json.writeValue("t2500Level3", Boolean.valueOf(this.t2500Level3));
		json.writeValue("t5000Level3", Boolean.valueOf(this.t5000Level3));
		json.writeValue("tPipes", Boolean.valueOf(this.tPipes));
		json.writeValue("tPipe", Integer.valueOf(this.tPipe));
		json.writeValue("tNoPipes", Boolean.valueOf(this.tNoPipes));
		json.writeValue("t1000Level4", Boolean.valueOf(this.t1000Level4));
		json.writeValue("t2500Level4", Boolean.valueOf(this.t2500Level4));
		json.writeValue("t5000Level4", Boolean.valueOf(this.t5000Level4));
		json.writeValue("tItems", Boolean.valueOf(this.tItems));
		json.writeValue("tItem", Integer.valueOf(this.tItem));
		json.writeValue("tNoItems", Boolean.valueOf(this.tNoItems));
		json.writeValue("tJump10", Boolean.valueOf(this.tJump10));
		json.writeValue("tJump", Integer.valueOf(this.tJump));
		json.writeValue("tNoCoins", Boolean.valueOf(this.tNoCoins));
		json.writeValue("tShockwaves", Boolean.valueOf(this.tShockwaves));
		json.writeValue("tShockwave", Integer.valueOf(this.tShockwave));
		// The audio flags are written last, mirroring their position in read.
		json.writeValue("soundEnabled", Boolean.valueOf(Profile.soundEnabled));
		json.writeValue("musicEnabled", Boolean.valueOf(Profile.musicEnabled));
		
	}




	public int getHighScoreL1() {
		return highScoreL1;
	}




	/**
	 * Stores the value as given, with no comparison to the old score, so the caller decides
	 * whether a new score beats the saved one.
	 */
	public void setHighScoreL1(int highScore) {
		this.highScoreL1 = highScore;
	}




	public int getHighScoreL2() {
		return highScoreL2;
	}




	/**
	 * Like setHighScoreL1, this overwrites with no check against the current value.
	 */
	public void setHighScoreL2(int highScoreL2) {
		this.highScoreL2 = highScoreL2;
	}




	public int getHighScoreL3() {
		return highScoreL3;
	}




	/**
	 * Overwrites the level 3 score unconditionally, just as the other two high-score setters do.
	 */
	public void setHighScoreL3(int highScoreL3) {
		this.highScoreL3 = highScoreL3;
	}




	/**
	 * Replaces the balance outright, with no range check; unlike buy, it can set a negative
	 * balance.
	 */
	public void setCoins(int coins) {
		this.coins = coins;
	}
	
}
