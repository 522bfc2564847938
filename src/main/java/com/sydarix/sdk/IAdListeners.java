/*
 * Default ad listener that forwards ad events to JNIHelper.doOnEventObject as a map with a single
 * "event" entry. Events are skipped when the configured engine type is "laya". doComplete and
 * doFail do nothing.
 */
package com.sydarix.sdk;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;

import java.util.HashMap;
import java.util.Map;

public class IAdListeners implements IadListenersInfterface {

    @Override
    public void sendEvent(String adName, String event) {
        if(JNIHelper.getSdkConfig().engineType.equals("laya")){
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"Laya引擎不做事件上报");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        JNIHelper.doOnEventObject(adName, params);
    }

    @Override
    public void doComplete(String s) {

    }

    @Override
    public void doFail(String adName,String event) {

    }
}
