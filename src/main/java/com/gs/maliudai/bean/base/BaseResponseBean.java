package com.gs.maliudai.bean.base;

/**
 * Fields that every webhub answer may carry; the specific beans extend it.
 */
public class BaseResponseBean {
    /**
     * Gson fills these fields by name from the response JSON, and there are no setters. Renaming a
     * field changes which key is read.
     */
    private String respCode;
    private String code;
    private String msg;
    private String memo;
    private String webhubToken;

    public String getRespCode() {
        return respCode;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMemo() {
        return memo;
    }

    public String getWebhubToken() {
        return webhubToken;
    }
}
