// Stand-in for the Xiaomi ad SDK, which has no ads here: load fails on an empty id and otherwise
// reports loaded; show puts a plain placeholder over the container, which a tap closes.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    /**
     * The type is ignored in this stub, unlike the SDK, which picks the ad format from it.
     */
    public static IAdWorker getAdWorker(final Context context, final ViewGroup container,
                                        final MimoAdListener listener, AdType type) {
        return new IAdWorker() {
            private String loaded;

            @Override
            public void load(String adId) {
                if (adId == null || adId.isEmpty()) {
                    listener.onAdFailed("empty ad id");
                    return;
                }
                loaded = adId;
                listener.onAdLoaded();
            }

            @Override
            public void show() {
                if (loaded == null) {
                    throw new IllegalStateException("no ad loaded");
                }
                final TextView placeholder = new TextView(context);
                placeholder.setText("AD " + loaded);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
                // A tap never reports onAdClick here, unlike the SDK.
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        container.removeView(placeholder);
                        listener.onAdDismissed();
                    }
                });
                loaded = null;
                container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdPresent();
            }
        };
    }
}
