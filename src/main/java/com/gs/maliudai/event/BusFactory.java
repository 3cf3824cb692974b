/*
 * Hands out one IBus, which is created on the first getBus call and reused after that.
 */
package com.gs.maliudai.event;

public class BusFactory {

    private static IBus bus;

    public static IBus getBus() {
        if (bus == null) {
            bus = new EventBusImpl();
        }
        return bus;
    }
}
