package com.pingplusplus.android;

/** Test code only: makes the billing stand-in answer with a pay_result (null: unpaid again). */
public final class BillingForTests {

    private BillingForTests() {
    }

    public static void answer(String payResult) {
        Pingpp.resultForTests = payResult;
    }
}
