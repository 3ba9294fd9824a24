// Stand-in for the StartApp ad SDK, which no registry here serves: there is no ad network, so
// init only accepts the call.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
