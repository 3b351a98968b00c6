/*
 * Shows a list of TaskItem rows in a RecyclerView, with a search box that filters them by title or
 * description and a popup menu on a menu icon. onCreateView builds the binding by hand and throws
 * if any required child view is missing. onStart, which relies on that binding, attaches an
 * adapter over the shared tasks list, runs a TaskLoader in the background and installs the
 * listeners. onAttach registers setSticky as MainActivity's sticky listener, so a true flag runs
 * TaskLoader again. setStatus writes a status through taskDao off the main thread, then runs
 * TaskLoader two seconds later.
 */
package com.misano.notesin.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.notesin.MainActivity;
import com.misano.notesin.database.AppDatabase;

import app.adapter.TaskAdapter;

import ads.AdCallback;
import ads.AdHolder;

import app.storage.StickyFlagSetter;
import app.storage.TaskDao;
import app.storage.TaskStatusUpdater;

import databinding.TaskFragmentBinding;

import app.listeners.TaskClickListener;
import app.listeners.TaskLoader;

import i3.a_2;

import app.core.ViewBindings;

import androidx.room.Room;

import java.util.ArrayList;

import listener.TaskItemListener;

import model.TaskItem;

public class TaskFragment extends Fragment implements StickyFlagSetter, TaskStatusUpdater {
    public static final int DEFAULT_INDEX = 0;
    public TaskDao taskDao;
    public PopupMenu popupMenu;
    public ArrayList<TaskItem> tasks = new ArrayList<>();
    public TaskAdapter adapter;

    public TaskFragmentBinding binding;

    public TaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        View inflate = getLayoutInflater().inflate(task.notes.notespin.notepad.notas.primechaniya.R.layout.fragment_task, null, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing: if actionbar is found but data_recyclerview is not, i still holds
        // data_recyclerview's id when the throw is reached.
        int i = task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar;
        View actionbar = ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar);
        if (actionbar != null) {
            i = task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview);
            if (recyclerView != null) {
                i = task.notes.notespin.notepad.notas.primechaniya.R.id.menu;
                ImageView menu = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.menu);
                if (menu != null) {
                    i = task.notes.notespin.notepad.notas.primechaniya.R.id.noitem;
                    TextView noitem = (TextView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.noitem);
                    if (noitem != null) {
                        i = task.notes.notespin.notepad.notas.primechaniya.R.id.searchview;
                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.searchview);
                        if (searchView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            binding = new TaskFragmentBinding(constraintLayout, actionbar, recyclerView, menu, noitem, searchView);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void onStart() {
        super.onStart();

        // The returned instance is not kept; taskDao below comes from its own Room builder on the
        // database named "NotesIn".
        AppDatabase.getInstance(getContext());

        final FragmentActivity context = getActivity();
        // Anchored to the menu icon from the binding, which onCreateView has set before onStart
        // runs.
        popupMenu = new PopupMenu(context, binding.menu);
        new SupportMenuInflater(context).inflate(task.notes.notespin.notepad.notas.primechaniya.R.menu.popup_menu, popupMenu.getMenu());

        taskDao = Room.databaseBuilder(getContext(), AppDatabase.class, "NotesIn").build().taskDao();
        // The adapter gets the fragment's own tasks list, which the search filter restores when
        // the query is cleared.
        adapter = new TaskAdapter(tasks, getActivity(), new TaskItemListener(this));
        // A vertical list in this fragment's context.
        binding.dataRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRecyclerview.setAdapter(adapter);
        // Started only after the adapter is attached; AsyncTask.execute runs it on a background
        // executor, not the main thread.
        AsyncTask.execute(new TaskLoader(this));

        FragmentActivity activity = requireActivity();

        a_2 interstitialAd = AdHolder.interstitialAd;

        // Both calls happen only while AdHolder.interstitialAd is non-null; the holder is read
        // again before the second call.
        if (interstitialAd != null) {
            interstitialAd.f(activity);
            a_2 currentAd = AdHolder.interstitialAd;
            if (currentAd != null) {
                currentAd.d(new AdCallback(activity));
            }
        }

        binding.menu.setOnClickListener(new TaskClickListener());

        // A tap anywhere on the search view expands it, not only a tap on its icon.
        binding.searchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchview.onActionViewExpanded();
            }
        });

        binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a case-insensitive substring test on title or description: the query
                // "Buy" matches the title "buy milk". A null title or description would throw
                // NullPointerException here.
                ArrayList<TaskItem> filterdNames = new ArrayList<>();

                //looping through existing elements
                for (TaskItem s : tasks) {
                    //if the existing elements contains the search input
                    if (s.title.toLowerCase().contains(newText.toLowerCase()) || s.description.toLowerCase().contains(newText.toLowerCase())) {
                        //adding the element to filtered list
                        filterdNames.add(s);
                    }
                }

                // Any non-empty query shows its matches, an empty list when nothing matches.
                if (!newText.equals("")) {
                    adapter.tasks = filterdNames;
                    adapter.notifyDataSetChanged();
                }
                if (newText.equals("")) {
                    // Puts back the fragment's own tasks list object rather than the filtered
                    // copy, so the adapter again shows the full list.
                    adapter.tasks = tasks;
                    adapter.notifyDataSetChanged();
                }
                // true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit to the SearchView's default handling; filtering has already
                // happened on each text change.
                return false;
            }

        });


    }

    /**
     * The cast requires the host to be MainActivity; any other activity throws ClassCastException
     * here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).stickyListener = this::setSticky;
    }

    @Override
    public void setSticky(Boolean sticky) {
        // Unboxing a null Boolean throws NullPointerException; false does nothing.
        if (sticky) {
            AsyncTask.execute(new TaskLoader(this));
        }

    }

    @Override
    public void setStatus(final String status, final int id) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread because Room rejects queries on the main thread by
                // default.
                taskDao.updateTaskStatus(status, id);

                // Waits 2000 ms on the main thread after the update, then starts TaskLoader in the
                // background; notifyDataSetChanged runs right away, alongside that loader rather
                // than after it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        AsyncTask.execute(new TaskLoader(TaskFragment.this));
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        });
    }

}
