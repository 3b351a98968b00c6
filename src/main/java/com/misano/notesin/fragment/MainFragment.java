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
import androidx.activity.i_2;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.storage.NoteChangeListener;
import app.storage.NoteDao;

import com.misano.notesin.database.AppDatabase;

import ads.InterstitialLoadHandler;

import i4.ob;

import adapter.NotesAdapter;

import loader.LoadNotesTask;

import model.NotesModel;

import databinding.FragmentMainBinding;

import java.util.ArrayList;

import y2.e_2;

public class MainFragment extends n_2 implements NoteChangeListener, SharedPreferences.OnSharedPreferenceChangeListener{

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
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view.
        View root = r().inflate(task.notes.notespin.notepad.notas.primechaniya.R.layout.fragment_main, null, false);
        // id of the view being looked up, reported if it is missing
        int id = task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar;
        View actionbar = ob.d(root, task.notes.notespin.notepad.notas.primechaniya.R.id.actionbar);
        if (actionbar != null) {
            id = task.notes.notespin.notepad.notas.primechaniya.R.id.adView;
            FrameLayout adView = (FrameLayout) ob.d(root, task.notes.notespin.notepad.notas.primechaniya.R.id.adView);
            if (adView != null) {
                id = task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview;
                RecyclerView dataRecyclerview = (RecyclerView) ob.d(root,
                        task.notes.notespin.notepad.notas.primechaniya.R.id.data_recyclerview);
                if (dataRecyclerview != null) {
                    id = task.notes.notespin.notepad.notas.primechaniya.R.id.noitem;
                    TextView noitem = (TextView) ob.d(root, task.notes.notespin.notepad.notas.primechaniya.R.id.noitem);
                    if (noitem != null) {
                        id = task.notes.notespin.notepad.notas.primechaniya.R.id.searchview;
                        SearchView searchview = (SearchView) ob.d(root,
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
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void O() {
        super.O();

        // Uses the shared singleton, so repeated calls here do not open the database again.
        database = AppDatabase.getInstance(q());

        // load the interstitial ad
        e_2.a_2 requestBuilder = new e_2.a_2();
        i3.a_2.c(o(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(requestBuilder), new InterstitialLoadHandler());

        noteDao = database.notesDao();
        RecyclerView recyclerView = binding.dataRecyclerview;

        //initialise adapter
        notesAdapter = new NotesAdapter(notes,this,o());

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager());
        recyclerView.setAdapter(notesAdapter);

        // Runs off the main thread because database reads are not allowed on the UI thread.
        AsyncTask.execute(new LoadNotesTask(this));

        //setonclicklistener
        binding.searchview.setOnClickListener(view -> {
            binding.searchview.onActionViewExpanded();
        });

        binding.searchview.setOnQueryTextListener(new SearchView.m_2() {
            @Override
            public void b() {
            }
            @Override
            public void a(String str) {
                ArrayList<NotesModel> filteredList = new ArrayList<>();
                for (NotesModel item : notes)
                {
                    // Case-insensitive substring match on title or description; a note with a null
                    // title or description throws here.
                    if (item.title.toLowerCase().contains(str.toLowerCase()) || item.description.toLowerCase().contains(str.toLowerCase()))
                    {
                        filteredList.add(item);
                    }
                }

                // When nothing matches, the adapter keeps its current list rather than showing an
                // empty one.
                if (!filteredList.isEmpty())
                {
                    notesAdapter.notesList = filteredList;

                    notesAdapter.d();
                }

                // An empty query puts the full list back, undoing any earlier filter.
                if (str.equals(""))
                {
                    // The adapter shares the notes list itself, not a copy, so later changes to
                    // notes also show through the adapter.
                    notesAdapter.notesList = notes;

                    notesAdapter.d();
                }
            }
        });

        // Enabled from the start, so this callback takes over back presses while the view exists.
        i_2 callback =  new i_2(true) {
            @Override public void a() {
                androidx.appcompat.app.d_2.a_2 exit_alert = new androidx.appcompat.app.d_2.a_2(MainFragment.this.context);
                AlertController.b_2 ac = exit_alert.a;
                ac.d = "Exit";
                ac.f = "Are you sure you want to exit?";
                DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
                    // The task moves to the back before the activity finishes, so the exit does
                    // not animate back into a previous screen.
                    MainFragment.this.o().moveTaskToBack(true);
                    MainFragment.this.o().finish();
                };
                ac.g = "Yes";
                ac.h = positiveListener;
                ac.i = "No";
                ac.j = new ExitConfirmListener();
                exit_alert.a().show();
            }
        };
        OnBackPressedDispatcher dispatcher = Y().v;
        q0_2 viewLifecycleOwner = this.c0;
        // The view lifecycle owner is null before the view is created and after it is destroyed;
        // registering then would fail.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not registered twice.
        dispatcher.a(viewLifecycleOwner, callback);

    }

    //Override methods
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        Context context = o();
        SharedPreferences prefs = context.getSharedPreferences(
                androidx.preference.e_2.a(context),
                Context.MODE_PRIVATE);
        // Both values are read and then dropped, so a preference change has no visible effect
        // here.
        prefs.getString("fontsize", "12");
        prefs.getString("notification", "false");
    }

    @Override
    public void B(Context context) {
        super.B(context);
        // Stored for the exit dialog, which is built later from this attached context.
        this.context = context;
    }

    @Override
    public void F()
    {
        super.F();
    }

    @Override
    public void K() {
        super.K();
    }


}
