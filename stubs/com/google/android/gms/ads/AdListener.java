// Stand-in for the ad library's listener, which is not served here: every callback does nothing
// unless the app overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdClosed() {
	}
	
	public void onAdFailedToLoad(int errorCode) {
	}
	
	public void onAdLoaded() {
	}
	
	public void onAdOpened() {
	}
}
