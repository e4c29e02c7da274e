package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findTeacherForceList (one row per institute of a university, total = its teachers)
 * and of findTeacherList (the one institute asked for, with its teachers' names joined by commas).
 */
public class FindTeacherForceList {
    private String code;
    private String status;
    private int total;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String instituteCode;
        private String instituteName;
        private int instituteTeacherTotal;
        private String teacherNames;

        public String getInstituteCode() {
            return instituteCode;
        }

        public String getInstituteName() {
            return instituteName;
        }

        public int getInstituteTeacherTotal() {
            return instituteTeacherTotal;
        }

        public String getTeacherNames() {
            return teacherNames;
        }
    }
}
