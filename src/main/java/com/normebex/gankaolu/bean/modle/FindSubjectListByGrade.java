package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The subject combinations a student of a province and grade may choose
 * (user/findSubjectListByGrade).
 */
public class FindSubjectListByGrade {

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
