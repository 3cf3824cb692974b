/*
 * Event payload classes for the event bus, each wrapping one name string. TestEvent reports the
 * fixed tag 10, while the home and information events return their name as the action tag.
 * HomeActivity receives HomeActionEvent on the main thread.
 */
package com.gs.maliudai.model;

import com.gs.maliudai.event.IBus;

public class Event {


    public static class TestEvent implements IBus.IEvent {
        public String name;

        public TestEvent(String name){
            this.name = name;
        }

        @Override
        public int getTag() {
            return 10;
        }
    }

    public static class HomeActionEvent implements IBus.HomeActionEvent {
        public String name;

        public HomeActionEvent(String name) {
            this.name = name;
        }

        @Override
        public String actionTag() {
            return name;
        }
    }

    public static class InformationEvent implements IBus.InformationEvent {
        public String name;

        public InformationEvent(String name) {
            this.name = name;
        }

        @Override
        public String actionTag() {
            return name;
        }
    }
}
