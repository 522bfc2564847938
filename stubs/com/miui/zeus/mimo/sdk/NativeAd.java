/* Stand-in for the Xiaomi ad SDK's native ad; the project only names the type. */
package com.miui.zeus.mimo.sdk;

public class NativeAd {
}
