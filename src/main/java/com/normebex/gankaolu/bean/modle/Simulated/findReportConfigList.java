package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * The volunteer slots of a batch (simulated/reporting/findReportConfigList), in the order they are
 * filled in.
 */
public class findReportConfigList {

    private String status;
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The slot's name, e.g. "A志愿".
         */
        private String name;
        /**
         * The slot's risk tier: 1 冲刺, 2 稳妥, 3 保底.
         */
        private int type;
        /**
         * The range of the admission chance (in percent) of the colleges the slot offers.
         */
        private int typeMin;
        private int typeMax;
        /**
         * How many majors the slot takes.
         */
        private int levelNum;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getTypeMin() {
            return typeMin;
        }

        public int getTypeMax() {
            return typeMax;
        }

        public int getLevelNum() {
            return levelNum;
        }
    }
}
