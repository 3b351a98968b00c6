/*
 * On BOOT_COMPLETED, opens the database and runs ReminderLoader on a background thread, which
 * posts showNotification on the main thread for each stored note. Any other action cancels
 * notification 1 and all WorkManager work. db must be set before ReminderLoader runs, which the
 * order in onReceive ensures.
 */
package com.misano.notesin.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.misano.notesin.MainActivity;
import com.misano.notesin.database.AppDatabase;

import task.notes.notespin.notepad.notas.primechaniya.R;

import androidx.work.WorkManager;

public class BootCompleteReceiver extends BroadcastReceiver {
    public AppDatabase db;
    public Notification notification;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            db = AppDatabase.getInstance(context);
            AsyncTask.execute(new ReminderLoader(this, context));

            Toast.makeText(context, "Restart Complete", Toast.LENGTH_SHORT).show();

        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            // Id 1 is the id AlarmReceiver posts its reminder under.
            notificationManager.cancel(1);
            WorkManager instance = WorkManager.getInstance(context);
            instance.cancelAllWork();
        }
    }

    public void showNotification(int id, Context context, String title, String message) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NotesIn", "Sticky Notes", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context)
                    .setChannelId("NotesIn")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build();
        } else {
            // Before Android O the title is fixed to "Sticky Notes" and the title argument is not
            // used.
            notification = new Notification.Builder(context)
                    .setContentTitle("Sticky Notes")
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build();
        }

        Intent myIntent = new Intent(context, MainActivity.class);
        myIntent.putExtra("HOST", "notification");
        // The note id travels to MainActivity along with HOST "notification".
        myIntent.putExtra("id", id);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The note id as request code gives each note its own PendingIntent, with its own id extra.
        notification.contentIntent = PendingIntent.getActivity(context, id, myIntent, PendingIntent.FLAG_IMMUTABLE);

        // Posted under the note id, so each note gets its own notification and reposting a note
        // replaces its earlier one; a note with id 1 shares AlarmReceiver's id.
        notificationManager.notify(id, notification);

    }


}
