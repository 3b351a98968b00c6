/*
 * Forwards each onRequest call unchanged to the host's callbacks, cast to HostCallbacks.
 */
package app.core;

import app.client.Request;

public final class ForwardingListener extends ForwardingListenerBase {
    public final Host host;

    public ForwardingListener(Host host) {
        this.host = host;
    }

    @Override
    public final void onRequest(Request request) {
        ((HostCallbacks) host.callbacks).onRequest(request);
    }
}
