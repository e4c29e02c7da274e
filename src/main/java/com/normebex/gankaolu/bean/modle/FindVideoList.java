package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of videos of a type, sorted as asked (video/findVideoList).
 */
public class FindVideoList {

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
        private String videoTitle;
        private String videoCoverUrl;
        /**
         * The video's id at the player's service (vid).
         */
        private String videoUrl;
        /**
         * A play credential of the video, for the full-screen player.
         */
        private String playAuth;
        private int viewingNum;
        private String price;

        public String getId() {
            return id;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public int getViewingNum() {
            return viewingNum;
        }

        public String getPrice() {
            return price;
        }
    }
}
