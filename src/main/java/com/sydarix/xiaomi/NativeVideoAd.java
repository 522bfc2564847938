/*
 * Holds fields for a feed video ad, its activity, ad id and two layout containers; the constructor
 * takes the shared ad object, activity and id.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.FeedAd;

//信息流视频
public class NativeVideoAd {
	
	private XiaomiAd xiaomiAd;
	private FeedAd feedAd;
	private Activity mActivity;
	private String adId;
	private RelativeLayout rootContainer = null;
	private RelativeLayout bannerContainer = null;

	public NativeVideoAd(XiaomiAd ad, Activity act, String aid) {
	}
}
