/*
 * Passes each call to greenrobot's default EventBus. Register and unregister are guarded with
 * isRegistered, so a repeated register or unregister of the same object is skipped instead of
 * reaching EventBus twice.
 */
package com.gs.maliudai.event;

import org.greenrobot.eventbus.EventBus;

/**
 * IBus on greenrobot's default EventBus.
 */
public class EventBusImpl implements IBus {

    @Override
    public void register(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    @Override
    public void unregister(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    @Override
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
