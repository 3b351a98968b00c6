package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.misano.notesin.fragment.TaskFragment;

/**
 * Reloads fragment.tasks from taskDao, then updates the empty view and adapter on the main thread.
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

        // The list is refilled in place, so clearing first keeps a second run from duplicating
        // tasks.
        if (!this.fragment.tasks.isEmpty()) {

            this.fragment.tasks.clear();
        }

        this.fragment.tasks.addAll(this.fragment.taskDao.getAll());
        // The view updates are posted to the main looper because Android views may only be touched
        // there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run()
            {

                TaskLoader.this.fragment.binding.emptyView.setVisibility(TaskLoader.this.fragment.tasks.isEmpty() ? View.VISIBLE:View.GONE);
                TaskLoader.this.fragment.adapter.notifyDataSetChanged();
            }
        });
    }
}
