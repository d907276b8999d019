package com.lanbefen.yamyapay.Model;

public class NotificationModel {

    private String message;
    private String title;

    public NotificationModel(String message, String title) {
        this.message = message;
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
