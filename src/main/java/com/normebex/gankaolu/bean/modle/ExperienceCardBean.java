package com.normebex.gankaolu.bean.modle;

/**
 * An experience card's function and its number of uses, as ExperienceCardAdapter shows it (no
 * screen lists these yet).
 */
public class ExperienceCardBean {

    private String name;
    private String times;

    public String getName() {
        return name;
    }

    public String getTimes() {
        return times;
    }
}
