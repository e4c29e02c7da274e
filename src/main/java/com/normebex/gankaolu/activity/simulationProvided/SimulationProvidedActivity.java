/*
 * The simulated application offer, the twin of ChooseAcademyActivity: spFindNonCurricularGoods
 * gives the product's prices and the uses the user has left, and a sample report is shown above
 * them. With uses left the button opens SelectedVolunteerAcademyActivity with the count ("times");
 * without, it creates an order and opens the payment screen for a result. A token error clears the
 * stored user and opens the sign-in.
 */
package com.normebex.gankaolu.activity.simulationProvided;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.PayActivity;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.AddOrder;
import com.normebex.gankaolu.bean.modle.QueryGoodsInfo;
import com.normebex.gankaolu.fragment.SimulationProvided.ExampleFragment;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * 模拟填报
 */
public class SimulationProvidedActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.rl)
    RelativeLayout rl;

    Context context;
    /**
     * Set from the last goods reply where exists was true and sent by addOrder. It stays null
     * until such a reply arrives.
     */
    String productId;
    /**
     * True while the last goods reply reported uses left: the button then opens the application.
     */
    boolean test = false;
    /**
     * The uses left, passed on as the "times" extra.
     */
    int times;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation_provided);
        ButterKnife.bind(this);
        context = this;
        // Only a fresh start adds the example fragment. After recreation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_example, new ExampleFragment()).commit();
        }
        getGoodsInfo();
    }

    @OnClick({R.id.btn_test, R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.btn_test:
                // With uses left, the count is passed on. Otherwise the button is disabled until
                // the order fails or the payment screen returns, so a double tap cannot create two
                // orders.
                if (test) {
                    startActivity(new Intent(context, SelectedVolunteerAcademyActivity.class).putExtra("times", times));
                } else {
                    btnTest.setEnabled(false);
                    addOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the payment screen re-enables the button. Only result code 7 reloads the
        // goods so that the new count and label appear.
        btnTest.setEnabled(true);
        if (resultCode == 7) {
            getGoodsInfo();
        }
    }

    public void getGoodsInfo() {
        createLoadingDialog(context, "加载中...");
        // The full URL is posted with a baseUrl as well. No body parameters are sent, only the
        // token header.
        RxNet.post(API.API_BASE + API.spFindNonCurricularGoods)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE).request(new AsyncCallBack<QueryGoodsInfo, QueryGoodsInfo.DataBean>() {

            @Override
            public QueryGoodsInfo.DataBean apply(@NonNull QueryGoodsInfo response) throws Exception {
                // SUCCESS yields the data. The token-error code clears the stored "user"
                // preferences, sets the token flag and opens the sign-in. Other failures return
                // null.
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
                // When exists is false, the whole price panel is hidden and productId keeps its
                // previous value.
                if (response.isExists()) {
                    rl.setVisibility(View.VISIBLE);
                    productId = response.getId();
                    // For example, price 98 and validNum 3 render a red "¥98" followed by a small
                    // "/3次".
                    tvCurrentPrice.setText(Html.fromHtml("<font color='#FF0000'>¥" + response.getProductPrice() + "</font><font><small>/" + response.getValidNum() + "次</small></font>"));
                    tvOriginalPrice.setText("原价：¥" + response.getProductOriginalPrice());
                    // OR-ing keeps the paint's existing flags and adds the strike-through to the
                    // original price.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A residueDegree of 2 shows "剩余次数：2次" and makes the button open the
                    // application. Zero or less switches to the buy label and shows the amount to
                    // pay.
                    if (response.getResidueDegree() > 0) {
                        times = response.getResidueDegree();
                        tvPrice.setText(Html.fromHtml("剩余次数：" + "<font color='#FE0000'>" + times + "</font>次"));
                        test = true;
                        btnTest.setText("立即填报");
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
                // A failed load hides the panel. test keeps its previous value.
                rl.setVisibility(View.GONE);
            }
        });
    }

    public void addOrder() {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.addOrder);
        // Sends the product id from the goods reply and the stored phone number.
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
                // Request code 0. The result comes back in onActivityResult, which re-enables the
                // button and may reload the goods.
                startActivityForResult(new Intent(context, PayActivity.class)
                                .putExtra("type", "SimulationProvided")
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
                // Re-enabled here because no payment screen will return to do it.
                btnTest.setEnabled(true);
                Toast.makeText(context, "建立订单失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start test is still false, so this does not repeat onCreate's request. Later it
        // refreshes the count after returning from the application. The buy path relies on
        // onActivityResult instead.
        if (test) {
            getGoodsInfo();
        }
    }
}
