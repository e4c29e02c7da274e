/*
 * Loads the description of the major whose code is in AppData.MAJORID once the host activity is
 * created. The HTML is rendered inside the request's apply step, with imgGetter downloading each
 * image, and the result is kept in describetion. onSuccess then shows that text, or reveals the
 * no-data image and label when there is no description. An expired token sends the user to login
 * in the same way as the university list.
 */
package com.normebex.gankaolu.fragment.FindMajor.MajorDetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.d.lib.rxnet.RxNet;
import com.d.lib.rxnet.base.Params;
import com.d.lib.rxnet.listener.AsyncCallBack;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.activity.LoginActivity;
import com.normebex.gankaolu.base.BaseFragment;
import com.normebex.gankaolu.bean.modle.ProfessionDetailed;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.util.AppData;

import java.net.URL;

public class DetailFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Carries the rendered text from apply to onSuccess; null means no description to show.
     */
    Spanned describetion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_major_detail_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findProfessionDetailed();
    }

    public void findProfessionDetailed() {
        // The dialog is closed in both onSuccess and onError.
        createLoadingDialog(getActivity(), "加载中...");
        Params params = new Params(API.API_BASE + API.findProfessionDetailed);
        params.addParam("threeLevelCode", AppData.MAJORID);
        RxNet.post(API.API_BASE + API.findProfessionDetailed, params).headers(AppData.paramsToken).baseUrl(API.API_BASE)
                .request(new AsyncCallBack<ProfessionDetailed, ProfessionDetailed.DataBean>() {
                    @Override
                    public ProfessionDetailed.DataBean apply(@io.reactivex.annotations.NonNull ProfessionDetailed professionDetailed) throws Exception {
                        if (professionDetailed.getStatus().equals("SUCCESS")) {
                            // The description is rendered here, off the main thread, because
                            // imgGetter fetches its images over the network.
                            String html = professionDetailed.getData().getDescribetion();
                            // A null or empty description leaves describetion null, which
                            // onSuccess shows as the no-data state.
                            describetion = html != null && html.length() > 0 ? Html.fromHtml(html, imgGetter, null) : null;
                            return professionDetailed.getData();
                        } else if (professionDetailed.getCode().equals(AppData.ErrorCode)) {
                            SPUtils.getInstance("user").clear();
                            AppData.TokenFals = true;
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(ProfessionDetailed.DataBean dataBean) {
                        closeDialog();
                        if (describetion != null) {
                            // The description as apply rendered it, with the images imgGetter
                            // fetched.
                            textView.setText(describetion);
                        } else {
                            imgNoData.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog closes; the text and the no-data views are
                        // left as they were.
                        closeDialog();
                    }
                });
    }

    /**
     * Html.fromHtml calls this for each img tag; it reads the URL's stream on the calling thread
     * and decodes it into a Drawable, returning null when opening or reading throws.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String url) {
            Drawable drawable = null;
            try {
                URL url2 = new URL(url);
                drawable = Drawable.createFromStream(url2.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // A new Drawable has empty bounds and would draw nothing, so it is sized to its
            // intrinsic width and height, its natural pixel size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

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
        // Nulls the bound views after the base class's own teardown.
        unbinder.unbind();
    }
}
