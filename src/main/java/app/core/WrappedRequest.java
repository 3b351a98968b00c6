/*
 * Wraps a Request, passing its payload and the int to the base wrapper while keeping the request
 * itself.
 */
package app.core;

import app.client.Request;

public final class WrappedRequest extends BaseWrapper {
    public final Request request;

    public WrappedRequest(int i, Request request) {
        // The request must be non-null, because its payload is read in the constructor.
        super(request.payload, i);
        this.request = request;
    }
}
