/*
 * Shows one Xiaomi mediation feed ad as a bottom banner built from a custom layout. The
 * constructor lays a full-screen root layout over the activity and sizes an inner banner
 * container. showAd stores the requested width ratio and height and re-applies the layout when
 * they change. It then either renders an ad already held or starts a load. A successful load
 * clears the previous ad, keeps the first ad returned and renders it through mShow unless
 * preloading. hideAd, which the close button also calls, empties the container, clears the image
 * loader and destroys the ad.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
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

public class NativeBannerAd {
    private Activity mActivity; //当前的Activity
    private String adId; //广告位ID

    private RelativeLayout rootContainer = null; //跟布局容器
    private RelativeLayout bannerContainer = null; //banner容器
    /**
     * Only layoutSize reads this, and only in landscape, where it sets the side margins.
     */
    private float adWidth_ratio = 0.5f;//广告的宽度比率：1代表 满屏 0.5代表一半
    /**
     * Written straight into the banner params' height; the constructor applies the default 100 px
     * and showAd can replace it.
     */
    private int adHeight = 100;  //广告的高度，单位是像素
    /**
     * When true, a finished load only stores the ad and showAd renders it later; showAd sets it
     * back to false at the end of every call.
     */
    private boolean is_preload = false; // 是否预加载;

    private MMAdFeed mNativeAd; //原生广告类
    /**
     * Set when a load succeeds, destroyed and cleared by hideAd; mShow renders whatever this
     * holds.
     */
    private MMFeedAd mAd = null; //广告数据包

    private ImageView mimo_banner_border;  //过滤插屏背景色的父布局
    private ImageView mimo_banner_view_flipper;// 广告大图
    private TextView mimo_banner_view_ad_mark; //广告商标
    private TextView mimo_banner_download_tv; //广告获取类型的按钮
    private ImageView mimo_banner_view_close; //关闭广告按钮的容器
    private TextView mimo_banner_view_summary; //广告描述

    private FillHttpBitmap fillBitmap = null;  //图片加载类
    private XiaomiAd xiaomiAd;
    public NativeBannerAd(XiaomiAd xiaomiAd,Activity activity,String adId){
        this.xiaomiAd =xiaomiAd;
        this.mActivity =activity;
        this.adId =adId;

        rootContainer = new RelativeLayout(activity);
        bannerContainer = new RelativeLayout(activity);
        // The root covers the whole activity content on top of the existing views, so the banner's
        // bottom alignment is against the full screen.
        activity.addContentView(rootContainer,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootContainer.addView(bannerContainer);

        // Applies the default ratio and height at once, so the container is sized before any ad
        // arrives.
        layoutSize();
    } //构造函数

    //设置广告的大小
    private void layoutSize(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.height = adHeight;

        //如果是横屏 则设置广告的左右边距
        if(JNIHelper.getSdkConfig().screenOrientation.equals("landscape")){
            float screenWidth = DensityUtil.getWidthInPx(mActivity);
            // The cast binds before the division, so the halving is integer: a 1920 px wide screen
            // at ratio 0.5 gives (int)960/2 = 480 px on each side, leaving a centered 960 px band.
            int leftPadding = (int)(screenWidth-screenWidth*adWidth_ratio)/2;
            params.setMargins(leftPadding, 0,leftPadding, 0);
        } else{
            // Portrait resets the margins, so an earlier landscape layout leaves no side gaps.
            params.setMargins(0, 0, 0, 0);
        }
        bannerContainer.setLayoutParams(params);
    }

    private void initAd() {
        if (mNativeAd == null) {
            mNativeAd = new MMAdFeed(mActivity, adId);
            // onCreate runs once for each new instance, before load uses it.
            mNativeAd.onCreate();
        }
    } //初始化广告实例

    //加载广告
    private void loadAd() {
        if (mNativeAd != null) {
            // Dropping the old instance makes initAd build and create a fresh MMAdFeed for every
            // load.
            mNativeAd = null;
        }
        initAd();
        // 创建请求参数
        if (mNativeAd != null) {
            MMAdConfig config = new MMAdConfig();
            // Asks for one ad with 240x240 images; rendering only ever uses the first list entry.
            config.imageWidth = 240;
            config.imageHeight = 240;
            config.adCount = 1;
            config.setFeedActivity(mActivity);
            // 拉去广告
            mNativeAd.load(config, new MMAdFeed.FeedAdListener() {
                @Override
                public void onFeedAdLoaded(List<MMFeedAd> list) {
                    // A null or empty result is logged and ignored, so any ad already on screen
                    // stays.
                    if (null == list || list.size() == 0) {
                        LogUtil.debug(JNIHelper.getSdkConfig().adName,"onFeedAdLoaded,BUT list is empty");
                        return;
                    }
                    // Removes the shown view and destroys the previous ad before replacing it, so
                    // at most one ad is held at a time.
                    hideAd();
                    mAd = list.get(0);
                    if (!is_preload){
                        mShow(); //不是预加载 就直接展示出来
                    }
                }

                @Override
                public void onFeedAdLoadError(MMAdError mmAdError) {
                    // A load failure is only logged; nothing is retried and mAd keeps its earlier
                    // value.
                    LogUtil.debug(JNIHelper.getSdkConfig().adName,"onFeedAdLoadError,adId="+adId+","+mmAdError.errorMessage);
                }
            });
        }
    }

    /**
     * Builds a multi-line summary of the ad's fields and writes it only to the debug log. Empty
     * app fields become empty strings, and a missing icon becomes a single space.
     */
    private void updateContent(MMFeedAd ad) {
        //广告内容
        String content = "广告标题:" + ad.getTitle() + "\n" +
                "广告描述:" + ad.getDescription() + "\n" +

                "广告主图:" + getImageUrl(ad) + "广告标识:" + ad.getBrand() + "\n" +

                "操作按钮文案:" + ad.getCTAText() + "\n" +
                "广告图标:" + (ad.getIcon() != null ? ad.getIcon().getUrl() : " ") + "\n" +
                "广告类别:" + ad.getPatternType() + " " + getAdStyleName(ad.getPatternType()) + "\n" +
                "广告类型:" + getInteractType(ad.getInteractionType()) + "\n" +
                "应用名称:" + (!TextUtils.isEmpty(ad.getAppName()) ? ad.getAppName() : "") + "\n" +
                "应用版本号:" + (!TextUtils.isEmpty(ad.getAppVersion()) ? ad.getAppVersion() : "") + "\n" +
                "应用开发者:" + (!TextUtils.isEmpty(ad.getDeveloperName()) ? ad.getDeveloperName() : "") + "\n" +
                "应用权限链接:" + (!TextUtils.isEmpty(ad.getPermissionUrl()) ? ad.getPermissionUrl() : "") + "\n" +
                "隐私政策链接:" + (!TextUtils.isEmpty(ad.getPrivacyUrl()) ? ad.getPrivacyUrl() : "") + "\n";
        Log.d(JNIHelper.getSdkConfig().adName, "NativeBannerAd:"+ content);

    }
    /**
     * Appends each image URL followed by a newline; an ad without images gives an empty string.
     */
    private String getImageUrl(MMFeedAd ad) {
        StringBuilder stringBuilder = new StringBuilder();
        for (MMAdImage mmAdImage : ad.getImageList()) {
            stringBuilder.append(mmAdImage.getUrl() + "\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Renders mAd into bannerContainer and does nothing when no ad is held. It adds to the
     * container without clearing it first.
     */
    private void mShow(){
        if (null != mAd) {
            updateContent(mAd);
            LayoutInflater mLayoutInflater = LayoutInflater.from(rootContainer.getContext());
            View convertView = mLayoutInflater.inflate(R.layout.native_banner_ad, null); // 此为父布局
            // Only the mimo_banner_root subtree is attached; the other views are looked up in the
            // same inflated tree.
            View mAdView = convertView.findViewById(R.id.mimo_banner_root); // 此为广告数据展示布局
            bannerContainer.addView(mAdView);

            mimo_banner_border = convertView.findViewById(R.id.mimo_banner_border); // 此为最外层透明色banner区域
            mimo_banner_view_flipper = convertView.findViewById(R.id.mimo_banner_view_flipper); // 此为广告大图图片
            mimo_banner_view_ad_mark = convertView.findViewById(R.id.mimo_banner_view_ad_mark); // 此为广告商标
            mimo_banner_download_tv = convertView.findViewById(R.id.mimo_banner_download_tv); // 此为广告展示/点击事件文案
            mimo_banner_view_close = convertView.findViewById(R.id.mimo_banner_view_close); // 此为关闭广告按钮
            mimo_banner_view_summary = convertView.findViewById(R.id.mimo_banner_view_summary); // 此为广告描述

           //根据配置 给关闭按钮设置大小
            JSONObject rmtData = (JSONObject)JNIHelper.getLocalConfigObj( "rmtData");

            try {
                JSONArray p17 = rmtData != null ? rmtData.getJSONArray("p17") : null;
                if (rmtData != null &&  p17!= null && p17.length()>0 ) {
                    // Both sides come from the layout width, so the button ends up square: a 60 px
                    // width with scale 1.5 gives 90x90.
                    int _w = mimo_banner_view_close.getLayoutParams().width;
                    double closeScale = p17.getDouble(0);
                    mimo_banner_view_close.getLayoutParams().width = (int)(_w *closeScale);
                    mimo_banner_view_close.getLayoutParams().height = (int)(_w * closeScale );
                }
            } catch (JSONException e) {
                // A missing or non-array p17, or a non-numeric first element, only prints the
                // stack trace, and the button keeps its layout size.
                e.printStackTrace();
            }



            String imgUrl = null;
            // Prefers the first image URL and falls back to the icon URL; with neither, nothing is
            // loaded into the large image view.
            if (mAd.getImageList().size() > 0){
                imgUrl = mAd.getImageList().get(0).mImageUrl;
            }
            if (imgUrl == null && mAd.getIcon() != null){
                imgUrl = mAd.getIcon().getUrl();
            }
            
            if (imgUrl != null){
                //load image
                fillBitmap = new FillHttpBitmap(mimo_banner_view_flipper,imgUrl); //指定图片展示的容器
            }

            mimo_banner_view_ad_mark.setText(mAd.getBrand());  //显示广告商标
            mimo_banner_download_tv.setText(mAd.getCTAText()); // 展示、点击事件文案(例如：下载)
            mimo_banner_view_summary.setText(mAd.getDescription()); // 广告描述

            // An empty call-to-action text hides the button instead of leaving an empty label.
            if (mAd.getCTAText().equals("")) {
                mimo_banner_download_tv.setVisibility(View.GONE);
            }

            // 注册点击区域
            List<View> listView = new ArrayList<>();
            // The whole ad view is the only clickable region passed to registerView.
            listView.add(mAdView);
            // The interaction callbacks are empty, so shows, errors and clicks are not passed on.
            mAd.registerView(mActivity, (ViewGroup) mAdView, mAdView, listView, null, null, new MMFeedAd.FeedAdInteractionListener() {
                @Override
                public void onAdShown(MMFeedAd mmFeedAd) {
                    //回调用于显示广告
                }

                @Override
                public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                    //回调用于广告出错

                }

                @Override
                //回调用于广告点击
                public void onAdClicked(MMFeedAd mmFeedAd) {

                }
            }, null);
            mimo_banner_view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAd(); //点击关闭按钮移除广告
                }
            });
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"NativeBannerAd.java@mShow()" );
        }// null != mAd

    }

    /**
     * The width ratio is a fraction of the screen width, used only in landscape, and the height is
     * in pixels. The layout is re-applied only when either value differs from the stored one.
     */
    public void showAd(float adWidth_ratio, int adHeight){
        //根据参数 设置广告的位置
        boolean reset_size = false;
        if (this.adWidth_ratio != adWidth_ratio || this.adHeight != adHeight){
            reset_size = true;
        }
        this.adWidth_ratio = adWidth_ratio;
        this.adHeight = adHeight;
        if(reset_size){
            layoutSize();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"NativeBannerAd.java@showAd()");
        if (is_preload && null != mNativeAd && null!=mAd){
            //已经预加载成功.则不会走广告加载时触发广告展示的流程,需要在此处手动展示下
            mShow();
        }else{
            //load ad
            loadAd();
        }
        is_preload = false; //重置该状态
    }


    /**
     * Removes the views, then clears the image loader, then destroys the ad. Because of the null
     * checks, a second call only empties the container again.
     */
    public void hideAd() {
        bannerContainer.removeAllViews();

        if (fillBitmap!=null){
            fillBitmap.clear(); //清空之前的图片缓存
            fillBitmap = null;
        }
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
    }

    //根据广告样式类型返回对应描述
    private String getAdStyleName(int type) {
        // Maps pattern type 1, type 2, and types 3 or 4 to labels that only the debug summary
        // uses; any other value gets the unknown label.
        if (type == 1) {
            return "大图";
        } else if (type == 2) {
            return "小图";
        } else if (type == 4 || type == 3) {
            return "组图";
        } else {
            return "未知";
        }
    }
    //根据广告交互类型返回对应描述
    private String getInteractType(int type){
        // Values outside 0 to 4 fall to default and keep this initial label, the same result as 0.
        String resultStr = "unknown";
        switch (type) {
            case 0:
                resultStr = "unknown";
                break;
            case 1:
                resultStr = "download";
                break;
            case 2:
                resultStr = "webpage";
                break;
            case 3:
                resultStr = "deeplink";
                break;
            case 4:
                resultStr = "makecall";
                break;
            default:
                break;
        }
        return resultStr;
    }
}
