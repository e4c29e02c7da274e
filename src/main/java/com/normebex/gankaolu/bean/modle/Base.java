package com.normebex.gankaolu.bean.modle;

/**
 * The envelope every answer comes in, for the requests whose data is only an id or nothing.
 */
public class Base {

    /**
     * "SUCCESS" or "FAIL".
     */
    private String status;
    /**
     * "200", or on a failure a code such as AppData.ErrorCode for a missing or unknown token.
     */
    private String code;
    private String msg;
    /**
     * Read through toString() as an id (a report's, a new item's), so the server sends it as a
     * string: Gson would give a JSON number back as a Double ("12.0").
     */
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
