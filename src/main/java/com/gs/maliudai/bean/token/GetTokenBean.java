package com.gs.maliudai.bean.token;

import com.gs.maliudai.bean.base.BaseResponseBean;

/**
 * Answer of get/token; the token is the inherited webhubToken.
 */
public class GetTokenBean extends BaseResponseBean {
}
