/*
 * Ticks its target once on start. Each later run ticks again while running is true and reposts
 * itself on the main-thread handler 250 ms later.
 */
package app.core;

import android.os.Handler;

import app.util.MainThread;

public final class PeriodicRunnable implements Runnable {

	public boolean running = false;
	public final Tickable target;

	public PeriodicRunnable(Tickable target) {
		this.target = target;
	}

	/**
	 * start ticks but posts nothing; the repeat begins only once run has been posted or called.
	 */
	public final void start() {
		this.running = true;
		target.tick();
	}

	@Override
	public final void run() {
		if (this.running) {
			target.tick();
			Handler handler = MainThread.handler;
			// Removing first keeps at most one post pending, so extra run calls do not stack up
			// repeats.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 250L);
		}
	}
}
