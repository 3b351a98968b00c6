/*
 * Click listener with an empty onClick, so a click on its view does nothing.
 */
package app.listeners;

import android.view.View;

public final class TaskClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {

        // Clicks are ignored.
    }
}
