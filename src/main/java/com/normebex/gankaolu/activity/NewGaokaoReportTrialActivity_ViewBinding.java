/*
 * Looks up the views of a report screen under a given root view and stores them in fields of the
 * activity, then undoes this on unbind. The one-argument constructor takes the activity's window
 * decor view and passes it to the two-argument constructor. That constructor does every lookup in
 * a fixed order and attaches debouncing click listeners to the back image and the subject text,
 * both forwarding to the activity's single onViewClicked(View). unbind() may be called at most
 * once: it nulls every field it filled on the target, detaches both listeners and drops its own
 * references.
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

/**
 * Binds the views of a NewGaokaoReportTrialActivity to its fields and wires two click handlers.
 * Every lookup is required, so a layout missing any of these ids, or holding one with a different
 * view type, fails inside the constructor rather than leaving a null field for later.
 */
public class NewGaokaoReportTrialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private NewGaokaoReportTrialActivity target;

  /**
   * Raw view behind imgbtnBack, kept only so unbind() can remove its click listener after the
   * target's typed field has already been nulled.
   */
  private View imgbtnBackView;

  /**
   * Raw view behind subjectTv, held for the same reason as imgbtnBackView.
   */
  private View subjectTvView;

  /**
   * Searches the decor view, so the activity's content view must already be set before this runs;
   * otherwise the required ids are not found and the constructor throws.
   */
  @UiThread
  public NewGaokaoReportTrialActivity_ViewBinding(NewGaokaoReportTrialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any view that contains the whole layout works, not
   * only the window's decor view.
   */
  @UiThread
  public NewGaokaoReportTrialActivity_ViewBinding(final NewGaokaoReportTrialActivity target, View source) {
    this.target = target;

    // Reused for the two ids that also get a listener: the untyped View from findRequiredView
    // receives the listener, while castView produces the typed field.
    View view;
    // The description string names both the field and the method, and it appears in the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending re-enable. The flag is shared by all such listeners, so a fast double tap across
    // back and subject fires only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, so the activity can tell them apart only by v, for
        // example by checking whether v.getId() is R.id.imgbtn_back or R.id.subject_tv.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class under a matching
    // id throws instead of being bound.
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
    // The _special ids form a second set parallel to the plain score views, and it adds a
    // technology score that the plain set does not have.
    target.tvGeographyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_geography_score_special, "field 'tvGeographyScoreSpecial'", TextView.class);
    target.tvHistoryScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_history_score_special, "field 'tvHistoryScoreSpecial'", TextView.class);
    target.tvPoliticsScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_politics_score_special, "field 'tvPoliticsScoreSpecial'", TextView.class);
    target.tvTechnologyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_technology_score_special, "field 'tvTechnologyScoreSpecial'", TextView.class);
    target.tvBiologyScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_biology_score_special, "field 'tvBiologyScoreSpecial'", TextView.class);
    target.tvPhysicsScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_physics_score_special, "field 'tvPhysicsScoreSpecial'", TextView.class);
    target.tvChemistryScoreSpecial = Utils.findRequiredViewAsType(source, R.id.tv_chemistry_score_special, "field 'tvChemistryScoreSpecial'", TextView.class);
    target.llResultSubjectSpecial = Utils.findRequiredViewAsType(source, R.id.ll_result_subject_special, "field 'llResultSubjectSpecial'", LinearLayout.class);
    target.tvHollandCode = Utils.findRequiredViewAsType(source, R.id.tv_holland_code, "field 'tvHollandCode'", TextView.class);
    // Only the reference is stored; the adapter and layout manager are left for the activity to
    // set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // The special ranking rows number seven, against six plain ones. The first row's ranking view
    // uses ranking_tv_special and rankingTvSpecial, unlike the tvRanking2Special to
    // tvRanking7Special pattern, so a layout edit must keep that exact id.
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
    // Second clickable view, bound after most fields, so a missing subject_tv is reported only
    // once every earlier id has been found.
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Expects an MPAndroidChart PieChart; a layout that declares another chart class or a plain
    // View under this id fails the cast here.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind() must call this version, or the two listeners and all fields
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewGaokaoReportTrialActivity target = this.target;
    // After the first call target is null, so a second call throws here instead of failing later
    // on the already-cleared saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding stops holding the activity as early as
    // possible.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to one
    // list must be added to the other, or the activity keeps a view reference after unbinding.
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
    target.pieChart = null;
    target.ll = null;

    // Listeners are removed through the saved raw views because the target's typed fields were
    // nulled just above.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    // Detaching the listener means a late click on the subject view can no longer call into the
    // activity after unbinding.
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;
  }
}
