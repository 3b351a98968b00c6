/*
 * Robolectric tests open MainActivity's task screen and compare its list with rows written
 * straight into the app database. Rows are inserted and read back off the main thread through
 * TestSupport.background. tasksScreen builds a fresh activity, selects the tasks menu item and
 * waits until the adapter holds the expected count. row lays out the RecyclerView by hand so view
 * holders exist to inspect. The tests cover status "1" drawn as a checked, struck row, checkbox
 * toggles that write the status and reload two seconds later, search filtering, the sticky
 * listener and the menu popup.
 */
package com.misano.notesin.fragment;

import static com.misano.notesin.TestSupport.background;
import static com.misano.notesin.TestSupport.database;
import static com.misano.notesin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misano.notesin.MainActivity;
import com.misano.notesin.TestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.TaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import task.notes.notespin.notepad.notas.primechaniya.R;

@RunWith(RobolectricTestRunner.class)
public class TaskScreenTest {

    @After
    public void close() {
        TestSupport.closeDatabase();
    }

    /**
     * Every task gets the same date, the false flag and priority "Low"; only title, description
     * and status differ.
     */
    private static int insert(String title, String description, String status) {
        TaskItem task = new TaskItem(title, description, "Mon Jan 05 10:00:00 UTC 2026", false, "Low");
        task.taskStatus = status;
        // The Long from the background call is unboxed and then narrowed to int, the type the
        // tests compare task ids with.
        return (int) (long) background(() -> database().taskDao().insertTask(task));
    }

    private static String status(int id) {
        // The DAO result is copied inside the background call. If no row has the id, the method
        // returns null.
        List<TaskItem> tasks = background(() -> new ArrayList<TaskItem>(database().taskDao().getAll()));
        for (TaskItem task : tasks) {
            if (task.tid == id) return task.taskStatus;
        }
        return null;
    }

    /**
     * expected must equal the row count in the database, or the wait never succeeds.
     */
    private static TaskFragment tasksScreen(int expected) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_TASKS));
        ShadowLooper.idleMainLooper();
        TaskFragment fragment = (TaskFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The first load is over once it has shown or hidden the empty view.
        waitFor(() -> fragment.adapter != null && fragment.adapter.getItemCount() == expected
                && fragment.binding.emptyView.getVisibility() == (expected == 0 ? View.VISIBLE : View.GONE));
        return fragment;
    }

    private static View row(TaskFragment fragment, int position) {
        RecyclerView list = fragment.binding.dataRecyclerview;
        // The list is not in a window here, so it is measured and laid out at 480 by 800 by hand;
        // without this no holders are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean struck(View row) {
        // A row counts as struck when the summary's paint flags include strike-through.
        return (((TextView) row.findViewById(R.id.task_summary)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void listsTasksWithDoneOnesCheckedAndStruckAndUnsetStatusOpen() {
        // This first screen opens on an empty table; the rows inserted next are only seen by the
        // second screen.
        TaskFragment empty = tasksScreen(0);
        waitFor(() -> empty.binding.emptyView.getVisibility() == View.VISIBLE);

        insert("Open task", "a", "0");
        insert("Done task", "b", "1");
        insert("No status", "made by constructor", null);
        // Rows come back in insert order, so positions 0 to 2 match the three inserts.
        TaskFragment fragment = tasksScreen(3);
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        View open = row(fragment, 0);
        View done = row(fragment, 1);
        assertEquals("Open task", ((TextView) open.findViewById(R.id.task_summary)).getText().toString());
        assertFalse(((CheckBox) open.findViewById(R.id.header_checker)).isChecked());
        assertFalse(struck(open));
        assertTrue(((CheckBox) done.findViewById(R.id.header_checker)).isChecked());
        assertTrue(struck(done));
        View unset = row(fragment, 2);
        assertEquals("No status", ((TextView) unset.findViewById(R.id.task_summary)).getText().toString());
        assertFalse(((CheckBox) unset.findViewById(R.id.header_checker)).isChecked());
        assertFalse(struck(unset));
    }

    @Test
    public void checkingAndUncheckingWritesStatusAndReloadsAfterTwoSeconds() {
        int id = insert("Call", "bank", "0");
        int other = insert("Other", "x", "0");
        TaskFragment fragment = tasksScreen(2);
        View row = row(fragment, 0);
        CheckBox box = row.findViewById(R.id.header_checker);
        box.performClick();
        // The strike shows at once on click, while the status write finishes later, hence the
        // wait.
        assertTrue(struck(row));
        waitFor(() -> "1".equals(status(id)));
        // Only the clicked task's status changes.
        assertEquals("0", status(other));

        // Keeping the first item lets the test spot a reload, because a reload fills the list with
        // new objects.
        TaskItem before = fragment.tasks.get(0);
        // At 1900 ms the reload from the click has not run yet; the next 100 ms reach the
        // two-second mark.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertTrue(fragment.tasks.get(0) == before);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The reload reads the rows in the background and refills the adapter's list on the main looper.
        waitFor(() -> fragment.tasks.size() == 2 && fragment.tasks.get(0) != before);
        assertEquals("1", fragment.tasks.get(0).taskStatus);

        // The holder is looked up again, since the reload may bind a different view at position 0.
        box = row(fragment, 0).findViewById(R.id.header_checker);
        box.performClick();
        assertFalse(struck(row(fragment, 0)));
        waitFor(() -> "0".equals(status(id)));
    }

    @Test
    public void searchFiltersByTitleOrDescriptionIgnoringCase() {
        insert("Pay rent", "home", "1");
        // "HOME depot" matches "home" only because case is ignored; "Run" with "park" does not, so
        // two rows remain.
        insert("Buy paint", "HOME depot", "0");
        insert("Run", "park", "0");
        TaskFragment fragment = tasksScreen(3);
        assertTrue(struck(row(fragment, 0)));
        fragment.binding.searchview.setQuery("home", false);
        assertEquals(2, fragment.adapter.getItemCount());
        fragment.binding.searchview.setQuery("RUN", false);
        assertEquals("Run", fragment.adapter.tasks.get(0).title);
        // The row that showed the done task is bound again to this open one and loses the strike.
        assertFalse(struck(row(fragment, 0)));
        // An empty query brings back all three rows.
        fragment.binding.searchview.setQuery("", false);
        assertEquals(3, fragment.adapter.getItemCount());
    }

    @Test
    public void stickyTrueReloadsAndFalseDoesNothing() {
        TaskFragment fragment = tasksScreen(0);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        insert("Later", "added", "0");
        // setSticky(false) leaves the list as it was, even after idling and with the new row
        // already stored.
        activity.stickyListener.setSticky(false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, fragment.adapter.getItemCount());
        // true reads the table again off the main thread, so the new row appears only after the
        // wait.
        activity.stickyListener.setSticky(true);
        waitFor(() -> fragment.adapter.getItemCount() == 1);
    }

    @Test
    public void menuIconTakesClicksAndPopupHoldsTheMenu() {
        TaskFragment fragment = tasksScreen(0);
        // performClick returns true only when the view has a click listener.
        assertTrue(fragment.binding.menu.performClick());
        assertEquals(1, fragment.popupMenu.getMenu().size());
    }
}
