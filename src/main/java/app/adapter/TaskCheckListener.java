package app.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Sets a task's done state from its check box. Status "1" means done and "0" means open.
 */
public final class TaskCheckListener implements View.OnClickListener {
    public final TaskAdapter adapter;
    public final TaskAdapter.TaskViewHolder holder;

    @Override
    public final void onClick(View view) {
        TaskAdapter.TaskViewHolder viewHolder;
        // The clicked view must be a CheckBox. The store is written before the in-memory item.
        if (((CheckBox) view).isChecked()) {
            TaskAdapter adapter = this.adapter;
            adapter.listener.setStatus("1", adapter.tasks.get(this.holder.getAdapterPosition()).tid);
            this.adapter.tasks.get(this.holder.getAdapterPosition()).taskStatus = "1";
            viewHolder = this.holder;
            // 0x10 is the strike-through paint flag
            viewHolder.binding.taskSummary.setPaintFlags(viewHolder.binding.taskSummary.getPaintFlags() | 16);
        } else {
            TaskAdapter adapter = this.adapter;
            adapter.listener.setStatus("0", adapter.tasks.get(this.holder.getAdapterPosition()).tid);
            this.adapter.tasks.get(this.holder.getAdapterPosition()).taskStatus = "0";
            viewHolder = this.holder;
            // Clears only the strike-through flag, keeping the others such as anti-aliasing.
            viewHolder.binding.taskSummary.setPaintFlags(viewHolder.binding.taskSummary.getPaintFlags() & ~16);
        }
    }

    public TaskCheckListener(TaskAdapter adapter, TaskAdapter.TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
