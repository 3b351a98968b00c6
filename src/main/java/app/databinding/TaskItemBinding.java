/*
 * A plain holder for the card root, checkbox and summary text of one task row.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of layout task_layout_adapter.
 */
public final class TaskItemBinding {

    public final CardView root;
    public final CheckBox headerChecker;
    public final TextView taskSummary;

    /**
     * Stores the views as given, without lookups or null checks.
     */
    public TaskItemBinding(CardView root, CheckBox headerChecker, TextView taskSummary) {
        this.root = root;
        this.headerChecker = headerChecker;
        this.taskSummary = taskSummary;
    }
}
