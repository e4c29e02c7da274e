/*
 * Lists sample ranking rows in a RecyclerView and opens a detail screen for the row that is
 * tapped. initData parses a built-in JSON array with Gson into ExamineeDirectionListBean objects,
 * and initWidget hands that list to SameExampleAdapter. A tap copies the row's collegeCode into
 * the static AppData.universityCode and then starts FindAcademyItemInfoActivity. The list is
 * shared by the adapter and the click handler, so positions in one match indexes in the other.
 */
package com.normebex.gankaolu.fragment.SameRanking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.SameExampleAdapter;
import com.normebex.gankaolu.activity.FindAcademyItemInfoActivity;
import com.normebex.gankaolu.bean.modle.FindCommonPositionSortList;
import com.normebex.gankaolu.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends Fragment {

    /**
     * Holds the parsed rows and is read by position in the click listener. It stays null until
     * initData runs.
     */
    List<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean> list;

    Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;

    /**
     * Built in initWidget from list, so its item positions line up one-to-one with list indexes.
     */
    SameExampleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_same_ranking_result, container, false);
        // Binding in onCreateView makes recyclerView available when onActivityCreated calls
        // initWidget.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first: initWidget reads both context and list.
        initData();
        initWidget();
    }

    private void initData() {
        list = new ArrayList<>();
        // Built-in sample ranking data
        String listString = "[{\"positionSort\":357,\"collegeCode\":\"10358\",\"subject\":\"理科\",\"collegeName\":\"中国科学技术大学\",\"batch\":\"本科一批\",\"score\":664},{\"positionSort\":411,\"collegeCode\":\"19248\",\"subject\":\"理科\",\"collegeName\":\"上海交通大学医学院\",\"batch\":\"本科一批\",\"score\":662},{\"positionSort\":439,\"collegeCode\":\"10335\",\"subject\":\"理科\",\"collegeName\":\"浙江大学\",\"batch\":\"本科一批\",\"score\":661},{\"positionSort\":472,\"collegeCode\":\"10002\",\"subject\":\"理科\",\"collegeName\":\"中国人民大学\",\"batch\":\"本科一批\",\"score\":660},{\"positionSort\":472,\"collegeCode\":\"14430\",\"subject\":\"理科\",\"collegeName\":\"中国科学院大学\",\"batch\":\"本科一批\",\"score\":660},{\"positionSort\":553,\"collegeCode\":\"10284\",\"subject\":\"理科\",\"collegeName\":\"南京大学\",\"batch\":\"本科一批\",\"score\":658},{\"positionSort\":724,\"collegeCode\":\"10034\",\"subject\":\"理科\",\"collegeName\":\"中央财经大学\",\"batch\":\"本科一批\",\"score\":654},{\"positionSort\":779,\"collegeCode\":\"10006\",\"subject\":\"理科\",\"collegeName\":\"北京航空航天大学\",\"batch\":\"本科一批\",\"score\":653},{\"positionSort\":779,\"collegeCode\":\"10272\",\"subject\":\"理科\",\"collegeName\":\"上海财经大学\",\"batch\":\"本科一批\",\"score\":653},{\"positionSort\":1093,\"collegeCode\":\"10247\",\"subject\":\"理科\",\"collegeName\":\"同济大学\",\"batch\":\"本科一批\",\"score\":646},{\"positionSort\":1140,\"collegeCode\":\"10055\",\"subject\":\"理科\",\"collegeName\":\"南开大学\",\"batch\":\"本科一批\",\"score\":645},{\"positionSort\":1206,\"collegeCode\":\"10027\",\"subject\":\"理科\",\"collegeName\":\"北京师范大学\",\"batch\":\"本科一批\",\"score\":644},{\"positionSort\":1269,\"collegeCode\":\"10698\",\"subject\":\"理科\",\"collegeName\":\"西安交通大学\",\"batch\":\"本科一批\",\"score\":643},{\"positionSort\":1269,\"collegeCode\":\"10036\",\"subject\":\"理科\",\"collegeName\":\"对外经济贸易大学\",\"batch\":\"本科一批\",\"score\":643},{\"positionSort\":1415,\"collegeCode\":\"10486\",\"subject\":\"理科\",\"collegeName\":\"武汉大学\",\"batch\":\"本科一批\",\"score\":641},{\"positionSort\":1415,\"collegeCode\":\"10030\",\"subject\":\"理科\",\"collegeName\":\"北京外国语大学\",\"batch\":\"本科一批\",\"score\":641},{\"positionSort\":1710,\"collegeCode\":\"10384\",\"subject\":\"理科\",\"collegeName\":\"厦门大学\",\"batch\":\"本科一批\",\"score\":637},{\"positionSort\":1710,\"collegeCode\":\"10286\",\"subject\":\"理科\",\"collegeName\":\"东南大学\",\"batch\":\"本科一批\",\"score\":637},{\"positionSort\":1941,\"collegeCode\":\"10269\",\"subject\":\"理科\",\"collegeName\":\"华东师范大学\",\"batch\":\"本科一批\",\"score\":634}]";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ExamineeDirectionListBean objects rather than maps. The result replaces the empty list
        // made above and holds 19 rows in ascending positionSort order, where tied rows such as
        // the two at 472 also share a score of 660.
        list = gson.fromJson(listString, new TypeToken<ArrayList<FindCommonPositionSortList.DataBean.ExamineeDirectionListBean>>() {
        }.getType());

        context = getActivity();
    }

    private void initWidget() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the same list object the click handler indexes, so the row shown at
        // a position is the row read on tap.
        adapter = new SameExampleAdapter(R.layout.item_same_ranking_exmple, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The code is stored in the static AppData field before startActivity so the new
                // activity can find it. For example, tapping position 2 stores "10335".
                AppData.universityCode = list.get(position).getCollegeCode();
                // The only data passed in the intent is the "type" extra with value "z". The
                // college itself reaches the activity only through AppData.universityCode.
                startActivity(new Intent(getActivity(), FindAcademyItemInfoActivity.class).putExtra("type", "z"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops ButterKnife's hold on recyclerView once the view is destroyed.
        unbinder.unbind();
    }
}
