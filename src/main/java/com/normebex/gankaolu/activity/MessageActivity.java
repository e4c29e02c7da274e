/*
 * Shows a three-row message summary, covering services, classes and system, for the phone number
 * stored in the "user" preferences. findUnreadInfoNumAndLastInfo posts that phone number with the
 * token headers and turns the reply into MessageBean rows in messageBeanArrayList. On the first
 * load (loadType 0) it then builds the list; on later loads (loadType 1) it refreshes the existing
 * adapter. Tapping a row opens MessageDetailActivity for that category, and any return from it
 * triggers a reload so the unread markers match the server.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.Message.MessageAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.MessageBean;
import com.normebex.gankaolu.bean.modle.FindUnreadInfoNumAndLastInfo;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_academy_name)
    TextView tvAcademyName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text)
    TextView text;

    /**
     * Rows shown by the adapter. The list is cleared and refilled on each successful load, so it
     * holds exactly three entries afterwards.
     */
    ArrayList<MessageBean> messageBeanArrayList = new ArrayList<>();
    /**
     * Created only in initWidget, and only when rows exist. Reloads with loadType 1 call
     * notifyDataSetChanged on it.
     */
    MessageAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Load type 0 makes the success path build the list views, instead of notifying an adapter
        // that has not been created yet.
        findUnreadInfoNumAndLastInfo(0);
    }

    /**
     * Builds the list when rows exist; otherwise it hides the list and shows the placeholder text
     * view. It also runs after a failed request, when the rows are whatever was loaded before; on
     * the first load that is an empty list, so the placeholder appears.
     */
    public void initWidget(){
        if (messageBeanArrayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(MessageActivity.this));
            mAdapter = new MessageAdapter(R.layout.item_message, messageBeanArrayList);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the row's title, and its numeric category code as a string, as
                    // extras; the codes are 2 for services, 1 for classes and 0 for system, set in
                    // onSuccess. Request code 6 is not checked in onActivityResult.
                    startActivityForResult(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("title", messageBeanArrayList.get(position).getTitle()).putExtra("type", messageBeanArrayList.get(position).getType() + ""), 6);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * loadType 0 is the first load and builds the widgets. Any other value expects mAdapter to
     * exist already and only notifies it.
     */
    public void findUnreadInfoNumAndLastInfo(int loadType) {
        Params params = new Params(API.API_BASE + API.findUnreadInfoNumAndLastInfo);
        params.addParam("phone", SPUtils.getInstance("user").getString("phone"));
        RxNet.post(API.findUnreadInfoNumAndLastInfo, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<FindUnreadInfoNumAndLastInfo,FindUnreadInfoNumAndLastInfo.DataBean>() {
            @Override
            public FindUnreadInfoNumAndLastInfo.DataBean apply(@NonNull FindUnreadInfoNumAndLastInfo o) throws Exception {
                // Runs before onSuccess. A non-SUCCESS status returns null. The AppData.ErrorCode
                // reply additionally logs the user out: it clears the "user" preferences, sets
                // AppData.TokenFals and replaces this screen with LoginActivity.
                if (o.getStatus().equals("SUCCESS")) {
                    return o.getData();
                } else if (o.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(MessageActivity.this, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(FindUnreadInfoNumAndLastInfo.DataBean dataBean) {
                // Rows are rebuilt in a fixed order (services, classes, system) with category
                // codes 2, 1 and 0. The last flag is true when hasNewMag is anything other than
                // "0"; for example, "3" marks the row as unread.
                messageBeanArrayList.clear();
                if (dataBean.getServices().getHasNewMag().equals("0")) {
                    messageBeanArrayList.add(new MessageBean("服务提醒", dataBean.getServices().getDescribe(), dataBean.getServices().getDateTime(), 2, false));
                } else {
                    messageBeanArrayList.add(new MessageBean("服务提醒", dataBean.getServices().getDescribe(), dataBean.getServices().getDateTime(), 2, true));
                }
                if (dataBean.getClasses().getHasNewMag().equals("0")) {
                    messageBeanArrayList.add(new MessageBean("课程提醒", dataBean.getClasses().getDescribe(), dataBean.getClasses().getDateTime(), 1, false));
                } else {
                    messageBeanArrayList.add(new MessageBean("课程提醒", dataBean.getClasses().getDescribe(), dataBean.getClasses().getDateTime(), 1, true));
                }
                if (dataBean.getSystem().getHasNewMag().equals("0")) {
                    messageBeanArrayList.add(new MessageBean("系统提醒", dataBean.getSystem().getDescribe(), dataBean.getSystem().getDateTime(), 0, false));
                } else {
                    messageBeanArrayList.add(new MessageBean("系统提醒", dataBean.getSystem().getDescribe(), dataBean.getSystem().getDateTime(), 0, true));
                }
                if (loadType == 0) {
                    initWidget();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still builds the widgets, so the placeholder text shows instead
                // of a blank screen.
                initWidget();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every return from a started activity, whatever the request or result code,
        // and refreshes the existing adapter in place.
        findUnreadInfoNumAndLastInfo(1);
    }

    @OnClick(R.id.imgbtn_back)

    public void onViewClicked() {
        finish();
    }
}
