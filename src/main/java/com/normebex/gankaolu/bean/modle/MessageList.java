package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the user's messages of one kind (websiteMessage/findMessageList), newest first, and
 * how many there are in all.
 */
public class MessageList {

    private String status;
    private String code;
    private String msg;
    private int total;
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

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * hasNewMag is "1" while the message is unread, "0" once read; msgType is its kind (0 system,
     * 1 courses, 2 services).
     */
    public static class DataBean {
        private String id;
        private String msgType;
        private String title;
        private String describe;
        private String hasNewMag;
        private String dateTime;

        public DataBean(String id, String msgType, String title, String describe, String hasNewMag, String dateTime) {
            this.id = id;
            this.msgType = msgType;
            this.title = title;
            this.describe = describe;
            this.hasNewMag = hasNewMag;
            this.dateTime = dateTime;
        }

        public String getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getHasNewMag() {
            return hasNewMag;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
