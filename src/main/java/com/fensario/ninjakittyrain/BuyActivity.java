package com.fensario.ninjakittyrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.fensario.ninjakittyrain.services.Assets;
import com.fensario.ninjakittyrain.util.IabHelper;
import com.fensario.ninjakittyrain.util.IabResult;
import com.fensario.ninjakittyrain.util.Inventory;
import com.fensario.ninjakittyrain.util.Purchase;
import com.fensario.ninjakittyrain.util.Security;
import com.fensario.ninjakittyrain.utils.Encrypt;
import com.fensario.ninjakittyrain.world.Particle;

/**
 * Activity with no UI of its own that runs one billing round for the SKU in COINITEM. Every path
 * through the listeners below ends in finish(), either directly or through the consume listener.
 */
public class BuyActivity extends Activity {

	IabHelper mHelper;
	static final String TAG = "NKR";
	/**
	 * Must hold a SKU before this activity starts, since every listener reads it. Only "100coins",
	 * "250coins", "500coins" and "1000coins" map to Profile flags; any other value still runs the
	 * billing flow but sets no flag.
	 */
	public static String COINITEM = " ";

//Purchase Listener
	IabHelper.OnIabPurchaseFinishedListener mPurchaseListener 
    = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, 
                Purchase purchase) 
        {
        	Log.d(TAG, "In-app Billing is set up OK");
     	   if (mHelper == null) finish();
     	   if (result.isFailure()) {
     		   finish();
     	       return;
     	   }      

     	   else if (purchase.getSku().equals(COINITEM)) {
	    		   // Only a purchase of the requested SKU is credited. The Profile flags are
	    		   // static, so no profile instance is needed here, and the flag is persisted the
	    		   // next time a Profile is written.
	    		   Log.d(TAG, "Handled by Purchase listener");
	    		   //give the purchased coins
	    		   if("100coins".equals(COINITEM)) {
	    			   Profile.oneCoinPurchased = true;
	    		   } else if("250coins".equals(COINITEM)){
	    			   Profile.twoCoinPurchased = true;
	    		   } else if("500coins".equals(COINITEM)){
	    			   Profile.threeCoinPurchased = true;
	    		   } else if("1000coins".equals(COINITEM)) {
	    			   Profile.fiveCoinPurchased = true;
	    		   }
	    		   //consume purchase so it can be reaquired
	    		   consumePurchase();
     	   }
        }
    };
//Consume Listener
    IabHelper.OnConsumeFinishedListener mConsumeListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                	if (mHelper == null) finish();
                    if (result.isSuccess()) {
                       //at this point the item can be purchased again
                       finish();
                    }
                    else {
                    	finish();
                    }
                }
            };
//Inventory Listener           
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mInventoryListener 
    = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, 
                Inventory inv) {
            if (mHelper == null) finish();
            if (result.isFailure()) {
            	finish();
            	return;
            }
            //grab a purchased item
            Purchase purchase = inv.getPurchase(COINITEM);
            // Do we have a purchase to be consumed?
            if(purchase != null) {
                // Consuming lets the same SKU be bought again; mConsumeListener closes the
                // activity whatever the consume result.
                mHelper.consumeAsync(inv.getPurchase(COINITEM), 
                   mConsumeListener);
                 return;
              }
            else
            {
            	finish();
            }
        }
    };
    
