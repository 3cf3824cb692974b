/*
 * Contract that supplies a screen's layout resource id and whether the screen uses the event bus.
 */
package com.gs.maliudai.manager;

public interface UiCallback {

    int getLayoutId();

    boolean useEventBus();

}
