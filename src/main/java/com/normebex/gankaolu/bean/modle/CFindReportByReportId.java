package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * A career planning report (careerplan/findReportByReportId): the Holland code, the six scores
 * comma-joined in the radar's order (A, S, E, C, R, I), and the majors and occupations that match.
 */
public class CFindReportByReportId {

    private String status;
    private String code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hldType;
        private String hldDatas;
        private List<String> hldMajor;
        private List<String> hldProfession;

        public String getHldType() {
            return hldType;
        }

        public String getHldDatas() {
            return hldDatas;
        }

        public List<String> getHldMajor() {
            return hldMajor;
        }

        public List<String> getHldProfession() {
            return hldProfession;
        }
    }
}
