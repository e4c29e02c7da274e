/*
 * Shows one order fetched from the server by the "id" extra and lets the user pay for it or close
 * it. onCreate binds the views and calls initWidget, which reads the "id" and "type" extras and
 * starts getOrder. The asynchronous response fills the shared fields orderNum, name,
 * originalPrice, price and orderRemainingTime. Those fields are later read by the payment launch
 * and by orderClose, so both depend on a successful load having happened first. The "type" extra
 * decides which layout sections become visible, and for an unpaid order it starts a per-second
 * countdown.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.normebex.gankaolu.adapter.Order.GetOrderBean;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

public class MyOrderDetailActivity extends BaseActivity {
    private static final String TAG = MyOrderDetailActivity.class.getSimpleName();

    Context context;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Order state taken from the "type" extra: 0 means unpaid, 1 means completed, and any other
     * value is shown as closed. It defaults to 0 when the extra is absent.
     */
    int type = 0;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_restrict)
    TextView tvRestrict;
    @BindView(R.id.tv_restrict_content)
    TextView tvRestrictContent;
    @BindView(R.id.ll_restrict)
    LinearLayout llRestrict;
    @BindView(R.id.view_restrict)
    View viewRestrict;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_way)
    LinearLayout llWay;
    @BindView(R.id.view_way)
    View viewWay;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Copied from the loaded order in onSuccess. Until that load succeeds they are null, which
     * matters for the payment extras and for the close request.
     */
    String id,orderNum,name,originalPrice,price;
    /**
     * Created only for unpaid orders (type 0), in onSuccess.
     */
    CountDownTimer timer;
    /**
     * Seconds left to pay. It is first set from the server response and then overwritten on every
     * timer tick, so PayActivity receives the current remaining time rather than the original
     * value.
     */
    int orderRemainingTime;
    @BindView(R.id.tv_order_remaining_time)
    TextView tvOrderRemainingTime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.view_order_remaining_time)
    View viewOrderRemainingTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        initWidget();
    }

    /**
     * Must run after ButterKnife.bind, because the response callbacks write into the bound views.
     */
    public void initWidget() {
        context = this;
        id=getIntent().getStringExtra("id");
        type =getIntent().getIntExtra("type",0);
        // Argument 0 makes getOrder show the loading dialog.
        getOrder(0);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_payment,R.id.imgbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                orderClose();
                break;
            case R.id.btn_payment:
                // Disabled so that a second tap cannot launch another PayActivity.
                // onActivityResult enables it again whatever the result.
                btnPayment.setEnabled(false);
                // Request code 0. The type extra "order" is passed together with the cached order
                // fields, all of which come from the last successful getOrder.
                startActivityForResult(new Intent(context,PayActivity.class)
                        .putExtra("orderNum",orderNum)
                        .putExtra("name",name)
                        .putExtra("type","order")
                        .putExtra("originalPrice",originalPrice)
                        .putExtra("orderRemainingTime",orderRemainingTime)
                        .putExtra("price",price),0);
                break;
            case R.id.imgbtn_back:
                finish();
                break;
        }
    }
    /**
     * Posts the order id. A value of s other than 0 skips the loading dialog; the only caller
     * passes 0.
     */
    public void getOrder(int s) {
        if(s==0){
            createLoadingDialog(context, "加载中...");
        }
        Params params = new Params(API.API_BASE + API.getOrder);
        params.addParam("id",id);
        RxNet.post(API.API_BASE + API.getOrder, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<GetOrderBean,GetOrderBean.DataBean>(){

                    @Override
                    public GetOrderBean.DataBean apply(@NonNull GetOrderBean getOrderBean) throws Exception {
                        // Only a "SUCCESS" status passes the data on. Any other status returns
                        // null.
                        if(getOrderBean.getStatus().equals("SUCCESS")){
                            return getOrderBean.getData();
                        }else {
                            // The session error code clears the "user" preferences, sets
                            // AppData.TokenFals, opens LoginActivity and finishes this screen.
                            if(getOrderBean.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals=true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(GetOrderBean.DataBean dataBean) {
                        closeDialog();
                        tvNumber.setText(dataBean.getOrderNum());
                        tvName.setText(dataBean.getProductName());
                        tvTime.setText(dataBean.getCreateTime());
                        tvPrice.setText(dataBean.getProductPriceBehandStr());
                        // An unpaid order shows the pay and cancel buttons, the remaining-time row
                        // and the rl/view section, then starts the countdown.
                        if(type==0){
                            orderRemainingTime=dataBean.getOrderRemainingTime();
                            rl.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            tvStatus.setText("未支付");
                            btnCancel.setVisibility(View.VISIBLE);
                            btnPayment.setVisibility(View.VISIBLE);
                            timeLl.setVisibility(View.VISIBLE);
                            viewOrderRemainingTime.setVisibility(View.VISIBLE);
                            // The server value is in seconds, so it is multiplied by 1000 for
                            // milliseconds, and the timer ticks once per second.
                            timer = new CountDownTimer(1000 * orderRemainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Builds mm:ss with integer division. For example, 125000 ms
                                    // gives fen = 125000 / 60000 = 2, m = 125 and milo = 125 % 60
                                    // = 5, which displays "02:05". A value of fen at 100 or more
                                    // simply prints with three digits.
                                    long fen = (long) Math.floor(millisUntilFinished / (1000 * 60));
                                    long m =millisUntilFinished/1000;
                                    long milo = m % 60;
                                    if (fen < 10) {
                                        if (milo < 10) {
                                            tvOrderRemainingTime.setText("0"+fen + ":" + "0"+milo);
                                        } else {
                                            tvOrderRemainingTime.setText("0"+fen + ":" + milo);
                                        }
                                    } else {
                                        if (milo < 10) {
                                            tvOrderRemainingTime.setText(fen + ":" + "0"+milo);
                                        } else {
                                            tvOrderRemainingTime.setText(fen + ":" + milo);
                                        }

                                    }
                                    // Keeps the field in whole seconds, truncated, for the next
                                    // PayActivity launch.
                                    orderRemainingTime=(int)m;
                                }

                                @Override
                                public void onFinish() {
                                    // When the time runs out the screen closes without setting a
                                    // result.
                                    finish();
                                }
                            }.start();
                        }else if(type==1){
                            // Labels shown are "completed" here and "closed" in the else branch. A
                            // completed order also shows the restriction and payment-way rows.
                            tvStatus.setText("已完成");
                            llRestrict.setVisibility(View.VISIBLE);
                            llWay.setVisibility(View.VISIBLE);
                            viewRestrict.setVisibility(View.VISIBLE);
                            viewWay.setVisibility(View.VISIBLE);
                            // Product types 1 and 5 show a usage count ("次数" with "次"). Every
                            // other type shows the validity period and the ccViewerToken code row
                            // instead.
                            if(dataBean.getProductType()==1||dataBean.getProductType()==5){
                                tvRestrict.setText("次数："+dataBean.getValidNum()+"次");
                            }else {
                                llCode.setVisibility(View.VISIBLE);
                                viewCode.setVisibility(View.VISIBLE);
                                tvRestrict.setText("期限：");
                                tvRestrictContent.setText(dataBean.getValidDateStr());
                                tvCode.setText(dataBean.getCcViewerToken());
                            }
                            // Any payChannel containing "wx" gets the wei icon, and every other
                            // channel gets the Alipay icon.
                            if(dataBean.getPayChannel().contains("wx")){
                                img.setImageDrawable(getResources().getDrawable(R.drawable.wei));
                            }else {
                                img.setImageDrawable(getResources().getDrawable(R.drawable.order_alipay_icon));
                            }
                        }else {
                            tvStatus.setText("已关闭");
                        }
                        // Cached after the views are filled so that the payment button and
                        // orderClose can reuse these values.
                        orderNum=dataBean.getOrderNum();
                        name=dataBean.getProductName();
                        originalPrice=dataBean.getProductPriceBeforeStr();
                        price=dataBean.getProductPriceBehandStr();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: "+e );
                        closeDialog();
                        // Shows the loading dialog being dismissed and a "request failed, try
                        // again later" toast. The fields stay unset.
                        Toast.makeText(context,"访问失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 7 means the order was paid. This screen then returns result 1 to its
        // caller and closes.
        btnPayment.setEnabled(true);
        if(resultCode==7){
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends orderNum, which is set only after getOrder succeeds. It uses the same SUCCESS check
     * and session-expiry handling as getOrder.
     */
    public void orderClose() {
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.orderClose);
        params.addParam("orderNum",orderNum);
        RxNet.post(API.API_BASE + API.orderClose, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<Base,Base>(){

                    @Override
                    public Base apply(@NonNull Base base) throws Exception {
                        if(base.getStatus().equals("SUCCESS")){
                            return base;
                        }else {
                            if(base.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals=true;
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Base base) {
                        closeDialog();
                        Toast.makeText(context,"订单已关闭",Toast.LENGTH_SHORT).show();
                        // Result 1 is the same code this screen returns after a payment, so the
                        // caller can treat a closed order and a paid order the same way.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Toast.makeText(context,"访问失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
