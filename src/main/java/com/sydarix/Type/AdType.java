/*
 * Holds string constants for ad formats, each equal to its own field name, plus an enum of four
 * further ad kinds.
 */
package com.sydarix.Type;

public final class AdType {
    public static final String  Splash = "Splash";
    public static final String  Video = "Video";
    public static final String  ScreenVideo = "ScreenVideo";
    public static final String  Interstitial= "Interstitial";
    public static final String  Inffeed = "Inffeed";
    public static final String  Banner = "Banner";
    public enum YzAdType{
        REWARDVIDEO,
        INSERTVIDEO,
        NATIVEBANNER,
        NATIVEINSERT
    }
}
