package com.sydarix.configs;

import java.util.List;

/**
 * The channel settings of assets/Configs.json, mapped by Gson; version is filled in from the
 * package at init.
 */
public class SdkConfig {
    /**
     * NetDataProcess and RewardVideoAdX use adName both as their log tag and as the key that picks
     * the ad config.
     */
    public String adName;
    public String channel;
    public String engineType;
    public String cocentd;
    public String screenOrientation;
    public String version;
    public int intersititia_delay_show_time;
    public int refresh_ad_time;
    //统计模块的类名
    public List<String> statistics;
    public List<AdConfig> adConfig;
}
