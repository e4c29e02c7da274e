package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * The province control lines of a simulated application (simulated/reporting/findProvinceControlScoreList):
 * one row a batch of the user's province and subject, highest line first.
 */
public class findProvinceControlScoreList {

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
        private String professionBatch;
        /**
         * The batches whose colleges this batch's application may name: the batches above it and
         * itself, comma-joined (e.g. "本科一批,本科二批").
         */
        private String prevProfessionBatchArray;
        private int provinceScore;
        private String subject;
        private int year;

        public String getProfessionBatch() {
            return professionBatch;
        }

        public String getPrevProfessionBatchArray() {
            return prevProfessionBatchArray;
        }

        public int getProvinceScore() {
            return provinceScore;
        }

        public String getSubject() {
            return subject;
        }

        public int getYear() {
            return year;
        }
    }
}
