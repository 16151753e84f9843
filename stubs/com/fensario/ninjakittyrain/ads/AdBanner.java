package com.fensario.ninjakittyrain.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view: a view that shows nothing.
 */
public class AdBanner extends View {
	public AdBanner(Context context) {
		super(context);
	}
}
