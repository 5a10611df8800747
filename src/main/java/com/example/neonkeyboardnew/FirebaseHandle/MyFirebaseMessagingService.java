package com.example.neonkeyboardnew.FirebaseHandle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onDeletedMessages() {
    }

    /**
     * Only fills in a missing notification from the raw bundle; nothing is displayed or forwarded
     * from this method.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // getNotification builds the notification payload from the raw bundle when it is still missing
        message.getNotification();
    }
}
