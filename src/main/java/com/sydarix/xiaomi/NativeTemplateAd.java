/*
 * Shows a MiMo template ad at the bottom centre of the activity, inside a container laid over the
 * content view. showAd starts a load when none is cached or running and renders the ad once it is
 * loaded. The flags is_loading, is_load and showable are shared by loadAd, its listener and
 * showAd, so a load that finishes after showAd was called shows the ad itself. hideAd clears all
 * three flags and destroys the TemplateAd, and the next showAd builds a fresh one.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.miui.zeus.mimo.sdk.TemplateAd;

public class NativeTemplateAd {
	
	private XiaomiAd xiaomiAd;
	private Activity mActivity;
	private String adId;
	// bannerContainer作为大小容器使用，该容器可以自由定义大小位置
	private RelativeLayout rootContainer = null;
	private RelativeLayout bannerContainer = null;
	/**
	 * Set by showAd so that a load finishing later shows the ad; hideAd clears it.
	 */
	private boolean showable=false;
	/**
	 * The guard in loadAd makes sure only one load is ever in flight or cached until hideAd resets
	 * these flags.
	 */
	private boolean is_load=false;
	private boolean is_loading=false;
	private TemplateAd templateAd;
	public NativeTemplateAd(XiaomiAd ad,Activity act,String aid) {
		xiaomiAd = ad;
		mActivity = act;
		adId = aid;
		rootContainer = new RelativeLayout(act);
		bannerContainer = new RelativeLayout(act);
		act.addContentView(rootContainer, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerContainer.setLayoutParams(params);
		rootContainer.addView(bannerContainer);
	}

	private void initAd() {
		if (templateAd == null) {
			templateAd=new TemplateAd();
		}
	}

	private void loadAd() {
		initAd();
		// Nothing starts while an ad is loaded or a load is running.
		if (templateAd != null && !is_load && !is_loading) {
			is_load=false;
			is_loading=true;
			// The listener compares this captured instance with the current templateAd, because
			// hideAd clears the field and the next load makes a new one.
			final TemplateAd loading = templateAd;
			templateAd.load(adId, new TemplateAd.TemplateAdLoadListener(){
				@Override
				public void onAdLoaded() {
					// A load for an ad that hideAd has destroyed since is dropped.
					if (loading != templateAd) {
						return;
					}
					is_loading=false;
					is_load=true;
					// showAd calls loadAd again, which does nothing now that is_load is true, and
					// then renders the ad.
					if (showable) {
						showAd();
					}
				}
				@Override
				public void onAdLoadFailed(int errorCode, String msg) {
					// A failure from a destroyed ad must not clear the flag of a load started
					// since.
					if (loading == templateAd) {
						is_loading=false;
					}
					LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdLoadFailed,adId="+adId+",code="+errorCode+",msg="+msg);
				}
			});
		}
	}
	
	public void showAd() {
		loadAd();
		if (templateAd != null) {
			showable = true;
			// Without a loaded ad this only records showable, and the load listener shows the ad
			// later.
			if (!is_load) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeTemplateAd.java@showAd(),is_load=false");
				return;
			}
			templateAd.show(bannerContainer, new TemplateAd.TemplateAdInteractionListener(){
				@Override
				public void onAdShow() {
					
				}
				@Override
				public void onAdRenderFailed(int errorCode, String msg) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName,"onRenderFail,adId="+adId+",code="+errorCode+",msg="+msg);
				}
				@Override
				public void onAdClick() {
					
				}
				@Override
				public void onAdDismissed() {
					
				}
			});
		}
	}
	
	public void hideAd() {
		is_load=false;
		is_loading=false;
		showable=false;
		if (templateAd != null) {
			// The views are removed before the ad is destroyed, and dropping templateAd makes
			// initAd build a new one on the next showAd.
			bannerContainer.removeAllViews();
			templateAd.destroy();
			templateAd = null;
		}
	}
	
}
