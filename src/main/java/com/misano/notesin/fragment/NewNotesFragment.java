/*
 * Screen for writing a new note or editing a stored one, chosen by the "HOST" argument ("new" or
 * "update"). onCreateView checks each required child view, builds the binding and shows a loaded
 * interstitial ad. onStart applies the font size, gets the DAO and, when editing, reads the note
 * on a background thread and fills the views on the main thread. A back press finishes the
 * activity when title and description are empty, or else calls saveNote, which inserts or updates
 * on the AsyncTask serial executor, may post a sticky notification, and finishes. The context kept
 * in onAttach is shared by onStart, the preference listener and the notification code.
 */
package com.misano.notesin.fragment;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import ads.AdCallback;
import ads.AdHolder;

import com.misano.notesin.MainActivity;
import com.misano.notesin.database.AppDatabase;

import app.storage.NoteDao;

import databinding.FragmentNewNotesBinding;

import i3.a_2;

import app.core.ViewBindings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.listeners.BackClickListener;
import app.listeners.DeleteClickListener;
import app.listeners.ShareNoteListener;

import model.NotesModel;

public class NewNotesFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * noteId comes from the "id" argument when editing, or from the row id insertNote returns when
     * creating; showStickyNotification uses it as both the notification id and the PendingIntent
     * request code. priorityIndex is the position of the stored priority text in priorities, found
     * by indexOf.
     */
    public int noteId, priorityIndex = 0;
    /**
     * Text of the "fontsize" preference, raised to "16" in onStart when below 15.
     */
    public String fontSize;
    /**
     * Last notification built by showStickyNotification; each call overwrites it.
     */
    public Notification notification;
    /**
     * Set in onStart; the background load and save runnables read it, so they depend on onStart
     * having run first.
     */
    public NoteDao noteDao;

    /**
     * Entries of the Priority string array; the loaded note's priority text is looked up here to
     * pick the spinner position, so it has to match an entry exactly.
     */
    public List<String> priorities;
    public FragmentNewNotesBinding binding;

    /**
     * Set in onAttach and read without a null check by onStart, onSharedPreferenceChanged and
     * showStickyNotification.
     */
    public Context context;

    /**
     * Looks up each required child of the inflated layout in a fixed order; i is set to the id
     * about to be checked, so when a lookup returns null the exception below names that view. For
     * example, if et_title is missing, i holds R.id.et_title and the message gives its resource
     * name. guideline2 is only checked for presence and is not passed into the binding. The
     * layoutInflater, viewGroup and bundle parameters are not used.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the view is not attached here; the fragment attaches the
        // returned root itself.
        View inflate = getLayoutInflater().inflate(task.notes.notespin.notepad.notas.primechaniya.R.layout.fragment_new_notes, null, false);
        int i = task.notes.notespin.notepad.notas.primechaniya.R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.back);
        if (back != null) {
            i = task.notes.notespin.notepad.notas.primechaniya.R.id.banner_new;
            FrameLayout bannerNew = (FrameLayout) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.banner_new);
            if (bannerNew != null) {
                i = task.notes.notespin.notepad.notas.primechaniya.R.id.btn_delete;
                ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.btn_delete);
                if (btnDelete != null) {
                    i = task.notes.notespin.notepad.notas.primechaniya.R.id.et_description;
                    EditText etDescription = (EditText) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.et_description);
                    if (etDescription != null) {
                        i = task.notes.notespin.notepad.notas.primechaniya.R.id.et_title;
                        EditText etTitle = (EditText) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.et_title);
                        if (etTitle != null) {
                            i = task.notes.notespin.notepad.notas.primechaniya.R.id.guideline2;
                            if (((Guideline) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.guideline2)) != null) {
                                i = task.notes.notespin.notepad.notas.primechaniya.R.id.menubar;
                                View menubar = ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.menubar);
                                if (menubar != null) {
                                    // The root has to be a ConstraintLayout; any other root type
                                    // would throw ClassCastException here.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    i = task.notes.notespin.notepad.notas.primechaniya.R.id.panels;
                                    View panels = ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.panels);
                                    if (panels != null) {
                                        i = task.notes.notespin.notepad.notas.primechaniya.R.id.share_btn;
                                        ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.share_btn);
                                        if (shareBtn != null) {
                                            i = task.notes.notespin.notepad.notas.primechaniya.R.id.spinner;
                                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.spinner);
                                            if (spinner != null) {
                                                i = task.notes.notespin.notepad.notas.primechaniya.R.id.switch_sticky;
                                                Switch switchView = (Switch) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.switch_sticky);
                                                if (switchView != null) {
                                                    this.binding = new FragmentNewNotesBinding(constraintLayout, back, bannerNew, btnDelete, etDescription, etTitle, menubar, panels, shareBtn, spinner, switchView);
                                                    // requireActivity() is used for the ad, so the fragment must be
                                                    // attached to an activity at this point.
                                                    FragmentActivity activity = requireActivity();
                                                    // show the pending ad, if one is loaded
                                                    a_2 ad = AdHolder.interstitialAd;
                                                    if (ad != null) {
                                                        ad.f(activity);
                                                        a_2 ad2 = AdHolder.interstitialAd;
                                                        if (ad2 != null) {
                                                            // AdHolder.interstitialAd is read again rather than reusing ad,
                                                            // so the callback is only set if the static field is
                                                            // still non-null after f() runs.
                                                            ad2.d(new AdCallback(activity));
                                                        }
                                                    }
                                                    return this.binding.rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the int id in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs on every start, not once: it re-reads the font size, fetches the DAO, reloads the note
     * when editing, sets the click listeners again and adds another back callback.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // The preference is stored as text with default "12"; a non-numeric value makes
        // Float.parseFloat throw NumberFormatException.
        fontSize = PreferenceManager.getDefaultSharedPreferences(context).getString("fontsize", "12");
        // Sizes under 15 are replaced by 16, so the default "12" becomes 16 sp while "18" stays 18
        // sp; onSharedPreferenceChanged applies no such minimum.
        if (Float.parseFloat(fontSize) < 15) {
            fontSize = "16";
        }
        // Scaled pixels, so the size follows the user's font scale.
        binding.etDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize));
        // Fetched here, before the load below and before any save, since both background runnables
        // read noteDao.
        noteDao = AppDatabase.getInstance(getContext()).notesDao();
        priorities = Arrays.asList(getContext().getResources().getStringArray(task.notes.notespin.notepad.notas.primechaniya.R.array.Priority));
        // getArguments() has to be non-null and hold "HOST", or this line throws
        // NullPointerException. Only "update" loads a stored note; any other value leaves the
        // fields empty.
        if (getArguments().getString("HOST").equals("update")) {
            noteId = getArguments().getInt("id");
            // The delete button is enabled here only on the path for an existing note.
            binding.btnDelete.setEnabled(true);
            // The query runs off the main thread through AsyncTask's serial executor, the same one
            // saveNote uses, so a save queued later runs after this load.
            AsyncTask.execute(new Runnable() {
                @Override
                public final void run() {
                    NewNotesFragment newNotesFragment = NewNotesFragment.this;
                    final NotesModel noteById = newNotesFragment.noteDao.getNoteById(newNotesFragment.noteId);
                    // Views may only be changed on the main thread, so the result is posted to the
                    // main looper before the binding is touched.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            NewNotesFragment newNotesFragment2 = NewNotesFragment.this;
                            NotesModel notesModel = noteById;
                            // indexOf gives the first position whose text equals the stored
                            // priority, and that position selects the spinner item below.
                            newNotesFragment2.priorityIndex = newNotesFragment2.priorities.indexOf(notesModel.priority);
                            newNotesFragment2.binding.etTitle.setText(notesModel.title);
                            newNotesFragment2.binding.etDescription.setText(notesModel.description);
                            newNotesFragment2.binding.switchSticky.setChecked(notesModel.sticky);
                            newNotesFragment2.binding.spinner.setSelection(newNotesFragment2.priorityIndex);
                        }
                    });
                }
            });
        }
        binding.back.setOnClickListener(new BackClickListener(this));
        binding.shareBtn.setOnClickListener(new ShareNoteListener(this));
        binding.btnDelete.setOnClickListener(new DeleteClickListener(this));
        // Enabled from the start (true). Empty title and empty description finish the activity
        // with nothing saved; text in either field saves the note, and saveNote finishes the
        // activity too.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (TextUtils.isEmpty(NewNotesFragment.this.binding.etTitle.getText()) && TextUtils.isEmpty(NewNotesFragment.this.binding.etDescription.getText())) {
                    NewNotesFragment.this.getActivity().finish();
                } else {
                    NewNotesFragment.this.saveNote();
                }
                // Runs after finish() or saveNote(), on both paths.
                NewNotesFragment.this.binding.btnDelete.setEnabled(false);
            }
        };
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Registering with the view's lifecycle owner removes the callback when the view is
        // destroyed, so it stops handling back presses after onDestroyView.
        if (viewLifecycleOwner != null) {
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback);
            return;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    /**
     * Writes the note and finishes the activity. A new note's sticky notification is posted by the
     * background insert once noteId holds the stored id; an edited note's is posted at once.
     */
    public final void saveNote() {
        // Date.toString() text in the default time zone, captured once so the runnable stores the
        // time of the back press.
        final String date = Calendar.getInstance().getTime().toString();
        String string = getArguments().getString("HOST");
        // "update" updates the row and "new" inserts one; any other HOST value writes nothing but
        // still reaches finish() below.
        if (!string.equals("update")) {
            if (string.equals("new")) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public final void run() {
                        NewNotesFragment newNotesFragment = NewNotesFragment.this;
                        // The views are read on the background thread. insertNote's long row id is
                        // cast to int and kept in noteId before showStickyNotification runs, so
                        // the notification and its PendingIntent use the new note's id.
                        newNotesFragment.noteId = (int) newNotesFragment.noteDao.insertNote(new NotesModel(newNotesFragment.binding.etTitle.getText().toString(), NewNotesFragment.this.binding.etDescription.getText().toString(), date, NewNotesFragment.this.binding.switchSticky.isChecked(), NewNotesFragment.this.binding.spinner.getSelectedItem().toString()));
                        newNotesFragment.showStickyNotification();
                    }
                });
            }
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public final void run() {
                    NewNotesFragment newNotesFragment = NewNotesFragment.this;
                    // The row is picked by the "id" argument, which equals noteId as set in
                    // onStart.
                    newNotesFragment.noteDao.updateNote(newNotesFragment.getArguments().getInt("id"), NewNotesFragment.this.binding.etTitle.getText().toString(), NewNotesFragment.this.binding.etDescription.getText().toString(), date, NewNotesFragment.this.binding.switchSticky.isChecked(), NewNotesFragment.this.binding.spinner.getSelectedItem().toString());
                }
            });
            // Called at once on this thread without waiting for the queued update; noteId already
            // holds the edited note's id.
            showStickyNotification();
        }
        // Finishes right away on both paths, so the insert or update may still be running on the
        // executor after this.
        getActivity().finish();
    }

    /**
     * Posts the sticky notification of note noteId when sticky is on. It may run on the insert's
     * thread after the activity finished, so it uses the context kept in onAttach.
     */
    public final void showStickyNotification() {
        // Does nothing when the sticky switch is off; a notification posted earlier under this
        // noteId is not cancelled here.
        if (binding.switchSticky.isChecked()) {
            String title = binding.etTitle.getText().toString();
            String description = binding.etDescription.getText().toString();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel's settings are fixed once created, so later
                // changes here do not reach existing installs.
                NotificationChannel notificationChannel = new NotificationChannel("NotesIn", "Sticky Notes", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), task.notes.notespin.notepad.notas.primechaniya.R.drawable.logo);
            // On API 26 and above the notification uses channel "NotesIn" with the note title as
            // its title; below that it gets the fixed title "Sticky Notes". Both use the
            // description as text and the logo as small and large icon, and setAutoCancel(false)
            // keeps the notification after a tap.
            Notification.Builder autoCancel = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context).setChannelId("NotesIn").setContentTitle(title) : new Notification.Builder(context).setContentTitle("Sticky Notes")).setContentText(description).setSmallIcon(task.notes.notespin.notepad.notas.primechaniya.R.drawable.logo).setLargeIcon(bitmap).setAutoCancel(false);
            // setOngoing(false) leaves the notification swipeable, so the user can dismiss it.
            this.notification = autoCancel.setOngoing(false).build();
            // Tapping it opens MainActivity with HOST "notification" and the note id as extras.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("HOST", "notification");
            intent.putExtra("id", noteId);
            // Reuses an open MainActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The note id as request code gives each sticky note its own PendingIntent, with its own
            // id extra.
            this.notification.contentIntent = PendingIntent.getActivity(context, noteId, intent, PendingIntent.FLAG_IMMUTABLE);
            // The note id is also the notification id, so saving the same sticky note again
            // replaces its notification, while notes with ids 3 and 5 show two separate
            // notifications.
            notificationManager.notify(noteId, this.notification);
        }
    }

    /**
     * Ignores the changed key and the given preferences object, re-reads "fontsize" from the
     * default preferences and applies it without onStart's minimum: "12" gives 12 sp here but 16
     * sp in onStart.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        String string = sharedPreferences2.getString("fontsize", "12");
        String string2 = sharedPreferences2.getString("notification", "false");
        binding.etDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(string));
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // Stored for preference lookups; onStart and onSharedPreferenceChanged need attach to have run
        // first.
        this.context = context2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
