/*
 * Handles a tap on a task row's checkbox, reading the box's state after the toggle. When checked,
 * it stores status "1" and strikes through the summary; when unchecked, it stores "0" and clears
 * the strike. Each branch writes the status through the adapter's listener by task id, then sets
 * it on the in-memory task so a later rebind shows the same state.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;

public final class TaskCheckListener implements View.OnClickListener {
    public final TaskAdapter adapter;
    public final TaskAdapter.TaskViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The item is looked up by the holder's adapter position at click time, not by a position
        // captured at bind time.
        if (((CheckBox) view).isChecked()) {
            adapter.listener.setStatus("1", adapter.tasks.get(this.holder.getAdapterPosition()).tid);
            this.adapter.tasks.get(this.holder.getAdapterPosition()).taskStatus = "1";
            holder.binding.taskSummary.setPaintFlags(holder.binding.taskSummary.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            adapter.listener.setStatus("0", adapter.tasks.get(this.holder.getAdapterPosition()).tid);
            this.adapter.tasks.get(this.holder.getAdapterPosition()).taskStatus = "0";
            // Clears only the strike-through flag, keeping the others such as anti-aliasing.
            holder.binding.taskSummary.setPaintFlags(holder.binding.taskSummary.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public TaskCheckListener(TaskAdapter adapter, TaskAdapter.TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