//StartUp Inventory Listener
    // Listener that's called when a purchase still pending at startup has been consumed
    IabHelper.OnConsumeFinishedListener mStartupConsumeListener =
        new IabHelper.OnConsumeFinishedListener() {
            public void onConsumeFinished(Purchase purchase, IabResult result) {
            	if (mHelper == null) finish();
                if (result.isSuccess()) {
                	startPurchase();
                }
                else {
                	finish();
                }
            }
        };
	
	// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mStartupInventoryListener 
    = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, 
                Inventory inv) {
            if (mHelper == null) finish();
            if (result.isFailure()) {
            	finish();
            	return;
            }
            //grab a purchased item
            Purchase purchase = inv.getPurchase(COINITEM);
            // Do we have a purchase to be consumed?
            if (purchase != null) {    
            	// A purchase of this SKU left over from an earlier run must be consumed first,
            	// because an owned, unconsumed item cannot be bought again. The new purchase
            	// starts only if that consume succeeds.
            	mHelper.consumeAsync(inv.getPurchase(COINITEM), mStartupConsumeListener);
            	return;
            }
            else
            {
            	//nothing pending, start the purchase
            	startPurchase();
            }
        }
    };
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    String Key = Encrypt.xorDecrypt(Assets.A, Security.rsa) + 
	    			 Encrypt.xorDecrypt(Particle.M, Security.rsa) +
	    			 Encrypt.xorDecrypt(NinjaKittyRain.E, Security.rsa);
        /* base64EncodedPublicKey is the application's public key, assembled
         * at runtime from XOR-obscured pieces so it is not stored as one
         * literal string in the program.
         */
	    //create billing manager
	    String base64EncodedPublicKey = Key;
		// The helper needs the public key to check purchase signatures. Setup is started later, in
		// bind(), after the content view is set.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);
        
	    // An empty view keeps the activity on screen while billing runs.
	    RelativeLayout layout = new RelativeLayout(this);
	    View gameView = new View(this);
	    layout.addView(gameView);
	    setContentView(layout);
		Log.d(TAG, "BuyActivityLauched");
		bind();
	 
	}
	
	  //bind method
	    public void bind(){
	        // Setup is asynchronous, so the inventory query is issued from its callback and never
	        // before it.
	        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	           public void onIabSetupFinished(IabResult result) {
	              if (!result.isSuccess()) {
	                 // Oh noes, there was a problem.
	            	 Log.d(TAG, "In-app Billing setup failed: " +
	                              result);
	                 finish();
	              } else {
	                 // Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
	                 Log.d(TAG, "In-app Billing is set up OK");
	                 queryUnconsumedPurchases();
	              }
	           }
	        });
	    }
	    //used to populate the inventory
	    public void queryUnconsumedPurchases(){
	        mHelper.queryInventoryAsync(mStartupInventoryListener);
	    }
	  //used to start the purchasing flow
	    public void startPurchase(){
	        // 10001 is the request code that comes back in onActivityResult. It must reach
	        // handleActivityResult for mPurchaseListener to be called.
	        mHelper.launchPurchaseFlow(this, COINITEM, 10001,   
	                   mPurchaseListener);
	    }
	    //used to consume the query
	    public void consumePurchase(){
	        // Consumption goes through a new inventory query rather than the Purchase given to the
	        // listener, so it acts on the record the store reports as owned.
	        mHelper.queryInventoryAsync(mInventoryListener);
	    }
	    /**
	     * The purchase result arrives here, and forwarding it to the helper is what calls
	     * mPurchaseListener. Without this override the purchase flow would never report back.
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, 
	                                    Intent data) {
	        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode +
	                ","  + data);
	        // Pass on the activity result to the helper for handling
	        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
	            // not handled, so handle it ourselves (here's where you'd
	            // perform any handling of activity results not related to in-app
	            // billing...
	            super.onActivityResult(requestCode, resultCode, data);
	        }
	        else {
	            Log.d(TAG, "onActivityResult handled by IABUtil.");
	        }
	    }   
	 // Destroy helper and set to null
	    @Override
	    protected void onDestroy() {
	      // Setting the field to null after dispose() is what the listeners test for once the
	      // activity is gone.
	      super.onDestroy();
	      Log.d(TAG, "Destroying helper.");
	      if (mHelper != null) {
	         mHelper.dispose();
	         mHelper = null;
	      }
	      Log.d(TAG, "helper destroyed.");
	    }

}
