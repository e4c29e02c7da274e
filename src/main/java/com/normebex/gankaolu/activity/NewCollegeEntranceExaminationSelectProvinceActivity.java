/*
 * Loads the list of provinces from the server and shows them as tags. Tapping an enabled province
 * opens one of three follow-up screens. onCreate binds the views, registers for EventBus and
 * starts the request. When the request succeeds, the response is mapped to a list, appended to
 * provinceList, and only then does initWidget attach the adapter and click listener. A "1"
 * MessageEvent closes the screen, and any key press first sets result code 7.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.MessageEvent;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindProvinceList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.manager.FinishActivityManager;
import com.normebex.gankaolu.util.AppData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCollegeEntranceExaminationSelectProvinceActivity extends BaseActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tf_province)
    TagFlowLayout tfProvince;
    /**
     * Filled only in onSuccess. The adapter wraps this same list, and the tag click position
     * indexes into it.
     */
    List<FindProvinceList.DataBean> provinceList = new ArrayList<>();
    Context context;
    /**
     * Read from the intent in initWidget, defaulting to 0. 0 opens the interest evaluation, 1
     * opens major selection from subject choice, and any other value opens the major query.
     */
    int type = 0;
    int special = 0;
    /**
     * Set on each accepted tag click: 1 for 浙江, 2 for 辽宁, 0 for any other province. It is
     * forwarded as the "i" extra, and also as "questionType" when type is 0.
     */
    int questionType = 0;
    int professionTotalNum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_college_entrance_examination_select_province);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so that a "1" event posted from another screen
        // can close this one.
        EventBus.getDefault().register(this);
        // the loading dialog and toasts of the request need a context
        context = this;
        // The tag layout has no adapter until this request succeeds and onSuccess calls
        // initWidget.
        findProvinceList();
    }

    /**
     * 接收事件EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any message other than "1" is ignored. Because the subscriber runs on the main thread,
        // finish is called on the UI thread.
        if (messageEvent.getMessage().equals("1")) {
            finish();
        }
    }


    /**
     * Called from onSuccess after provinceList has been filled, so the adapter is built over the
     * loaded data.
     */
    public void initWidget() {
        type = getIntent().getIntExtra("type", 0);
        context = this;
        tfProvince.setAdapter(new TagAdapter<FindProvinceList.DataBean>(provinceList) {
            @Override
            public View getView(FlowLayout parent, int position, FindProvinceList.DataBean dataBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_select_province,
                        tfProvince, false);
                tv.setText(dataBean.getProvinceName());
                // A province with a non-zero profession count is drawn green with white text. A
                // province with zero keeps the item layout's default look.
                if (dataBean.getProfessionTotalNum() != 0) {
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_corners16_green_bg));
                    tv.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                // Checked after the count test, so 辽宁 always gets its own background and overrides
                // the green one.
                if (dataBean.getProvinceName().equals("辽宁")) {
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_corners16_sp_bg));
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }
                return tv;
            }
        });
        tfProvince.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only a positive count leads to another screen. For example, a count of 0 shows
                // the "not yet available" toast instead.
                if (provinceList.get(position).getProfessionTotalNum() > 0) {
                    // The province is identified by the label text of the tapped tag, not by the
                    // list entry.
                    TextView tv = (TextView) view.findViewById(R.id.textView);
                    if (tv.getText().equals("浙江")) {
                        questionType = 1;
                    } else if (tv.getText().equals("辽宁")) {
                        questionType = 2;
                    } else {
                        questionType = 0;
                    }
                    if (type == 0) {
                        startActivity(new Intent(context, SubjectInterestingEvaluatingActivity.class).
                                putExtra("i", questionType).
                                putExtra("questionType", questionType));
                    } else if (type == 1) {
                        startActivity(new Intent(context, SelectedMajorFromSubjectChooseSubsActivity.class).
                                putExtra("i", questionType).
                                putExtra("id", provinceList.get(position).getId()));
                    } else {
                        // Forwards a fixed type of 1 together with the province id and its
                        // profession count.
                        startActivity(new Intent(context, SelectedSubjectFromMajorQueryMajorActivity.class).
                                putExtra("type", 1).
                                putExtra("id", provinceList.get(position).getId()).
                                putExtra("professionTotalNum", provinceList.get(position).getProfessionTotalNum())
                        );
                    }

                    Log.e(TAG, "professionTotalNum: " + provinceList.get(position).getProfessionTotalNum());
                    Log.e(TAG, "id: " + provinceList.get(position).getId());
                } else {
                    Toast.makeText(context, "该省份未开通此功能，敬请期待", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    public void findProvinceList() {
        new FinishActivityManager().addActivity(this);
        createLoadingDialog(context, "加载中...");
        RxNet.post(API.API_BASE + API.newGaokaoFindProvinceList).headers(AppData.paramsToken).baseUrl(API.API_BASE).
                request(new AsyncCallBack<FindProvinceList, List<FindProvinceList.DataBean>>() {
                    @Override
                    public List<FindProvinceList.DataBean> apply(@NonNull FindProvinceList subsListBean)
                            throws Exception {
                        // SUCCESS passes the data list on to onSuccess. An error code equal to
                        // AppData.ErrorCode clears the "user" preferences, sets TokenFals, opens
                        // login and finishes this screen. Any other status only shows the server
                        // message, if there is one. Both non-success branches return an empty list.
                        if (subsListBean.getStatus().equals("SUCCESS")) {

                            return subsListBean.getData();

                        } else if (subsListBean.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(context, LoginActivity.class));
                            finish();
                        } else {
                            // The toast is skipped when the message is empty.
                            if (subsListBean.getMsg().toString() != null && subsListBean.getMsg().toString().length() > 0)
                                Toast.makeText(context, subsListBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                        return new ArrayList<>();
                    }

                    @Override
                    public void onSuccess(List<FindProvinceList.DataBean> content) {
                        // Appends rather than replaces. The request runs once per onCreate, so the
                        // list starts out empty.
                        provinceList.addAll(content);
                        closeDialog();
                        initWidget();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed here as well as in onSuccess. After a failure the
                        // tag layout stays empty and only a generic toast explains why.
                        closeDialog();
                        Log.e(TAG, "onError: " + e);
                        Toast.makeText(context, "访问失败，请检查网络或稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so that no further events reach a finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not just back. Code 7 becomes the result the caller receives when
        // this activity finishes.
        setResult(7);
        return super.onKeyDown(keyCode, event);
    }
}
