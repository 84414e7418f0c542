package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's message. A message built with a null title and a null
 * body is data-only, so it has no notification.
 */
public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = (title == null && body == null) ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
