/*
 * Shows the agreement page when the "jumpType" extra is "userText", and the privacy page for any
 * other value or when the extra is missing.
 */
package com.sydarix.xiaomi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_layout);
		WebView webView = findViewById(R.id.wv_webview);
		String jumpType = getIntent().getStringExtra("jumpType");
		String url;
		if (jumpType != null && jumpType.equals("userText")) {
			//用户协议的url
			url = "http://www.game-studio.example/agreement.html";
		} else {
			//隐私政策的url
			url = "http://www.game-studio.example/privacy.html";
		}
		webView.loadUrl(url);
		// Returning true after loading the URL here keeps followed links inside this WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

	}
}
