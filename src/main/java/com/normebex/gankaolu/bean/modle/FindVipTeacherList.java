/*
 * Holds one page of the volunteer service's teachers as the server returns them: status, code and
 * msg describe the reply, and data lists the teachers, each with an id, name, image, tag, served
 * provinces and introduction. The class has only getters, so nothing in it changes a value once
 * the fields are filled.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the service's teachers (volunteer/vip/findVipTeacherVoList).
 */
public class FindVipTeacherList {

    private String status;
    private String code;
    private Object msg;
    /**
     * Declared Object rather than int, so a caller must check its runtime type before treating it
     * as a count; it is null when the reply leaves it out.
     */
    private Object total;
    /**
     * Null, not empty, when the reply has no data, since object fields default to null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacherId;
        private String teacherName;
        private String img;
        /**
         * A short title, shown as the teacher's tag.
         */
        private String describe;
        /**
         * The provinces the teacher serves.
         */
        private String area;
        private String introduction;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getImg() {
            return img;
        }

        public String getDescribe() {
            return describe;
        }

        public String getArea() {
            return area;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
