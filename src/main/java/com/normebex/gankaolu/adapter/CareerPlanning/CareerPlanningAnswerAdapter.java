package com.normebex.gankaolu.adapter.CareerPlanning;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.AnswerList;

import java.util.List;

/**
 * Binds one yes/no question; the screen keeps the answers in a list beside the questions ("0" yes,
 * "1" no, anything else not answered yet) and handles the clicks on the rows and radios.
 */
public class CareerPlanningAnswerAdapter extends BaseQuickAdapter<AnswerList.Answer, BaseViewHolder> {
    List<String> stringList;

    public CareerPlanningAnswerAdapter(int layoutResId, @Nullable List<AnswerList.Answer> data, List<String> stringList) {
        super(layoutResId, data);
        this.stringList = stringList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerList.Answer item) {
        helper.setText(R.id.tv_position, helper.getLayoutPosition() + 1 + ".")
                .setText(R.id.tv_title, item.getTitle())
                .addOnClickListener(R.id.ll_yes)
                .addOnClickListener(R.id.ll_no)
                .addOnClickListener(R.id.radio_yes)
                .addOnClickListener(R.id.radio_no);
        String answer = stringList.get(helper.getLayoutPosition());
        ((RadioButton) helper.getView(R.id.radio_yes)).setChecked(answer.equals("0"));
        ((RadioButton) helper.getView(R.id.radio_no)).setChecked(answer.equals("1"));
    }
}
