/*
 * Runs the app's launch flow: a privacy consent dialog, then ad SDK setup and a splash ad, then
 * game-center login and a switch to the configured main activity. onCreate shows the dialog unless
 * the stored "ysxy" value is "true"; accepting it, or an earlier acceptance, leads to
 * afterConsent. When a splash id exists, afterConsent starts the mediation SDK and loads the ad
 * once init succeeds. Ad dismissal, load error, init failure or a 10-second timer message all call
 * jumpToMainActivity. That method acts only on its first call, and mimo_adsdk_init_is_ok decides
 * whether dologin really logs in.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydarix.Local.LocalTools;
import com.sydarix.common.DensityUtil;
import com.sydarix.common.LogUtil;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.ICallBack;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class SplashAdShowActivity extends Activity {
	public String name = "XiaomiAd";
	public AdConfig adConfig = null;
	/**
	 * Splash position id from the config, or null when it is empty; null sends both onCreate and
	 * afterConsent down the path with no ad.
	 */
	private String unitId;
	private MMAdSplash mAdSplash = null;
	/**
	 * Set on successful SDK init, or at once when there is no splash id; while false, dologin
	 * skips login and reports 1.
	 */
	private boolean mimo_adsdk_init_is_ok = false;
	/**
	 * 10 000 ms fallback: the timer forces the jump even if the ad never reports dismissal or an
	 * error.
	 */
	private static final int AD_TIMEOUT = 10 * 1000;
	private static final int MSG_AD_TIMEOUT = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An instance that is not the root of its task closes at once, so the launch flow runs
		// only once per task.
		if (!isTaskRoot()) {
			finish();
			return;
		}

		this.adConfig = JNIHelper.getAdConfig(this.name);

		//------------------------------[显示本地闪屏]--------------------------------------------------------
		unitId = get_splashId();
		// The splash layout is set only when an ad id exists; without one the activity has no
		// content view and jumps straight on in afterConsent().
		if(unitId != null){
			setContentView(R.layout.splash_ad_show);
			ViewGroup llyLogoArea = findViewById(R.id.logo_area);
			llyLogoArea.setVisibility(View.GONE);
		}

		// From API 28 on, the window extends into the short-edge display cutout so the splash
		// fills the screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode =
					WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);

		}

		JNIHelper.hideNavbar(this);

		String adName = JNIHelper.getSdkConfig().adName;
		LocalTools.creator(SplashAdShowActivity.this);

		boolean agreed =  LocalTools.getLocalDataStr("ysxy").equals("true");
		Log.i(adName, "showDialogYsxy: "+agreed);

		// Only the exact string "true" skips the dialog; any other value, including the "false"
		// stored after two rejections, shows it again.
		if (!LocalTools.getLocalDataStr("ysxy").equals("true")) {
			showPrivacyDialog(new ICallBack() {
				@Override
				public void onComplete(int ret) {
					// Consent is passed to the game-center SDK before afterConsent starts the ad
					// SDK.
					MiCommplatform.getInstance().onUserAgreed(SplashAdShowActivity.this);
					afterConsent();
				} // end onComplete
			});//end showPrivacyDialog
		}else{
			afterConsent();
		}

	}

	private void afterConsent() {

		checkAndRequestPermissions();

		if(unitId != null){

			// The debug and staging flags both follow JNIHelper.cocentd; the listener receives the
			// result later.
			MiMoNewSdk.init(SplashAdShowActivity.this, adConfig.app_id, getAppName(SplashAdShowActivity.this), new MIMOAdSdkConfig.Builder()
					.setDebug(JNIHelper.cocentd)
					.setStaging(JNIHelper.cocentd).build(), new IMediationConfigInitListener() {
				@Override
				public void onSuccess() {
					mimo_adsdk_init_is_ok = true;
					Log.d(JNIHelper.getSdkConfig().adName, "mediation config init success");
					fetchSplashAd(unitId);
				}

				@Override
				public void onFailed(int code) {
					Log.d(JNIHelper.getSdkConfig().adName, "mediation config init failed:" + code);
					// The flag stays false here, so dologin reports 1 without a login, yet the
					// main activity still opens.
					jumpToMainActivity();
				}
			});

		}else{
			// Setting the flag without any ad lets the login step still run.
			mimo_adsdk_init_is_ok = true;
			jumpToMainActivity();
		}

	}

	/**
	 * Calls back with 0 after a successful login, or with 1 at once if SDK init did not succeed;
	 * jumpToMainActivity ignores the value, so both open the main activity.
	 */
	private void dologin(final ICallBack callBack) {

		if(!this.mimo_adsdk_init_is_ok) {
			callBack.onComplete(1);
			return;
		}

		MiCommplatform.getInstance().miLogin(SplashAdShowActivity.this, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code,MiAccountInfo accountInfo) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "finishLoginProcess："+ code);
				// With cocentd set, every login result code counts as success.
				if(JNIHelper.cocentd){
					callBack.onComplete(0);
					return;
				}
				switch (code) {
					case 0:// 登录成功
						accountInfo.getUid();
						accountInfo.getSessionId();
						callBack.onComplete(0);
						break;
					// Code -12 closes the splash without continuing. Other non-zero codes send the
					// restart intent below and then kill the process.
					case -12:
						finish();
						break;
					default:
						// Relaunches this activity as a launcher intent with CLEAR_TOP and then
						// kills the process, so the flow starts again in a fresh process.
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(SplashAdShowActivity.this, SplashAdShowActivity.class);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(intent);
						Process.killProcess(Process.myPid());
						break;
				}
			}
		});
	}

	/**
	 * Also reloads this.adConfig; a null or empty id such as "" yields null.
	 */
	private String get_splashId() {
		this.adConfig = JNIHelper.getAdConfig(this.name);
		String splashId = this.adConfig.splash_pos_id;
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "闪屏ID："+  splashId);
		if (splashId == null || splashId.length() < 1) {
			return null;
		}
		return splashId;
	}

	/**
	 * Dismissal, error and the timeout can all call jumpToMainActivity; whichever comes first sets
	 * this flag, and later calls return at once.
	 */
	boolean hasHandleJump = false;
	/**
	 * 跳转到主页面
	 */
	public void jumpToMainActivity() {

		LogUtil.debug(JNIHelper.getSdkConfig().adName, "jumpTo");

		if (hasHandleJump) return;
		hasHandleJump = true;
		dologin(new ICallBack() {
			@Override
			public void onComplete(int ret) {
				// Only drops the reference to the ad object; nothing else is released here.
				if (mAdSplash != null) {
					mAdSplash = null;
				}
				JNIHelper.curActivityToActivity(SplashAdShowActivity.this, adConfig.mainClass);
			}
		});
	}

	/**
	 * Created with the no-argument constructor during activity construction, so it runs on the
	 * main thread's looper; any message it receives triggers the jump.
	 */
	Handler timeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			jumpToMainActivity();
		}
	};

	private void fetchSplashAd(String splashId) {

		// These title and icon views come from splash_ad_show, which onCreate set because unitId
		// was non-null, the only path that reaches this method.
		TextView title = findViewById(R.id.topon_title);
		title.setText(getAppName(SplashAdShowActivity.this));
		ImageView icon = findViewById(R.id.topon_icon);
		icon.setImageDrawable(getAppIcon(SplashAdShowActivity.this));

		LogUtil.debug(JNIHelper.getSdkConfig().adName, "title.getText："+  title.getText());

		mAdSplash = new MMAdSplash(SplashAdShowActivity.this, splashId);
		mAdSplash.onCreate();

		// This local shadows the adConfig field within this method; it requests a 1080x1920
		// portrait view, and the SDK's 1000 ms splashAdTimeOut is separate from the 10 s handler
		// timer.
		final MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageHeight = 1920;
		adConfig.imageWidth = 1080;
		adConfig.viewWidth = 1080;
		adConfig.viewHeight = 1920;
		adConfig.splashAdTimeOut = 1000;
		adConfig.setSplashActivity(SplashAdShowActivity.this);
		adConfig.setSplashContainer(findViewById(R.id.splash_ad_view));
		mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
			public void onAdDismissed() {
				jumpToMainActivity();
			}

			// Skip, show and click only log; dismissal and error are the callbacks that move on.
			public void onAdSkip() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "开屏广告：onAdSkip()" );
			}

			public void onAdShow() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "开屏广告：onAdShow()" );
			}

			public void onAdClicked() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "开屏广告：onAdClicked()" );
			}

			public void onError(MMAdError error) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, "开屏广告获取失败："+   error.errorMessage);
				jumpToMainActivity();
			}
		});
		// Removing a pending message first keeps one timer active; it starts after the load
		// request is made.
		timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
		timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
	}

	/**
	 * Resolves the package's label resource id; if the label is a literal string, labelRes is 0
	 * and getString throws, so the stack trace is printed and null is returned.
	 */
	public static synchronized String getAppName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same package lookup for the application icon; returns null on any failure.
	 */
	public static synchronized Drawable getAppIcon(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return context.getResources().getDrawable(packageInfo.applicationInfo.icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private List<String> mNeedRequestPMSList = new ArrayList<>();
	private final int REQUEST_PERMISSIONS_CODE = 100;//动态权限代码
	private void checkAndRequestPermissions() {
	}

	/**
	 * The dialog now showing, kept so the buttons can close it and a later call can replace it.
	 */
	private AlertDialog alertd = null;
    /**
     * Counts taps on the decline button; it is never reset.
     */
    private int reject_cnt= 0;
	private void showPrivacyDialog(final ICallBack callBack){
		// Any earlier dialog is closed before a new one is built.
		if(alertd != null){
			alertd.dismiss();
			alertd = null;
			Log.w(JNIHelper.getSdkConfig().adName, "dismiss-dialog");
		}

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// Not cancelable, so back presses and outside taps can't close it; only the buttons can.
		dialog.setCancelable(false);
		View view = getLayoutInflater().inflate(R.layout.ysxy_layout, null);
		final CheckBox btnCBX = view.findViewById(R.id.btn_cbx);
		btnCBX.setVisibility(View.GONE);

		//隐私政策
        TextView tv_privacy = view.findViewById(R.id.text5);
        tv_privacy.setClickable(true);
        tv_privacy.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // With no extra, WebActivity opens the privacy page.
                  Intent intent = new Intent();
                  intent.setClass(SplashAdShowActivity.this, WebActivity.class);
                  startActivity(intent);
		          Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看隐私政策 ");
              }
          });
		//用户协议
		TextView tv_user = view.findViewById(R.id.userText);
		tv_user.setClickable(true);
		tv_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SplashAdShowActivity.this, WebActivity.class);
				// "userText" makes WebActivity open the agreement page.
				intent.putExtra("jumpType", "userText");
				startActivity(intent);
				Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看用户协议 ");
			}
		});

		TextView dialog_no = view.findViewById(R.id.dialog_no);
		dialog_no.setClickable(true);
		dialog_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
               reject_cnt ++;
               // First tap: count 1 shows the "press again" toast; second tap: count 2 stores
               // "false" and finishes the activity.
               if(reject_cnt  == 2){
				   LocalTools.setLocalDataStr("ysxy","false");
				   if(alertd != null) {
					   alertd.dismiss();
					   alertd = null;
				   }
                   finish();
                   return;
			   }
			Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
			Toast toast = Toast.makeText(SplashAdShowActivity.this, "再按一次退出", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			}
		});
		TextView dialog_yes = view.findViewById(R.id.dialog_yes);
		dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(btnCBX.isChecked()) {
					// Storing "true" lets later launches skip this dialog in onCreate.
					LocalTools.setLocalDataStr("ysxy","true");
				    if(alertd != null) {
						alertd.dismiss();
						alertd = null;
					}
					Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 同意隐私政策继续游戏 ");
			        if(callBack != null)
				        callBack.onComplete(0);
				}else{
					Toast toast = Toast.makeText(SplashAdShowActivity.this, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});

		dialog.setView(view);
		alertd = dialog.show();
		// When the orientation is anything other than "portrait", the dialog height is capped at
		// 350dp in pixels and the width wraps its content.
		if(!JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {
			alertd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) DensityUtil.dip2px(this, 350));
		}
	}


}
