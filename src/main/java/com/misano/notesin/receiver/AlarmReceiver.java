/*
 * Handles two kinds of broadcast: a reminder alarm, and the Done press on the notification that
 * alarm posts. A reminder builds a Done PendingIntent aimed back at this receiver, posts an
 * ongoing high-importance notification with id 1 that shows TASKMESSAGE, and starts the Reminder
 * activity with the same message, holding a wake lock around the work. The Done broadcast carries
 * notificationfrom "cancel", so it takes the other branch and clears notifications. The
 * notification and doneIntent fields are overwritten by each reminder.
 */
package com.misano.notesin.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.misano.notesin.MainActivity;
import com.misano.notesin.Reminder;

import task.notes.notespin.notepad.notas.primechaniya.R;

public class AlarmReceiver extends BroadcastReceiver {

    public Notification notification;
    public PendingIntent doneIntent;
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent doneintent=new Intent(context,AlarmReceiver.class);
        // TASK_NOTIFY_ID must be present; a missing extra throws NullPointerException before
        // either branch runs. The Done intent carries it on as an Integer for the dismiss path.
        doneintent.putExtra("TASK_NOTIFY_ID", (Integer) intent.getExtras().get("TASK_NOTIFY_ID"));
        doneintent.putExtra("notificationfrom", "cancel");
        // Any non-null notificationfrom value takes this branch, not only "cancel".
        if (intent.getExtras().getString("notificationfrom") != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel((Integer) intent.getExtras().get("TASK_NOTIFY_ID"));
            Log.e("donebtn", "onReceive: done" );
            // cancelAll clears every notification this app has posted, so the reminder under id 1
            // goes too, whatever TASK_NOTIFY_ID held.
            notificationManager.cancelAll();
        } else {
            // Request code 0 with FLAG_CANCEL_CURRENT means each new reminder replaces the
            // previous Done intent, which is broadcast back to this receiver.
            doneIntent = PendingIntent.getBroadcast(context, 0, doneintent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Log.e("AlarmReceiver", "onReceive: "+intent.getExtras().get("TASK_NOTIFY_ID") + intent.getExtras().get("TASKMESSAGE") );
            PowerManager pm = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on while the reminder is
            // shown.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Notas:Reminder");

            wl.acquire();

            // A missing TASKMESSAGE extra throws NullPointerException; toString accepts a value of
            // any type.
            String task = intent.getExtras().get("TASKMESSAGE").toString();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O; creating "NotesIn" on every alarm is allowed,
            // and an existing channel with that id is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("NotesIn", "Sticky Notes", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the notification must name its channel; the branch below omits it
                // because older versions have no channels.
                notification = new Notification.Builder(context)
                        .setChannelId("NotesIn")
                        .setContentTitle("Notas: Work Reminders")
                        .setContentText(task)
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(icon)
                        .setAutoCancel(false)
                        .addAction(R.drawable.logo, "Done", doneIntent)
                        .setOngoing(true)
                        .build();
            } else {
                notification = new Notification.Builder(context)
                        .setContentTitle("Notas: Work Reminders")
                        .setContentText(task)
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(icon)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .addAction(R.drawable.logo, "Done", doneIntent)
                        .build();
            }

            Intent myIntent = new Intent(context, MainActivity.class);
            myIntent.putExtra("HOST", "notification");
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tapping opens MainActivity with HOST "notification"; CLEAR_TOP with SINGLE_TOP
            // reuses a running instance instead of stacking a new one.
            notification.contentIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
            // A fixed id means each new reminder replaces the previous one; BootCompleteReceiver's
            // non-boot branch cancels this same id.
            int id = 1;
            notificationManager.notify(id,notification);
            Intent dialogIntent = new Intent(Intent.ACTION_MAIN);
            dialogIntent.setComponent(new ComponentName(context, Reminder.class));
            // NEW_TASK is required to start an activity from a receiver's context.
            dialogIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            dialogIntent.putExtra("REMINDER", true);
            dialogIntent.putExtra("MSG", intent.getExtras().get("TASKMESSAGE").toString());
            context.startActivity(dialogIntent);
            // Released only after the activity has been started.
            wl.release();
        }

    }

}
