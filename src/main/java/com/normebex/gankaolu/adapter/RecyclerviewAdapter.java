/*
 * Plain RecyclerView adapter for academy items. onCreateViewHolder inflates item_find_academy, and
 * ViewHolder caches its views. onBindViewHolder then fills the badge, name, score, location, rank,
 * up to three label chips and one of two buttons from the item at the bound position. The list
 * given to the constructor is stored directly, so changes to it appear only after the host
 * notifies the adapter.
 */
package com.normebex.gankaolu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.FindAcademyItemBean;
import com.normebex.gankaolu.widget.TextView.MarqueeText;

import java.util.List;

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
    private Context context;
    private List<FindAcademyItemBean> data;

    public RecyclerviewAdapter(Context context, List<FindAcademyItemBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_academy, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder viewHolder, int i) {
        // Only three label slots exist, so labels past the third are not shown.
        TextView[] tvs = {viewHolder.tv1, viewHolder.tv2, viewHolder.tv3};
        RequestOptions options = new RequestOptions().placeholder(R.drawable.school_badge).error(R.drawable.school_badge);
        Glide.with(context).load(data.get(i).getImgUrl()).apply(options).into(viewHolder.imageView);
        viewHolder.name.setText(data.get(i).getName());
        // This text is set again by the "0" check below.
        viewHolder.score.setText(data.get(i).getScore());
        viewHolder.province.setText(data.get(i).getLocation());
        viewHolder.tvRanking.setText(data.get(i).getRank());
        // A score of exactly "0" shows as "--", and any other string is shown as is. getScore must
        // not return null, or equals throws.
        if (data.get(i).getScore().equals("0")) {
            viewHolder.score.setText("--");
        } else {
            viewHolder.score.setText(data.get(i).getScore());
        }
        // All labels are hidden when there are no labels and the rank is "0". Otherwise, slots
        // past the label count are hidden.
        if (data.get(i).getCollegeLabels().size() == 0 && data.get(i).getRank().equals("0")) {
            // In the no-label case, the rank text is overwritten with "无标签", so the rank line
            // serves as the placeholder.
            viewHolder.tvRanking.setText("无标签");
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tv2.setVisibility(View.GONE);
            viewHolder.tv3.setVisibility(View.GONE);
        } else {
            // Each slot is set visible or hidden on every bind because a recycled holder keeps the
            // previous row's visibility. For example, two labels fill tv1 and tv2 and hide tv3,
            // and an empty label list with a non-"0" rank hides all three.
            for (int j = 0; j < tvs.length; j++) {
                if (j < data.get(i).getCollegeLabels().size()) {
                    tvs[j].setText(data.get(i).getCollegeLabels().get(j));
                    tvs[j].setVisibility(View.VISIBLE);
                } else {
                    tvs[j].setVisibility(View.GONE);
                }
            }
        }
        // Exactly one of the two buttons ends up visible, chosen by the item's selected flag. Both
        // are set on every bind, so a recycled row cannot show both.
        if (data.get(i).isSelected()) {
            viewHolder.btn1.setVisibility(View.GONE);
            viewHolder.btn2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btn2.setVisibility(View.GONE);
            viewHolder.btn1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views, looked up once per inflated row, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private MarqueeText name;
        private TextView score;
        private TextView province, tvRanking;
        private ImageView imageView;
        private Button btn1, btn2;
        private TextView tv1, tv2, tv3;

        public ViewHolder(View inflate) {
            super(inflate);
            name = (MarqueeText) inflate.findViewById(R.id.tv_academy);
            score = (TextView) inflate.findViewById(R.id.tv_grade);
            tvRanking = (TextView) inflate.findViewById(R.id.tv_ranking);
            tv1 = (TextView) inflate.findViewById(R.id.tv_1);
            tv2 = (TextView) inflate.findViewById(R.id.tv_2);
            tv3 = (TextView) inflate.findViewById(R.id.tv_3);
            province = (TextView) inflate.findViewById(R.id.tv_local);
            imageView = (ImageView) inflate.findViewById(R.id.img_academy);
            btn1 = (Button) inflate.findViewById(R.id.imgbtn_schools_vs_gone);
            btn2 = (Button) inflate.findViewById(R.id.imgbtn_schools_vs_visible);
        }
    }
}
