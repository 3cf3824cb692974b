package com.gs.maliudai.bean.ntfct;

import com.gs.maliudai.bean.base.BaseResponseBean;

/**
 * Answer of ntfct/gethaltnotice: the platform notice, empty when there is none.
 */
public class GethaltnoticeBean extends BaseResponseBean {
    /**
     * Gson leaves this null when the key is absent, so null as well as empty can mean "no notice".
     */
    private String downInfo;

    public String getDownInfo() {
        return downInfo;
    }
}
