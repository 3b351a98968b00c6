/*
 * Keeps final references to the RecyclerView, menu image, emptyView text and search box of
 * fragment_task, set once by the constructor so code can use them without finding each by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_task.
 */
public final class TaskFragmentBinding {

    public final RecyclerView dataRecyclerview;
    public final ImageView menu;
    public final TextView emptyView;
    public final SearchView searchview;

    public TaskFragmentBinding(ConstraintLayout rootView, View actionbar, RecyclerView dataRecyclerview, ImageView menu,
            TextView emptyView, SearchView searchview) {
        this.dataRecyclerview = dataRecyclerview;
        this.menu = menu;
        this.emptyView = emptyView;
        this.searchview = searchview;
    }
}
