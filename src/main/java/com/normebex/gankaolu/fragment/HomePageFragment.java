/*
 * Builds the home page. onCreateView inflates fragment_home_page and lets ButterKnife fill the
 * eight TextView fields and wire their taps to onViewClicked, which starts one activity per entry.
 * The Unbinder returned by the bind call is kept so onDestroyView can release the views and
 * listeners. Between those two calls the fields point into the current view.
 */
package com.normebex.gankaolu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bokecc.dwlivedemo_new.activity.PilotActivity;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.CrownVipActivity;
import com.normebex.gankaolu.activity.GuideActivity;
import com.normebex.gankaolu.activity.HighSchoolCourseActivity;
import com.normebex.gankaolu.activity.MessageActivity;
import com.normebex.gankaolu.activity.OneToOneActivity;
import com.normebex.gankaolu.activity.WordIntroduceActivity;
import com.normebex.gankaolu.activity.simulationProvided.SimulationProvidedActivity;

/**
 * 首页: the entries to the features that no other screen opens.
 */
public class HomePageFragment extends Fragment {

    @BindView(R.id.tv_high_school_course)
    TextView tvHighSchoolCourse;
    @BindView(R.id.tv_word_introduce)
    TextView tvWordIntroduce;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_one_to_one)
    TextView tvOneToOne;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_crown_vip)
    TextView tvCrownVip;
    @BindView(R.id.tv_simulation_provided)
    TextView tvSimulationProvided;
    @BindView(R.id.tv_live)
    TextView tvLive;
    /**
     * Set in onCreateView and used in onDestroyView; each new view gets a new Unbinder.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Must come after inflation and before the view is returned, since it fills the annotated
        // fields from this view and attaches the click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The id list and the switch cases below must name the same views. An id only in the list
     * would be ignored, and one only in the switch would never be reached.
     */
    @OnClick({R.id.tv_high_school_course, R.id.tv_word_introduce, R.id.tv_guide, R.id.tv_one_to_one, R.id.tv_message,
            R.id.tv_crown_vip, R.id.tv_simulation_provided, R.id.tv_live})
    public void onViewClicked(View view) {
        // Each case opens its screen with a plain Intent that carries no extras, on top of the
        // hosting activity.
        switch (view.getId()) {
            case R.id.tv_high_school_course:  //高中课程
                startActivity(new Intent(getActivity(), HighSchoolCourseActivity.class));
                break;
            case R.id.tv_word_introduce:  //专业词语详解
                startActivity(new Intent(getActivity(), WordIntroduceActivity.class));
                break;
            case R.id.tv_guide:  //视频指导
                startActivity(new Intent(getActivity(), GuideActivity.class));
                break;
            case R.id.tv_one_to_one:  //一对一志愿填报
                startActivity(new Intent(getActivity(), OneToOneActivity.class));
                break;
            case R.id.tv_message:  //我的消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_crown_vip:  //开通VIP
                startActivity(new Intent(getActivity(), CrownVipActivity.class));
                break;
            case R.id.tv_simulation_provided:  //模拟填报
                startActivity(new Intent(getActivity(), SimulationProvidedActivity.class));
                break;
            case R.id.tv_live:  //直播课堂
                startActivity(new Intent(getActivity(), PilotActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment, which can outlive its view, keeps no references to
        // the old views.
        unbinder.unbind();
    }
}
