/*
 * Turns each incoming push message that carries a notification payload into a local system
 * notification with the default notification sound. The notification closes itself when tapped. It
 * is posted through the application context that PreferenceManager stores at startup, using the
 * channel id published by Screen_Home.
 */
package board.tictactoe.glow.lite.utils;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import board.tictactoe.glow.lite.R;
import board.tictactoe.glow.lite.screenviews.Screen_Home;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";

    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "onMessageReceived: ");
        // Title and body come from the notification payload, so a data-only message shows
        // nothing. On Android 8 and later it shows on the channel Screen_Home creates.
        if (remoteMessage.getNotification() == null)
            return;
        // BigTextStyle lets a long body expand when the notification is opened, instead of being
        // cut to one line.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Screen_Home.NOTIFICATION_CHANNEL_ID)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        // appContext is set in PreferenceManager.onCreate, which Android runs before it creates
        // any service of the app, so it is already assigned when a message arrives.
        NotificationManager manager = (NotificationManager) PreferenceManager.appContext.getSystemService(NOTIFICATION_SERVICE);
        // Every notification uses the fixed id 0, so a new message replaces any notification from
        // this service that is still showing, rather than stacking beside it.
        manager.notify(0, builder.build());
    }
}
