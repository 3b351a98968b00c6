/*
 * Robolectric tests call the app's broadcast receivers directly and check the notifications,
 * started activities and WorkManager state they leave, plus the Reminder screen the alarm opens.
 * AlarmReceiver gets intents with a task id and a message. BootCompleteReceiver gets a boot intent
 * after notes are inserted, or a custom cancel action. IdleWorker supplies work enqueued with a
 * long delay, so it is still pending when the cancel action arrives. WorkManager is given inline
 * executors for that one test and reset at its end.
 */
package com.misano.notesin.receiver;

import static com.misano.notesin.TestSupport.background;
import static com.misano.notesin.TestSupport.context;
import static com.misano.notesin.TestSupport.database;
import static com.misano.notesin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.misano.notesin.MainActivity;
import com.misano.notesin.Reminder;
import com.misano.notesin.TestSupport;

import java.util.concurrent.TimeUnit;

import model.NotesModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /** Work that is scheduled and never runs within a test. */
    public static final class IdleWorker extends Worker {
        /**
         * WorkManager builds workers by reflection through this public two-argument constructor,
         * so its signature must stay as is.
         */
        public IdleWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @After
    public void close() {
        TestSupport.closeDatabase();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Intent alarm(String message) {
        // Passing an Integer object selects putExtra's Serializable overload, not the int one; the
        // notification below is looked up under id 1, not under this 7.
        return new Intent(context(), AlarmReceiver.class).putExtra("TASK_NOTIFY_ID", Integer.valueOf(7)).putExtra("TASKMESSAGE", message);
    }

    @Test
    public void alarmPostsReminderNotificationAndOpensReminder() {
        new AlarmReceiver().onReceive(context(), alarm("Call the bank"));
        // The alarm posts its notification under id 1.
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("Notas: Work Reminders", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call the bank", notification.extras.getString(Notification.EXTRA_TEXT));
        // The ongoing flag means the user cannot swipe this notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Done", notification.actions[0].title.toString());

        // Besides the notification, the receiver starts Reminder at once with the message and the
        // REMINDER flag.
        Intent started = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(Reminder.class.getName(), started.getComponent().getClassName());
        assertEquals("Call the bank", started.getStringExtra("MSG"));
        assertTrue(started.getBooleanExtra("REMINDER", false));
    }

    @Test
    public void doneActionReachesAlarmReceiverAndClearsNotifications() {
        new AlarmReceiver().onReceive(context(), alarm("Pay rent"));
        Notification notification = shadowOf(notifications()).getNotification(1);
        // The Done action is a broadcast PendingIntent aimed back at AlarmReceiver; passing its
        // saved intent to a new receiver shows how that action is handled.
        assertTrue(shadowOf(notification.actions[0].actionIntent).isBroadcast());
        Intent done = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), done.getComponent().getClassName());

        new AlarmReceiver().onReceive(context(), done);
        // Handling Done leaves no notification posted.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void bootRepostsOneNotificationPerNoteThatOpensIt() {
        // Insert ids double as notification ids, so each note's notification is looked up by its
        // own id.
        int id = (int) (long) background(() -> database().notesDao().insertNote(new NotesModel("Milk", "2 litres", "d", true, "Low")));
        int keys = (int) (long) background(() -> database().notesDao().insertNote(new NotesModel("Keys", "hook", "d", true, "Low")));
        new BootCompleteReceiver().onReceive(context(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The toast shows at once, but the notifications are posted later, hence the waits.
        assertEquals("Restart Complete", ShadowToast.getTextOfLatestToast());

        waitFor(() -> shadowOf(notifications()).getNotification(id) != null);
        Notification notification = shadowOf(notifications()).getNotification(id);
        assertEquals("Milk", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2 litres", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A tap opens MainActivity with HOST "notification" and the note's id, so each
        // notification leads to its own note.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("HOST"));
        assertEquals(id, tap.getIntExtra("id", -1));
        waitFor(() -> shadowOf(notifications()).getNotification(keys) != null);
        Notification second = shadowOf(notifications()).getNotification(keys);
        assertEquals("Keys", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(keys, shadowOf(second.contentIntent).getSavedIntent().getIntExtra("id", -1));
    }

    @Test
    public void otherActionCancelsReminderAndAllScheduledWork() throws Exception {
        // WorkManager starts from the app's manifest provider, then gets inline executors for the test.
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        assertNotNull(WorkManager.getInstance(context()));
        // Executors that run each task on the calling thread make enqueue and cancel finish before
        // the next line runs.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // The delegate replaces the instance getInstance returns; it is set back to null at the
        // end so later tests don't get it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context(), config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));

        // The one-hour delay keeps the work enqueued and not yet run during the test.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(IdleWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        WorkManager.getInstance(context()).enqueue(work);
        new AlarmReceiver().onReceive(context(), alarm("Later"));

        // This custom action, sent in place of a boot intent, removes the reminder notification
        // and cancels the enqueued work.
        new BootCompleteReceiver().onReceive(context(), new Intent("task.notes.CANCEL"));
        assertNull(shadowOf(notifications()).getNotification(1));
        // get() blocks on the future, but with inline executors it has already completed.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context()).getWorkInfoById(work.getId()).get().getState());
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void reminderShowsItsMessageAndCloses() {
        Intent intent = new Intent(context(), Reminder.class).putExtra("REMINDER", true).putExtra("MSG", "Stand up");
        // setup takes the activity through create, start and resume, so the message view holds the
        // intent's text and is shown.
        Reminder reminder = Robolectric.buildActivity(Reminder.class, intent).setup().get();
        assertEquals("Stand up", reminder.message.getText().toString());
        assertTrue(((TextView) reminder.message).isShown());
        ((android.view.ViewGroup) reminder.message.getParent()).getChildAt(1).performClick();
        assertTrue(reminder.isFinishing());
    }
}
