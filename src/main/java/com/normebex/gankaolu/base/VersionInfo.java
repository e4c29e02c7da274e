package com.normebex.gankaolu.base;

/**
 * The app's newest version on the server for one operating system (getVersionInfoByType), which
 * MainActivity compares with the installed one.
 */
public class VersionInfo {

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
        /**
         * Such as "1.2.0".
         */
        private String version;
        private String downloadUrl;
        /**
         * What the new version brings, shown in the update dialog.
         */
        private String description;

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
