/* Stand-in for the Xiaomi ad SDK's feed video ad; the project only names the type. */
package com.miui.zeus.mimo.sdk;

public class FeedAd {
}
