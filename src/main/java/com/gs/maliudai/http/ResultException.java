/*
 * IOException that carries a numeric status with its message; BaseSpecificObserver.onError logs it
 * without a stack trace.
 */
package com.gs.maliudai.http;

import java.io.IOException;

public class ResultException extends IOException {
    public int status;
    public String message;

    public ResultException(int status, String msg) {
        super(msg);
        this.status = status;
        this.message = msg;
    }
}
