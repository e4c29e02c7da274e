/*
 * Binds one university-major record per row with a radio button whose checked state comes from a
 * parallel Boolean list, indexed by adapter position. Each bind also sizes the row: it measures
 * three of the texts, estimates a height for each, and sets the row container to the largest one.
 * It then applies six fixed column widths. Those widths must be supplied through setWidth before
 * rows are bound, or every column gets width 0.
 */
package com.normebex.gankaolu.adapter.SelectSubjectFromMajor;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.NewGaoKao.FindProfession;

import java.util.List;

public class SelectedSubjectFromMajorAdapter extends BaseQuickAdapter<FindProfession.DataBean,BaseViewHolder> {
    /**
     * Stored as passed in, not copied. It needs one entry per adapter position, because convert
     * indexes it directly and a missing entry throws IndexOutOfBoundsException.
     */
    List<Boolean> booleanList;
    /**
     * Column widths in pixels, written straight into LayoutParams. They stay 0 until setWidth is
     * called.
     */
    int w1;
    int w2;
    int w3;
    int w4;
    int w5;
    int w6;
    public SelectedSubjectFromMajorAdapter(int layoutResId, @Nullable List<FindProfession.DataBean> data,List<Boolean> booleanList) {
        super(layoutResId, data);
        this.booleanList = booleanList;
    }

    /**
     * w1 is applied to both the radio cell and its inner text view. w2 to w6 go, in order, to the
     * name, education, major, subject and remark columns.
     */
    public void setWidth(int w1, int w2,int w3,int w4,int w5,int w6) {
        this.w1 = w1;
        this.w2 = w2;
        this.w3 = w3;
        this.w4 = w4;
        this.w5 = w5;
        this.w6 = w6;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindProfession.DataBean item) {
        // The remark defaults to a single space, so measureText and setText never receive null
        // when the record has no remark.
        String remark = " ";
        if (item.getProfessionRemark()!=null){
            remark = item.getProfessionRemark().toString();
        }

        // Clicks on the radio cell go to the adapter's child-click listener rather than to the
        // radio button itself.
        helper.addOnClickListener(R.id.rl_radio);
        helper.setText(R.id.tv_name, item.getCollegeName())
                .setText(R.id.tv_education, item.getProfessionLevel())
                .setText(R.id.tv_major_name, item.getProfessionName())
                .setText(R.id.tv_subject, item.getSelectSubjectRange())
                .setText(R.id.tv_include_major, remark);


        RadioButton radioButton = helper.getView(R.id.radio);
        // The radio reflects only the list entry, so toggling a selection means changing
        // booleanList and rebinding the row.
        if (booleanList.get(helper.getAdapterPosition())){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }

        // 动态处理LinearLayout高度
        int[] counts = {0, 1, 2};

        LinearLayout ll = helper.getView(R.id.ll);
        RelativeLayout radio = helper.getView(R.id.rl_radio);
        TextView tv_include_major = helper.getView(R.id.tv_include_major);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_education = helper.getView(R.id.tv_education);
        TextView tv_major_name = helper.getView(R.id.tv_major_name);
        TextView tv_subject = helper.getView(R.id.tv_subject);
        TextView tv_radio = helper.getView(R.id.tv_radio);

        TextPaint paint1 = tv_name.getPaint();
        TextPaint paint2 = tv_include_major.getPaint();
        TextPaint paint3 = tv_major_name.getPaint();
        // 测量文字宽度
        int width1 = (int) paint1.measureText(item.getCollegeName());
        int width2 = (int) paint2.measureText(remark);
        int width3 = (int) paint3.measureText(item.getProfessionName());

        // Each estimate is 32 plus a per-line height times (lines + 2), with lines = (half the
        // text width + 1) / a column divisor. Example: width1 = 400 gives 201 / 91 = 2, then 46 ×
        // 4 + 32 = 216. For empty text the minimums are 124, 112 and 124, so the row is never
        // shorter than 124 px.
        counts[0] = 32 + 46 * ((width1 / 2 + 1) / 91 + 2);
        counts[1] = 32 + 40 * ((width2 / 2 + 1) / 92 + 2);
        counts[2] = 32 + 46 * ((width3 / 2 + 1) / 61 + 2);

        int max;
        //算出最大数
        if (counts[0] > counts[1]) {
            // Picks the largest of the three estimates, so the tallest column decides the row
            // height.
            max = counts[0] > counts[2] ? counts[0] : counts[2];
        } else {
            max = counts[1] > counts[2] ? counts[1] : counts[2];
        }
        //修改LinearLayout高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = max;
        ll.setLayoutParams(linearParams);
        // 动态设置Width
        RelativeLayout.LayoutParams radio11 = (RelativeLayout.LayoutParams) tv_radio.getLayoutParams(); //取控件textView当前的布局参数
        radio11.width = w1;
        tv_radio.setLayoutParams(radio11);

        LinearLayout.LayoutParams radio1 = (LinearLayout.LayoutParams) radio.getLayoutParams(); //取控件当前的布局参数
        radio1.width = w1;
        radio.setLayoutParams(radio1);

        LinearLayout.LayoutParams name = (LinearLayout.LayoutParams) tv_name.getLayoutParams(); //取控件textView当前的布局参数
        name.width = w2;
        tv_name.setLayoutParams(name);

        LinearLayout.LayoutParams education = (LinearLayout.LayoutParams) tv_education.getLayoutParams(); //取控件textView当前的布局参数
        education.width = w3;
        tv_education.setLayoutParams(education);

        LinearLayout.LayoutParams major_name = (LinearLayout.LayoutParams) tv_major_name.getLayoutParams(); //取控件textView当前的布局参数
        major_name.width = w4;
        tv_major_name.setLayoutParams(major_name);

        LinearLayout.LayoutParams subject = (LinearLayout.LayoutParams) tv_subject.getLayoutParams(); //取控件textView当前的布局参数
        subject.width = w5;
        tv_subject.setLayoutParams(subject);

        LinearLayout.LayoutParams include_major = (LinearLayout.LayoutParams) tv_include_major.getLayoutParams(); //取控件textView当前的布局参数
        include_major.width = w6;
        tv_include_major.setLayoutParams(include_major);
    }
}
