// Stand-in for the ad library's banner, which is not served here: an empty view group that layouts
// can hold and that, holding no ad, takes no room. No ad network is reached and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	
	public AdView(Context context) {
		super(context);
	}
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void loadAd(AdRequest request) {
	}
}
