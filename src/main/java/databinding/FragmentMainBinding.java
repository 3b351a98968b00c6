/*
 * Holds final references to the list, the emptyView text and the search box of layout
 * fragment_main. Screen code can then read them as fields instead of looking each one up by id,
 * and only the constructor sets them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_main.
 */
public final class FragmentMainBinding {

    public final RecyclerView dataRecyclerview;
    public final TextView emptyView;
    public final SearchView searchview;

    public FragmentMainBinding(ConstraintLayout rootView, View actionbar, FrameLayout adView, RecyclerView dataRecyclerview,
            TextView emptyView, SearchView searchview) {
        this.dataRecyclerview = dataRecyclerview;
        this.emptyView = emptyView;
        this.searchview = searchview;
    }
}
