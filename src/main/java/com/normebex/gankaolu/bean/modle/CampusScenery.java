/*
 * Holds the campus photo answer as a status, a code and a list of entries that each carry only an
 * image URL; there is no msg field, so a msg key in the response is ignored.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findCampusScenery: the campus photos of one university.
 */
public class CampusScenery {
    private String code;
    private String status;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
