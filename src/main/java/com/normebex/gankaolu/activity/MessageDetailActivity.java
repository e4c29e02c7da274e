/*
 * Lists the messages of one category ten at a time, with pull-to-refresh, load-more, per-item
 * delete and mark-as-read. The category comes from the type extra and is sent with every request,
 * along with the stored phone number and the token headers. findUnreadInfoNumAndLastInfo appends
 * each fetched page to dataBeanList. The first call (loadType 0) then builds the adapter and
 * listeners in initWidget, while later calls only notify the adapter. Delete and read requests
 * edit dataBeanList at the tapped position on success, and a token error code in any reply sends
 * the user to LoginActivity.
 */
package com.normebex.gankaolu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.Base;
import com.normebex.gankaolu.bean.modle.MessageList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with the adapter. Pages are appended to it, so it holds every item
     * loaded since the last refresh.
     */
    List<MessageList.DataBean> dataBeanList = new ArrayList<>();
    MessageDetailAdapter mAdapter;
    /**
     * 1-based page number sent as currentPage. Load-more advances it, refresh resets it, and a
     * failed later page rolls it back.
     */
    int currentPage = 1;
    int p = 0;
    private static final String TAG = "MessageDetailActivity";
    String title;
    String type;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Category code as a string, supplied by MessageActivity. It is reused as the type
        // parameter of all three requests.
        type = getIntent().getStringExtra("type");
        findUnreadInfoNumAndLastInfo(0);
    }

    /**
     * Builds the adapter, its listeners and the refresh handlers. It runs after the first page
     * arrives and again after any failed request, each time creating a new adapter over the same
     * dataBeanList. code picks the empty view: 0 shows the no-data layout, and any other value
     * shows the error layout.
     */
    private void initWidget(int code) {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this));
        mAdapter = new MessageDetailAdapter(R.layout.item_message_item, dataBeanList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Both actions pass the item's id and its index at tap time; their success
                        // callbacks edit dataBeanList at that index.
                        delMessageById(dataBeanList.get(position).getId(), position);
                        break;
                    case R.id.btn_read:
                        changeMessageToRead(dataBeanList.get(position).getId(), position);
                        break;
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press reveals the two action buttons on that row only. convert hides them
                // again whenever the row is rebound, so any notifyDataSetChanged collapses them.
                view.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_read).setVisibility(View.VISIBLE);
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the item's title, text and time to MessageDetailInfoActivity as extras;
                // nothing is marked read here.
                startActivity(new Intent(MessageDetailActivity.this, MessageDetailInfoActivity.class)
                        .putExtra("title", dataBeanList.get(position).getTitle())
                        .putExtra("content", dataBeanList.get(position).getDescribe())
                        .putExtra("time", dataBeanList.get(position).getDateTime()));
            }
        });
        if (code == 0) {
            mAdapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        } else {
            mAdapter.setEmptyView(R.layout.item_error, recyclerView);
        }
        // A footer shows when the server reports more items than are loaded, for example total 25
        // with 10 loaded. This is checked only when the widget is built, not after each page.
        if (total > dataBeanList.size()) {
            View footview = getLayoutInflater().inflate(R.layout.footview, null);
            mAdapter.setFooterView(footview);
        }
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failure rolls it back in onError.
                // finishLoadMore is called right after sending, so the spinner stops before the
                // data arrives.
                currentPage++;
                findUnreadInfoNumAndLastInfo(1);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list and restarts from page 1, so the next success fills an empty
                // list rather than appending to old items.
                dataBeanList.clear();
                mAdapter.notifyDataSetChanged();
                currentPage = 1;
                findUnreadInfoNumAndLastInfo(1);
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Asks the server to delete one message of this category. On SUCCESS it removes the item at
     * position and redraws the whole list; a network failure rebuilds the widget with the error
     * empty view.
     */
    public void delMessageById(String id, int position) {
        Params params = new Params(API.API_BASE + API.delMessageById);
        params.addParam("messageId", id);
        params.addParam("phone", SPUtils.getInstance("user").getString("phone"));
        params.addParam("type", type);
        RxNet.post(API.delMessageById, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<Base,Base>() {
            @Override
            public Base apply(@NonNull Base o) throws Exception {
                return o;
            }

            @Override
            public void onSuccess(Base o) {
                if (o.getStatus().equals("SUCCESS")) {
                    dataBeanList.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else if (o.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(MessageDetailActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                initWidget(1);
            }
        });
    }

    /**
     * On SUCCESS, replaces the item at position with a copy whose hasNewMag is "0", which makes
     * convert hide its unread badge. The other five fields are copied unchanged.
     */
    public void changeMessageToRead(String id, int position) {
        Params params = new Params(API.API_BASE + API.changeMessageToRead);
        params.addParam("messageId", id);
        params.addParam("phone", SPUtils.getInstance("user").getString("phone"));
        params.addParam("type", type);
        RxNet.post(API.changeMessageToRead, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<Base,Base>() {
            @Override
            public Base apply(@NonNull Base o) throws Exception {
                return o;
            }

            @Override
            public void onSuccess(Base o) {
                if (o.getStatus().equals("SUCCESS")) {
                    dataBeanList.set(position, new MessageList.DataBean(
                            dataBeanList.get(position).getId(),
                            dataBeanList.get(position).getMsgType(),
                            dataBeanList.get(position).getTitle(),
                            dataBeanList.get(position).getDescribe(),
                            "0",
                            dataBeanList.get(position).getDateTime()));
                    mAdapter.notifyDataSetChanged();
                } else if (o.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(MessageDetailActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                initWidget(1);
            }
        });
    }

    /**
     * Fetches page currentPage with a page size of 10. loadType 0 builds the widget after the
     * first page; 1 only notifies the adapter, which must already exist.
     */
    public void findUnreadInfoNumAndLastInfo(int loadType) {
        Params params = new Params(API.API_BASE + API.findMessageList);
        params.addParam("currentPage", currentPage + "");
        params.addParam("pageSize", "10");
        params.addParam("phone", SPUtils.getInstance("user").getString("phone"));
        params.addParam("type", type);
        RxNet.post(API.findMessageList, params).headers(AppData.paramsToken).baseUrl(API.API_BASE).request(new AsyncCallBack<MessageList,List<MessageList.DataBean>>() {
            @Override
            public List<MessageList.DataBean> apply(@NonNull MessageList o) throws Exception {
                // Stores the reported total for the footer check before handing the page to
                // onSuccess. A non-SUCCESS reply returns null, and the AppData.ErrorCode reply
                // also logs the user out.
                if (o.getStatus().equals("SUCCESS")) {
                    total= o.getTotal();
                    Log.e(TAG, "apply: "+total );
                    return o.getData();
                } else if (o.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(MessageDetailActivity.this, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(List<MessageList.DataBean> _dataBeanList) {
                // Pages are appended; only onRefresh clears the list beforehand.
                dataBeanList.addAll(_dataBeanList);
                if (loadType == 0) {
                    initWidget(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from a failed load-more. For example, if page 3 fails,
                // currentPage returns to 2 and the next load-more asks for page 3 again. Page 1 is
                // never decremented.
                if (loadType == 1 && currentPage > 1) {
                    currentPage--;
                }
                // Any failure rebuilds the widget with the error empty view.
                initWidget(1);
            }
        });
    }

    @OnClick(R.id.imgbtn_back)

    public void onViewClicked() {
        finish();
    }


    /**
     * Binds one message row: its text and time, the click and long-click hooks for its two
     * buttons, the unread badge and a category icon.
     */
    class MessageDetailAdapter extends BaseItemDraggableAdapter<MessageList.DataBean, BaseViewHolder> {
        public MessageDetailAdapter(int layoutResId, @Nullable List<MessageList.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageList.DataBean item) {
            // Registering the buttons routes their taps to the activity's
            // OnItemChildClickListener. Hiding them here resets any row that a long press
            // revealed.
            helper.setText(R.id.tv_content, item.getDescribe())
                    .setText(R.id.tv_time, item.getDateTime())
                    .addOnClickListener(R.id.btn_delete)
                    .addOnClickListener(R.id.btn_read)
                    .addOnLongClickListener(R.id.btn_delete)
                    .addOnLongClickListener(R.id.btn_read)
                    .setVisible(R.id.btn_delete, false)
                    .setVisible(R.id.btn_read, false);
            // The badge shows for any hasNewMag value other than "0".
            if (!item.getHasNewMag().equals("0")) {
                helper.setVisible(R.id.img_message_notice, true);
            } else {
                helper.setVisible(R.id.img_message_notice, false);
            }

            // The icon is chosen by msgType: "0", "1" and "2" each have a drawable, and any other
            // value leaves the background unchanged.
            if (item.getMsgType().equals("0")) {
                helper.setBackgroundRes(R.id.img, R.drawable.message_icon3);
            } else if (item.getMsgType().equals("1")) {
                helper.setBackgroundRes(R.id.img, R.drawable.message_icon4);
            } else if (item.getMsgType().equals("2")) {
                helper.setBackgroundRes(R.id.img, R.drawable.message_icon1);
            }
            AutoLinearLayout ll = helper.getView(R.id.ll);

        }

        int oldY;
        int oldX;
        int newX;

    }

}
