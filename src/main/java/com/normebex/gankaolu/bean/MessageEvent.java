package com.normebex.gankaolu.bean;

/**
 * An EventBus message between the new gaokao screens: "1" tells the screens of a finished report
 * flow to close.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
