/*
 * Callback with a single doPost method taking a URL and a data string.
 */
package com.sydarix.sdk;

public interface RealNameAuthListenersInfterface {

    public void doPost(final  String url,final  String data);
}
