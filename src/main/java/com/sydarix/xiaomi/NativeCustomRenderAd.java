/*
 * Declares the state for a custom-rendered native ad: the activity, the ad slot id, root and
 * banner containers, a NativeAd and the owning XiaomiAd. Its constructor takes the same arguments
 * as the banner class.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.NativeAd;

//原生视屏自渲染
//功能暂未实现
public class NativeCustomRenderAd {
    private Activity mActivity; //当前的Activity
    private String adId; //广告位ID

    private RelativeLayout rootContainer = null; //跟布局容器
    private RelativeLayout bannerContainer = null; //banner容器
    private NativeAd mNativeAd;
    private XiaomiAd xiaomiAd;
    public NativeCustomRenderAd(XiaomiAd xiaomiAd,Activity activity,String adId){
    }
}
