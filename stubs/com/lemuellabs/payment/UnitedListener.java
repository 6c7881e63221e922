// Stand-in for UnitedPay's listener interface.
package com.lemuellabs.payment;

public interface UnitedListener {
    void pay(int id, int price, int type, ResultCallback callback);

    void complete(int id, boolean success);

    void cancel(int id);
}
