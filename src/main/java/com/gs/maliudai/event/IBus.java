/*
 * Defines the bus contract used through BusFactory. It also declares event interfaces that carry
 * either an int tag or a string action tag.
 */
package com.gs.maliudai.event;

public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(Object event);

    interface IEvent {
        int getTag();
    }

    interface HomeActionEvent {
        String actionTag();
    }

    interface InformationEvent {
        String actionTag();
    }
}
