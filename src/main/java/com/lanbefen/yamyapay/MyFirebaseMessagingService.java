/*
 * Turns each incoming push message that has a notification payload into a system notification, and
 * keeps a history of message bodies in shared preferences. onMessageReceived posts the
 * notification first. Then loadData reads the saved JSON list into newAddressGetSets,
 * createNewAddress puts the new entry at the front, and saveData writes the whole list back. All
 * three list methods share that field, so loadData must run before createNewAddress, which would
 * otherwise find it null.
 */
package com.lanbefen.yamyapay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.yamyapay.Model.NotificationModel;
import com.lanbefen.yamyapay.Utility.NotificationActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    SharedPreferences sharedPreferencesAddress;
    SharedPreferences.Editor editorAddress;
    Gson gsonAddress;
    ArrayList<NotificationModel> newAddressGetSets;
    final int NOTIFY_ID = 1;
    String MyPrefe = "SaveAddress";
    int count = 0;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // The pattern gives month/day/year with slashes in the device's default time zone, and
        // this string is stored with the message in place of the title.
        SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
        Date todayDate = new Date();
        String thisDate = currentDate.format(todayDate);

        // Data-only messages have no notification part, so they are dropped here and never reach
        // the history.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String messages = remoteMessage.getNotification().getBody();
        String sound = remoteMessage.getNotification().getSound();

        sendMyNotification(messages, title, sound);
        loadData();
        // The second argument is the formatted date string, not the notification title.
        createNewAddress(remoteMessage.getNotification().getBody(), String.valueOf(thisDate));
        saveData();


    }

    private void sendMyNotification(String messages, String title, String soundass) {


        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("message", messages);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing NotificationActivity in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the pending intent can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messages).setAutoCancel(true).setNumber(count)
                .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                .setContentIntent(pendingIntent);

        // Values alternate between wait and vibrate time in milliseconds: wait 1 s, vibrate 1 s,
        // wait 1 s, vibrate 1 s, wait 1 s.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
        // setNumber read count before this increment, so the first notification posted by this
        // service instance shows 0.
        count++;

    }


    // Loads the stored notification list, starting a new one if nothing is saved yet
    public void loadData() {
        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);

        gsonAddress = new Gson();
        String json = sharedPreferencesAddress.getString("AddressSave", null);
        Type type = new TypeToken<ArrayList<NotificationModel>>() {
        }.getType();
        // getString returns null when "AddressSave" has never been written, and Gson turns a null
        // string into null, which leads to the empty list below.
        newAddressGetSets = gsonAddress.fromJson(json, type);

        if (newAddressGetSets == null) {
            newAddressGetSets = new ArrayList<>();

        } else {

            // This writes the list that was just loaded back to preferences unchanged.
            saveData();
        }
    }


    public void saveData() {

        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
        editorAddress = sharedPreferencesAddress.edit();
        gsonAddress = new Gson();
        String json = gsonAddress.toJson(newAddressGetSets);
        Log.i("Address", json);
        editorAddress.putString("AddressSave", json);
        // apply() writes in the background and does not wait for the save to finish.
        editorAddress.apply();
    }

    public void createNewAddress(String message, String titlle) {
        Log.e("gettitlemessage", "message " + message + "  " + titlle);

        // Inserting at index 0 keeps the list ordered newest first.
        newAddressGetSets.add(0, new NotificationModel(message, titlle));


    }
}
