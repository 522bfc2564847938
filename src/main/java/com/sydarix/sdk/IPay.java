/*
 * Contract for a payment provider. init is marked as the first step and takes the pay, login and
 * share listeners. The do* methods mirror application-level lifecycle callbacks.
 */
package com.sydarix.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IPay {
    //第一步
    void init(final Context context, final IPayListeners iPayListeners,final ILoginListeners iLoginListeners,final IShareListeners iShareListeners);

    void doApplication(final Context context);
    void doAttachBaseContext(final Context context);
    void doOnTerminate();
    void doOnLowMemory();
    void doOnTrimMemory();
    void doOnConfigurationChanged(Configuration newConfig);

}
