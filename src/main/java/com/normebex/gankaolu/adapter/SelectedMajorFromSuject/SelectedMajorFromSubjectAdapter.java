/*
 * Binds one university-major record per row and sizes that row from its text. Convert measures the
 * college name, remark and major name, estimates a height for each with fixed pixel constants, and
 * sets the row container to the largest. It then applies five column widths, which must be given
 * through setWidth before binding; until then they are 0.
 */
package com.normebex.gankaolu.adapter.SelectedMajorFromSuject;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindProfession;

import java.util.List;

public class SelectedMajorFromSubjectAdapter extends BaseQuickAdapter<FindProfession.DataBean,BaseViewHolder> {

    /**
     * Column widths in pixels for the name, education, major, subject and remark columns, in that
     * order.
     */
    int w1;
    int w2;
    int w3;
    int w4;
    int w5;
    public SelectedMajorFromSubjectAdapter(int layoutResId, @Nullable List<FindProfession.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the widths. Rows already on screen keep their old widths until they are bound
     * again.
     */
    public void setWidth(int w1, int w2,int w3,int w4,int w5) {
        this.w1 = w1;
        this.w2 = w2;
        this.w3 = w3;
        this.w4 = w4;
        this.w5 = w5;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindProfession.DataBean item) {
        // Using a space instead of null keeps measureText and setText from failing when the record
        // has no remark.
        String remark = " ";
        if (item.getProfessionRemark()!=null){
            remark = item.getProfessionRemark().toString();
        }
        helper.setText(R.id.tv_name, item.getCollegeName())
                .setText(R.id.tv_education, item.getProfessionLevel())
                .setText(R.id.tv_major_name, item.getProfessionName())
                .setText(R.id.tv_subject, item.getSelectSubjectRange())
                .setText(R.id.tv_include_major, remark);

        // 动态处理LinearLayout高度
        int[] counts = {0, 1, 2};
        TextView tv_include_major = helper.getView(R.id.tv_include_major);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_education = helper.getView(R.id.tv_education);
        TextView tv_major_name = helper.getView(R.id.tv_major_name);
        TextView tv_subject = helper.getView(R.id.tv_subject);
        LinearLayout ll = helper.getView(R.id.ll);

        TextPaint paint1 = tv_name.getPaint();
        TextPaint paint2 = tv_include_major.getPaint();
        TextPaint paint3 = tv_major_name.getPaint();
        // 测量文字宽度
        int width1 = (int) paint1.measureText(item.getCollegeName());
        int width2 = (int) paint2.measureText(remark);
        int width3 = (int) paint3.measureText(item.getProfessionName());
        // These two log lines only print pixel-to-dp conversions and have no effect on the layout.
        Log.e(TAG, "convert.px2dp1: " + SizeUtils.px2dp(SizeUtils.getMeasuredWidth(tv_include_major)));
        Log.e(TAG, "convert.px2dp2: " + SizeUtils.px2dp(width2));

        // This uses the same estimate as the radio-row adapter: 32 + lineHeight × ((width / 2 + 1)
        // / divisor + 2). Example: width3 = 300 gives 151 / 61 = 2, then 46 × 4 + 32 = 216 px.
        counts[0] = 32 + 46 * ((width1 / 2 + 1) / 91 + 2);
        counts[1] = 32 + 40 * ((width2 / 2 + 1) / 92 + 2);
        counts[2] = 32 + 46 * ((width3 / 2 + 1) / 61 + 2);

        int max;
        //算出最大数
        if (counts[0] > counts[1]) {
            // The larger of the first two estimates is compared with the third, giving the
            // maximum.
            max = counts[0] > counts[2] ? counts[0] : counts[2];
        } else {
            max = counts[1] > counts[2] ? counts[1] : counts[2];
        }
        //修改LinearLayout高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll.getLayoutParams(); //取控件当前的布局参数
        // The value is in pixels and replaces whatever height the layout XML set.
        linearParams.height = max;
        ll.setLayoutParams(linearParams);
        // 动态设置Width
        LinearLayout.LayoutParams name = (LinearLayout.LayoutParams) tv_name.getLayoutParams(); //取控件textView当前的布局参数
        name.width = w1;
        tv_name.setLayoutParams(name);

        LinearLayout.LayoutParams education = (LinearLayout.LayoutParams) tv_education.getLayoutParams(); //取控件textView当前的布局参数
        education.width = w2;
        tv_education.setLayoutParams(education);

        LinearLayout.LayoutParams major_name = (LinearLayout.LayoutParams) tv_major_name.getLayoutParams(); //取控件textView当前的布局参数
        major_name.width = w3;
        tv_major_name.setLayoutParams(major_name);

        LinearLayout.LayoutParams subject = (LinearLayout.LayoutParams) tv_subject.getLayoutParams(); //取控件textView当前的布局参数
        subject.width = w4;
        tv_subject.setLayoutParams(subject);

        LinearLayout.LayoutParams include_major = (LinearLayout.LayoutParams) tv_include_major.getLayoutParams(); //取控件textView当前的布局参数
        include_major.width = w5;
        tv_include_major.setLayoutParams(include_major);
    }
}
