package com.normebex.gankaolu.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.AppData;

/** What the area G tests share: a signed-in user of the test's own and rows. */
final class MyTesting {

    /** Signs the phone's user in, keeping the phone in the "user" store as the sign-in does. */
    static JsonObject signIn(String phone) {
        JsonObject u = TestServer.signIn(phone);
        AppData.TokenFals = false;
        SPUtils.getInstance("user").put("phoneNum", phone);
        SPUtils.getInstance("user").put("phone", phone);
        return u;
    }

    /** The list's row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
