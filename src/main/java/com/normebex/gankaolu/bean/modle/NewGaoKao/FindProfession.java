package com.normebex.gankaolu.bean.modle.NewGaoKao;

import java.util.List;

/**
 * One page of the majors of a new gaokao province, each with its college, level and the subjects
 * it asks for (selectSubjectRange).
 */
public class FindProfession {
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
        private String collegeName;
        private String professionLevel;
        private String professionName;
        private String selectSubjectRange;
        /**
         * The majors the entry includes; may be null.
         */
        private Object professionRemark;

        public String getCollegeName() {
            return collegeName;
        }

        public String getProfessionLevel() {
            return professionLevel;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getSelectSubjectRange() {
            return selectSubjectRange;
        }

        public Object getProfessionRemark() {
            return professionRemark;
        }
    }
}
