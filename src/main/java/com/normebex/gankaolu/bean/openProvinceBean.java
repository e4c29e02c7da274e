package com.normebex.gankaolu.bean;

import java.util.List;

/**
 * The provinces where the service is open (common/openProvince): their names as province.json
 * writes them.
 */
public class openProvinceBean {

    private String status;
    private String code;
    private String msg;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
