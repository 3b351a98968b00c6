package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import com.misano.notesin.fragment.TaskFragment;

/**
 * Reads the tasks from taskDao, then refills fragment.tasks and updates the empty view and adapter
 * on the main thread.
 */
public final class TaskLoader implements Runnable
{

    public final TaskFragment fragment;

    public TaskLoader(TaskFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void run()
    {

        final ArrayList rows = this.fragment.taskDao.getAll();
        // The view updates are posted to the main looper because Android views may only be touched
        // there.
        // The list is refilled there too, as the adapter reads it during a layout.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run()
            {

                // The list is refilled in place, so clearing first keeps a second run from duplicating
                // tasks.
                TaskLoader.this.fragment.tasks.clear();
                TaskLoader.this.fragment.tasks.addAll(rows);
                TaskLoader.this.fragment.binding.emptyView.setVisibility(TaskLoader.this.fragment.tasks.isEmpty() ? View.VISIBLE:View.GONE);
                TaskLoader.this.fragment.adapter.notifyDataSetChanged();
            }
        });
    }
}
