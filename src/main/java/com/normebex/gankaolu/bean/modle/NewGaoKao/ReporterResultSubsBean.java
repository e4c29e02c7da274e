/*
 * Holds one chosen subject string paired with a Drawable. Both are set by the constructor and can
 * be replaced through setters. The drawable is stored by reference, so callers share the same
 * instance.
 */
package com.normebex.gankaolu.bean.modle.NewGaoKao;

import android.graphics.drawable.Drawable;

public class ReporterResultSubsBean {

    Drawable drawable;
    String subject;//选择的科目

    public ReporterResultSubsBean(String subject, Drawable drawable) {
        this.subject = subject;
        this.drawable = drawable;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

}
