/*
 * Shows a university's introduction by firing two independent POST requests keyed by
 * AppData.universityCode. One fetches the university record, which fills a list of labelled facts,
 * the description text, and the badge images and title width in the host activity. The other
 * fetches admissions documents of one fixed type into a second, clickable list. Both requests send
 * AppData.paramsToken as headers, and on AppData.ErrorCode both check and set the static
 * AppData.Finish flag before opening LoginActivity. Views are bound in onCreateView and unbound in
 * onDestroyView, and each success callback returns early once the view is gone.
 */
package com.normebex.gankaolu.fragment.FindAcademyDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.d.lib.rxnet.request.PostRequest;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.activity.RecruitStudentActivity;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.IntroAdapter1;
import com.normebex.gankaolu.adapter.FindAcademy.Detaile.IntroAdapter2;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.FindUniversityByCode;
import com.normebex.gankaolu.bean.modle.RecruitStudent;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;
import com.normebex.gankaolu.widget.TextView.ExpandableAnimationTextView;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends BaseFragment {
    private static final String TAG = "IntroFragment";
    @BindView(R.id.tv_des)
    ExpandableAnimationTextView tvDes;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Set in onCreateView and used in onDestroyView; after unbind, every bound view field of this
     * fragment is null.
     */
    Unbinder unbinder;
    IntroAdapter1 mAdapter1;
    /**
     * Label-prefixed rows shown by recyclerView1. The university callback clears and refills this
     * list, so a repeated response replaces the rows instead of appending six more.
     */
    List<String> stringList1 = new ArrayList<>();
    /**
     * Backing list of IntroAdapter2. Item clicks index into this list by adapter position, so it
     * must stay the same list the adapter holds.
     */
    List<RecruitStudent.DataBean> recruitStudentList = new ArrayList<>();
    IntroAdapter2 mAdapter2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_find_academy_item_detail_university_info, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests only start here and finish asynchronously, so initView still runs in this
        // same call before any main-thread callback can set adapters.
        findUniversityByCode();
        findRecruitStudentAllByType();
        initView();
    }


    public void initView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Posts the university code with a fixed document-type string. apply unwraps the response into
     * its data list when status is SUCCESS and otherwise returns null.
     */
    public void findRecruitStudentAllByType() {
        Params p = new Params(API.API_BASE + API.findRecruitStudentAllByType);
        p.addParam("universityCode", AppData.universityCode);
        p.addParam("type", "招生章程");
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findRecruitStudentAllByType, p)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<RecruitStudent, List<RecruitStudent.DataBean>>() {
                    @Override
                    public List<RecruitStudent.DataBean> apply(@NonNull RecruitStudent recruitStudent) throws Exception {
                        if (recruitStudent.getStatus().equals("SUCCESS")) {
                            return recruitStudent.getData();
                        } else if (recruitStudent.getCode().equals(AppData.ErrorCode)) {
                            // A session-error code wipes the "user" preferences. LoginActivity is
                            // then started only if AppData.Finish is still false, and the flag is
                            // set so that the other request's check skips it.
                            SPUtils.getInstance("user").clear();
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(List<RecruitStudent.DataBean> dataBeans) {
                        closeDialog();
                        // The response can arrive after onDestroyView. By then the bound fields
                        // are null and the lists below would throw if touched.
                        if (getView() == null) {
                            return;
                        }
                        recruitStudentList.clear();
                        recruitStudentList.addAll(dataBeans);
                        // A new adapter is built on each response, over the same
                        // recruitStudentList.
                        mAdapter2 = new IntroAdapter2(R.layout.item_find_academy_item_detail_intro2, recruitStudentList);
                        recyclerView2.setAdapter(mAdapter2);
                        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Sends the same fixed type string as the request, plus the id and
                                // title of the clicked entry.
                                startActivity(new Intent(getActivity(), RecruitStudentActivity.class)
                                        .putExtra("type", "招生章程")
                                        .putExtra("id", recruitStudentList.get(position).getId())
                                        .putExtra("title", recruitStudentList.get(position).getTitle()));
                            }
                        });
                        // With zero documents, for example an empty data array, the ll container
                        // is hidden.
                        if (dataBeans.size() == 0) {
                            ll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows a fixed toast and also calls closeDialog.
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                        closeDialog();
                    }
                });
    }


    /**
     * Follows the same request pattern as findRecruitStudentAllByType but returns the single
     * university record. On a session-error code it opens LoginActivity under the same
     * AppData.Finish guard, without clearing the "user" preferences.
     */
    public void findUniversityByCode() {
        Params p = new Params(API.API_BASE + API.findUniversityByCode);
        p.addParam("universityCode", AppData.universityCode);
        ((PostRequest.PostRequestF) RxNet.post(API.API_BASE + API.findUniversityByCode, p)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE))
                .request(new AsyncCallBack<FindUniversityByCode, FindUniversityByCode.DataBean>() {
                    @Override
                    public FindUniversityByCode.DataBean apply(@NonNull FindUniversityByCode code) throws Exception {
                        if (code.getStatus().equals("SUCCESS")) {
                            return code.getData();
                        } else if (code.getCode().equals(AppData.ErrorCode))
                            if (!AppData.Finish) {
                                closeDialog();
                                AppData.Finish = true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        return null;
                    }

                    @Override
                    public void onSuccess(FindUniversityByCode.DataBean data) {
                        if (getView() == null) {
                            return;
                        }
                        // Builds six rows in fixed order, each a fixed label followed by a value:
                        // department, enrollment phone, enrollment web, address, postgraduate
                        // count and doctor count.
                        stringList1.clear();
                        stringList1.add("隶属部门：" + data.getDepartment());
                        stringList1.add("招办电话：" + data.getEnrollPhone());
                        stringList1.add("招生网址：" + data.getEnrollWeb());
                        stringList1.add("通讯地址：" + data.getEnrollAddress());
                        stringList1.add("硕士点：" + data.getPostgraduateStationNum());
                        stringList1.add("博士点：" + data.getDoctorStationNum());
                        mAdapter1 = new IntroAdapter1(R.layout.item_find_academy_item_detail_intro1, stringList1);
                        recyclerView1.setAdapter(mAdapter1);
                        tvDes.setText(data.getDescribetion());
                        // These views belong to the host activity's layout, not this fragment's,
                        // so they are looked up through getActivity().
                        ImageView masterImg = getActivity().findViewById(R.id.master_img);
                        ImageView doctorImg = getActivity().findViewById(R.id.doctor_img);
                        TextView tvAcademy = getActivity().findViewById(R.id.tv_academy);
                        // The title gets narrower for each badge shown next to it
                        if (data.getPostgraduateStationNum() != 0) {
                            masterImg.setVisibility(View.VISIBLE);
                            tvAcademy.setMaxEms(7);
                        } else {
                            masterImg.setVisibility(View.GONE);
                        }
                        // Resulting max ems: 7 when only the postgraduate count is non-zero, 7
                        // when only the doctor count is, 6 when both are (set to 7, then 7, then
                        // 6), and 8 when both are zero.
                        if (data.getDoctorStationNum() != 0) {
                            doctorImg.setVisibility(View.VISIBLE);
                            tvAcademy.setMaxEms(7);
                            if (data.getPostgraduateStationNum() != 0) {
                                tvAcademy.setMaxEms(6);
                            }
                        } else {
                            doctorImg.setVisibility(View.GONE);
                            if (data.getPostgraduateStationNum() == 0) {
                                tvAcademy.setMaxEms(8);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        ToastUtils.showShort("访问失败，请检查网络或稍后再试");
                    }
                });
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
        // Nulls the bound view fields; the getView() checks in the async callbacks guard against
        // this state.
        unbinder.unbind();
    }
}
