/*
 * Global-layout listener that holds its delegate only weakly. Each layout event is forwarded while
 * the delegate is alive; once it has been collected, the wrapper removes itself from the view's
 * tree observer.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends WeakListenerBase
    implements ViewTreeObserver.OnGlobalLayoutListener {

  public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

  public WeakGlobalLayoutListener(
          View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    super(view);
    // The weak reference means this wrapper, while registered, does not keep the delegate alive.
    listenerRef = new WeakReference<ViewTreeObserver.OnGlobalLayoutListener>(listener);
  }

  public void attach(ViewTreeObserver viewTreeObserver) {
    viewTreeObserver.addOnGlobalLayoutListener(this);
  }

  public void detach(ViewTreeObserver viewTreeObserver) {
    viewTreeObserver.removeOnGlobalLayoutListener(this);
  }

  @Override
  public void onGlobalLayout() {
    ViewTreeObserver.OnGlobalLayoutListener source = listenerRef.get();
    if (source == null) {
      // The observer comes from the base class built with the view; when it is null, the
      // registration is left in place.
      ViewTreeObserver viewTreeObserver = getViewTreeObserver();
      if (viewTreeObserver != null) {
        detach(viewTreeObserver);
      }
    } else {
      source.onGlobalLayout();
    }
  }
}
