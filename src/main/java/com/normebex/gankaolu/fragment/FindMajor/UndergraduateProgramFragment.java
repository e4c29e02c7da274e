/*
 * Loads a three-level subject, category and major list from the server the first time the fragment
 * becomes visible, and shows it as a tree of expandable rows or as an empty or no-network
 * placeholder. setUserVisibleHint starts findProfession, whose callback filters the response in
 * apply and then either builds the tree through initTree or shows a placeholder. initTree makes
 * one MyHolder per node, and the holder's level picks the row layout. Data is shared through
 * multiItemEntityList, which marks a load as done, and through the static AppData fields for the
 * token, login redirect and selected major.
 */
package com.normebex.gankaolu.fragment.FindMajor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.MajorDetailActivity;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindProfession;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.TreeView.AndroidTreeView;
import com.normebex.gankaolu.widget.TreeView.model.TreeNode;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class UndergraduateProgramFragment extends BaseFragment{
    private static final String TAG = "UndergraduateProgramFra";
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.linearLayout)
    AutoLinearLayout linearLayout;
    Unbinder unbinder;
    List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list only gains items in initTree, so a failed or empty load leaves it at size 0 and
        // the request is repeated the next time the page becomes visible; after one filled load
        // the page is never fetched again.
        if (isVisibleToUser && multiItemEntityList.size() == 0) {
            findProfession();

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Field binding must happen here, before any request callback reads imgNoData or
        // linearLayout.
        View view = inflater.inflate(R.layout.fragment_find_major_undergraduate_program,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void findProfession() {
        createLoadingDialog(getActivity(), "加载中...");
        // The same URL goes into both the Params and the post call; the only body field is the
        // fixed educational level, which matches the value stored in AppData.educationalLevel when
        // a major is clicked.
        Params params = new Params(API.API_BASE + API.findProfession);
        params.addParam("educationalLevel", "专科");
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findProfession, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindProfession, List<FindProfession.DataBean.SubjectBean>>() {
                    @Override
                    public List<FindProfession.DataBean.SubjectBean> apply(@NonNull FindProfession data) throws Exception {
                        // Only a status of "SUCCESS" passes the subject list on to onSuccess;
                        // every other case returns null.
                        if (data.getStatus().equals("SUCCESS")) {
                            return data.getData().getSubject();
                        } else if(data.getCode().equals(AppData.ErrorCode)){
                            // Invalid token: clear the stored user and send to login once
                            SPUtils.getInstance("user").clear();
                            // AppData.Finish makes sure only the first request that hits the error
                            // code closes the dialog and opens LoginActivity, even if several
                            // requests fail together.
                            AppData.TokenFals = true;
                            if(!AppData.Finish){
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }


                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<FindProfession.DataBean.SubjectBean> data) {
                        closeDialog();
                        // imgNoData becomes null after onDestroyView unbinds, so a reply that
                        // arrives after the view is gone stops here instead of touching views that
                        // no longer exist.
                        if (imgNoData == null) {
                            return;
                        }
                        // An empty subject list shows the default no-data image and text, and the
                        // tree is not built.
                        if (data.size() > 0) {
                            initTree(data);
                        }else{
                            imgNoData.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        if (imgNoData == null) {
                            return;
                        }
                        // The no-data views are reused for network errors, with the image and text
                        // swapped to the no-network versions.
                        imgNoData.setVisibility(View.VISIBLE);
                        imgNoData.setBackgroundResource(R.drawable.no_network);
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("暂无网络");
                    }
                });
    }


    /**
     * Builds root → subject (level 0) → category (level 1) → major (level 2) with three nested
     * loops, so 2 subjects with 3 categories of 4 majors each make 2 + 6 + 24 nodes, and then adds
     * the finished tree to linearLayout. Only leaf nodes get a listener here that opens a screen.
     */
    private void initTree(final List<FindProfession.DataBean.SubjectBean> data) {
        // Filling this list is what stops setUserVisibleHint from loading again.
        multiItemEntityList.addAll(data);
        TreeNode root = TreeNode.root();
        for (int i = 0; i < data.size(); i++) {
            IconTreeItem gParent = new IconTreeItem();
            gParent.text = data.get(i).getOne_level_name();
            gParent.isSub = false;
            TreeNode gParentNode = new TreeNode(gParent).setViewHolder(new MyHolder(getActivity(), 0));
            for (int j = 0; j < data.get(i).getType().size(); j++) {
                IconTreeItem parent = new IconTreeItem();
                parent.text = data.get(i).getType().get(j).getTwo_level_name();
                parent.isSub = true;
                TreeNode parentNode = new TreeNode(parent).setViewHolder(new MyHolder(getActivity(), 1));
                for (int k = 0; k < data.get(i).getType().get(j).getMajor().size(); k++) {
                    IconTreeItem child = new IconTreeItem();
                    child.text = data.get(i).getType().get(j).getMajor().get(k).getThree_level_name();
                    child.isSub = true;
                    TreeNode childNode = new TreeNode(child).setViewHolder(new MyHolder(getActivity(), 2));
                    // The anonymous listener can only capture final locals, so the loop indexes
                    // are copied, and the major is looked up in data by these indexes at click
                    // time.
                    final int finalI = i;
                    final int finalJ = j;
                    final int finalK = k;
                    childNode.setClickListener(new TreeNode.TreeNodeClickListener() {
                        @Override
                        public void onClick(TreeNode node, Object value) {
                            // The detail screen receives the major's three-level name, its code
                            // and the name of its top-level subject.
                            startActivity(new Intent(getActivity(), MajorDetailActivity.class)
                                    .putExtra("major", data.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_name())
                                    .putExtra("code", data.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_code())
                                    .putExtra("subject",data.get(finalI).getOne_level_name()));
                            // The selected major code and education level are also kept in static
                            // AppData fields, beside the intent extras.
                            AppData.MAJORID = data.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_code();
                            AppData.educationalLevel = "专科";
                        }
                    });
                    parentNode.addChild(childNode);
                }
                gParentNode.addChild(parentNode);
            }
            root.addChild(gParentNode);
        }
        // Each call appends a new tree view, so the one-time guard in setUserVisibleHint is what
        // keeps duplicate trees from appearing.
        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);
        linearLayout.addView(tView.getView());
    }


    /**
     * One holder is made for each node, so isExpand tracks the arrow of that single row; level is
     * 0, 1 or 2 and chooses the layout.
     */
    class MyHolder extends TreeNode.BaseNodeViewHolder<IconTreeItem> {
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
            // For level 0 and 1 rows, the click listener set here only switches the arrow between
            // the two drawables and flips isExpand; it starts collapsed.
            if (level == 0) {
                view = inflater.inflate(R.layout.item_find_major_level0, null, false);
                TextView tvTitle = view.findViewById(R.id.tv_level0);
                final ImageView ivValue = view.findViewById(R.id.img_level0);
                tvTitle.setText(value.text);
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
            } else if (level == 2) {
                // Level 2 rows show only the major name, and their click listener comes from
                // initTree.
                view = inflater.inflate(R.layout.item_find_major_level2, null, false);
                TextView tvValue = view.findViewById(R.id.tv_level2);
                tvValue.setText(value.text);
            }
            // A level other than 0, 1 or 2 leaves view null.
            return view;
        }
    }

    /**
     * Data holder for one tree row; text is the shown label.
     */
    class IconTreeItem {
        public int icon;
        public String text;
        public boolean isSub;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the request callbacks check before
        // they update the UI.
        unbinder.unbind();
    }
}
