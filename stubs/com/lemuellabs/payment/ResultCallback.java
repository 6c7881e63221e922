// Stand-in for UnitedPay's result callback; the project calls none of its members.
package com.lemuellabs.payment;

public interface ResultCallback {
}
