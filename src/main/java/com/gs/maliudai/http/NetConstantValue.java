/*
 * String constants for the network layer: app identifiers, two base URLs, short request path
 * fragments, and fixed domain, app type and channel values.
 */
package com.gs.maliudai.http;

public interface NetConstantValue {

    String APPSECRET_STR = "YOUR_APP_SECRET";
    String APP_ID_STR = "YOUR_APP_ID";
    String HOST_BASE_WEBHUB = "https://webhub.example/webhub/";
    String HOST_H5 = "https://static.example/embed/home/?";

    String getToken ="get/token";
    String domainId = "GS001";
    String gethaltnotice = "ntfct/gethaltnotice";
    String stgy = "ntfct/stgy";
    String getDownAnn = "ntfct/getDownAnn";


    String appType = "01";//线上版本
    String platformChannel = "01006"; //平台渠道号
    String terminalChannel = "M"; //手机终端
}
