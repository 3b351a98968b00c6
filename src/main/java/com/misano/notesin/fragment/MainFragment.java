/*
 * Shows saved notes in a two-column staggered grid, with a search box that filters them by title
 * or description. A back press brings up a confirmation dialog before the app leaves. onCreateView
 * builds the view binding by hand. onStart gets the shared database, creates the adapter over the
 * notes list, and passes the fragment to both the adapter and a LoadNotesTask run off the main
 * thread. Search swaps the adapter between filtered copies and this same notes list, and the exit
 * dialog relies on the context stored in onAttach.
 */
package com.misano.notesin.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.storage.NoteChangeListener;
import app.storage.NoteDao;

import com.misano.notesin.database.AppDatabase;

import ads.InterstitialLoadHandler;

import app.core.ViewBindings;

import app.adapter.NotesAdapter;

import app.listeners.LoadNotesTask;

import model.NotesModel;

import databinding.FragmentMainBinding;

import java.util.ArrayList;

import y2.e_2;

public class MainFragment extends Fragment implements NoteChangeListener, SharedPreferences.OnSharedPreferenceChangeListener{

    /**
     * Full unfiltered list; the adapter is handed this same object, and an empty query points the
     * adapter back at it.
     */
    public ArrayList<NotesModel> notes = new ArrayList<>();

    public static final int INITIAL_POSITION = 0;

    //db link
    public NoteDao noteDao;

    //binding
    public FragmentMainBinding binding;

    public NotesAdapter notesAdapter;

    //for listener
    public Context context;

    //db
    public AppDatabase database;



    //bind
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from the container are applied; the
        // fragment manager attaches the returned view.
        View root = getLayoutInflater().inflate(task.notes.notespin.notepad.notas.primechaniya.R.layout.fragment_main, null, false);
        // id of the view being looked up, reported if it is missing
        int id = task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar;
        // Each required child is looked up in turn, and id is advanced just before each lookup so
        // that a missing view is named in the exception. All five must be found for binding to be
        // set.
        View actionbar = ViewBindings.findChildViewById(root, task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar);
        if (actionbar != null) {
            id = task.notes.notespin.notepad.notas.primechaniya.R.id.adView;
            FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, task.notes.notespin.notepad.notas.primechaniya.R.id.adView);
            if (adView != null) {
                id = task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview;
                RecyclerView dataRecyclerview = (RecyclerView) ViewBindings.findChildViewById(root,
                        task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview);
                if (dataRecyclerview != null) {
                    id = task.notes.notespin.notepad.notas.primechaniya.R.id.noitem;
                    TextView noitem = (TextView) ViewBindings.findChildViewById(root, task.notes.notespin.notepad.notas.primechaniya.R.id.noitem);
                    if (noitem != null) {
                        id = task.notes.notespin.notepad.notas.primechaniya.R.id.searchview;
                        SearchView searchview = (SearchView) ViewBindings.findChildViewById(root,
                                task.notes.notespin.notepad.notas.primechaniya.R.id.searchview);
                        if (searchview != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            binding = new FragmentMainBinding(rootLayout, actionbar, adView, dataRecyclerview, noitem, searchview);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onStart() {
        super.onStart();

        database = AppDatabase.getInstance(getContext());

        // load the interstitial ad
        e_2.a_2 requestBuilder = new e_2.a_2();
        i3.a_2.c(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(requestBuilder), new InterstitialLoadHandler());

        noteDao = database.notesDao();
        // binding was set in onCreateView, which runs before onStart.
        RecyclerView recyclerView = binding.dataRecyclerview;

        //initialise adapter
        notesAdapter = new NotesAdapter(notes,this,getActivity());

        // Two columns laid out vertically, with items keeping their own heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(notesAdapter);

        // Runs on AsyncTask's background executor instead of the main thread, with the fragment
        // passed in.
        AsyncTask.execute(new LoadNotesTask(this));

        //setonclicklistener
        binding.searchview.setOnClickListener(view -> {
            // Expands on tap so the whole box opens the text field, not only the search icon.
            binding.searchview.onActionViewExpanded();
        });

        binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String str) {
                // Each keystroke rebuilds the matches from the full notes list, so deleting
                // characters widens the results again. Matching is case-insensitive on title or
                // description: the query "Shop" matches a note titled "shopping list".
                ArrayList<NotesModel> filteredList = new ArrayList<>();
                for (NotesModel item : notes)
                {
                    if (item.title.toLowerCase().contains(str.toLowerCase()) || item.description.toLowerCase().contains(str.toLowerCase()))
                    {
                        filteredList.add(item);
                    }
                }

                // Any non-empty query shows its matches, an empty list when nothing matches.
                if (!str.equals(""))
                {
                    notesAdapter.notes = filteredList;

                    notesAdapter.notifyDataSetChanged();
                }

                // Clearing the query restores the full list instead of an empty filtered one.
                if (str.equals(""))
                {
                    notesAdapter.notes = notes;

                    notesAdapter.notifyDataSetChanged();
                }
                // Returning true marks the change as handled.
                return true;
            }
        });

        // Enabled from the start, so every back press while this fragment's view is alive shows
        // the dialog instead of the default back action.
        OnBackPressedCallback callback =  new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                AlertDialog.Builder exit_alert = new AlertDialog.Builder(MainFragment.this.context);
                exit_alert.setTitle("Exit");
                exit_alert.setMessage("Are you sure you want to exit?");
                DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
                    // Sends the task to the background, then finishes the activity.
                    MainFragment.this.getActivity().moveTaskToBack(true);
                    MainFragment.this.getActivity().finish();
                };
                exit_alert.setPositiveButton("Yes", positiveListener);
                exit_alert.setNegativeButton("No", new ExitConfirmListener());
                exit_alert.create().show();
            }
        };
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tied to the view lifecycle, so the callback is removed when the fragment's view is
        // destroyed.
        dispatcher.addCallback(viewLifecycleOwner, callback);

    }

    //Override methods
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefs.getString("fontsize", "12");
        prefs.getString("notification", "false");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the back callback in onStart can build its exit dialog.
        this.context = context;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
