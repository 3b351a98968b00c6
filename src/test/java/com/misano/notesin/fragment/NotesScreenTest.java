/*
 * Drives the notes screen and the note editor end to end under Robolectric, with notes seeded
 * through the DAO on a background thread. MainActivity hosts MainFragment, which fills
 * notesAdapter asynchronously, so tests wait on the main looper before reading it. NewNoteActivity
 * hosts NewNotesFragment, built from an updatenote bundle that names the host and the note id.
 * Saves, deletes and loads run off the main thread, so their results are awaited with waitFor.
 * Each test resets AdHolder.interstitialAd and closes the database, since both are static and
 * would otherwise leak into the next test.
 */
package com.misano.notesin.fragment;

import static com.misano.notesin.TestSupport.background;
import static com.misano.notesin.TestSupport.context;
import static com.misano.notesin.TestSupport.database;
import static com.misano.notesin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.AdHolder;

import com.misano.notesin.MainActivity;
import com.misano.notesin.NewNoteActivity;
import com.misano.notesin.TestSupport;

import i3.a_2;

import java.util.ArrayList;
import java.util.List;

import model.NotesModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import task.notes.notespin.notepad.notas.primechaniya.R;

@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {

    @After
    public void close() {
        // interstitialAd is a static field, so a value set by one test would otherwise reach the
        // next.
        AdHolder.interstitialAd = null;
        TestSupport.closeDatabase();
    }

    private static int insert(String title, String text, boolean sticky) {
        // background returns a boxed Long, which is unboxed to long before being narrowed to the
        // int id the screens use.
        return (int) (long) background(() -> database().notesDao().insertNote(
                new NotesModel(title, text, "Mon Jan 05 10:00:00 UTC 2026", sticky, "Low")));
    }

    private static List<NotesModel> stored() {
        return background(() -> new ArrayList<NotesModel>(database().notesDao().getAll()));
    }

    private static MainFragment notesScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The adapter only exists once the fragment's asynchronous load has reached the main
        // thread.
        waitFor(() -> fragment.notesAdapter != null);
        return fragment;
    }

    /**
     * Builds the editor from the same bundle shape the app sends: HOST is new or update, and id
     * names the note to load.
     */
    private static NewNotesFragment editor(String host, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("HOST", host);
        bundle.putInt("id", id);
        Intent intent = new Intent(context(), NewNoteActivity.class).putExtra("updatenote", bundle);
        NewNoteActivity activity = Robolectric.buildActivity(NewNoteActivity.class, intent).setup().get();
        return (NewNotesFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static View card(MainFragment fragment, int position) {
        RecyclerView list = fragment.binding.dataRecyclerview;
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsStoredNotesAsCardsInTwoColumns() {
        MainFragment empty = notesScreen();
        waitFor(() -> empty.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.notesAdapter.getItemCount());

        insert("Shopping", "milk", false);
        insert("Work", "report", false);
        // A fresh screen is needed because the first one loaded before these notes existed.
        MainFragment fragment = notesScreen();
        waitFor(() -> fragment.notesAdapter.getItemCount() == 2);
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        assertEquals(2, ((StaggeredGridLayoutManager) fragment.binding.dataRecyclerview.getLayoutManager()).getSpanCount());
        View card = card(fragment, 0);
        assertEquals("Shopping", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("milk", ((TextView) card.findViewById(R.id.txt_description)).getText().toString());
        // The stored date text is shown reformatted, starting with the short weekday and the time.
        assertTrue(((TextView) card.findViewById(R.id.txt_dated)).getText().toString().startsWith("Mon,10:00"));
    }

    @Test
    public void newNoteIsSavedOnBackAndEmptyNoteIsNot() {
        // An untouched new note only finishes the editor. The single row found later shows that
        // nothing was stored for it.
        NewNotesFragment empty = editor("new", 0);
        empty.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(empty.requireActivity().isFinishing());

        NewNotesFragment fragment = editor("new", 0);
        fragment.binding.etTitle.setText("Title");
        fragment.binding.etDescription.setText("Text");
        // Spinner position 2 is saved as priority High.
        fragment.binding.spinner.setSelection(2);
        fragment.binding.back.performClick();
        assertTrue(fragment.requireActivity().isFinishing());
        // Saving happens off the main thread after the editor finishes, so the row is awaited.
        waitFor(() -> stored().size() == 1);
        NotesModel saved = stored().get(0);
        assertEquals("Title", saved.title);
        assertEquals("Text", saved.description);
        assertEquals("High", saved.priority);
        assertFalse(saved.sticky);
    }

    @Test
    public void tappingACardOpensItAndBackSavesTheEdit() {
        int id = insert("Old", "old text", false);
        MainFragment fragment = notesScreen();
        waitFor(() -> fragment.notesAdapter.getItemCount() == 1);
        card(fragment, 0).performClick();
        // Robolectric only records the started activity, so the editor is built separately below
        // from the same host and id.
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        Bundle args = opened.getBundleExtra("updatenote");
        assertEquals("update", args.getString("HOST"));
        assertEquals(id, args.getInt("id"));

        NewNotesFragment editor = editor("update", id);
        // The editor's fields fill asynchronously from the database, so the old title is awaited.
        waitFor(() -> editor.binding.etTitle.getText().toString().equals("Old"));
        // In update mode the delete button is enabled.
        assertTrue(editor.binding.btnDelete.isEnabled());
        editor.binding.etDescription.setText("new text");
        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> "new text".equals(background(() -> database().notesDao().getNoteById(id)).description));
        // Back on an existing note updates it in place, so the count stays at 1.
        assertEquals(1, stored().size());
    }

    @Test
    public void deleteIconDeletesTheNoteAndCloses() {
        int id = insert("Gone", "soon", false);
        NewNotesFragment editor = editor("update", id);
        waitFor(() -> editor.binding.etTitle.getText().length() > 0);
        editor.binding.btnDelete.performClick();
        assertTrue(editor.requireActivity().isFinishing());
        // Delete finishes the editor at once, and the row disappears once the background delete
        // has run.
        waitFor(() -> stored().isEmpty());
    }

    @Test
    public void shareIconSendsTitleAndTextThroughAChooser() {
        NewNotesFragment editor = editor("new", 0);
        editor.binding.etTitle.setText("A");
        editor.binding.etDescription.setText("B");
        editor.binding.shareBtn.performClick();
        Intent chooser = shadowOf(editor.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the title and the description, each followed by a newline.
        assertEquals("A\nB\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchFiltersByTitleOrTextIgnoringCase() {
        insert("Groceries", "milk", false);
        insert("Work", "Report MILK", false);
        insert("Gym", "legs", false);
        MainFragment fragment = notesScreen();
        waitFor(() -> fragment.notesAdapter.getItemCount() == 3);
        fragment.binding.searchview.setQuery("milk", false);
        // milk matches Groceries by its text and Work by Report MILK, ignoring case, which gives
        // 2. setQuery with false filters without submitting.
        assertEquals(2, fragment.notesAdapter.getItemCount());
        fragment.binding.searchview.setQuery("gym", false);
        assertEquals("Gym", fragment.notesAdapter.notes.get(0).title);
        fragment.binding.searchview.setQuery("zzz", false);
        assertEquals(0, fragment.notesAdapter.getItemCount());
        fragment.binding.searchview.setQuery("", false);
        // An empty query restores all three notes.
        assertEquals(3, fragment.notesAdapter.getItemCount());
    }

    @Test
    public void backOnNotesScreenAsksBeforeExiting() {
        MainFragment fragment = notesScreen();
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // Back on the notes screen shows a confirmation dialog. Its negative button keeps the app
        // open, and its positive button finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(fragment.isVisible());

        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void fontSizePreferenceSetsTextSizeWithSixteenAsFloor() {
        insert("Sized", "text", false);
        // The font size is stored as a string, and commit writes it at once so the screen built
        // next reads it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("fontsize", "20").commit();
        MainFragment fragment = notesScreen();
        waitFor(() -> fragment.notesAdapter.getItemCount() == 1);
        assertEquals(sp(20), ((TextView) card(fragment, 0).findViewById(R.id.txt_title)).getTextSize(), 0.01);
        assertEquals(sp(20), editor("new", 0).binding.etDescription.getTextSize(), 0.01);

        // 12 is below the floor, so both the card and the editor fall back to 16 sp.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("fontsize", "12").commit();
        MainFragment small = notesScreen();
        waitFor(() -> small.notesAdapter.getItemCount() == 1);
        assertEquals(sp(16), ((TextView) card(small, 0).findViewById(R.id.txt_description)).getTextSize(), 0.01);
        assertEquals(sp(16), editor("new", 0).binding.etDescription.getTextSize(), 0.01);
    }

    private static float sp(float size) {
        // Converts sp to pixels with the same display metrics the views use, so the sizes compare
        // within 0.01.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context().getResources().getDisplayMetrics());
    }

    @Test
    public void savingAStickyNotePostsItsNotificationThatOpensTheNote() {
        int id = insert("Pinned", "keep me", false);
        NewNotesFragment editor = editor("update", id);
        waitFor(() -> editor.binding.etTitle.getText().length() > 0);
        // Marking the note sticky and leaving the editor both saves it and posts a notification
        // under the note's id.
        editor.binding.switchSticky.setChecked(true);
        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();

        NotificationManager manager = (NotificationManager) context().getSystemService(Activity.NOTIFICATION_SERVICE);
        // The notification is looked up by the note id, which is the id it was posted under.
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("Pinned", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("keep me", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification", tap.getStringExtra("HOST"));
        assertEquals(id, tap.getIntExtra("id", -1));

        // Opening MainActivity from the notification forwards straight to the editor, with host
        // update and the same note id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("update", opened.getBundleExtra("updatenote").getString("HOST"));
        assertEquals(id, opened.getBundleExtra("updatenote").getInt("id"));

        // A new sticky note's notification is posted under the id it is stored with, and opens it.
        NewNotesFragment fresh = editor("new", 0);
        fresh.binding.etTitle.setText("Fresh sticky");
        fresh.binding.switchSticky.setChecked(true);
        fresh.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> stored().size() == 2);
        // getAll lists the earlier note first here, so row 1 is the fresh note, and its nid is the
        // id it was stored with.
        int freshId = stored().get(1).nid;
        waitFor(() -> shadowOf(manager).getNotification(freshId) != null);
        Notification second = shadowOf(manager).getNotification(freshId);
        assertEquals("Fresh sticky", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(freshId, shadowOf(second.contentIntent).getSavedIntent().getIntExtra("id", -1));
        // The two notes keep separate notifications, because their ids differ.
        assertEquals(2, shadowOf(manager).size());
        // Posting the second notification left the first one's intent unchanged, so it still opens
        // the first note.
        assertEquals(id, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("id", -1));
    }

    @Test
    public void adStandInReportsNoFillAndEditorShowsOnlyALoadedAd() {
        notesScreen();
        // After the notes screen loads, AdHolder.interstitialAd is still null, so opening the
        // editor next must cope with having no ad.
        assertNull(AdHolder.interstitialAd);
        editor("new", 0);

        List<Object> shown = new ArrayList<>();
        // The overrides record what the editor passes them, and d dismisses at once through the
        // callback it receives.
        AdHolder.interstitialAd = new a_2() {
            @Override
            public void f(Activity activity) {
                shown.add(activity);
            }

            @Override
            public void d(ContentCallback callback) {
                shown.add(callback);
                callback.onAdDismissed();
            }
        };
        NewNotesFragment withAd = editor("new", 0);
        // f is called first with the editor's activity, and d then receives a non-null callback.
        assertEquals(withAd.requireActivity(), shown.get(0));
        assertNotNull(shown.get(1));
        // After the ad is dismissed, the editor clears AdHolder.interstitialAd so the same ad is
        // not shown twice.
        assertNull(AdHolder.interstitialAd);
    }
}
