package com.normebex.gankaolu.bean.modle.NewGaoKao;

/**
 * A subject choice report: score "name:score,...", scorePercent "name:percent,...", hldDatas the
 * six Holland scores "A,S,E,C,R,I", top3 "a/b/c" and question3 the user's ranking "a,b,...".
 */
public class FindReportById {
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
        private String score;
        private String scorePercent;
        private String hldDatas;
        private String top3;
        private String question3;

        public String getScore() {
            return score;
        }

        public String getScorePercent() {
            return scorePercent;
        }

        public String getHldDatas() {
            return hldDatas;
        }

        public String getTop3() {
            return top3;
        }

        public String getQuestion3() {
            return question3;
        }
    }
}
