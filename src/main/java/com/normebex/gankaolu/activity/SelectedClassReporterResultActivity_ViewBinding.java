/*
 * Connects a SelectedClassReporterResultActivity to the views of its layout. The constructors look
 * up each required view by id under a root view, check its type and store it in the matching
 * activity field. They also attach debounced click listeners to the back image and the subject
 * text, and both listeners forward to the activity's onViewClicked. The binder keeps the activity
 * and the two clickable views so that unbind can later null every field and detach the listeners.
 * Binding must happen after the layout is in place, and unbind may run only once.
 */
package com.normebex.gankaolu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.normebex.gankaolu.R;

public class SelectedClassReporterResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private SelectedClassReporterResultActivity target;

  /**
   * Kept so unbind can remove the listener on the back image, because unbind nulls the activity's
   * imgbtnBack field before it reaches the listener step.
   */
  private View imgbtnBackView;

  /**
   * Same role as imgbtnBackView, for the subject text view's listener.
   */
  private View subjectTvView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity
   * window. Calling this before the content view is set makes the first lookup, imgbtn_back, throw
   * because the view is absent.
   */
  @UiThread
  public SelectedClassReporterResultActivity_ViewBinding(
      SelectedClassReporterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller supplies. target is final because the anonymous
   * listeners capture it, and they keep the activity reachable from the views until unbind
   * detaches them.
   */
  @UiThread
  public SelectedClassReporterResultActivity_ViewBinding(
      final SelectedClassReporterResultActivity target, View source) {
    this.target = target;

    // Reused for both clickable views. The untyped View is needed to attach the listener and to
    // remember it, while castView produces the typed field.
    View view;
    // The description string only feeds the error message thrown when the id is missing. It names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    // Throws if the view under imgbtn_back is not an ImageView, before any listener is attached.
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // The debouncing listener ignores extra clicks that arrive before it re-enables itself, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of these calls both finds and type-checks a view, and throws at once if the layout
    // lacks the id or holds another view type. Binding therefore fills every field or stops at the
    // first failure, leaving the later fields unset.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvGeographyScore = Utils.findRequiredViewAsType(source, R.id.tv_geography_score, "field 'tvGeographyScore'", TextView.class);
    target.tvHistoryScore = Utils.findRequiredViewAsType(source, R.id.tv_history_score, "field 'tvHistoryScore'", TextView.class);
    target.tvPoliticsScore = Utils.findRequiredViewAsType(source, R.id.tv_politics_score, "field 'tvPoliticsScore'", TextView.class);
    target.tvBiologyScore = Utils.findRequiredViewAsType(source, R.id.tv_biology_score, "field 'tvBiologyScore'", TextView.class);
    target.tvPhysicsScore = Utils.findRequiredViewAsType(source, R.id.tv_physics_score, "field 'tvPhysicsScore'", TextView.class);
    target.tvChemistryScore = Utils.findRequiredViewAsType(source, R.id.tv_chemistry_score, "field 'tvChemistryScore'", TextView.class);
    target.llResultSubject = Utils.findRequiredViewAsType(source, R.id.ll_result_subject, "field 'llResultSubject'", LinearLayout.class);
    // The Special score block repeats the subjects above and adds a technology row. All of its
    // views must exist in the layout for binding to succeed.
    target.tvGeographyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_geography_score_special, "field 'tvGeographyScoreSpecial'", TextView.class);
    target.tvHistoryScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_history_score_special, "field 'tvHistoryScoreSpecial'", TextView.class);
    target.tvPoliticsScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_politics_score_special, "field 'tvPoliticsScoreSpecial'", TextView.class);
    target.tvTechnologyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_technology_score_special, "field 'tvTechnologyScoreSpecial'", TextView.class);
    target.tvBiologyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_biology_score_special, "field 'tvBiologyScoreSpecial'", TextView.class);
    target.tvPhysicsScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_physics_score_special, "field 'tvPhysicsScoreSpecial'", TextView.class);
    target.tvChemistryScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_chemistry_score_special, "field 'tvChemistryScoreSpecial'", TextView.class);
    target.llResultSubjectSpecial = Utils.findRequiredViewAsType(source, R.id.ll_result_subject_special, "field 'llResultSubjectSpecial'", LinearLayout.class);
    target.tvHollandCode = Utils.findRequiredViewAsType(source, R.id.tv_holland_code, "field 'tvHollandCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout element here must be a PieChart from the charting library, or a subclass of it,
    // or binding fails.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    // Six numbered rows, each an image, a label and a ranking text, bound in row order.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvRanking1 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_1, "field 'tvRanking1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_2, "field 'tvRanking2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvRanking3 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_3, "field 'tvRanking3'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvRanking4 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_4, "field 'tvRanking4'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvRanking5 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_5, "field 'tvRanking5'", TextView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img6'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvRanking6 = Utils.findRequiredViewAsType(source, R.id.tv_ranking_6, "field 'tvRanking6'", TextView.class);
    target.llAssess = Utils.findRequiredViewAsType(source, R.id.ll_assess, "field 'llAssess'", LinearLayout.class);
    // The Special block has seven rows. Its first ranking field is rankingTvSpecial rather than
    // following the tvRankingNSpecial pattern, so code for row one must use that name.
    target.img1Special = Utils.findRequiredViewAsType(source, R.id.img_1_special, "field 'img1Special'", ImageView.class);
    target.tv1Special = Utils.findRequiredViewAsType(source, R.id.tv_1_special, "field 'tv1Special'", TextView.class);
    target.rankingTvSpecial = Utils.findRequiredViewAsType(source, R.id.ranking_tv_special, "field 'rankingTvSpecial'", TextView.class);
    target.img2Special = Utils.findRequiredViewAsType(source, R.id.img_2_special, "field 'img2Special'", ImageView.class);
    target.tv2Special = Utils.findRequiredViewAsType(source, R.id.tv_2_special, "field 'tv2Special'", TextView.class);
    target.tvRanking2Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_2_special, "field 'tvRanking2Special'", TextView.class);
    target.img3Special = Utils.findRequiredViewAsType(source, R.id.img_3_special, "field 'img3Special'", ImageView.class);
    target.tv3Special = Utils.findRequiredViewAsType(source, R.id.tv_3_special, "field 'tv3Special'", TextView.class);
    target.tvRanking3Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_3_special, "field 'tvRanking3Special'", TextView.class);
    target.img4Special = Utils.findRequiredViewAsType(source, R.id.img_4_special, "field 'img4Special'", ImageView.class);
    target.tv4Special = Utils.findRequiredViewAsType(source, R.id.tv_4_special, "field 'tv4Special'", TextView.class);
    target.tvRanking4Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_4_special, "field 'tvRanking4Special'", TextView.class);
    target.img5Special = Utils.findRequiredViewAsType(source, R.id.img_5_special, "field 'img5Special'", ImageView.class);
    target.tv5Special = Utils.findRequiredViewAsType(source, R.id.tv_5_special, "field 'tv5Special'", TextView.class);
    target.tvRanking5Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_5_special, "field 'tvRanking5Special'", TextView.class);
    target.img6Special = Utils.findRequiredViewAsType(source, R.id.img_6_special, "field 'img6Special'", ImageView.class);
    target.tv6Special = Utils.findRequiredViewAsType(source, R.id.tv_6_special, "field 'tv6Special'", TextView.class);
    target.tvRanking6Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_6_special, "field 'tvRanking6Special'", TextView.class);
    target.img7Special = Utils.findRequiredViewAsType(source, R.id.img_7_special, "field 'img7Special'", ImageView.class);
    target.tv7Special = Utils.findRequiredViewAsType(source, R.id.tv_7_special, "field 'tv7Special'", TextView.class);
    target.tvRanking7Special = Utils.findRequiredViewAsType(source, R.id.tv_ranking_7_special, "field 'tvRanking7Special'", TextView.class);
    target.llAssessSpecial = Utils.findRequiredViewAsType(source, R.id.ll_assess_special, "field 'llAssessSpecial'", LinearLayout.class);
    // Bound the same way as the back image. Both listeners call the same onViewClicked and pass
    // the clicked view, so the handler can tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last; order matters only for which missing view is reported first.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Reads and clears target first, so a second call sees null and throws instead of touching an
   * activity already released. Subclasses that override this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectedClassReporterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A binding added above needs a matching
    // line here, or the activity keeps a reference to that view after unbinding.
    target.imgbtnBack = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvResult = null;
    target.tvGeographyScore = null;
    target.tvHistoryScore = null;
    target.tvPoliticsScore = null;
    target.tvBiologyScore = null;
    target.tvPhysicsScore = null;
    target.tvChemistryScore = null;
    target.llResultSubject = null;
    target.tvGeographyScoreSpecial = null;
    target.tvHistoryScoreSpecial = null;
    target.tvPoliticsScoreSpecial = null;
    target.tvTechnologyScoreSpecial = null;
    target.tvBiologyScoreSpecial = null;
    target.tvPhysicsScoreSpecial = null;
    target.tvChemistryScoreSpecial = null;
    target.llResultSubjectSpecial = null;
    target.tvHollandCode = null;
    target.recyclerView = null;
    target.pieChart = null;
    target.img1 = null;
    target.tv1 = null;
    target.tvRanking1 = null;
    target.img2 = null;
    target.tv2 = null;
    target.tvRanking2 = null;
    target.img3 = null;
    target.tv3 = null;
    target.tvRanking3 = null;
    target.img4 = null;
    target.tv4 = null;
    target.tvRanking4 = null;
    target.img5 = null;
    target.tv5 = null;
    target.tvRanking5 = null;
    target.img6 = null;
    target.tv6 = null;
    target.tvRanking6 = null;
    target.llAssess = null;
    target.img1Special = null;
    target.tv1Special = null;
    target.rankingTvSpecial = null;
    target.img2Special = null;
    target.tv2Special = null;
    target.tvRanking2Special = null;
    target.img3Special = null;
    target.tv3Special = null;
    target.tvRanking3Special = null;
    target.img4Special = null;
    target.tv4Special = null;
    target.tvRanking4Special = null;
    target.img5Special = null;
    target.tv5Special = null;
    target.tvRanking5Special = null;
    target.img6Special = null;
    target.tv6Special = null;
    target.tvRanking6Special = null;
    target.img7Special = null;
    target.tv7Special = null;
    target.tvRanking7Special = null;
    target.llAssessSpecial = null;
    target.subjectTv = null;
    target.ll = null;

    // Listeners are removed last, through the binder's own references, because the activity fields
    // are already null. This drops the anonymous listeners that hold the activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;
  }
}
