package com.sydarix.common;

/**
 * @Description 软件信息
 *
 */

public class AppInfo {

    /**
     * Public mutable defaults that callers may overwrite.
     */
    public String version = "1.0.0";

    /**
     * 软件名称
     */
    public String name = "SDKTools";
}
