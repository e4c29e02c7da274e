/*
 * Binds one order row of a list adapter: it picks the row's image and a detail line from the
 * order's product type, then fills the title, detail and price text and styles the action button
 * from the order status. Product types 1 to 22 use bundled drawables, while any other type loads
 * the product cover over the network and shows the lecturer name instead. Every visible view is
 * registered as a child click target, so taps go to whatever item-child listener the owner of the
 * adapter sets rather than being handled here.
 */
package com.normebex.gankaolu.adapter.Order;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.OrderListBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    /**
     * Kept as a field and cleared at the start of every bind, so a branch that leaves it
     * untouched shows an empty detail line.
     */
    String detailText;

    /**
     * Hands the row layout and the initial order list straight to BaseQuickAdapter, which inflates
     * the layout for each row and calls convert for each position.
     */
    public MyOrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each position as rows are created or recycled, so every view it touches has to be
     * set on each call, or an earlier order's values would stay on screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // Writes the product type to the log at error level on every bind, using the TAG that
        // BaseQuickAdapter defines.
        Log.e(TAG, "convert: "+item.getProductType() );
        detailText = "";
        // Types 1 to 11, 17 and 18 show the remaining count when the order status is not 2. For
        // example, a valid number of 10 with 3 used gives the label followed by 7. Nothing clamps
        // the difference, so 3 valid with 5 used shows -2.
        if (item.getProductType() == 1) {
            if (item.getOrderStatus() == 2) {
                detailText ="";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            // The drawable is chosen per type, and several types share one picture: 2 to 5 share
            // one image, 13, 14, 19 and 20 share another, 11, 15 and 16 share the academy image,
            // 17 and 21 share one, and 18 and 22 share one.
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.shengya));
        } else if (item.getProductType() == 2) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.zhiyuan));
        }else if (item.getProductType() == 3) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.zhiyuan));
        }  else if (item.getProductType() == 4) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.zhiyuan));
        }  else if (item.getProductType() == 5) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.zhiyuan));
        } else if (item.getProductType() == 6) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.one_to_one));
        } else if (item.getProductType() == 7) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.xingaokao1));
        } else if (item.getProductType() == 8) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.xingaokao2));
        } else if (item.getProductType() == 9) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.risk));
        } else if (item.getProductType() == 10) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.goods_sp));
        }
        else if (item.getProductType() == 11) {
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.select_academy));
        }
        else if (item.getProductType() == 12){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.plan_vip));
        }
        else if (item.getProductType() == 13){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.order_volunteer_vip));
        }
        else if (item.getProductType() == 14){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.order_volunteer_vip));
        }
        else if (item.getProductType() == 15){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.select_academy));
        }
        else if (item.getProductType() == 16){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.select_academy));
        }
        else if (item.getProductType() == 17){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.same_ranking));
        }else if (item.getProductType() == 18){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            } else {
                detailText = "剩余次数：" + (item.getValidNum() - item.getValidUseNum());
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.same_score_image));
        } else if (item.getProductType() == 19){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.order_volunteer_vip));
        }
        else if (item.getProductType() == 20){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.order_volunteer_vip));
        }else if (item.getProductType() == 21){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.same_ranking));
        }
        else if (item.getProductType() == 22){
            if (item.getOrderStatus() == 2) {
                detailText = "";
            }
            helper.setImageDrawable(R.id.img, mContext.getResources().getDrawable(R.drawable.same_score_image));
        }
        else {
            // The school badge shows while the cover loads, and it also replaces the cover when
            // the load fails.
            RequestOptions useLogo = new RequestOptions()
                    .placeholder(R.drawable.school_badge)
                    .error(R.drawable.school_badge);
            // Glide ties the request to the adapter context and cancels any earlier load into the
            // same ImageView, so a recycled row does not end up showing the cover of the order it
            // showed before.
            Glide.with(mContext)
                    .load(item.getProductCover())
                    .apply(useLogo)
                    .into((ImageView) helper.getView(R.id.img));
            // Types outside 1 to 22 show the teacher name after the lecturer label, whatever the
            // order status.
            detailText = "主讲老师：" + item.getProductTeacherName();
        }
        // The detail line is written only after the branch chain above has settled detailText, so
        // this call has to stay below that chain. Each id passed to addOnClickListener is reported
        // to the adapter's item-child click listener along with the view and the position.
        helper.setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_name, detailText)
                .setText(R.id.tv_price, item.getPriceStr())
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_price)
                .addOnClickListener(R.id.button);
        // Status 0 shows the pay label on the highlighted background, and status 1 shows the
        // completed label. Every other value, including 2 and any unknown status, shows the closed
        // label. The last two share the grey background.
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.button, "去支付")
                    .setBackgroundRes(R.id.button, R.drawable.cai);
        } else if (item.getOrderStatus() == 1) {
            helper.setText(R.id.button, "已完成")
                    .setBackgroundRes(R.id.button, R.drawable.hui);
        } else {
            helper.setText(R.id.button, "已关闭")
                    .setBackgroundRes(R.id.button, R.drawable.hui);
        }
        // The button is made visible on every bind whatever the status, so a closed or completed
        // order still shows it, with its click listener registered.
        Button button = helper.getView(R.id.button);
        button.setVisibility(View.VISIBLE);

    }
}
