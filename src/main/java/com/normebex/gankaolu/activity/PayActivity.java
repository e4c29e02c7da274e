/*
 * Shows a payment screen for one order and hands payment off to the Pingpp library. initData reads
 * the order details from the launching Intent and starts a countdown that closes the screen when
 * the order's remaining time runs out. Tapping the pay label first asks the server whether the
 * order has timed out (findOrderTimeOut), then fetches a charge (getCharge) and passes it to
 * Pingpp.createPayment. The outcome comes back in onActivityResult, which finishes with result
 * code 7 on success or 8 on failure. The channel field, set by the selection handlers, decides
 * which channel the charge request asks for.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.pingplusplus.android.Pingpp;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.wechat_ll)
    LinearLayout wechatLl;
    @BindView(R.id.ali_ll)
    LinearLayout aliLl;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.ll)
    AutoLinearLayout ll;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    Context context;
    String charge;
    String orderNum;
    String channel = "wx";//wx对应微信 alipay对应支付宝
    String price;
    String type = "";//支付类型：examinationReport、1、2、CrownVip
    /**
     * Seconds left before the order expires; it is read from an int extra and scaled to
     * milliseconds for the timer.
     */
    long orderRemainingTime;

    /**
     * Cancelled in onDestroy so it stops ticking and cannot call finish after the activity is
     * gone.
     */
    CountDownTimer timer;
    private static final String TAG = "PayActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // A missing extra defaults to 0, which gives a zero-length timer whose onFinish runs at
        // once and closes the screen.
        orderRemainingTime = getIntent().getIntExtra("orderRemainingTime", 0);
        Pingpp.DEBUG = true;
        orderNum = getIntent().getStringExtra("orderNum");
        type = getIntent().getStringExtra("type");
        context = this;
        tvName.setText(getIntent().getStringExtra("name"));
        tvOriginalPrice.setText(getIntent().getStringExtra("originalPrice"));

        price = getIntent().getStringExtra("price");
        // The pay label starts on the first channel, matching the default value of channel.
        textView.setText("微信支付" + price);
        tvPrice.setText(price);

        timer = new CountDownTimer(orderRemainingTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division already truncates, so floor changes nothing. For example,
                // 125000 ms left gives minute 125000/60/1000 = 2 and second 125 % 60 = 5.
                long minute = (long) Math.floor(millisUntilFinished / 60 / 1000);
                long second = millisUntilFinished / 1000 % 60;

                // Each part is left-padded to two digits, so that example shows 02:05; minutes of
                // 100 or more print all their digits.
                if(minute < 10){
                    if(second < 10){
                        tvTime.setText("0"+minute + ":" + "0"+second);
                    }else{
                        tvTime.setText("0"+minute + ":" + second);
                    }
                }else{
                    if(second < 10){
                        tvTime.setText(minute + ":" + "0"+second);
                    }else{
                        tvTime.setText(minute + ":" + second);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Expiry closes the screen without setting a result code.
                finish();
            }
        };
        timer.start();
    }

    /**
     * Ids with no matching case, such as ll, reach this handler and do nothing.
     */
    @OnClick({R.id.imgbtn_back, R.id.wechat_ll, R.id.ali_ll, R.id.textView, R.id.radio1, R.id.radio2, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio1:
            case R.id.wechat_ll:

                // Both buttons are set explicitly on each selection so only one stays checked, and
                // channel follows the selection for getCharge to send.
                radio1.setChecked(true);
                radio2.setChecked(false);
                textView.setText("微信支付" + price);
                channel = "wx";

                break;
            case R.id.radio2:
            case R.id.ali_ll:
                channel = "alipay";
                radio1.setChecked(false);
                radio2.setChecked(true);
                textView.setText("支付宝支付" + price);
                break;

            case R.id.textView:
                // Stays disabled until a request callback re-enables it, so repeated taps cannot
                // start overlapping order checks and charge requests.
                textView.setEnabled(false);
                findOrderTimeOut();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the payment library's request code is handled. A cancel status leaves the screen
        // open with no result set.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            if (result.equals("success")) {

                // The three report types open the province selection screen with type 0, 1 or 2,
                // while CrownVip instead marks the user as VIP in AppData. Any other type just
                // finishes with the success code.
                if (type.equals("examinationReport")) {
                    startActivity(new Intent(context, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 0));
                } else if (type.equals("1")) {
                    startActivity(new Intent(context, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 1));
                } else if (type.equals("2")) {
                    startActivity(new Intent(context, NewCollegeEntranceExaminationSelectProvinceActivity.class).putExtra("type", 2));
                }else if(type.equals("CrownVip")){
                    Toast.makeText(context, "购买成功！", Toast.LENGTH_SHORT).show();
                    AppData.VIP = true;
                }
                setResult(7);
                finish();
            } else if (!result.equals("cancel")) {
                Log.e(TAG, "onActivityResult.errorMsg: " + errorMsg);
                setResult(8);
                finish();
            }
        }
    }

    public void getCharge() {

        // Sends the order number, the stored phone number and the currently selected channel.
        Params params = new Params(API.API_BASE + API.getCharge);
        params.addParam("orderNum", orderNum);
        params.addParam("mobile", AppData.PHONENUM);
        params.addParam("channel", channel);
        Log.e(TAG, "channel: " + channel);
        Log.e(TAG, "orderNum: " + orderNum);

        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.getCharge, params).headers(AppData.paramsToken)  .baseUrl(API.API_BASE)) .request(new AsyncCallBack<String, String>() {
            @Override
            public String apply(@NonNull String o) throws Exception {

                // Parses the response body. A SUCCESS status yields the data object as a string
                // for onSuccess. The session-error code clears the user preferences, flags the
                // token as invalid and sends the user to login. Any other response returns null.
                JSONObject jsonObject = new JSONObject(o);
                if (jsonObject.getString("status").equals("SUCCESS")) {
                    return jsonObject.getJSONObject("data").toString();
                } else if (jsonObject.getString("code").equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(String s) {
                // Closes the loading dialog opened by findOrderTimeOut; each callback here also
                // re-enables the pay label.
                closeDialog();

                // A null or empty charge, as returned for a non-SUCCESS status, shows a failure
                // toast instead of starting payment.
                if (s != null && s.length() > 0) {
                    textView.setEnabled(true);
                    Pingpp.createPayment(PayActivity.this, s);
                } else {

                    textView.setEnabled(true);
                    Toast.makeText(context, "获取订单对象失败,请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                textView.setEnabled(true);
                Toast.makeText(context, "获取订单对象失败,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    public void findOrderTimeOut() {

        // The dialog stays up across both requests and is closed by getCharge's callbacks or by
        // this request's onError.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.findOrderTimeOut);
        params.addParam("orderNum", orderNum);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findOrderTimeOut, params).headers(AppData.paramsToken)  .baseUrl(API.API_BASE)) .request(new AsyncCallBack<String, String>() {
            @Override
            public String apply(@NonNull String o) throws Exception {

                JSONObject jsonObject = new JSONObject(o);

                // Only a FAIL status returns a non-null marker; the error-code branch repeats
                // getCharge's logout handling.
                if (jsonObject.getString("status").equals("FAIL")) {
                    return "zz";
                } else if (jsonObject.getString("code").equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(String s) {
                // Moves on to getCharge without inspecting the value returned by apply.
                getCharge();
            }

            @Override
            public void onError(Throwable e) {
                // Any request or parsing failure is reported as an expired order and closes the
                // screen.
                Toast.makeText(context, "订单已超时,请重新购买", Toast.LENGTH_SHORT).show();
                textView.setEnabled(true);
                finish();
                closeDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
