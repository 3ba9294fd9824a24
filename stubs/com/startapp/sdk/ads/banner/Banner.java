// Stand-in for the StartApp ad SDK's banner: an empty view. There is no ad network, so once
// attached it tells its listener that no ad was received.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	private BannerListener listener;

	public Banner(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}
}
