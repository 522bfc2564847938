/*
 * Empty type passed as the pay listener to init methods.
 */
package com.sydarix.sdk;

public interface IPayListeners {
}
