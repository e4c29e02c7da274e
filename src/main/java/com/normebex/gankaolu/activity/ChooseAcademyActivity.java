/*
 * Shows the school-selection service offer and lets the user either buy it or, when uses remain,
 * start it. On creation, on resume in test mode, and after result code 7, getGoodsInfo asks the
 * server for the product info. Its reply sets productId, time and test, and these decide the
 * labels and what btnTest does. With test false, a tap creates an order through addOrder and opens
 * the payment screen for a result. With test true, a tap opens the recommendation screen with the
 * remaining count and closes this one. In either request, a token error reply clears the stored
 * user data and sends the user to login.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.AddOrder;
import com.normebex.gankaolu.bean.modle.QueryGoodsInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * Description:报考服务
 */
public class ChooseAcademyActivity extends BaseActivity {

    private static final String TAG = "ChooseAcademyActivity";
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Set to this in initData and used for the loading dialog, toasts and every Intent built here.
     */
    Context context;
    /**
     * Product id from the last info reply, sent by addOrder; as a field it stays null until
     * getGoodsInfo has succeeded for an existing product.
     */
    String productId;
    /**
     * True only while the last info reply reported uses left; it switches btnTest between starting
     * a test and buying, and makes onResume refresh.
     */
    boolean test = false;
    /**
     * Remaining uses from the last info reply, passed on as the "time" extra to the recommendation
     * screen.
     */
    int time;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_academy);
        ButterKnife.bind(this);
        initData();
        getGoodsInfo();
        initWidget();
    }

    public void initData() {
        context = this;
        // rl starts visible; getGoodsInfo hides it again when the product does not exist or the
        // request fails.
        rl.setVisibility(View.VISIBLE);

    }

    public void initWidget() {

        // Html.fromHtml renders the font and strong tags, so the key phrase of each question shows
        // bold and in its own colour.
        tv1.setText(Html.fromHtml("大学那么多，我应该<font color='#6FC3B6'><strong>如何选择</strong></font>呢？"));
        tv2.setText(Html.fromHtml("我可以报考的大学<font color='#C97D8F'><strong>录取分数线</strong></font>是多少呢？"));
        tv3.setText(Html.fromHtml("对哪些院校可以进行<font color='#6FA3C3'><strong>尝试报考</strong></font>呢？"));
        tv4.setText(Html.fromHtml("我报考的大学<font color='#6F79C3'><strong>录取风险概率</strong></font>是多少呢？"));
    }



    @OnClick({R.id.btn_test, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;

            case R.id.btn_test:
                // Uses left: open the recommendation screen with the count and i=1, then close
                // this screen.
                if (test) {
                    startActivityForResult(new Intent(context, RecommendAcademyActivity.class).putExtra("time", time).putExtra("i",1), 0);
                    finish();
                } else {
                    // Disabled so a second tap cannot start a second order while the first is
                    // pending; onActivityResult enables it again.
                    btnTest.setEnabled(false);
                    addOrder();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a screen started for a result enables the button again, whatever the
        // result code.
        btnTest.setEnabled(true);
        // Result code 7 reloads the offer, so the price, remaining count and button mode are read
        // again from the server.
        if (resultCode == 7) {
            getGoodsInfo();
        }
    }

    public void getGoodsInfo() {
        createLoadingDialog(context, "加载中...");

        RxNet.post(API.API_BASE + API.BuyIntelligentSelectInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE).request(new AsyncCallBack<QueryGoodsInfo, QueryGoodsInfo.DataBean>() {

            @Override
            public QueryGoodsInfo.DataBean apply(@NonNull QueryGoodsInfo response) throws Exception {
                // Runs on the raw reply before onSuccess. SUCCESS yields the data bean. The token
                // error code clears the "user" preferences, sets TokenFals and opens login. Any
                // other reply yields null.
                if (response.getStatus().equals("SUCCESS")) {

                    return response.getData();
                } else if (response.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(QueryGoodsInfo.DataBean response) {
                closeDialog();
                // When isExists is false, the whole offer block rl is hidden and none of the
                // fields below are updated.
                if (response.isExists()) {
                rl.setVisibility(View.VISIBLE);
                productId = response.getId();
                // With a price of 9.9 and validNum 3, this renders a red "¥9.9" followed by a
                // small "/3次".
                tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>¥" + response.getProductPrice() + "</font><font><small>/" + response.getValidNum() + "次</small></font>"));
                tvOriginalPrice.setText("原价：¥" + response.getProductOriginalPrice());
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Example: residueDegree 2 sets time to 2, shows "剩余次数：2次" and enters test
                    // mode. A value of 0 or below switches to buy mode and shows the price to pay.
                    if (response.getResidueDegree() > 0) {
                        time = response.getResidueDegree();
                        tvPrice.setText(Html.fromHtml("剩余次数：" + "<font color='#FE0000'>" + time + "</font>次"));
                        test = true;
                        btnTest.setText("立即测试");
                    } else {
                        test = false;
                        btnTest.setText("立即购买");
                        tvPrice.setText(Html.fromHtml("支付金额：" + "<font color='#FE0000'>¥" + response.getProductPrice() + "</font>"));
                    }
                } else {
                    rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                Log.e("token", "onError: " + e);
                // On a failed request the offer block is hidden, and the fields keep whatever
                // values they had.
                rl.setVisibility(View.GONE);
            }
        });

    }

    public void addOrder() {

        createLoadingDialog(context, "加载中...");

        // Carries the product id from the last info reply and the stored phone number.
        Params params = new Params(API.API_BASE + API.addOrder);
        params.addParam("productId", productId);
        params.addParam("mobile", AppData.PHONENUM);

        RxNet.post(API.API_BASE + API.addOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE).request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {

            @Override
            public AddOrder.DataBean apply(@NonNull AddOrder response) throws Exception {
                if (response.getStatus().equals("SUCCESS")) {
                    return response.getData();
                } else if (response.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(AddOrder.DataBean response) {
                closeDialog();
                // Payment opens for a result with request code 0, so its return reaches
                // onActivityResult, which re-enables the button. The order fields from the reply
                // go along as extras, with type "ChooseAcademy".
                startActivityForResult(new Intent(context, PayActivity.class)
                                .putExtra("type", "ChooseAcademy")
                                .putExtra("name", response.getProductName())
                                .putExtra("originalPrice", response.getProductPriceBeforeStr())
                                .putExtra("price", response.getProductPriceBehandStr())
                                .putExtra("orderRemainingTime", response.getOrderRemainingTime())
                                .putExtra("orderNum", response.getOrderNum())
                        , 0);
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                btnTest.setEnabled(true);
                Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh on return only in test mode, so the remaining count is reloaded each time the
        // screen comes back to the front.
        if (test) {

            getGoodsInfo();
        }
    }
}
