// Stand-in for the StartApp ad SDK's interstitial ads: there is no ad network, so showAd shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
	public static boolean showAd(Context context) {
		return false;
	}
}
