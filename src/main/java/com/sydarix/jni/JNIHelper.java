/*
 * Acts as a static hub through which a game reaches any number of ad, statistics, payment and
 * share modules. doAttachBaseContext reads the AdIds manifest meta-data and the Configs.json
 * asset, keeps the ad configs whose id is listed, and creates ad and statistics modules by
 * reflection into shared static maps. init then stores the context, builds the localConfig JSON
 * object from the selected ad config and starts each ad module's request. Remote settings given to
 * setLocalConfig are merged over localConfig, which the getLocalConfig readers serve. Most other
 * methods pass one call to every module, hopping to the UI thread when views are involved, so
 * doAttachBaseContext must run before init, and init before anything that uses _app.
 */
package com.sydarix.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydarix.Local.LocalTools;
import com.sydarix.common.AcrossDialogEdit;
import com.sydarix.common.AppInfo;
import com.sydarix.common.DialogEdit;
import com.sydarix.common.LogUtil;
import com.sydarix.common.Tools;
import com.sydarix.configs.AdConfig;
import com.sydarix.configs.SdkConfig;
import com.sydarix.sdk.IAd;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ICallBack;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPay;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShare;
import com.sydarix.sdk.IShareListeners;
import com.sydarix.sdk.IStatistics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JNIHelper {
    /**
     * Time of the previous isFastClick call in epoch milliseconds; starting at 0 makes the first
     * call always count as past the 1500 ms window.
     */
    private static long lastClickTime = 0;

    /**
     * Module registries shared by every static method; each fan-out method walks a map's values,
     * and HashMap gives no fixed order, so modules are called in an unspecified order.
     */
    private static HashMap<String, IPay> _iPays = new HashMap();
    private static HashMap<String, IStatistics> _iStatistics = new HashMap();
    /**
     * Keyed by AdConfig.name in doAttachBaseContext, so two configs with the same name leave only
     * the module created last.
     */
    private static HashMap<String, IAd> _iAds = new HashMap();
    private static HashMap<String, IShare> _iShare = new HashMap<>();
    private static List<AdConfig> _adConfig = new ArrayList();

    /**
     * Context handed to init; UI methods cast it to Activity and call runOnUiThread on it, so it
     * stays null, and those methods fail, until init has run.
     */
    private static Context _app = null;
    private static AppInfo _appInfo = null;
    private static DisplayMetrics dm = null;
    private static String TAG = "JNIHelper";

    public static boolean cocentd = false;
    public static boolean isInitFinish = false;

    public static boolean isOpenWC = false;
    public static boolean isBanner = true;
    /**
     * Runtime configuration built by initConfig and later overwritten key by key with remote or
     * AdParamUtil data through putAll.
     */
    private static JSONObject localConfig = null;
    private static SdkConfig sdkConfig = null;
    public static int intersitialAdCloseCount = 0;
    public static int intersitialAdClickCount = 0;
    public static int serverIntersitialAdClickCount = 0;
    public static int serverIntersitialAdCloseCount = 0;
    public static int serverIntersitialAdShowInterval = 0;

    private static boolean realNameAuthIsShow = false;

    public static boolean is_call_init = false;
    /**
     * True until native interstitial and banner loading has been triggered once, either by the
     * local-data path in init or by the first distinct remote config in setLocalConfig.
     */
    private static boolean isInitdata = true;
    /**
     * True while the config comes from local data; init merges AdParamUtil data only in that case,
     * and setLocalConfig sets it from whether the incoming JSON differs from localConfig.
     */
    private static boolean isLocaldata = true;
    private static RelativeLayout goodContainer = null;
    private static RelativeLayout goodView = null;
    public static boolean is_splash_market = false;
    private static int delayLevelInterstitial = 0;
    private static int interstitialRequestCount = 0;
    private static int showPraise = 0;
    private static boolean delay_level_cache = true;
    private static int interstitialRequestCountNew = 0;

    /**
     * Requires doAttachBaseContext to have run first, since sdkConfig, getAdConfig and _iAds are
     * filled there, and requires an Activity context because of the hideNavbar cast. Screen
     * metrics are captured here once; width() and height() read them afterwards.
     */
    public static void init(Context context, IAdListeners iAdListeners, IPayListeners iPayListeners, ILoginListeners iLoginListeners, IShareListeners iShareListeners) {
        is_call_init = true;
        _app = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        LocalTools.creator(context);

        JNIHelper.hideNavbar((Activity) context);
        try {
            String packageName = context.getPackageName();
            // Overwrites the version loaded from Configs.json with the installed package's
            // versionName before initConfig copies it into localConfig.
            sdkConfig.version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built before the module loop so that ad modules initialised next, and the AdParamUtil
        // merge, already find localConfig populated.
        initConfig();

        Iterator iterator = _iAds.values().iterator();
        while (iterator.hasNext()) {
            IAd iAd = (IAd) iterator.next();
            iAd.init(context, iPayListeners, iAdListeners, iShareListeners, iLoginListeners);
            // With local data active, the AdParamUtil config is merged only when it carries
            // video_pos_id, and a request_success event with index 1 is reported; isInitdata is
            // cleared either way, so a later distinct remote config does not re-trigger native
            // loading.
            if(isLocaldata){
                try {
                    JSONObject config = AdParamUtil.getConfigParam(_app);
                    if (config.has("video_pos_id")) {
                        localConfig = JNIHelper.putAll(localConfig,config);
                        HashMap map = new HashMap();
                        map.put("index", 1);
                        doOnEventObject("request_success", map);
                    }
                    isInitdata = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }


        if (_iAds != null) {
            Log.i(TAG, "doRequest..");
            iterator = _iAds.values().iterator();
            while (iterator.hasNext()) {
                IAd iAd = (IAd) iterator.next();
                // Each module's request completes asynchronously; onComplete starts native
                // interstitial and banner loading, and since both post to the UI thread, the
                // callback may arrive on any thread.
                iAd.doRequest(context, new ICallBack() {
                    @Override
                    public void onComplete(int index) {
                        initNativeInterstitial();
                        initNativeBanner();
                    }
                });
            }
        }

    }

    public static void httpRequest(String path) {
        Log.i(TAG, "TODO...");

    }

    /**
     * Prefixes the id with the configured channel and an underscore: with channel "abc",
     * "request_success" is sent as "abc_request_success" to every statistics module. Needs
     * sdkConfig to be loaded.
     */
    public static void doOnEventObject(String evtId, Map map) {
        Iterator iterator = _iStatistics.values().iterator();

        while (iterator.hasNext()) {
            IStatistics iStatistics = (IStatistics) iterator.next();
            iStatistics.doOnEventObject(sdkConfig.channel + "_" + evtId, map);
        }

    }

    /**
     * Same fan-out as doOnEventObject but passes the id unchanged, so these events carry no
     * channel prefix.
     */
    public static void doOnRegEventObject(String evtId, Map map) {
        Iterator iterator = _iStatistics.values().iterator();

        while (iterator.hasNext()) {
            IStatistics iStatistics = (IStatistics) iterator.next();

            iStatistics.doOnEventObject(evtId, map);
        }

    }

    /**
     * Forwards the application start to all four registries, payment first, then statistics, ads
     * and share; it is the only forwarding method shown that reaches the share modules.
     */
    public static void doApplication(Context context) {
        Iterator iterator = _iPays.values().iterator();

        IPay iPay;
        while (iterator.hasNext()) {
            iPay = (IPay) iterator.next();
            iPay.doApplication(context);
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doApplication(context);
        }

        iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doApplication(context);
        }


        iterator = _iShare.values().iterator();

        IShare iShare;
        while (iterator.hasNext()) {
            iShare = (IShare) iterator.next();
            iShare.doApplication(context);
        }


    }

    /**
     * Builds the module registries from two sources: the AdIds meta-data picks which ad configs
     * are active, and Configs.json supplies them. Calling it again rebuilds _appInfo and
     * sdkConfig, while the static lists keep earlier entries, with the contains check stopping
     * duplicate configs.
     */
    public static void doAttachBaseContext(Context context) {
        List<Integer> adIds = new ArrayList();
        _appInfo = new AppInfo();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get("AdIds");
            if(value != null){
                String propertys =String.valueOf(value);
                Log.i(TAG,"AdIds meta-data:"+propertys);
                // Ids are separated by '-', and each part has to parse as an int; "1-3-3" yields
                // [1, 3] because repeated ids are kept once.
                String[] ids = propertys.split("-");
                Integer id = null;
                for (String s : ids) {
                    id = Integer.parseInt(s);
                    if(!adIds.contains(id)) {
                        adIds.add(id);
                    }
                }
            }else{
                Log.i(TAG,"AdIds meta-data is null");
            }
            _appInfo.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            _appInfo.name = Tools.getAppString(context, "app_name");
        } catch (PackageManager.NameNotFoundException ex) {
            // A missing package leaves _appInfo partly filled and adIds holding whatever was
            // parsed so far; execution continues to the config load.
            ex.getLocalizedMessage();
        }


        // Gson maps the Configs.json asset onto SdkConfig; everything below and every later getter
        // depends on this object.
        sdkConfig = getConfig(context);

        if (sdkConfig.cocentd != null) {
            // Only the exact string "1" enables cocentd; any other value sets it false, and a
            // missing field leaves the previous value.
            cocentd = sdkConfig.cocentd.equals("1");
        }

        if (sdkConfig.adConfig != null) {
            for (AdConfig adConfig : sdkConfig.adConfig) {
                // Ad configs whose id is not listed in AdIds are ignored, so with no AdIds
                // meta-data no ad modules are created at all.
                if(!adIds.contains(adConfig.id)){
                    continue;
                }
                if (!_adConfig.contains(adConfig)) {

                        Log.i(TAG, "adConfig-add"+adConfig.id);
                        _adConfig.add(adConfig);

                }
            }
        } else {
            Log.i(TAG, "adConfig-null");
        }

        if (_adConfig != null) {
            for (AdConfig config : _adConfig) {
                try {
                    // Each class in config.path must implement IAd and have an accessible
                    // no-argument constructor; a failure is logged and that module is skipped,
                    // leaving the rest working.
                    IAd instance = (IAd) Class.forName(config.path).newInstance();
                    _iAds.put(config.name, instance);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

            }
        }

        if (sdkConfig.statistics != null) {
            for (String path : sdkConfig.statistics) {
                try {
                    // Statistics modules are created the same way, keyed by class name.
                    _iStatistics.put(path, (IStatistics) Class.forName(path).newInstance());
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Any parse problem in Configs.json surfaces from Gson to doAttachBaseContext, which does not
     * catch it.
     */
    private static SdkConfig getConfig(Context context) {
        Gson gson = new Gson();
        return gson.fromJson(Tools.getFromAssets(context, "Configs.json"), SdkConfig.class);
    }

    /**
     * Returns null until doAttachBaseContext has run; the many log calls using
     * getSdkConfig().adName rely on that order.
     */
    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }


    /**
     * Linear scan returning the first config whose name matches exactly, or null when none does,
     * including when the key names an ad whose id was filtered out.
     */
    public static AdConfig getAdConfig(String key) {
        for (AdConfig adConfig : _adConfig) {
            if (adConfig.name.equals(key)) {
                return adConfig;
            }
        }
        return null;
    }

    /**
     * Configuration, trim-memory, low-memory and terminate events go to payment, statistics and ad
     * modules, in that order, but not to share modules.
     */
    public static void doOnConfigurationChanged(Configuration newConfig) {
        Iterator iterator = _iPays.values().iterator();

        IPay iPay;
        while (iterator.hasNext()) {
            iPay = (IPay) iterator.next();
            iPay.doOnConfigurationChanged(newConfig);
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doOnConfigurationChanged(newConfig);
        }

        iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doOnConfigurationChanged(newConfig);
        }

    }

    public static void doOnTrimMemory() {
        Iterator iterator = _iPays.values().iterator();

        IPay iPay;
        while (iterator.hasNext()) {
            iPay = (IPay) iterator.next();
            iPay.doOnTrimMemory();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doOnTrimMemory();
        }

        iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doOnTrimMemory();
        }

    }

    public static void doOnLowMemory() {
        Iterator iterator = _iPays.values().iterator();

        IPay iPay;
        while (iterator.hasNext()) {
            iPay = (IPay) iterator.next();
            iPay.doOnLowMemory();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doOnLowMemory();
        }

        iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doOnLowMemory();
        }

    }

    public static void doOnTerminate() {
        Iterator iterator = _iPays.values().iterator();

        IPay iPay;
        while (iterator.hasNext()) {
            iPay = (IPay) iterator.next();
            iPay.doOnTerminate();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doOnTerminate();
        }

        iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doOnTerminate();
        }

    }

    /**
     * Activity lifecycle events from here down go to ad modules first and statistics modules
     * second; payment and share modules do not receive them.
     */
    public static void doDestroy() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doDestroy();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doDestroy();
        }

    }

    public static void doPause() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doPause();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doPause();
        }

    }

    public static void doResume() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doResume();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doResume();
        }

    }

    public static void doStart() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doStart();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doStart();
        }

    }

    public static void doStop() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doStop();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doStop();
        }

    }

    public static void doRestart() {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doRestart();
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doRestart();
        }

    }

    public static void doNewIntent(Intent intent) {
        Iterator iterator = _iAds.values().iterator();

        IAd iAd;
        while (iterator.hasNext()) {
            iAd = (IAd) iterator.next();
            iAd.doNewIntent(intent);
        }

        iterator = _iStatistics.values().iterator();

        IStatistics iStatistics;
        while (iterator.hasNext()) {
            iStatistics = (IStatistics) iterator.next();
            iStatistics.doNewIntent(intent);
        }

    }

    /**
     * Rebuilds localConfig from scratch, discarding any merged remote data. All puts share one try
     * block, so the first exception, such as a null ad config or a pos-id string that is not valid
     * JSON array text, stops the build and leaves only the keys put before it.
     */
    public static void initConfig() {
        localConfig = new JSONObject();
        try {
            AdConfig adConfig = JNIHelper.getAdConfig(sdkConfig.adName);
            localConfig.put("intersititia_delay_show_time", sdkConfig.intersititia_delay_show_time);
            // Pos-id fields are stored as JSON array text in AdConfig and parsed here into
            // JSONArray values.
            localConfig.put("intersititia_pos_id", new JSONArray(adConfig.intersititia_pos_id));
            localConfig.put("banner_pos_id",new JSONArray(adConfig.banner_pos_id));
            localConfig.put("native_float_win_pos_id", new JSONArray(adConfig.native_float_win_pos_id));
            localConfig.put("video_pos_id", new JSONArray(adConfig.video_pos_id));
            if (adConfig.full_screen_video_pos_id != null) {
                localConfig.put("full_screen_video_pos_id", new JSONArray(adConfig.full_screen_video_pos_id));
            }
            localConfig.put("splash_pos_id", adConfig.splash_pos_id);
            localConfig.put("native_pixel_pos_id", new JSONArray(adConfig.native_pixel_pos_id));
            if (adConfig.native_intersititial_pos_id != null && !adConfig.native_intersititial_pos_id.equals("")) {
                // A value containing '[' is treated as JSON array text; any other non-empty value,
                // for example a single id, is stored as a plain string, so readers of this key may
                // get either type.
                if(adConfig.native_intersititial_pos_id.indexOf("[")>-1){
                    localConfig.put("native_intersititial_pos_id", new JSONArray(adConfig.native_intersititial_pos_id));

                }else {
                    localConfig.put("native_intersititial_pos_id", adConfig.native_intersititial_pos_id);
                }
            }
            if(adConfig.native_banner_pos_id != null && !adConfig.native_banner_pos_id.equals("")){
                localConfig.put("native_banner_pos_id", new JSONArray(adConfig.native_banner_pos_id));
            }

            if(adConfig.default_insert_ad_configs != null && !adConfig.default_insert_ad_configs.equals("")){
                localConfig.put("default_insert_ad_configs", new JSONArray(adConfig.default_insert_ad_configs));
            }
            if(adConfig.native_insert_ad_configs != null && !adConfig.native_insert_ad_configs.equals("")){
                localConfig.put("native_insert_ad_configs", new JSONArray(adConfig.native_insert_ad_configs));
            }
            // The new native interstitial and banner ids are copied only when adName is xiaomiAd
            // or vivoAd, compared without regard to case; other ad names never get these keys.
            if(getSdkConfig().adName.equalsIgnoreCase("xiaomiAd") ||
                    getSdkConfig().adName.equalsIgnoreCase("vivoAd")){
                if(adConfig.new_native_intersititial_pos_id != null && !adConfig.new_native_intersititial_pos_id.equals("")){
                    localConfig.put("new_native_intersititial_pos_id", new JSONArray(adConfig.new_native_intersititial_pos_id));
                }
                if(adConfig.new_native_banner_pos_id != null && !adConfig.new_native_banner_pos_id.equals("")){
                    localConfig.put("new_native_banner_pos_id", new JSONArray(adConfig.new_native_banner_pos_id));
                }
            }
            localConfig.put("intersititia_new_pos_id", adConfig.intersititia_new_pos_id);
            localConfig.put("mrec_intersititia_pos_id", adConfig.mrec_intersititia_pos_id);
            localConfig.put("native_insertad_config", adConfig.native_insertad_config);
            localConfig.put("native_floaticon_pos_id", adConfig.native_floaticon_pos_id);
            localConfig.put("refresh_ad_time", sdkConfig.refresh_ad_time);
            if(adConfig.tlclass != null) {
                localConfig.put("tlclass", adConfig.tlclass);
            }
            if(adConfig.rmt != null) {
                localConfig.put("rmt", adConfig.rmt);
            }
            localConfig.put("version", sdkConfig.version);
            localConfig.put("channel", sdkConfig.channel);
            // Uses _app, so it only works once init has stored the context.
            localConfig.put("device_info", getDeviceInfo(_app));

            //banner default ratio
            localConfig.put("native_banner_width_ratio", adConfig.native_banner_width_ratio);
            localConfig.put("native_banner_height_px", adConfig.native_banner_height_px);
            //interstitial and banner sort
            JSONArray orderArr = new JSONArray("['mod','diy']");
            localConfig.put("interstitial_ad_sort", orderArr);
            localConfig.put("banner_ad_sort", orderArr);
            // The fixed defaults from here on are always written and can be replaced only by a
            // later putAll merge.
            localConfig.put("native_style_level", 3);
            localConfig.put("delay_level_interstitial", 0);
            localConfig.put("show_praise", 0);
            localConfig.put("delay_level_cache", true);
            localConfig.put("native_style_mod", new JSONArray("[2,0,1]"));
            localConfig.put("regLevel", 5);
            //show native insert interval
            localConfig.put("show_default_interval", 0);
            localConfig.put("show_insert_interval", 0);

            //request native_data interstitial count
            localConfig.put("request_interstitial_count", 0);
            localConfig.put("native_style_mod2", new JSONArray("[3,4]"));

            localConfig.put("wai_interval_time", 50);
            localConfig.put("isInterval_receive", false);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * The getLocalConfig readers each swallow the lookup exception and return a fixed fallback:
     * null for strings and objects, false for booleans, -1 for ints and 0 for doubles, so a stored
     * 0 and a missing double read the same.
     */
    public static String getLocalConfigStr(String key) {
        try {
            return localConfig.getString(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static boolean getLocalConfigBool(String key) {
        try {
            return localConfig.getBoolean(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static int getLocalConfigInt(String key) {
        try {
            return localConfig.getInt(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    public static double getLocalConfigDouble(String key) {
        try {
            return localConfig.getDouble(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    public static Object getLocalConfigObj(String key) {
        try {
            return localConfig.get(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * True both for a missing key and for a key holding JSON null; unlike the readers it throws if
     * localConfig has not been built.
     */
    public static boolean localConfigIsNull(String key) {
        return localConfig.isNull(key);
    }

    /**
     * getString returns the stored array's JSON text, which is parsed back into a new JSONArray; a
     * missing key or non-array text yields null without logging.
     */
    public static JSONArray getLocalConfigJSONArray(String key){
        try{
            String result = localConfig.getString(key);
            return result != null?(new JSONArray(result)):null;
        }catch (Exception ex){

        }
        return null;
    }
    public static boolean isLocalConfigKey(String key) {
        return localConfig.has(key);
    }
    /**
     * Builds the config on first use when init has not yet done so, then returns its JSON text.
     */
    public static String getLocalConfig() {
        if (localConfig == null) {
            initConfig();
        }
        LogUtil.debug(getSdkConfig().adName + ":\u8fd0\u884c\u65f6\u6570\u636e>>>>" + localConfig);
        return localConfig.toString();
    }


    // Joins the remote data fields with '\u2260' as separator
    public static String getLocalConfigBy(String type ) {
        // Only type "1" produces output; any other type returns an empty string.
        String result = "";
        if(type.equals("1")){
            ArrayList list =new ArrayList();
            addRmtData(list);
            for (Object obj : list) {
                if (obj != null) {
                    // Null fields are skipped, so with no tlclass in localConfig and no rmtData
                    // the nine fields shrink to eight, joined as "HuaweiAd" then '≠' then
                    // "huaweihy" and so on.
                    result += obj + "\u2260";
                }
            }
            if(result.length() > 0) {
                // Drops the single trailing separator character left by the loop.
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }
    // Reads fields from "rmtData" in order; fields not reached keep their defaults
    private static void addRmtData(ArrayList list){
        // Defaults used when localConfig has no rmtData object or when a field is missing; because
        // reading stops at the first missing key, channel is replaced by localConfig's channel
        // only if rmtData and its adName were found.
        String adName = "HuaweiAd";
        String channel = "huaweihy";
        String  tlclass = getLocalConfigStr("tlclass");
        String p1 = "0";
        String p3 = "30";
        String p4 = "30";
        String p14 = "10";
        String p15 = "1234567";
        String p16 = "2,3,5";
        try {
            JSONObject rmtData = localConfig.getJSONObject("rmtData");
            adName = rmtData.getString("adName");
            channel = localConfig.getString("channel");
            tlclass = rmtData.getString("tlclass");
            p1 = rmtData.getString("p1");
            p3 = rmtData.getString("p3");
            p4 = rmtData.getString("p4");
            p14 = rmtData.getString("p14");
            p15 = rmtData.getString("p15");
            p16 = rmtData.getString("p16");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        list.add(adName);
        list.add(channel);
        // The list order is fixed and getLocalConfigBy joins it in this order: adName, channel,
        // tlclass, p1, p3, p4, p14, p15, p16.
        list.add(tlclass);
        list.add(p1);
        list.add(p3);
        list.add(p4);
        list.add(p14);
        list.add(p15);
        list.add(p16);
    }
    /**
     * Receives remote config JSON. Text identical to the current localConfig is taken as no remote
     * data: local parameters are loaded through AdParamUtil and request_error with index 1 is
     * reported. Otherwise the remote keys are merged over localConfig.
     */
    public static void setLocalConfig(String jsonStr) {
        LogUtil.debug(getSdkConfig().adName + "\uff1aappend-rmt-Data>>>>" + jsonStr," localConfig.toString().equals(data)==",localConfig.toString().equals(jsonStr));
        try {
            if(localConfig.toString().equals(jsonStr)){
                isLocaldata = true;
                AdParamUtil.initAdConfig(_app);
                HashMap map = new HashMap();
                map.put("index", 1);
                doOnEventObject("request_error", map);
            }else {
                isLocaldata = false;
                JSONObject currentConfig = new JSONObject(jsonStr);
                localConfig = JNIHelper.putAll(localConfig, currentConfig);
                // Native ad loading is triggered on the first distinct remote config only when
                // init's local-data path has not already done it.
                if (isInitdata) {
                    isInitdata = false;
                    initNativeInterstitial();
                    initNativeBanner();
                }
            }

        } catch (Exception ex) {
            // Invalid JSON text lands here; getLocalConfig only rebuilds the config when
            // localConfig is null, so an existing config is kept as it was.
            getLocalConfig();
            ex.printStackTrace();
        }
    }


    /**
     * Copies every top-level key of fromjson into tojson, replacing existing values, and returns
     * the same tojson object, which is modified in place; a null fromjson returns tojson
     * untouched. Nested objects are replaced whole, not merged.
     */
    public static JSONObject putAll(JSONObject tojson, JSONObject fromjson) throws JSONException {
        if(fromjson != null){
            Iterator it = fromjson.keys();
            while(it.hasNext()){
                String key = (String)it.next();
                if(tojson.has(key)){
                    tojson.remove(key);
                }
                tojson.put(key, fromjson.get(key));
            }
        }
        return tojson;
    }

    /**
     * Both dimensions come from the metrics captured once in init, so they reflect the display at
     * that time and do not follow later rotation.
     */
    public static int width() {
        return dm.widthPixels;
    }

    public static int height() {
        return dm.heightPixels;
    }



    /**
     * Adds a new container of the given size at the bottom centre of the Activity's content view
     * and returns it for an ad module to fill.
     */
    public static FrameLayout bannerView(Context context, int w, int h) {
        ViewGroup vGroup = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout frameLayout = new FrameLayout(_app);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        vGroup.addView(frameLayout, params);
        return frameLayout;
    }

    /**
     * Same placement as the other overload, but attaches a view the caller already built.
     */
    public static void bannerView(Context context, View v, int w, int h ) {
        ViewGroup vGroup = ((Activity) context).findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;

        vGroup.addView(v, params);
    }

    /**
     * No gravity is set, so the container takes FrameLayout's default top-start position within
     * the content view.
     */
    public static FrameLayout SplashView(final Context context,int w,int h) {
        ViewGroup vGroup = ((Activity) context).findViewById(android.R.id.content);


        FrameLayout nativeView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);

        vGroup.addView(nativeView, params);

        return nativeView;
    }

    public static ViewGroup viewGroup(Context context){
        return ((Activity) context).findViewById(android.R.id.content);
    }
    /**
     * Returns the same constant string on every call; localConfig stores it under device_info.
     */
    public static String getDeviceInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) _app.getSystemService(Context.TELEPHONY_SERVICE);
        return "code-del..";
    }

    /**
     * From API 28, a translucent status bar plus short-edges cutout mode let the content extend
     * under a display cutout; older versions are left unchanged.
     */
    public static void fullScreen(Activity activity){
        // Extend the content into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }

    }
    public static long getNowTime(){
        return System.currentTimeMillis();
    }
    public static void gotoMarketDetails(String packageName){
        // Sets the flag before launching, so code checking is_splash_market can tell that the app
        // left for the market page.
        is_splash_market = true;
        String url = "market://details?id="+ packageName;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work from any context, not only an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _app.startActivity(i);
    }

    public static void navigateToGame(String jsonStr) {
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            int awaken = jsonObject.getInt("awaken");

            // awaken 1 opens the given path as a VIEW intent; awaken 2 passes appid and xcx_id to
            // openWxXcx; other values do nothing. A missing key is caught and logged.
            if(awaken == 1){
                String path = jsonObject.getString("path");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                _app.startActivity(intent);
            }else if (awaken == 2){
                openWxXcx(_app,jsonObject.getString("appid"),jsonObject.getString("xcx_id"),"");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean openWxXcx(Context context, String appid,String xcx_id,  String weixinUrl){
        return false;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when no service, no network
     * list or no connected network is found.
     */
    public static boolean isNetworkAvailable(){
        ConnectivityManager conManager = (ConnectivityManager)_app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo[] allNetworkInfo = conManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public static void setNetworkMethod(){
        Intent intent;
        // Above API 10 the public wireless settings action is used; older versions target the
        // settings component directly.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }else{
            intent = new Intent();
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.VIEW");
        }
        _app.startActivity(intent);
    }
    /**
     * The target Activity is started before the current one is finished; an unknown class name
     * leaves the current Activity open and only logs.
     */
    public static void curActivityToActivity(Activity curAt, String className) {
        try {
            Class<?> cls = Class.forName(className);
            Intent intent = new Intent(curAt, cls);
            curAt.startActivity(intent);
            curAt.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Immersive flags hide the navigation bar and lay content out behind it; the translucent
     * navigation flag keeps the bar see-through when it is shown again.
     */
    public static void hideNavbar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public static String getAppName() {
        try {
            PackageManager packageManager = _app.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(_app.getPackageName(), 0);
            // A package with no label resource gives labelRes 0, getString then throws, and the
            // method returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return _app.getResources().getString(labelRes);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * The two vibrate methods differ only in the duration value handed to Tools.vibrations.
     */
    public static void vibrateLong() {
        Tools.vibrations(_app, 400);
    }

    public static void vibrateShort() {
        Tools.vibrations(_app, 50);
    }

    /**
     * Posting to the UI thread lets callers on any thread show the toast, which is centred on
     * screen.
     */
    public static void showToast(String msg) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(_app, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);

                toast.show();
            }
        });
    }

    /**
     * The pattern used by most show and hide methods below: the call is posted to the UI thread
     * and then given to every ad module, each deciding on its own whether it acts.
     */
    public static void showInterstitial(final int time) {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u663e\u793a\u63d2\u5c4f");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.showInterstitial(time);
                }
            }
        });

    }

    public static void showPixelIcon(final int x,final int y,final int width,final int height) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.showPixelIcon(x, y, width, height);
                }
            }
        });

    }
    /**
     * The time value is passed through unchanged; its meaning belongs to each ad module.
     */
    public static void showNativeInterstitial(final int time) {

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(getSdkConfig().adName, ">>>>:\u8c03\u7528\u539f\u751f\u63d2\u5c4f");
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.showNativeInterstitial(time);
                }
            }
        });

    }
    public static void hideNativeInterstitial() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(getSdkConfig().adName, ">>>>:\u9500\u6bc1\u539f\u751f\u63d2\u5c4f");
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.hideNativeInterstitial();
                }
            }
        });

    }

    //banner
    public static void showBanner(final String type) {


        // Only logs a warning when init has not run; the call then continues, and _app is still
        // null in that case.
        if (!is_call_init) {
            LogUtil.debug(getSdkConfig().adName, "warn:\u53ef\u80fd\u6ca1\u6709\u8c03\u7528SDK\u521d\u59cb\u5316\u51fd\u6570init()");
        }
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u8c03\u7528banner");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(getSdkConfig().adName, ">>>>:\u8c03\u7528banner:" + _iAds.size());
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.showBanner(type);
                }
            }
        });


    }

    public static void setBannerVisible(final boolean isShow) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.setBannerVisible(isShow);
                }
            }
        });
    }

    public static void hideBanner(String type) {

        LogUtil.debug(getSdkConfig().adName, ">>>>:\u9690\u85cfbanner");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.hideBanner(type);
                }
            }
        });
    }

    /**
     * Private because it is only triggered internally, by the doRequest callback in init or by the
     * first distinct remote config in setLocalConfig.
     */
    private static void initNativeInterstitial() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u52a0\u8f7d\u539f\u751f\u63d2\u5c4f");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.initNativeInterstitial();
                }
            }
        });
    }

    private static void initNativeBanner() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u52a0\u8f7d\u539f\u751fbanner");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();

                while (iterator.hasNext()) {
                    IAd iAd = (IAd) iterator.next();
                    iAd.initNativeBanner();
                }
            }
        });
    }

    /**
     * Called directly on the caller's thread, without a UI-thread hop, unlike the view-related
     * methods.
     */
    public static void gameExit() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u9000\u51fa\u6e38\u620f");

        Iterator iterator = _iAds.values().iterator();

        while (iterator.hasNext()) {
            IAd iAd = (IAd) iterator.next();
            iAd.gameExit();
        }
    }

    /**
     * Always returns 1 after logging; no ad module is consulted.
     */
    public static int getMoreGameShowType() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u83b7\u53d6\u66f4\u591a\u6e38\u620f\u663e\u793a\u7684\u7c7b\u578b");
        return 1;
    }

    /**
     * Casting truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3 before the int
     * overload's work is done per module.
     */
    public static void showFloatIcon(final double x, final double y) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showFloatIcon((int) x, (int) y);
                }
            }
        });
    }


    public static void showFloatIcon(final int x, final int y) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showFloatIcon(x, y);
                }
            }
        });
    }

    public static void hideFloatIcon() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.hideFloatIcon();
                }
            }
        });
    }

    public static void showNativeIcon(final String params) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showNativeIcon(params);
                }
            }
        });
    }

    public static void showNativeMoreGame() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u66f4\u591a\u6e38\u620f");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showNativeMoreGame();
                }
            }
        });
    }

    /**
     * Like gameExit, click reports and login reach the ad modules on the caller's thread.
     */
    public static void reportAdClick() {
        Iterator iterator = _iAds.values().iterator();

        while (iterator.hasNext()) {
            IAd iAd = (IAd) iterator.next();
            iAd.reportAdClick();
        }
    }


    public static void showMutualGame() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:showMutualGame");
    }

    public static void showPrivacyAgreement() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u9690\u79c1\u653f\u7b56");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showPrivacyAgreement();
                }
            }
        });
    }

    public static void login() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u767b\u9646");
        Iterator iterator = _iAds.values().iterator();

        while (iterator.hasNext()) {
            IAd iAd = (IAd) iterator.next();
            iAd.login();
        }
    }

    /**
     * The type string is passed unchanged to each ad module's dosth.
     */
    public static void dosth(final String type) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.dosth(type);
                }
            }
        });

    }

    /**
     * The ext string is forwarded as is, and every ad module gets the request, so several modules
     * may each try to show a video.
     */
    public static void showVideo(final String ext) {
        LogUtil.debug(getSdkConfig().adName, ">>>>:11\u89c6\u9891\u5e7f\u544a" + _app);

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    Log.i("ceshi", "run: " + iAd);
                    iAd.showVideo(ext);

                }
            }
        });
    }

    public static void showFullScreenVideo() {
        LogUtil.debug(getSdkConfig().adName, ">>>>:\u663e\u793a\u5168\u5c4f\u89c6\u9891");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.showFullScreenVideo();
                }
            }
        });

    }

    /**
     * The code "-2" selects the offline network dialog; any other code opens the identification
     * dialog.
     */
    public static void showRealNameAuthPanel(final String str) {
        Log.w(getSdkConfig().adName, "showRealNameAuthPanel ======== ");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (str.equals("-2")) {
                    showOffLineDialog();
                } else {
                    showIdentificationDialog();
                }
            }
        });
    }

    /**
     * Not cancelable, so the only way out is the button that opens the network settings screen.
     */
    public static void showOffLineDialog() {
        new AlertDialog.Builder(_app)
                .setTitle("\u63d0\u793a")
                .setMessage("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
                .setCancelable(false)
                .setPositiveButton("\u8bbe\u7f6e\u7f51\u7edc", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setNetworkMethod();
                    }
                })
                .show();
    }

    public static void showIdentificationDialog() {
        // realNameAuthIsShow is set true here and not cleared anywhere in this class, so after the
        // first dialog every later call returns at this check.
        if (realNameAuthIsShow) {
            LogUtil.debug("Toponad", "\u5f53\u524d\u7a97\u53e3\u5df2\u7ecf\u663e\u793a\u4e86>>>>");
            return;
        }
        realNameAuthIsShow = true;
        // Orientation at call time chooses between the landscape and portrait dialog layouts.
        int ori = _app.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            showLandScapeRealNameAuthPanel();
        } else {
            showPortraitRealNameAuthPanel();
        }


    }

    private static void showPortraitRealNameAuthPanel() {
        new DialogEdit(_app).setCanceledEnable(false).setTipText(null)
                .setCancel("\u53d6\u6d88", null).setOk("\u786e\u5b9a", null).show();
    }


    /**
     * Returns true when at least 1500 ms have passed since the previous call, and records the
     * current time either way. With the last call at 10,000 ms and this one at 11,000, the gap of
     * 1000 gives false and moves the reference to 11,000, so steady calls under 1500 ms apart keep
     * returning false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= 1500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static void showLandScapeRealNameAuthPanel() {
        new AcrossDialogEdit(_app).setCanceledEnable(false).setTipText(null)
                .setCancel("\u53d6\u6d88", null).setOk("\u786e\u5b9a", null).show();
    }


    /**
     * Clears FLAG_FULLSCREEN through the attributes and also drops FLAG_LAYOUT_NO_LIMITS, so the
     * window returns to normal layout bounds.
     */
    private static void quitFullScreen() {
        final WindowManager.LayoutParams attrs = ((Activity) _app).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) _app).getWindow().setAttributes(attrs);
        ((Activity) _app).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static void setFullScreen() {
        ((Activity) _app).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean hasNecessaryPMSGranted(Activity activity) {
        return false;
    }


    /**
     * An empty or null params sends a map holding only evtId mapped to "1"; otherwise each
     * top-level key of the params JSON becomes a map entry, so {"level":3} gives level mapped to
     * 3. Events go out without the channel prefix, and malformed JSON is logged with nothing sent.
     */
    public static void umaTrackEvent(String type, String evtId, String params) {
        try {
            LogUtil.debug(getSdkConfig().adName, ">>>>:\u53cb\u76df\u4e8b\u4ef6\u4e0a\u62a5: #eventType=" + type + " #eventId=" + evtId + " #parmes" + params);
            if (params == null || params.equals("")) {
                HashMap map = new HashMap();
                map.put(evtId, "1");
                doOnRegEventObject(evtId, map);
            } else {
                JSONObject obj = new JSONObject(params);
                HashMap map = new HashMap();
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    map.put(key, obj.get(key));
                }
                doOnRegEventObject(evtId, map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The event id and JSON text are passed unparsed to every ad module on the UI thread.
     */
    public static void reportEvent(final String evtId , final  String jsonStr) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = _iAds.values().iterator();
                IAd iAd = null;
                while (iterator.hasNext()) {
                    iAd = (IAd) iterator.next();
                    iAd.reportEvent(evtId, jsonStr);
                }
            }
        });
    }

    public static void realNameAuthResult(String code) {

    }

    public static void showGoodView(String str) {

    }

    public static void main(String[] args) {

    }

}
