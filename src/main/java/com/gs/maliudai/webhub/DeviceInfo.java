package com.gs.maliudai.webhub;

import android.content.Context;
import android.text.TextUtils;

import com.gs.maliudai.utils.SharedPreferenceTools;

import java.util.UUID;

/**
 * What the webhub calls send about this installation.
 */
public class DeviceInfo {

    private Context mContext;

    public DeviceInfo(Context context) {
        mContext = context;
    }

    /**
     * A random value made on first use and kept, so it stays the same for this installation.
     */
    public String getAppRandom() {
        String random = SharedPreferenceTools.getString(mContext, "appRandom", "");
        // An empty stored value counts as absent, so a new one is made and saved.
        if (TextUtils.isEmpty(random)) {
            // With the dashes removed, 32 lowercase hex characters remain.
            random = UUID.randomUUID().toString().replace("-", "");
            SharedPreferenceTools.saveString(mContext, "appRandom", random);
        }
        return random;
    }
}
