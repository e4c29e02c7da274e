package com.normebex.gankaolu.bean.modle;

/**
 * A play credential of one video (video/findPlayAuth): data is the credential.
 */
public class PlayAuthInfo {

    private String status;
    private String code;
    private String msg;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
