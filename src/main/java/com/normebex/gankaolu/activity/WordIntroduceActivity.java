/*
 * Shows a two-level tree of terms fetched from the server; tapping a second-level term opens
 * HtmlTextActivity for that term. onCreate prepares context and list, then findIndexNounExplain
 * shows a loading dialog and posts the request with the stored token header. apply unwraps the
 * response, sending the user to LoginActivity when the error code matches AppData.ErrorCode.
 * onSuccess copies five entries in a fixed order into list, and initTree builds TreeNode objects
 * rendered by MyHolder, adds the tree to linearLayout and closes the dialog. A network error
 * instead shows the no-network image and text.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.adapter.WordIntroduceAdapter;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.FindOneAndTwoLevelList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.TreeView.AndroidTreeView;
import com.normebex.gankaolu.widget.TreeView.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 部分专业词语详解
 */

public class WordIntroduceActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set in initData and used both as the loading dialog's context and to build Intents inside
     * callbacks.
     */
    Context context;
    WordIntroduceAdapter adapter;
    /**
     * Receives the five reordered server entries in onSuccess and is then passed to initTree.
     */
    List<FindOneAndTwoLevelList.DataBean> list;
    String title, content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_introduce);
        ButterKnife.bind(this);
        // Must run first, because findIndexNounExplain reads context and onSuccess writes into
        // list.
        initData();
        findIndexNounExplain();

    }

    /**
     * 初始化数据
     */
    public void initData() {
        context = this;
        list = new ArrayList<>();

    }

    /**
     * 初始化UI组建
     */
    public void initWidget(int i) {
        adapter = new WordIntroduceAdapter(R.layout.item_word_introduce, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (i == 0) {
            adapter.setEmptyView(R.layout.item_error, recyclerView);
        } else {
            adapter.setEmptyView(R.layout.item_no_data1, recyclerView);
        }
        closeDialog();
    }

    @OnClick(R.id.imgbtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 品专业词汇概述
     */
    public void findIndexNounExplain() {
        // The dialog stays open until either initTree or onError closes it.
        createLoadingDialog(context, "加载中...");
        Params params = new Params(API.API_BASE + API.findOneAndTwoLevelList);
        PostRequest.PostRequestF postRequestF = (PostRequest.PostRequestF) RxNet
                .post(API.API_BASE + API.findOneAndTwoLevelList, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE);
        // apply turns the raw response into the data list, and that list is what onSuccess then
        // receives.
        postRequestF.request(new AsyncCallBack<FindOneAndTwoLevelList, List<FindOneAndTwoLevelList.DataBean>>() {
            @Override
            public List<FindOneAndTwoLevelList.DataBean> apply(@NonNull FindOneAndTwoLevelList findOneAndTwoLevelList) throws Exception {
                // Only a status of exactly "SUCCESS" yields data; every other response returns
                // null.
                if (findOneAndTwoLevelList.getStatus().equals("SUCCESS")) {
                    return findOneAndTwoLevelList.getData();
                }
                // A matching error code clears the "user" preferences and sets AppData.TokenFals
                // before the login screen opens and this screen finishes, so the user is not left
                // on a screen with no data.
                if (findOneAndTwoLevelList.getCode().equals(AppData.ErrorCode)) {
                    SPUtils.getInstance("user").clear();
                    AppData.TokenFals = true;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                return null;
            }

            @Override
            public void onSuccess(List<FindOneAndTwoLevelList.DataBean> data) {
                // Fixed reordering: positions 4, 3, 2, 0, 1 of the response become tree rows 0 to
                // 4, so the response must have at least five entries or get throws
                // IndexOutOfBoundsException. Entries past index 4 are dropped.
                list.add(data.get(4));
                list.add(data.get(3));
                list.add(data.get(2));
                list.add(data.get(0));
                list.add(data.get(1));
                initTree(list);
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                imgNoData.setVisibility(View.VISIBLE);
                imgNoData.setBackgroundResource(R.drawable.no_network);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无网络");
            }
        });

    }

    /**
     * TreeView
     */
    private void initTree(List<FindOneAndTwoLevelList.DataBean> data) {
        TreeNode root = TreeNode.root();
        for (int i = 0; i < data.size(); i++) {
            final IconTreeItem item = new IconTreeItem();
            item.text = data.get(i).getOneLevelName();
            item.isSub = false;

            // Top-level rows use holder level 0, which draws a header with an arrow icon.
            final TreeNode parentNode = new TreeNode(item).setViewHolder(new MyHolder(this, 0));

            // One child per name in getTwoLevelNameList; a top-level entry with an empty list
            // gives a header with no children.
            for (int j = 0; j < data.get(i).getTwoLevelNameList().size(); j++) {
                final IconTreeItem childItem = new IconTreeItem();
                childItem.text = data.get(i).getTwoLevelNameList().get(j);
                childItem.isSub = true;
                TreeNode childNode = new TreeNode(childItem).setViewHolder(new MyHolder(this, 1));
                // childItem is captured per iteration, so each child opens HtmlTextActivity with
                // its own text as both the "str" and "title" extras.
                childNode.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        startActivity(new Intent(context, HtmlTextActivity.class)
                                .putExtra("str", childItem.text)
                                .putExtra("title", childItem.text));
                    }
                });
                parentNode.addChild(childNode);
            }

            root.addChild(parentNode);
        }


        // The tree becomes visible only once its view is added to linearLayout; linearLayout is
        // not cleared first, so each call adds another tree.
        AndroidTreeView tView = new AndroidTreeView(this, root);
        linearLayout.addView(tView.getView());
        closeDialog();
    }

    /**
     * TreeView class
     */
    class IconTreeItem {
        public int icon;
        public String text;
        public boolean isSub;
    }

    /**
     * TreeView UI
     */
    class MyHolder extends TreeNode.BaseNodeViewHolder<IconTreeItem> {
        /**
         * Expanded state of this one holder. It only swaps the arrow drawable between "you" and
         * "xia", and it flips on every click of the row.
         */
        private boolean isExpand = false;
        int level;

        public MyHolder(Context context, int level) {
            super(context);
            this.level = level;
        }

        @Override
        public View createNodeView(final TreeNode node, IconTreeItem value) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = null;
            // level comes from the constructor: initTree passes 0 for headers and 1 for children,
            // and each value picks its own row layout.
            if (level == 0) {
                view = inflater.inflate(R.layout.item_find_major_level0, null, false);
                TextView textView = view.findViewById(R.id.tv_level0);
                final ImageView imageView = view.findViewById(R.id.img_level0);
                textView.setText(value.text);
                imageView.setImageResource(R.drawable.you);
                // Setting the listener here replaces any listener already on the node; initTree
                // sets none on header nodes, so nothing is lost for them.
                node.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        if (isExpand) {
                            imageView.setImageResource(R.drawable.you);
                            isExpand = false;
                        } else {
                            imageView.setImageResource(R.drawable.xia);
                            isExpand = true;
                        }
                    }
                });
            } else if (level == 2) {
                view = inflater.inflate(R.layout.item_find_major_level1, null, false);
                TextView textView = view.findViewById(R.id.tv_level1);
                final ImageView imageView = view.findViewById(R.id.img_level1);
                textView.setText(value.text);
                imageView.setImageResource(value.icon);
                imageView.setImageResource(R.drawable.you);
                node.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        if (isExpand) {
                            imageView.setImageResource(R.drawable.you);
                            isExpand = false;
                        } else {
                            imageView.setImageResource(R.drawable.xia);
                            isExpand = true;
                        }
                    }
                });
            } else if (level == 1) {
                // Child rows set no listener here, so the listener initTree attached to the node,
                // the one that opens HtmlTextActivity, stays in place.
                view = inflater.inflate(R.layout.item_find_major_level2, null, false);
                TextView textView = view.findViewById(R.id.tv_level2);
                textView.setText(value.text);
            }

            return view;
        }

    }


}
