/*
 * Contract for a share provider. init takes the login and share listeners, and the remaining
 * methods mirror the application lifecycle callbacks.
 */
package com.sydarix.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IShare {
    //第一步
    void init(final Context context, final ILoginListeners iLoginListeners,final IShareListeners iShareListeners);

    void doApplication(final Context context);
    void doAttachBaseContext(final Context context);
    void doOnTerminate();
    void doOnLowMemory();
    void doOnTrimMemory();
    void doOnConfigurationChanged(Configuration newConfig);

}
