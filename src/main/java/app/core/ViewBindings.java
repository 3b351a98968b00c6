package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the descendants of a root, as generated view bindings do.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Returns the first descendant of rootView with the given id, or null when there is none.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
