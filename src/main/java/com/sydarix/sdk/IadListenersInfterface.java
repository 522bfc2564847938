/*
 * Callbacks an ad implementation uses to report events, completion and failure.
 */
package com.sydarix.sdk;

public interface IadListenersInfterface {

    public void sendEvent(final String adName,final String event);

    public void doComplete(final String s);
    public void doFail(final String adName,final String event);
}
