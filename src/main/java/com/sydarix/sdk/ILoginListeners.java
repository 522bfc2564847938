/*
 * Empty type passed as the login listener to init methods.
 */
package com.sydarix.sdk;

public interface ILoginListeners {
}
