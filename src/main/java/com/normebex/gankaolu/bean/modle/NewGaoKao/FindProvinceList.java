/*
 * Lists the new gaokao provinces under status, code and msg; each entry gives an id, a name and a
 * count of majors.
 */
package com.normebex.gankaolu.bean.modle.NewGaoKao;

import java.util.List;

/**
 * The provinces of the new gaokao; a province with no majors yet (professionTotalNum 0) isn't open.
 */
public class FindProvinceList {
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
        private String id;
        private String provinceName;
        /**
         * An int that defaults to 0 when the reply leaves it out, so a province missing the field
         * also reads as not open.
         */
        private int professionTotalNum;

        public String getId() {
            return id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getProfessionTotalNum() {
            return professionTotalNum;
        }
    }
}
