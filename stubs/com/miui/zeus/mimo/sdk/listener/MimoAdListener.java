// Stand-in for the Xiaomi ad SDK's listener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdLoaded();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
