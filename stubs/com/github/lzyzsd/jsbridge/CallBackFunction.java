/** Stand-in for the lzyzsd JsBridge library's CallBackFunction: takes the answer to one page message. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
