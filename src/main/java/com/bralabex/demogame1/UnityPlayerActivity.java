/*
 * Hosts the Unity player as the activity's content view and connects it to analytics, payment and
 * ad SDKs. onCreate stores the activity in the static mActivity and lays a timed splash image over
 * the player. It then initializes TalkingData, UnitedPay and JfAdUtil with the channel and tag
 * entries that Constant.BIAOQIAN_ID selects. The static entry points OnShowAd and QuiteGame depend
 * on onCreate having run, and they post their work to the UI thread. Lifecycle and input callbacks
 * are forwarded to the Unity player.
 */
package com.bralabex.demogame1;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.lemuellabs.payment.ResultCallback;
import com.lemuellabs.payment.UnitedListener;
import com.lemuellabs.payment.UnitedPay;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import game.qyg.sdk.jfad.JfAdUtil;
import game.qyg.sdk.jfad.listener.JfAdShowResultListener;

public class UnityPlayerActivity extends Activity implements UnitedListener {
    protected UnityPlayer mUnityPlayer;
    private ImageView imageView;

    /**
     * Handles the single delayed message posted by showSplash. It removes the splash image, drops
     * any other pending messages and then nulls the handler itself, so showSplash can schedule a
     * removal only once. Focus then goes back to the player so that it receives input again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (imageView != null) {
                //关闭
                mUnityPlayer.removeView(imageView);
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                mUnityPlayer.requestFocus();
            }

        }
    };
    /**
     * Static so that the static entry points can reach the UI thread; it is set in onCreate and is
     * null until then.
     */
    private static Activity mActivity;

    /**
     * Two remote tags are queried for each slot; for example, slot 3 checks gg3k and gg3g. Only
     * the k tag decides whether an ad is shown, and the g value is only logged. The interstitial
     * request runs on the UI thread. When the ad SDK calls showQuDao, the XiaoMi channel ad for
     * the same slot is shown instead.
     */
    public static void OnShowAd(final int adIndex) {
        boolean kTagEnabled = UnitedPay.getInstance().serviceTagEnabled("gg" + adIndex + "k");
        boolean gTagEnabled = UnitedPay.getInstance().serviceTagEnabled("gg" + adIndex + "g");

        LogUtil.qygad("广告位：》》》》》gg" + adIndex + "k:" + kTagEnabled);
        LogUtil.qygad("广告位：》》》》》gg" + adIndex + "g:" + gTagEnabled);
        if (kTagEnabled) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JfAdUtil.getInstance().showChaPingAd(adIndex, new JfAdShowResultListener() {
                        @Override
                        public void showSuccess() {
                            LogUtil.qygad("jf显示成功：" + adIndex);
                        }

                        @Override
                        public void showQuDao(String s) {
                            LogUtil.qygad("jf显示失败：" + adIndex + s);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XiaoMiChanel.getInstance(mActivity).showQuDaoAd(adIndex);
                                }
                            });

                        }

                        @Override
                        public void showFailed(String s) {
                        }
                    });
                }
            });


        }
    }

    /**
     * Calls the method callBack on the Unity GameObject named SDK, passing a fixed string
     * argument.
     */
    private void callBack() {
        UnityPlayer.UnitySendMessage("SDK", "callBack", "rywwwww");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mActivity = this;
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        showSplash();
        try {
            // The version name is read before the analytics account is set up, because
            // setGameServer reports it; if the lookup fails, APP_VERSION keeps its empty default.
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            Constant.APP_VERSION = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // BIAOQIAN_ID picks the analytics channel here and the UnitedPay tag name below, so both
        // arrays must keep matching indexes.
        TalkingDataGA.init(mActivity, Constant.TD_APPID, Constant.CHANNEL_ID[Constant.BIAOQIAN_ID]);
        // The analytics account id is the device id, and the account is marked anonymous.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mActivity));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        account.setGameServer(Constant.APP_VERSION);
        UnitedPay.getInstance().create(mActivity, Constant.BIAOQIAN_NAME[Constant.BIAOQIAN_ID]);


        UnitedPay.getInstance().setUnitedListener(this);

        LogUtil.qygad("联合标签：" + Constant.BIAOQIAN_NAME[Constant.BIAOQIAN_ID]);

        JfAdUtil.getInstance().init(mActivity);
    }

    // 显示健康游戏提示图，3秒后由 mHandler 移除
    private void showSplash() {
        imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.game_jiankang);
        mUnityPlayer.addView(imageView);

        mHandler.sendEmptyMessageDelayed(1, 3000);

    }


    @Override
    protected void onDestroy() {
        // The Unity player is shut down before the activity's own destroy handling runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    public static void QuiteGame() {

        Log.e("ryw", "退出");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exit needs a double press: a call more than 2000 ms after the recorded time
                // shows a hint and records the new time. For example, calls at 10000 and 11500 ms
                // first show the hint, then finish and exit, because 1500 is not above 2000.
                // Because exitTime starts at 0, the first call shows the hint.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(mActivity, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    mActivity.finish();
                    System.exit(1);
                }
            }
        });


    }

    private static long exitTime = 0;

    //pause机制
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    // resume机制
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    // 配置改变时触发这个方法
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // 窗口焦点改变时触发的事件
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    // 分发按键事件
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity here; down and up events take the
        // normal dispatch path and reach Unity through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // 按键松开
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // 按键按下
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // 手指触碰屏幕
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    //底层action事件
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void pay(int i, int i1, int i2, ResultCallback resultCallback) {

    }

    @Override
    public void complete(int i, boolean b) {

    }

    @Override
    public void cancel(int i) {

    }
}
