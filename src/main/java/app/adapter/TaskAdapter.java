/*
 * Shows tasks as card rows, each with a checkbox and a summary, and strikes through the summary of
 * done tasks. Status is a string: "1" means done, and anything else, including null, means open.
 * onBindViewHolder sets up the row from its task and installs a TaskCheckListener on the checkbox.
 * That listener writes the new status through this adapter's listener and updates the shared tasks
 * list. Row taps do nothing and long presses are consumed.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewBindings;
import app.databinding.TaskItemBinding;
import model.TaskItem;
import app.storage.TaskStatusUpdater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import task.notes.notespin.notepad.notas.primechaniya.R;

public final class TaskAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself; TaskCheckListener changes taskStatus on its items in place.
     */
    public List<TaskItem> tasks;
    public TaskStatusUpdater listener;
    public SharedPreferences prefs;

    public final class TaskViewHolder extends RecyclerView.ViewHolder {
        public TaskItemBinding binding;

        public TaskViewHolder(TaskItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public TaskAdapter(ArrayList tasks, FragmentActivity activity, TaskStatusUpdater listener) {
        this.tasks = tasks;
        // The target of status writes from TaskCheckListener.
        this.listener = listener;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.getString("fontsize", "12");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaskViewHolder holder = (TaskViewHolder) viewHolder;

        // The title is read by the bind position, while the status checks below use the holder's
        // adapter position.
        holder.binding.taskSummary.setText(tasks.get(position).title);

        // Both branches set the checkbox, because a reused row may still hold the previous task's
        // state.
        if ("1".equals(tasks.get(holder.getAdapterPosition()).taskStatus)) {
            holder.binding.headerChecker.setChecked(true);
        } else {
            holder.binding.headerChecker.setChecked(false);
        }

        // Done tasks get strike-through text; a reused row bound to an open task loses it.
        if (tasks.get(holder.getAdapterPosition()).taskStatus != null && tasks.get(holder.getAdapterPosition()).taskStatus.equals("1")) {
            holder.binding.taskSummary.setPaintFlags(holder.binding.taskSummary.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.taskSummary.setPaintFlags(holder.binding.taskSummary.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("E,HH:mm a");
        String timeString = dateFormat.format(new Date(tasks.get(position).dateSaved));

        // Rows get a do-nothing click listener and a consuming long-click listener, so only the
        // checkbox changes anything.
        holder.binding.root.setOnClickListener(new NoOpClickListener());
        holder.binding.root.setOnLongClickListener(new ConsumeLongClickListener());
        // A new listener is made on each bind and tied to the holder, so it looks up the current
        // position when clicked.
        holder.binding.headerChecker.setOnClickListener(new TaskCheckListener(this, holder));
        prefs.getString("fontsize", "12");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The header RelativeLayout must exist but is not kept in the binding; the checker and
        // summary are kept. missingId names the first absent child, checked in the order header,
        // checker, summary.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.task_layout_adapter, recyclerView, false);
        CardView card = (CardView) itemView;
        int missingId = R.id.header;
        if ((RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.header) != null) {
            missingId = R.id.header_checker;
            CheckBox headerChecker = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.header_checker);
            if (headerChecker != null) {
                missingId = R.id.task_summary;
                TextView taskSummary = (TextView) ViewBindings.findChildViewById(itemView, R.id.task_summary);
                if (taskSummary != null) {
                    TaskItemBinding binding = new TaskItemBinding(card, headerChecker, taskSummary);
                    return new TaskViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return tasks.size();
    }
}
