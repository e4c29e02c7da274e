package com.normebex.gankaolu.bean.modle;

/**
 * For each kind of message (services, courses, system), the number of unread ones and the last
 * one (websiteMessage/findUnreadInfoNumAndLastInfo).
 */
public class FindUnreadInfoNumAndLastInfo {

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
        private KindBean services;
        private KindBean classes;
        private KindBean system;

        public KindBean getServices() {
            return services;
        }

        public KindBean getClasses() {
            return classes;
        }

        public KindBean getSystem() {
            return system;
        }
    }

    /**
     * hasNewMag is the number of unread messages ("0" for none); describe and dateTime are the
     * last message's.
     */
    public static class KindBean {
        private String hasNewMag;
        private String describe;
        private String dateTime;

        public String getHasNewMag() {
            return hasNewMag;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
