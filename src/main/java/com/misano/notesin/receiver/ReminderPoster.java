/*
 * Shows one note as an ongoing notification by handing its nid, title and description to the
 * BootCompleteReceiver held by the loader.
 */
package com.misano.notesin.receiver;

import android.util.Log;

import model.NotesModel;

public final class ReminderPoster implements Runnable {

    public final ReminderLoader loader;
    public final NotesModel note;

    public ReminderPoster(ReminderLoader loader, NotesModel note) {
        this.loader = loader;
        this.note = note;
    }

    @Override
    public void run() {
        Log.e("Broadcast:", "run: " + note.title);
        // nid serves as both the notification id and the PendingIntent request code.
        loader.receiver.showNotification(note.nid, loader.context, note.title, note.description);
    }

}
