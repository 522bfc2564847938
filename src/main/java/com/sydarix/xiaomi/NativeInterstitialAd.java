/*
 * Shows a Xiaomi feed ad as an interstitial card centred over the activity. showAd either renders
 * an ad kept from an earlier load or calls loadAd, whose listener keeps the first returned ad and
 * renders it through mShow unless is_preload is set. mShow inflates the card, fills it from the
 * ad, applies the remote rmtData p17 settings to the close button and registers the card for
 * clicks. Errors and the close button are reported through xiaomiAd._iAdListeners. hideAd tears
 * down the card, image loader, ad and pending close-button timer, and it runs before each new ad
 * is stored.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydarix.common.DensityUtil;
import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 原生插屏
public class NativeInterstitialAd {
	
	private XiaomiAd xiaomiAd;
	private Activity mActivity;
	private String adId;
	// bannerContainer作为大小容器使用，该容器可以自由定义大小位置
	private RelativeLayout rootContainer = null;
	private RelativeLayout bannerContainer = null;
	/**
	 * When true, a loaded ad is only stored for a later showAd; showAd resets it to false.
	 */
	private boolean is_preload = false;
	/**
	 * Image loader for the current card, kept so hideAd can clear it.
	 */
	private FillHttpBitmap fillBitmap = null;
	/**
	 * The ad being shown or waiting to be shown; hideAd destroys it and sets it to null.
	 */
	private MMFeedAd mAd = null;
	/**
	 * Rebuilt by every loadAd call, so each load uses a new MMAdFeed.
	 */
	private MMAdFeed mNativeAd;
	private ImageView mimo_banner_view_flipper, mimo_banner_border, mimo_banner_view_close;
	private TextView mimo_banner_view_ad_mark, mimo_banner_download_tv, mimo_banner_view_summary;
	/**
	 * Posts the delayed message 1001 that reveals the close button; it is null when no reveal is
	 * pending.
	 */
	private Handler closeBtn_delay_handler = null;

	public NativeInterstitialAd(XiaomiAd ad, Activity act, String aid) {
		xiaomiAd = ad;
		mActivity = act;
		adId = aid;
		// rootContainer fills the whole content view so that bannerContainer can be centred on
		// screen.
		rootContainer = new RelativeLayout(act);
		bannerContainer = new RelativeLayout(act);
		act.addContentView(rootContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		float ratio;
		// Any orientation value other than landscape takes the portrait layout.
		boolean is_landscape = JNIHelper.getSdkConfig().screenOrientation.equals("landscape");
		if (is_landscape) {
			ratio = 0.6f;// 横屏时宽高各占60%
		} else {
			ratio = 0.95f;// 竖屏时宽度占95%
		}
		float width = DensityUtil.getWidthInPx(mActivity);
		// The cast applies before the halving, so each side margin is half of the truncated unused
		// width; a 1080 px wide portrait screen gives (int)(1080 - 1026) / 2 = 27.
		int dx = (int) (width - width * ratio) / 2;
		float height = DensityUtil.getHeightInPx(mActivity);
		int dy = (int) (height - height * ratio) / 2;
		if (is_landscape) {
			// In landscape the card keeps 60% of each dimension; a 2000 x 1000 screen gives
			// margins of 400 px left and right and 200 px top and bottom.
			params.setMargins(dx, dy, dx, dy);
		} else {
			params.rightMargin = dx;
			params.leftMargin = dx;
			// In portrait only the side margins apply and the height is fixed, for example 640 px
			// on a 1920 px tall screen.
			params.height = (int) (height / 3);// 竖屏的时候1/3高度
		}
		bannerContainer.setLayoutParams(params);
		rootContainer.addView(bannerContainer);
	}

	private void initAd() {
		if (mNativeAd == null) {
			mNativeAd = new MMAdFeed(mActivity, adId);
			mNativeAd.onCreate();
		}
	}

	/**
	 * Drops the current MMAdFeed so that initAd builds and creates a new one, then asks for a
	 * single 240 x 240 ad.
	 */
	private void loadAd() {
		if (mNativeAd != null) {
			mNativeAd = null;
		}
		initAd();
		if (mNativeAd != null) {
			MMAdConfig config = new MMAdConfig();
			config.imageWidth = 240;
			config.imageHeight = 240;
			config.adCount = 1;
			config.setFeedActivity(mActivity);
			mNativeAd.load(config, new MMAdFeed.FeedAdListener() {
				@Override
				public void onFeedAdLoaded(final List<MMFeedAd> ad_list) {
					// An empty result counts as an error: the host receives error and any card
					// still on screen is removed.
					if (ad_list == null || ad_list.size() == 0) {
						LogUtil.debug(JNIHelper.getSdkConfig().adName, "onFeedAdLoaded,BUT list is empty");
						xiaomiAd._iAdListeners.sendEvent("native_intersititial_event", "error");
						hideAd();
						return;
					}
					// hideAd destroys mAd, so it must run before the new ad is stored, not after.
					hideAd();
					mAd = ad_list.get(0);
					if (!is_preload) {
						mShow();
					}
				}

				@Override
				public void onFeedAdLoadError(MMAdError error) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName,
							"onFeedAdLoadError,adId=" + adId + "," + error.errorMessage);
					xiaomiAd._iAdListeners.sendEvent("native_intersititial_event", "error");
					hideAd();
				}
			});
		}
	}

	/**
	 * Builds a text summary of the ad's fields and only writes it to the debug log; nothing on
	 * screen depends on it. Image URLs come from getImageUrl and already end in a newline, and the
	 * style and interaction codes pass through getAdStyleName and getInteractType.
	 */
	private void updateContent(MMFeedAd ad) {
		String des = "广告标题:" + ad.getTitle() + "\n" + "广告描述:" + ad.getDescription() + "\n" + "广告主图:"
				+ getImageUrl(ad) + "广告标识:" + ad.getBrand() + "\n" + "操作按钮文案:" + ad.getCTAText() + "\n" + "广告图标:"
				+ ((ad.getIcon() != null) ? ad.getIcon().getUrl() : " ") + "\n" + "广告类别:"
				+ ad.getPatternType() + " " + getAdStyleName(ad.getPatternType()) + "\n" + "广告类型:"
				+ getInteractType(ad.getInteractionType()) + "\n" + "应用名称:"
				+ (!TextUtils.isEmpty(ad.getAppName()) ? ad.getAppName() : "") + "\n" + "应用版本号:"
				+ (!TextUtils.isEmpty(ad.getAppVersion()) ? ad.getAppVersion() : "") + "\n" + "应用开发者:"
				+ (!TextUtils.isEmpty(ad.getDeveloperName()) ? ad.getDeveloperName() : "") + "\n" + "应用权限链接:"
				+ (!TextUtils.isEmpty(ad.getPermissionUrl()) ? ad.getPermissionUrl() : "") + "\n" + "隐私政策链接:"
				+ (!TextUtils.isEmpty(ad.getPrivacyUrl()) ? ad.getPrivacyUrl() : "") + "\n";
		Log.d(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd:" + des);
	}

	/**
	 * Joins the URLs of every image of the ad, each followed by a newline; an ad with no images
	 * gives an empty string.
	 */
	private String getImageUrl(MMFeedAd ad) {
		List<MMAdImage> list = ad.getImageList();
		StringBuilder sb = new StringBuilder();
		for (MMAdImage mmAdImage : list) {
			sb.append(mmAdImage.getUrl() + "\n");
		}
		return sb.toString();
	}

	/**
	 * Renders mAd into bannerContainer and does nothing when no ad is stored. The views fetched
	 * here are kept in fields so the listeners below can use them.
	 */
	private void mShow() {
		if (mAd == null)
			return;
		updateContent(mAd);
		View layout = LayoutInflater.from(rootContainer.getContext()).inflate(R.layout.native_interstitial_ad, null);
		View feedView = layout.findViewById(R.id.mimo_feed_erlayout);
		bannerContainer.addView(feedView);

		layout.findViewById(R.id.mimo_video_group).setVisibility(View.GONE);
		layout.findViewById(R.id.mimo_feed_progressbar).setVisibility(View.GONE);
		mimo_banner_view_flipper = layout.findViewById(R.id.mimo_feed_view_background_image);
		mimo_banner_view_ad_mark = layout.findViewById(R.id.mimo_feed_sdp);
		mimo_banner_download_tv = layout.findViewById(R.id.mimo_feed_download_btn);
		mimo_banner_view_close = layout.findViewById(R.id.mimo_feed_iv_close);
		mimo_banner_view_summary = layout.findViewById(R.id.mimo_feed_title);
		// 远程数据配置
		JSONObject rmt_data = (JSONObject) JNIHelper.getLocalConfigObj("rmtData");
		JSONArray p17 = null;
		try {
			p17 = rmt_data != null ? rmt_data.getJSONArray("p17") : null;
			if (rmt_data != null && p17 != null) {
				if (p17.length() > 1) {
					int total_width = mimo_banner_view_close.getLayoutParams().width;
					double ratio = p17.getDouble(1);
					// Width and height both become the scaled width, so the button is square; a 60
					// px button with ratio 0.5 becomes 30 x 30.
					mimo_banner_view_close.getLayoutParams().width = mimo_banner_view_close
							.getLayoutParams().height = (int) (total_width * ratio);
				}
				if (p17.length() > 2) {
					int rmt_mms = p17.getInt(2);// 毫秒级的隐藏时间
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd-rmt_mms:" + rmt_mms);
					if (rmt_mms > 0) {
						mimo_banner_view_close.setVisibility(View.INVISIBLE);
						// Cancels a reveal left over from an earlier show before scheduling a new
						// one.
						closeBtn_delay_handler_clear();
						// The Handler binds to the calling thread's looper, so mShow must run on a
						// thread that has one, such as the UI thread.
						closeBtn_delay_handler = new Handler(new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								mimo_banner_view_close.setVisibility(View.VISIBLE);
								return false;
							}
						});
						closeBtn_delay_handler.sendEmptyMessageDelayed(1001, rmt_mms);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String bannerImageUrl = null;

		// The banner image is the first image of the ad, falling back to the icon; with neither,
		// the image view keeps its layout default.
		if (mAd.getImageList().size() > 0) {
			bannerImageUrl = mAd.getImageList().get(0).mImageUrl;
		}

		if (bannerImageUrl == null && mAd.getIcon() != null) {
			bannerImageUrl = mAd.getIcon().getUrl();
		}

		if (bannerImageUrl != null) {
			fillBitmap = new FillHttpBitmap(mimo_banner_view_flipper, bannerImageUrl);
		}

		mimo_banner_view_ad_mark.setText(mAd.getBrand());
		mimo_banner_download_tv.setText(mAd.getCTAText());
		mimo_banner_view_summary.setText(mAd.getDescription());

		// An ad without call-to-action text hides the button instead of showing it empty.
		if (mAd.getCTAText().equals("")) {
			mimo_banner_download_tv.setVisibility(View.GONE);
		}
		List<View> clickViewList = new ArrayList<View>();
		clickViewList.add(feedView);
		// The card view is both the registered container and its only click target.
		mAd.registerView(mActivity, (ViewGroup) feedView, feedView, clickViewList, null, null,
				new MMFeedAd.FeedAdInteractionListener() {
					@Override
					public void onAdError(MMFeedAd feedAd, MMAdError mmad) {
						LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@onAdError()" + mmad.errorMessage);
						xiaomiAd._iAdListeners.sendEvent("native_intersititial_event", "error");
						hideAd();
					}
					@Override
					public void onAdClicked(MMFeedAd feedAd) {

					}
					@Override
					public void onAdShown(MMFeedAd feedAd) {

					}
				}, null);

		// Closing hides the card first, then tells the host with a close event.
		mimo_banner_view_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAd();
				xiaomiAd._iAdListeners.sendEvent("native_intersititial_event", "close");
			}
		});
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@mShow()");
	}
	/**
	 * Cancels a pending close-button reveal so that it cannot fire after the card is hidden or
	 * replaced.
	 */
	private void closeBtn_delay_handler_clear() {
		if (closeBtn_delay_handler != null) {
			closeBtn_delay_handler.removeMessages(1001);
			closeBtn_delay_handler = null;
		}
	}
	/**
	 * A preloaded ad is shown at once; otherwise a new load starts. Clearing is_preload afterwards
	 * makes any later load callback render its ad.
	 */
	public void showAd() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@showAd()");
		if (is_preload && mNativeAd != null && mAd != null) {
			mShow();
		} else {
			loadAd();
		}
		is_preload = false;
	}
	/**
	 * Each clean-up step checks for null first, so calling it with nothing shown only empties the
	 * container and logs.
	 */
	public void hideAd() {
		bannerContainer.removeAllViews();
		if (fillBitmap != null) {
			fillBitmap.clear();
			fillBitmap = null;
		}
		if (mAd != null) {
			mAd.destroy();
			mAd = null;
		}
		closeBtn_delay_handler_clear();
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@hideAd()");
	}

	
	/**
	 * Names the ad's pattern type for the log: 1 large image, 2 small image, 3 or 4 image group,
	 * anything else unknown.
	 */
	private String getAdStyleName(int type) {
		if (type == 1) {
			return "大图";
		} else if (type == 2) {
			return "小图";
		} else if (type == 4 || type == 3) {
			return "组图";
		}
		return "未知";
	}

	/**
	 * Names the interaction type for the log; codes outside 1 to 4 give unknown.
	 */
	private String getInteractType(int type) {
		String tp = "unknown";
		switch (type) {
		case 1:
			tp = "download";
			break;
		case 2:
			tp = "webpage";
			break;
		case 3:
			tp = "deeplink";
			break;
		case 4:
			tp = "makecall";
			break;
		}
		return tp;
	}
	
}
