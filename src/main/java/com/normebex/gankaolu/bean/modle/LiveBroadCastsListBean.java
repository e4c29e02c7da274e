package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of a course's lessons, each a live broadcast and its recording
 * (product/findLiveBroadCastsByProductId).
 */
public class LiveBroadCastsListBean {

    private String status;
    private String code;
    private Object msg;
    private int total;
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

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * The lesson's title.
         */
        private String videoGeneral;
        /**
         * 0 coming, 1 live now, 2 over without a recording, 3 recorded.
         */
        private int status;
        /**
         * The live room's account, room, broadcast and recording ids.
         */
        private String ccAccount;
        private String liveRoomId;
        private String liveItemId;
        private String liveRecordId;

        public String getId() {
            return id;
        }

        public String getVideoGeneral() {
            return videoGeneral;
        }

        public int getStatus() {
            return status;
        }

        public String getCcAccount() {
            return ccAccount;
        }

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public String getLiveItemId() {
            return liveItemId;
        }

        public String getLiveRecordId() {
            return liveRecordId;
        }
    }
}
