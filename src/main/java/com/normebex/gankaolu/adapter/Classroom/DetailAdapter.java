/*
 * Renders a live course's lessons as a vertical timeline. convert writes each item's summary text,
 * then picks an icon, a status drawable and a status label from the item's status code. It also
 * hides the connecting line under the last row, judging "last" by a count taken once from the list
 * passed to the constructor.
 */
package com.normebex.gankaolu.adapter.Classroom;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.LiveBroadCastsListBean;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<LiveBroadCastsListBean.DataBean, BaseViewHolder> {

    public DetailAdapter(int layoutResId, @Nullable List<LiveBroadCastsListBean.DataBean> data) {
        super(layoutResId, data);
        // data must be non-null here because size() is called on it. The size field's initializer
        // runs before this constructor body, so its 0 does not overwrite the count.
        size = data.size();
    }

    /**
     * 适配器数据大小
     */

    int size = 0;

    @Override
    protected void convert(BaseViewHolder helper, LiveBroadCastsListBean.DataBean item) {
        helper.setText(R.id.textView, item.getVideoGeneral());
        // Status 0 reads as about to go live, 1 as live now and 3 as watch the recording; 0 and 1
        // share one status drawable. No branch covers other codes, so their icon and label keep
        // whatever the reused view last showed.
        if (item.getStatus() == 0) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.class_detail_3));
            TextView tv_status = helper.getView(R.id.tv_status);
            Drawable jinxing = mContext.getResources().getDrawable(R.drawable.class_detail_jijiang);
            tv_status.setCompoundDrawablesWithIntrinsicBounds(jinxing, null, null, null);
            tv_status.setText("  即将直播");
        } else if (item.getStatus() == 1) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.class_detail_2));
            TextView tv_status = helper.getView(R.id.tv_status);
            Drawable jinxing = mContext.getResources().getDrawable(R.drawable.class_detail_jijiang);
            tv_status.setCompoundDrawablesWithIntrinsicBounds(jinxing, null, null, null);
            tv_status.setText("  正在直播");
        } else if (item.getStatus() == 3) {
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.class_detail_1));
            TextView tv_status = helper.getView(R.id.tv_status);
            Drawable jinxing = mContext.getResources().getDrawable(R.drawable.class_detail_zhengzai);
            tv_status.setCompoundDrawablesWithIntrinsicBounds(jinxing, null, null, null);
            tv_status.setText("  观看录播");
        }

        /**
         * 判断并隐藏最后一条数据的竖线
         */
        if (helper.getPosition() == size - 1) {
            helper.setVisible(R.id.img_line, false);
        } else {
            helper.setVisible(R.id.img_line, true);
        }
    }
}
