// Stand-in for the StartApp ad SDK's banner callbacks.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
	void onReceiveAd(View banner);

	void onFailedToReceiveAd(View banner);

	void onClick(View banner);

	void onImpression(View banner);
}
