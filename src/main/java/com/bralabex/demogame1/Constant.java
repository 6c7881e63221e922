package com.bralabex.demogame1;

public class Constant {
    public static String APP_VERSION = "";
    /**
     * Index into CHANNEL_ID and BIAOQIAN_NAME. Both arrays keep an empty entry at 0, so 1 selects
     * the first real entry.
     */
    public static final int BIAOQIAN_ID = 1;

    public static String TD_APPID = "YOUR_TD_APP_ID";
    public static String miAdAppId = "YOUR_MI_AD_APP_ID";

    public static final String[] CHANNEL_ID = {
            "",
            "迷你足球世界联赛_xiaomi",

    };//TD渠道号
    public static final String[] BIAOQIAN_NAME = {
            "",
            "mnzqls/mnzqsjls_101_xiaomi_181203",
    };//标签名;

    /**
     * Indexed directly by the ad slot number, so entry 0 is empty and slots start at 1.
     */
    public static String[] miAds = {
            "", "YOUR_MI_AD_ID_1",
            "YOUR_MI_AD_ID_2",
            "YOUR_MI_AD_ID_3",
            "YOUR_MI_AD_ID_4",
            "YOUR_MI_AD_ID_5",
            "YOUR_MI_AD_ID_6",
            "YOUR_MI_AD_ID_7"
    };//小米广告
}
