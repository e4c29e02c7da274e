/*
 * Lists major categories as a two-level expandable tree: each first-level category opens to its
 * second-level names, and tapping a name opens MajorQueryThreeActivity. onCreate binds the views,
 * then initData starts an asynchronous POST that fills the tree when it returns. initWidget then
 * switches off pull-to-refresh and load-more on the surrounding SmartRefreshLayout. The response
 * either builds the tree through initTree, shows the no-data views for an empty list, or shows a
 * no-network message on error. MyHolder draws each tree row according to the level it was built
 * with, and IconTreeItem carries the row text.
 */
package com.normebex.gankaolu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.base.BaseActivity;
import com.normebex.gankaolu.bean.modle.OccupationFindOneAndTwoLevelList;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.TreeView.AndroidTreeView;
import com.normebex.gankaolu.widget.TreeView.model.TreeNode;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MajorQueryActivity extends BaseActivity {

    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.linearLayout)
    AutoLinearLayout linearLayout;
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set to this activity in initData before the request starts. It is used for the loading
     * dialog and for the Intents launched from tree rows.
     */
    Context context;
    private static final String TAG = "MajorQueryActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_query);
        ButterKnife.bind(this);
        initData();
        // initData only starts the request, so initWidget runs straight after it without waiting
        // for the result.
        initWidget();
    }


    public void initData() {
        context = this;
        findOneAndTwoLevelList();
    }

    public void initWidget() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    //职业类别展示
    public void findOneAndTwoLevelList () {
        // The loading dialog opened here is closed on both success and error.
        createLoadingDialog(context,"加载中...");
        RxNet.post(API.occupationFindOneAndTwoLevelList)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<OccupationFindOneAndTwoLevelList, List<OccupationFindOneAndTwoLevelList.DataBean>>() {
                    // A SUCCESS status passes the list on to onSuccess; any other status returns
                    // an empty list. The AppData.ErrorCode case also clears the stored user preferences,
                    // raises TokenFals, opens LoginActivity and closes this screen.
                    @Override
                    public List<OccupationFindOneAndTwoLevelList.DataBean> apply(@NonNull OccupationFindOneAndTwoLevelList report) throws Exception {
                        if (report.getStatus().equals("SUCCESS")) {
                            return  report.getData();
                        } else {
                            if (report.getCode().equals(AppData.ErrorCode)) {
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals = true;
                                startActivity(new Intent(context,LoginActivity.class));
                                finish();
                            }
                            return new ArrayList<OccupationFindOneAndTwoLevelList.DataBean>();
                        }
                    }
                    @Override
                    public void onSuccess(List<OccupationFindOneAndTwoLevelList.DataBean> dataBean) {
                        closeDialog();
                        // An empty list leaves the tree unbuilt and shows the default no-data
                        // image and text.
                        if (dataBean.size()>0){
                            initTree(dataBean);
                        }else {
                            imgNoData.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                        closeDialog();
                        // The error case reuses the no-data views, swapping in the no-network
                        // background and text.
                        imgNoData.setVisibility(View.VISIBLE);
                        imgNoData.setBackgroundResource(R.drawable.no_network);
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("暂无网络");
                    }
                });
    }

    /**
     * Builds a root, then one level-0 node per category, each with a child per second-level name.
     * For example, a single category A with second-level names x and y gives root, then A, then x
     * and y; tapping y starts MajorQueryThreeActivity with title y and extra "1" set to A.
     */
    private void initTree(final List<OccupationFindOneAndTwoLevelList.DataBean> dataBeans) {
        TreeNode root = TreeNode.root();

        for (int i = 0; i < dataBeans.size(); i++) {
            // nodeItem and subItem are final within each iteration, so each child's click listener
            // reads its own pair of names rather than the last ones built.
            final IconTreeItem nodeItem = new IconTreeItem();
            nodeItem.text = dataBeans.get(i).getOneLevelName();
            nodeItem.isSub = false;
            TreeNode node0 = new TreeNode(nodeItem).setViewHolder(new MyHolder(MajorQueryActivity.this,0));
            for (int j = 0; j < dataBeans.get(i).getTwoLevelName().size(); j++) {
                final IconTreeItem subItem = new IconTreeItem();
                subItem.text = dataBeans.get(i).getTwoLevelName().get(j);
                subItem.isSub = true;
                // Level 1 selects the plain child-row layout in MyHolder.
                final TreeNode node1 = new TreeNode(subItem).setViewHolder(new MyHolder(MajorQueryActivity.this,1));
                node1.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        startActivity(new Intent(context,MajorQueryThreeActivity.class)
                                .putExtra("title",subItem.text)
                                .putExtra("1",nodeItem.text));
                    }
                });
                node0.addChild(node1);
            }
            root.addChild(node0);
        }
        // The tree view is appended to linearLayout, so each call adds another tree; it runs once
        // per successful non-empty response.
        AndroidTreeView tView = new AndroidTreeView(this, root);
        linearLayout.addView(tView.getView());
    }

    /**
     * Each tree node gets its own holder, so isExpand tracks the arrow state of a single row.
     * level is fixed at construction and picks the row layout in createNodeView.
     */
    class MyHolder extends TreeNode.BaseNodeViewHolder<IconTreeItem>{
        private boolean isExpand = false;
        int level = 0;
        public MyHolder(Context context,int i) {
            super(context);
            this.level = i;
        }

        @Override
        public View createNodeView(final TreeNode node, IconTreeItem value) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = null;
            if (level == 0) {
                view = inflater.inflate(R.layout.item_find_major_level0, null, false);
                TextView tvTitle = view.findViewById(R.id.tv_level0);
                final ImageView ivValue = view.findViewById(R.id.img_level0);

                tvTitle.setText(value.text);
                ivValue.setImageResource(R.drawable.you);
                // Each tap on a category row flips isExpand and swaps the arrow between the you
                // and xia drawables, starting from you while collapsed.
                node.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        if (isExpand) {
                            ivValue.setImageResource(R.drawable.you);
                            isExpand = false;
                        } else {
                            ivValue.setImageResource(R.drawable.xia);
                            isExpand = true;
                        }
                    }
                });
            } else if (level == 2) {
                view = inflater.inflate(R.layout.item_find_major_level1, null, false);
                TextView tvTitle = view.findViewById(R.id.tv_level1);
                final ImageView ivValue = view.findViewById(R.id.img_level1);

                tvTitle.setText(value.text);
                ivValue.setImageResource(value.icon);
                ivValue.setImageResource(R.drawable.you);
                node.setClickListener(new TreeNode.TreeNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, Object value) {
                        if (isExpand) {
                            ivValue.setImageResource(R.drawable.you);
                            isExpand = false;
                        } else {
                            ivValue.setImageResource(R.drawable.xia);
                            isExpand = true;
                        }
                    }
                });
            } else if (level == 1) {
                // Second-level rows show only their text; what a tap does comes from the listener
                // set in initTree.
                view = inflater.inflate(R.layout.item_find_major_level2, null, false);
                TextView tvTitle = view.findViewById(R.id.tv_level2);
                tvTitle.setText(value.text);
            }

            return view;
        }
    }

    /**
     * Row payload: text is the label drawn by MyHolder, and isSub is true for second-level rows
     * and false for categories.
     */
    class IconTreeItem {
        public int icon;
        public String text;
        public boolean isSub;
    }

    /**
     * Both bound views share this handler, told apart by view id: back closes the screen, and img
     * opens CareerPlanningActivity.
     */
    @OnClick({R.id.imgbtn_back, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.img:
                startActivity(new Intent(context,CareerPlanningActivity.class));
                break;
        }
    }
}
