/*
 * Holds the parsed answer of the strategy call. The answer has one model, and the model holds a
 * reject strategy and an update strategy. Each strategy is a set of string fields that Gson fills
 * by field name. Nothing here sets or checks these fields. Any of them, including model itself, is
 * null when the answer lacks it.
 */
package com.gs.maliudai.bean.ntfct;

import com.gs.maliudai.bean.base.BaseResponseBean;

/**
 * Answer of ntfct/stgy: the reject and update strategies for this channel and version.
 */
public class StgyBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public static class Model {
        private RejectStgy rejectStgy;
        private UpdateStgy updateStgy;

        public RejectStgy getRejectStgy() {
            return rejectStgy;
        }

        public UpdateStgy getUpdateStgy() {
            return updateStgy;
        }
    }

    public static class RejectStgy {
        /**
         * This is kept as the string the server sends, and nothing here turns it into a boolean.
         */
        private String isReject;
        private String rejectInfo;

        public String getIsReject() {
            return isReject;
        }

        public String getRejectInfo() {
            return rejectInfo;
        }
    }

    public static class UpdateStgy {
        private String updateType;
        private String hintType;
        private String updateInfo;
        private String updateUrl;

        public String getUpdateType() {
            return updateType;
        }

        public String getHintType() {
            return hintType;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
