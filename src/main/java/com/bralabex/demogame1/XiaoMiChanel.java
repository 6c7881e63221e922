/*
 * Shows XiaoMi channel interstitial ads through one shared ad worker. The first call to
 * getInstance creates the singleton and the worker, attaching ads to that activity's decor view;
 * later calls only replace the stored activity. showQuDaoAd starts a load for an ad id taken from
 * Constant.miAds, and the static listener shows the ad as soon as loading finishes.
 */
package com.bralabex.demogame1;

import android.app.Activity;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class XiaoMiChanel {
    private static IAdWorker myAdWorker;
    private static Activity mActivity;
    private static XiaoMiChanel instance;


    private static int ggid = -1;
/**
 * Shared by the single ad worker; onAdLoaded calls show, so every successful load is displayed
 * straight away.
 */
static  MimoAdListener mimoAdListener = new MimoAdListener() {
        @Override
        public void onAdPresent() {
            //广告成功展示时回调
            LogUtil.qygad("小米渠道广告显示成功");

        }

        @Override
        public void onAdLoaded() {
            //广告内容加载完成时回调，加载完即展示
            try {
                myAdWorker.show();
            } catch (Exception e) {
                LogUtil.qygad("小米渠道广告显示异常：" + "onAdLoaded" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onAdDismissed() {
            //onAdDismissed():广告被关闭的回调
        }

        @Override
        public void onAdFailed(String s) {
            //onAdFailed():广告失败的回调
            LogUtil.qygad("小米渠道广告显示失败：" + "失败原因：》》" + s);
        }

        @Override
        public void onAdClick() {
            //onAdClick():广告被点击的回调
        }
    };

    public static XiaoMiChanel getInstance(Activity activity) {
        mActivity = activity;
        if (instance == null) {
            instance = new XiaoMiChanel();
            try {
                // If creating the worker throws, myAdWorker stays null, and each later showQuDaoAd
                // call ends in its catch block with a logged message.
                myAdWorker = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup) mActivity.getWindow().getDecorView(), mimoAdListener, AdType.AD_INTERSTITIAL);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return instance;
    }

    public XiaoMiChanel() {

    }

    public void showQuDaoAd(int ggid) {
        XiaoMiChanel.ggid = ggid;
        LogUtil.qygad("调用小米渠道广告");
        try {
            // ggid indexes miAds, where entry 0 is empty and entries 1 to 7 hold ids; an index
            // above 7 throws, and the exception is caught and logged.
            myAdWorker.load(Constant.miAds[XiaoMiChanel.ggid]);
        } catch (Exception e) {
            LogUtil.qygad("小米渠道广告显示异常：" + e.getMessage());
            e.printStackTrace();
        }

    }


}
