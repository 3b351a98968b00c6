/*
 * Builder for SecondaryMessage that starts from its default instance; the int constructor ignores
 * its argument.
 */
package app.core;

public final class SecondaryMessageBuilder extends GeneratedBuilder implements
        MessageLiteOrBuilder {

    public SecondaryMessageBuilder() {
        super(SecondaryMessage.getDefaultInstance());
    }

    public SecondaryMessageBuilder(int i) {
        super(SecondaryMessage.getDefaultInstance());
    }
}
