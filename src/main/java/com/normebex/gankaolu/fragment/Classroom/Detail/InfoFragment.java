/*
 * Loads the product in AppData.PRODUCTID, posting the phone number along with it. It shows the
 * product description in this fragment's own text view. It also fills the host activity's header
 * views: title, lesson count, viewer count, prices and cover image. The purchase state is set here
 * too: when buyStatus is 0 the rl overlay is shown; otherwise it is hidden and the returned ticket
 * is stored in AppData.TICKET. IndexFragment reads both the overlay and the ticket when a lesson
 * is tapped.
 */
package com.normebex.gankaolu.fragment.Classroom.Detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.umeng.analytics.MobclickAgent;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.bean.modle.ClassroomProductBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

/**
 * 详情页 —— 课程简介
 */
public class InfoFragment extends Fragment {

    Context context;
    Unbinder unbinder;

    /**
     * This is the only view bound inside the fragment; all header views are looked up in the host
     * activity.
     */
    @BindView(R.id.content)
    TextView content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The product is fetched once each time the host activity is created, with no refresh
        // path.
        findProductById();
    }


    public void findProductById() {
        Params params = new Params(API.API_BASE + API.findProductById);
        params.addParam("productId", AppData.PRODUCTID);
        params.addParam("mobile", AppData.PHONENUM);
        RxNet.post(API.API_BASE + API.findProductById, params)
                .headers(AppData.paramsToken)
                .baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ClassroomProductBean, ClassroomProductBean.DataBean>() {
                    @Override
                    public ClassroomProductBean.DataBean apply(@NonNull ClassroomProductBean response) throws Exception {
                        // A "SUCCESS" status returns the product data. Any other status writes the
                        // error text into content and returns null. If the code also equals
                        // AppData.ErrorCode, it first clears the "user" preferences, sets
                        // AppData.TokenFals, opens LoginActivity and finishes the host.
                        if (response.getStatus().equals("SUCCESS")) {
                            return response.getData();
                        } else {
                            if(response.getCode().equals(AppData.ErrorCode)){
                                SPUtils.getInstance("user").clear();
                                AppData.TokenFals=true;
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                            content.setText("访问失败，请检查网络或稍后再试");
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(ClassroomProductBean.DataBean response) {
                        // Skips the update when the fragment is detached or its views have been
                        // unbound.
                        if (getActivity() == null || content == null) {
                            return;
                        }
                        content.setText(response.getProductDescribe());
                        // These views come from the host activity's layout, so that layout must
                        // contain each of these ids.
                        TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
                        TextView tv_class_num = (TextView) getActivity().findViewById(R.id.tv_class_num);
                        TextView tv_pop_num = (TextView) getActivity().findViewById(R.id.tv_pop_num);
                        TextView tv_original_price = (TextView) getActivity().findViewById(R.id.tv_original_price);
                        TextView tv_current_price = (TextView) getActivity().findViewById(R.id.tv_current_price);
                        TextView tv_price = (TextView) getActivity().findViewById(R.id.tv_price);

                        tv_title.setText(response.getProductName());
                        // Labels and units are added here; for example, a price of "99" shows as
                        // "99元" in tv_price and as "99" in tv_current_price.
                        tv_class_num.setText("课节数：" + response.getClassNum());
                        tv_pop_num.setText("在线人数：" + response.getSeePeople());
                        tv_price.setText(response.getProductPrice() + "元");
                        tv_original_price.setText(response.getProductOriginalPrice());
                        tv_current_price.setText(response.getProductPrice());

                        ImageView img = (ImageView) getActivity().findViewById(R.id.img);
                        // The school badge is shown while the cover loads and stays if loading
                        // fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.school_badge)
                                .error(R.drawable.school_badge);
                        Glide.with(context)
                                .load(response.getProductCover())
                                .apply(requestOptions)
                                .into(img);

                        RelativeLayout rl = (RelativeLayout) getActivity().findViewById(R.id.rl);
                        //是否购买
                        if (response.getBuyStatus() == 0) {
                            rl.setVisibility(View.VISIBLE);
                        } else {
                            // The ticket is stored only for bought products, and IndexFragment
                            // sends it as the live login password.
                            AppData.TICKET = response.getTicket();//保存Ticket
                            rl.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // content is null after onDestroyView, so a late failure is ignored.
                        if (content == null) {
                            return;
                        }
                        content.setText("访问失败，请检查网络或稍后再试");
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the page timing that onPause ends under the same name.
        MobclickAgent.onPageStart("Classroom_Detail_Info");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Classroom_Detail_Info");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls content, which the callback checks above rely on.
        unbinder.unbind();
    }
}
