package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * A listener that holds its view weakly.
 */
public abstract class WeakListenerBase {

  public final WeakReference<View> viewRef;

  public WeakListenerBase(View view) {
    this.viewRef = new WeakReference<>(view);
  }

  /** The live view's tree observer, or null once the view is gone or its observer is dead. */
  public ViewTreeObserver getViewTreeObserver() {
    View view = viewRef.get();
    if (view == null) {
      return null;
    }
    ViewTreeObserver observer = view.getViewTreeObserver();
    return observer.isAlive() ? observer : null;
  }
}
