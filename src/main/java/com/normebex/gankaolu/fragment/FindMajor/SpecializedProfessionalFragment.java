/*
 * Loads the undergraduate ("本科") profession catalogue and renders it as a three-level expandable
 * tree: subject categories, then their types, then majors. findProfession runs from
 * onActivityCreated and shows a loading dialog. Its apply step unwraps the subject list on SUCCESS
 * and returns null otherwise. On a token-error code it clears the user preferences and opens
 * login, guarded by AppData.Finish so that happens once. onSuccess builds the tree through
 * initTree or reveals the no-data views, and onError turns those views into a no-network notice.
 * Tapping a major opens MajorDetailActivity and records the major's code and level in AppData.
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

/**
 * function : 慕名而来   专业
 */
public class SpecializedProfessionalFragment extends BaseFragment {
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.linearLayout)
    AutoLinearLayout linearLayout;
    Unbinder unbinder;

    /**
     * Collects every SubjectBean passed to initTree. Calls append to it and never replace its
     * contents.
     */
    List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_major_specialized_professional, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findProfession();
    }

    public void findProfession() {

        createLoadingDialog(getActivity(),"加载中...");
        Params params = new Params(API.API_BASE + API.findProfession);
        // The level is fixed here. The same string is written to AppData.educationalLevel when a
        // major is tapped, so the two stay in step.
        params.addParam("educationalLevel","本科");
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findProfession, params).headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindProfession, List<FindProfession.DataBean.SubjectBean>>() {
            @Override
            public List<FindProfession.DataBean.SubjectBean> apply(@NonNull FindProfession response) throws Exception {
                if (response.getStatus().equals("SUCCESS")) {
                    return response.getData().getSubject();
                } else {
                    if (response.getCode().equals(AppData.ErrorCode)) {
                        SPUtils.getInstance("user").clear();
                        AppData.TokenFals = true;
                        // Finish is set to true before login is started. Later token failures then
                        // skip the redirect for as long as the flag stays true.
                        if (AppData.Finish == false) {
                            closeDialog();
                            AppData.Finish = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
                // Reached for every non-SUCCESS status, including after the token-error branch, so
                // the callback's result is null in all of those cases.
                return null;
            }

            @Override
            public void onSuccess(List<FindProfession.DataBean.SubjectBean> response) {
                closeDialog();
                // unbind in onDestroyView sets imgNoData to null, which marks that the view is
                // gone. closeDialog runs first, so the dialog is dismissed even then.
                if (imgNoData == null) {
                    return;
                }
                // Example: three subjects build a tree with three top-level rows. An empty list
                // shows only the no-data image and text.
                if (response.size()>0){
                    initTree(response);
                }else {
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
                imgNoData.setVisibility(View.VISIBLE);
                // Reuses the no-data views with the no-network drawable and the text "暂无网络".
                // Nothing resets them afterward.
                imgNoData.setBackgroundResource(R.drawable.no_network);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无网络");
            }

        });
    }
    /**
     * Builds the tree under one root: a level-0 node for each subject, a level-1 node for each of
     * its types, and a level-2 leaf for each major. Example: one subject with two types holding
     * three and four majors gives 1 + 2 + 7 nodes. The leaf click listener is set here, while the
     * level-0 and level-1 listeners are set in MyHolder.createNodeView. Each call adds another
     * tree view to linearLayout.
     */
    private void initTree(List<FindProfession.DataBean.SubjectBean> response) {
        multiItemEntityList.addAll(response);
        TreeNode root = TreeNode.root();
        for (int i = 0; i < response.size(); i++) {
            IconTreeItem item = new IconTreeItem();
            item.text = response.get(i).getOne_level_name();
            item.isSub = false;
            final TreeNode levelOneNode = new TreeNode(item).setViewHolder(new MyHolder(getActivity(), 0));
            for (int j = 0; j < response.get(i).getType().size(); j++) {
                // Final copies of the loop indices let the anonymous listener capture them. At
                // click time the listener reads response again with those indices.
                final int finalI = i;
                IconTreeItem item1 = new IconTreeItem();
                item1.text = response.get(i).getType().get(j).getTwo_level_name();
                item1.isSub = true;
                final TreeNode levelTwoNode = new TreeNode(item1).setViewHolder(new MyHolder(getActivity(), 1));
                for (int k = 0; k < response.get(i).getType().get(j).getMajor().size(); k++) {
                    final int finalJ = j;
                    final int finalK = k;
                    IconTreeItem item2 = new IconTreeItem();
                    item2.text = response.get(i).getType().get(j).getMajor().get(k).getThree_level_name();
                    item2.isSub = true;
                    TreeNode levelThreeNode = new TreeNode(item2).setViewHolder(new MyHolder(getActivity(), 2));
                    levelThreeNode.setClickListener(new TreeNode.TreeNodeClickListener() {
                        @Override
                        public void onClick(TreeNode node, Object value) {
                            startActivity(new Intent(getActivity(), MajorDetailActivity.class)
                            .putExtra("major",response.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_name())
                            .putExtra("code",response.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_code())
                            .putExtra("subject",response.get(finalI).getOne_level_name()));
                            // Stores the same code that was sent as the "code" extra.
                            AppData.MAJORID = response.get(finalI).getType().get(finalJ).getMajor().get(finalK).getThree_level_code();
                            AppData.educationalLevel = "本科";
                        }
                    });
                    levelTwoNode.addChild(levelThreeNode);

                }
                levelOneNode.addChild(levelTwoNode);


            }
            root.addChild(levelOneNode);
        }
        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);
        linearLayout.addView(tView.getView());
    }
    /**
     * The value object for each node. isSub is false only at the first level, and initTree never
     * sets icon, so it keeps its default of 0.
     */
    class IconTreeItem {
        public boolean isSub;
        public int icon;
        public String text;
    }
    /**
     * level selects the row layout: 0 and 1 get an arrow row, 2 a plain text row. Every node gets
     * its own holder, so isExpand tracks one node's arrow. It starts false to match the initial
     * "you" image and flips on every click.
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
            View view = null;

            LayoutInflater inflater = LayoutInflater.from(context);
            if (level == 0) {
                view = inflater.inflate(R.layout.item_find_major_level0, null, false);
                TextView tvLevel = (TextView) view.findViewById(R.id.tv_level0);
                final ImageView ivValue = (ImageView) view.findViewById(R.id.img_level0);
                tvLevel.setText(value.text);
                ivValue.setImageResource(R.drawable.you);
                // Replaces any listener on this node. Each click swaps the arrow between "you" and
                // "xia".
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
                TextView tvLevel = (TextView) view.findViewById(R.id.tv_level1);
                final ImageView ivValue = (ImageView) view.findViewById(R.id.img_level1);
                tvLevel.setText(value.text);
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
                view = inflater.inflate(R.layout.item_find_major_level2, null, false);
                TextView tvLevel = (TextView) view.findViewById(R.id.tv_level2);
                tvLevel.setText(value.text);
            }
            return view;
        }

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
        // Nulls the three bound views. The network callbacks check imgNoData to detect exactly
        // this.
        unbinder.unbind();
    }
}
