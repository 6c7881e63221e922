// Stand-in for the Xiaomi ad SDK's ad worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String adId);

    void show();
}
