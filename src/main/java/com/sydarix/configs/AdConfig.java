/*
 * A plain holder: every field is public, mutable and unchecked, so any string may be null or
 * empty, and identity rests on id alone.
 */
package com.sydarix.configs;

/**
 * One ad channel of Configs.json. The position-id fields hold JSON array text. Two configs are
 * equal when their ids are.
 */
public class AdConfig {
    public int id;
    public String name;
    public String path;
    public String app_id;
    public String mainClass;
    public String splash_pos_id;
    public String intersititia_pos_id;
    public String banner_pos_id;
    public String native_float_win_pos_id;
    public String video_pos_id;
    public String full_screen_video_pos_id;
    public String native_pixel_pos_id;
    public String native_intersititial_pos_id;
    public String native_banner_pos_id;
    public String default_insert_ad_configs;
    public String native_insert_ad_configs;
    public String new_native_intersititial_pos_id;
    public String new_native_banner_pos_id;
    public String intersititia_new_pos_id;
    public String mrec_intersititia_pos_id;
    public String native_insertad_config;
    public String native_floaticon_pos_id;
    public String tlclass;
    public String rmt;
    public double native_banner_width_ratio;
    public int native_banner_height_px;

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; every field other than id
        // may differ.
        return o instanceof AdConfig && ((AdConfig) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashing consistent with equals: configs with the same id land in one
        // hash bucket, and a HashSet keeps only one of them.
        return id;
    }
}
