// Stand-in for the UnitedPay billing and switch service. Its switches live on its server; here a tag
// is on only when the system property unitedpay.tags names it (comma-separated, none by default).
// It never reports a payment.
package com.lemuellabs.payment;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class UnitedPay {
    private static final UnitedPay INSTANCE = new UnitedPay();
    public String label;
    public UnitedListener listener;

    public static UnitedPay getInstance() {
        return INSTANCE;
    }

    public void create(Context context, String label) {
        this.label = label;
        Log.i("UnitedPay", "create " + label);
    }

    public void setUnitedListener(UnitedListener listener) {
        this.listener = listener;
    }

    public boolean serviceTagEnabled(String tag) {
        return Arrays.asList(System.getProperty("unitedpay.tags", "").split(",")).contains(tag);
    }
}
