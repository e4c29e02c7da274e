/*
 * Shows the risk-assessment product and lets the user either start a test or place an order for
 * it. onCreate binds the views, requests the product info and sets the four prompt texts. The info
 * response decides whether the panel rl is shown. It also sets the shared test flag and time
 * count, which decide whether btn_test opens RecommendAcademyActivity or calls addOrder. addOrder
 * disables the button and, on success, opens PayActivity for a result. onActivityResult re-enables
 * the button and reloads the info on result code 7, and onResume reloads it whenever test is
 * already true.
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

public class RiskAssessmentActivity extends BaseActivity {


    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private static final String TAG = "RiskAssessmentActivity";
    /**
     * The activity itself, assigned in initData and used as the Context for intents, the loading
     * dialog and toasts.
     */
    Context context;
    /**
     * Set true only when the last info response reported a remaining count above zero. It selects
     * test versus buy in onViewClicked and gates the refresh in onResume.
     */
    boolean test = false;
    /**
     * Product id from the last response whose product exists; addOrder sends it as "productId",
     * and it stays null until such a response arrives.
     */
    String productId;
    /**
     * Remaining count from the last response with a positive count, passed as the "time" extra; it
     * is not reset when a later response reports zero.
     */
    int time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_assessment);
        // ButterKnife.bind must follow setContentView so every @BindView id resolves in the
        // inflated layout.
        ButterKnife.bind(this);
        getGoodsInfo();
        initData();
        initWidget();
    }


    public void initData() {
        // The panel starts visible; the info response hides it again when the product does not
        // exist or the request fails.
        rl.setVisibility(View.VISIBLE);
        context = this;
    }

    public void initWidget() {
        // Html.fromHtml turns the font and strong tags into spans, so one phrase of each prompt
        // shows in its own colour and in bold.
        tv1.setText(Html.fromHtml("拿到分数后我<font color='#6FC3B6'><strong>第一件事</strong></font>应该做什么呢？"));
        tv2.setText(Html.fromHtml("我报考的大学<font color='#C97D8F'><strong>录取风险概率</strong></font>是多少呢？"));
        tv3.setText(Html.fromHtml("我的分数可以<font color='#6FA3C3'><strong>报考哪些大学</strong></font>呢？"));
        tv4.setText(Html.fromHtml("对哪些院校可以进行<font color='#6F79C3'><strong>尝试报考</strong></font>呢？"));

    }


    @OnClick({R.id.imgbtn_back, R.id.btn_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.btn_test:
                // With uses left, open the recommendation screen with the count and i=0 under
                // request code 0; otherwise create an order first.
                if (test) {
                    startActivityForResult(new Intent(context, RecommendAcademyActivity.class).putExtra("time", time).putExtra("i", 0), 0);
                } else {
                    addOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button is re-enabled on every return, because addOrder disables it before
        // PayActivity opens.
        btnTest.setEnabled(true);
        // Only result code 7 reloads the product info; any other code leaves the current prices
        // and button label as they are.
        if (resultCode == 7) {
            getGoodsInfo();
        }
    }

    public void getGoodsInfo() {
        createLoadingDialog(context, "加载中...");
        // A POST that carries only the token headers and no body parameters.
        RxNet.post(API.API_BASE + API.BuyRiskAssessmentInfo)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<QueryGoodsInfo, QueryGoodsInfo.DataBean>() {

                    @Override
                    public QueryGoodsInfo.DataBean apply(@NonNull QueryGoodsInfo dataBean) throws Exception {
                        // A SUCCESS status unwraps the data. A code equal to AppData.ErrorCode
                        // clears the "user" preferences, sets TokenFals, opens LoginActivity and
                        // finishes this screen.
                        if (dataBean.getStatus().equals("SUCCESS")) {
                            return dataBean.getData();
                        } else if (dataBean.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(QueryGoodsInfo.DataBean dataBean) {
                        // When isExists is false the whole product panel is hidden and none of the
                        // fields below are updated.
                        if (dataBean.isExists()) {
                            rl.setVisibility(View.VISIBLE);
                            productId = dataBean.getId();
                            // For example, price 9.9 with validNum 3 renders a red "¥9.9" followed
                            // by a small "/3次".
                            tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>" + "¥" + dataBean.getProductPrice() + "</font>" + "<font><small>/" + dataBean.getValidNum() + "次</small></font>"));
                            tvOriginalPrice.setText("原价：¥" + dataBean.getProductOriginalPrice());
                            // Applies the strike-through flag to the original-price text.
                            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // Example: a count of 2 shows 2 remaining, sets test and switches the
                            // button to the test label. A count of 0 switches it to the buy label
                            // and shows the payment amount instead.
                            if (dataBean.getResidueDegree()>0){
                                time = dataBean.getResidueDegree();
                                tvPrice.setText(Html.fromHtml("剩余次数：" + "<font color='#FE0000'>" + time + "</font>次"));
                                test = true;
                                btnTest.setText("立即测试");
                            }else {
                                test = false;
                                btnTest.setText("立即购买");
                                tvPrice.setText(Html.fromHtml("支付金额：" + "<font color='#FE0000'>¥" + dataBean.getProductPrice() + "</font>"));
                            }


                        } else {

                            rl.setVisibility(View.GONE);
                        }
                        // Placed after both branches so the dialog closes whether or not the
                        // product exists.
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Log.e("token", "onError: " + e);
                        // On failure the error is only logged and the panel is hidden, so no price
                        // or button is left on screen.
                        rl.setVisibility(View.GONE);
                    }
                });
    }
     public void  addOrder(){
         // Disabled so repeated taps cannot place a second order while this one is pending;
         // onError enables it again on failure, onActivityResult after the pay screen returns.
         btnTest.setEnabled(false);
         createLoadingDialog(context, "加载中...");
         // The request carries two fields: the stored product id and the phone number from
         // AppData.PHONENUM.
         Params params = new Params(API.API_BASE + API.addOrder);
         params.addParam("productId", productId);
         params.addParam("mobile", AppData.PHONENUM);
         RxNet.post(API.API_BASE + API.addOrder,params)
                 .headers(AppData.paramsToken)
                 .baseUrl(API.API_BASE)
                 .request(new AsyncCallBack<AddOrder, AddOrder.DataBean>() {

                     @Override
                     public AddOrder.DataBean apply(@NonNull AddOrder dataBean) throws Exception {
                         if (dataBean.getStatus().equals("SUCCESS")) {
                             return dataBean.getData();
                         } else if (dataBean.getCode().equals(AppData.ErrorCode)) {
                             SPUtils.getInstance("user").clear();
                             AppData.TokenFals = true;
                             startActivity(new Intent(context, LoginActivity.class));
                             finish();
                         }
                         return null;
                     }

                     @Override
                     public void onSuccess(AddOrder.DataBean dataBean) {
                         closeDialog();
                         // Passes type "RiskAssessment" plus the order's name, prices, remaining
                         // time and number; request code 0 routes its return to onActivityResult.
                         startActivityForResult(new Intent(context, PayActivity.class)
                                 .putExtra("type", "RiskAssessment")
                                 .putExtra("name", dataBean.getProductName())
                                 .putExtra("originalPrice", dataBean.getProductPriceBeforeStr())
                                 .putExtra("price", dataBean.getProductPriceBehandStr())
                                 .putExtra("orderRemainingTime", dataBean.getOrderRemainingTime())
                                 .putExtra("orderNum", dataBean.getOrderNum()), 0);
                     }

                     @Override
                     public void onError(Throwable e) {
                         closeDialog();
                         // A failed order closes the dialog, shows a short toast and enables the
                         // button again so the user can retry.
                         Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
                         btnTest.setEnabled(true);
                     }
                 });
     }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after some response has set test; until then, the request made in
        // onCreate is the only load.
        if (test) {
            getGoodsInfo();
        }
    }
}
