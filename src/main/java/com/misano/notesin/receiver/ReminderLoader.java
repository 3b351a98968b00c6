/*
 * Reads every note from the receiver's database off the main thread and posts one ReminderPoster
 * per note to the main looper, where the notifications are shown.
 */
package com.misano.notesin.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import model.NotesModel;

public final class ReminderLoader implements Runnable {

    public final BootCompleteReceiver receiver;
    public final Context context;

    public ReminderLoader(BootCompleteReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;

    }

    @Override
    public void run() {
        // receiver.db must already be set; BootCompleteReceiver assigns it before executing this
        // loader.
        for (NotesModel task : (ArrayList<NotesModel>) receiver.db.notesDao().getAll()) {
            new Handler(Looper.getMainLooper()).post(new ReminderPoster(this, task));
        }
    }

}
