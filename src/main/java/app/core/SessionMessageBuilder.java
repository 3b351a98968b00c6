/*
 * Builder for SessionMessage that starts from its default instance; the int constructor ignores
 * its argument.
 */
package app.core;

public final class SessionMessageBuilder extends GeneratedBuilder implements
        MessageLiteOrBuilder {

    public SessionMessageBuilder() {
        super(SessionMessage.getDefaultInstance());
    }

    public SessionMessageBuilder(int i) {
        super(SessionMessage.getDefaultInstance());
    }
}
