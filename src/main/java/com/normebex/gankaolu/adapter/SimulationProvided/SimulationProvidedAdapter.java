/*
 * Binds a list of provincial control-line rows and styles each against the user's score. Among the
 * compared rows, one whose control line is strictly below the score gets the highlighted style if
 * it is the first such row bound, otherwise the plain blue-name style; rows at or above the score
 * are grayed. The highlighted position is kept in selectedPosition across binds, so which row wins
 * depends on the order rows are first bound, and rebinding that position keeps it highlighted.
 */
package com.normebex.gankaolu.adapter.SimulationProvided;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normebex.gankaolu.R;
import com.normebex.gankaolu.bean.modle.Simulated.findProvinceControlScoreList;

import java.util.List;

public class SimulationProvidedAdapter extends BaseQuickAdapter<findProvinceControlScoreList.DataBean, BaseViewHolder> {
    int score = 0;
    int selectNum = 0;
    int selectionCount = 0;
    /**
     * When set, no row is highlighted.
     */
    boolean hasSelection = false;
    /**
     * Position of the highlighted row, or -1 until the first qualifying row is bound; a rebind
     * of that position highlights it again.
     */
    int selectedPosition = -1;
    /**
     * Row count read once in the constructor; the cutoff for the last three rows uses it, so rows
     * added or removed later do not move the cutoff. With 10 rows, positions 0 to 6 are compared
     * with the score and 7 to 9 are not; with fewer than four rows the cutoff is zero or negative
     * and no row is compared.
     */
    int listSize ;

    Context context;

    public SimulationProvidedAdapter(int layoutResId, @Nullable List<findProvinceControlScoreList.DataBean> data, int score,int selectNum,boolean hasSelection,Context context) {
        super(layoutResId, data);
        this.score = score;
        this.selectNum = selectNum;
        this.hasSelection = hasSelection;
        listSize = data.size();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, findProvinceControlScoreList.DataBean item) {

        TextView score_tv = holder.getView(R.id.score_tv);
        TextView name_tv = holder.getView(R.id.name_tv);
        // Only the highlighted branch sets the selected icon, so the icon is reset on every bind
        // to keep recycled rows from showing it.
        holder.setImageResource(R.id.select_img,R.drawable.sp_unselected);

        // The last three rows always use the neutral style
        if (holder.getAdapterPosition() < listSize-3) {

            // The comparison is strict: with a score of 500, a row whose line is 480 enters this
            // branch, while a line of exactly 500 falls to the grayed style.
            if (score > item.getProvinceScore()) {
                // Only the first row whose control line is below the score is highlighted
                if (!hasSelection && (selectedPosition == -1 || selectedPosition == holder.getAdapterPosition())) {

                    // Claims the highlight for this position; any other qualifying position bound
                    // afterwards takes the else branch.
                    selectedPosition = holder.getAdapterPosition();

                    holder.setBackgroundRes(R.id.view, R.drawable.simulation_provided_list_style2);
                    holder.setBackgroundRes(R.id.sp_list_ll, R.color.color_sp_list_bg2);
                    holder.setVisible(R.id.type_tv,true);
                    holder.setImageResource(R.id.select_img,R.drawable.sp_selected);
                } else {
                    holder.setBackgroundRes(R.id.view, R.drawable.simulation_provided_list_style3);
                    holder.setBackgroundRes(R.id.sp_list_ll, R.color.color_sp_list_bg3);
                    holder.setVisible(R.id.type_tv,false);

                }

                // These colors apply to both the highlighted and the plain rows below the score.
                score_tv.setTextColor(context.getResources().getColor(R.color.colorBlack));
                name_tv.setTextColor(Color.parseColor("#FF1159A3"));


            } else {
                holder.setBackgroundRes(R.id.view, R.drawable.simulation_provided_list_style1);
                holder.setBackgroundRes(R.id.sp_list_ll, R.color.color_sp_list_bg1);
                holder.setVisible(R.id.type_tv,false);
                score_tv.setTextColor(context.getResources().getColor(R.color.colorTextGray1));
                name_tv.setTextColor(context.getResources().getColor(R.color.colorTextGray1));

            }
        } else {
            holder.setBackgroundRes(R.id.view, R.drawable.simulation_provided_list_style3);
            score_tv.setTextColor(context.getResources().getColor(R.color.colorBlack));
            name_tv.setTextColor(Color.parseColor("#FF1159A3"));
            holder.setBackgroundRes(R.id.sp_list_ll,R.color.color_sp_list_bg3);
            holder.setVisible(R.id.type_tv,false);
        }
        // Both texts are rebuilt from the item on every bind, joining batch, year, subject and
        // line value directly with no separators.
        holder.setText(R.id.name_tv, "普通类" + item.getProfessionBatch() + "录取院校");
        holder.setText(R.id.score_tv, item.getYear() + "年省控线" + item.getSubject() + item.getProvinceScore());
    }
}
