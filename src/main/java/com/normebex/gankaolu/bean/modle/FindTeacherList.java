package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * A plain list of labels (years, class names) in the envelope; total is sent only by some
 * endpoints.
 */
public class FindTeacherList {

    private String status;
    private String code;
    private Object msg;
    private Object total;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getTotal() {
        return total;
    }

    public List<String> getData() {
        return data;
    }
}
