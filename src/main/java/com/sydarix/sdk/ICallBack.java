/*
 * Callback through which IAd.doRequest reports an integer result.
 */
package com.sydarix.sdk;

public interface ICallBack {
    public void onComplete(int ret);
}
