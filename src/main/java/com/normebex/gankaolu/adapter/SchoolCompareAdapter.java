/*
 * Fills one comparison slot per school. A selected slot shows the school's fields and four
 * tick-or-cross icons. An unselected slot shows an add prompt with emptied fields. Which case
 * applies comes from the shared AppData.schoolList at the row's adapter position, not from the
 * bound item, so that list must keep the same order and length as the adapter's data.
 */
package com.normebex.gankaolu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.SchoolCompareBean;
import com.normebex.gankaolu.util.AppData;

import java.util.List;

public class SchoolCompareAdapter extends BaseQuickAdapter<SchoolCompareBean, BaseViewHolder> {
    /**
     * Context given by the host for the icon lookups; the top image uses the library's mContext
     * instead.
     */
    Context context;

    public SchoolCompareAdapter(int layoutResId, @Nullable List<SchoolCompareBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCompareBean item) {
        // The adapter position must be a valid index into AppData.schoolList; getAdapterPosition
        // returns -1 when the holder has no bound position.
        if (AppData.schoolList.get(helper.getAdapterPosition()).isSelect()) {
            // The "" + prefix turns each field, numeric or not, into a String; a null field shows
            // as the text "null".
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.shanchu))
                    .setText(R.id.tv_item0, ""+item.getName())
                    .setText(R.id.tv_item1, ""+item.getRanking())
                    .setText(R.id.tv_item2, ""+item.getPopularity())
                    .setText(R.id.tv_item3, ""+item.getCutoffScore())
                    .setText(R.id.tv_item4, "" + item.getNumberOfPeople())
                    .setText(R.id.tv_item5, ""+item.getLocation())
                    .setText(R.id.tv_item6, ""+item.getNature())
                    .setText(R.id.tv_item7, ""+item.getType())
                    .setText(R.id.tv_item12, ""+item.getPostgraduate())
                    .setText(R.id.tv_item13, ""+item.getDoctor())
            ;
            // A ranking above 0 reads the four flags, and each shows a tick only when it equals
            // "是"; any other value, such as an empty string, shows a cross. These flags must not
            // be null here. A ranking of 0 or less shows four crosses without reading the flags.
            if (item.getRanking() > 0) {
                if (item.getGoodUniversity().equals("是")) {
                    helper.setImageDrawable(R.id.img_item8, context.getResources().getDrawable(R.drawable.duihao));
                } else {
                    helper.setImageDrawable(R.id.img_item8, context.getResources().getDrawable(R.drawable.cuohao));
                }
                if (item.getBetterUniversity().equals("是")) {
                    helper.setImageDrawable(R.id.img_item9, context.getResources().getDrawable(R.drawable.duihao));
                } else {
                    helper.setImageDrawable(R.id.img_item9, context.getResources().getDrawable(R.drawable.cuohao));
                }
                if (item.getDoubleGood().equals("是")) {
                    helper.setImageDrawable(R.id.img_item10, context.getResources().getDrawable(R.drawable.duihao));
                } else {
                    helper.setImageDrawable(R.id.img_item10, context.getResources().getDrawable(R.drawable.cuohao));
                }
                if (item.getDirectlyUnder().equals("是")) {
                    helper.setImageDrawable(R.id.img_item11, context.getResources().getDrawable(R.drawable.duihao));
                } else {
                    helper.setImageDrawable(R.id.img_item11, context.getResources().getDrawable(R.drawable.cuohao));
                }
            }else {
                helper.setImageDrawable(R.id.img_item11, context.getResources().getDrawable(R.drawable.cuohao));
                helper.setImageDrawable(R.id.img_item10, context.getResources().getDrawable(R.drawable.cuohao));
                helper.setImageDrawable(R.id.img_item9, context.getResources().getDrawable(R.drawable.cuohao));
                helper.setImageDrawable(R.id.img_item8, context.getResources().getDrawable(R.drawable.cuohao));
            }


        } else {
            // The empty slot clears every text and, below, every icon, so a recycled view from a
            // filled slot keeps nothing of the previous school. tv_item8 to tv_item11 are also
            // hidden here.
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.add))
                    .setText(R.id.tv_item0, "添加院校")
                    .setVisible(R.id.tv_item8, false)
                    .setVisible(R.id.tv_item9, false)
                    .setVisible(R.id.tv_item10, false)
                    .setVisible(R.id.tv_item11, false)
                    .setText(R.id.tv_item1, "")
                    .setText(R.id.tv_item2, "")
                    .setText(R.id.tv_item3, "")
                    .setText(R.id.tv_item4, "")
                    .setText(R.id.tv_item5, "")
                    .setText(R.id.tv_item6, "")
                    .setText(R.id.tv_item7, "")
                    .setText(R.id.tv_item12, "")
                    .setText(R.id.tv_item13, "");
            helper.setImageDrawable(R.id.img_item8,null );
            helper.setImageDrawable(R.id.img_item9,null );
            helper.setImageDrawable(R.id.img_item10,null );
            helper.setImageDrawable(R.id.img_item11,null );

        }
        // The top image's click is registered in both branches, so taps on filled and empty slots
        // reach the same host listener.
        helper.addOnClickListener(R.id.img);
    }
}
