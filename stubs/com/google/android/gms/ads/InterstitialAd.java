// Stand-in for the ad library's full-screen ad, which is not served here. There is no ad network,
// so every load fails at once through the listener and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	
	private AdListener listener;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	/**
	 * Fails before loadAd returns; the real library reports loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			// 2: no network
			listener.onAdFailedToLoad(2);
		}
	}
	
	public void show() {
	}
}
