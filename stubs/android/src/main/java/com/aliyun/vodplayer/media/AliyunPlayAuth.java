// Stands in for the Aliyun VOD player's AliyunPlayAuth (com.aliyun.vodplayer.media): the video
// id and play credential a player is prepared with.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    private final String vid;
    private final String playAuth;

    private AliyunPlayAuth(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        /** Nothing is decoded, so every quality is the same. */
        public void setQuality(String quality) {
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth);
        }
    }
}
