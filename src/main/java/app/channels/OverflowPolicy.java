package app.channels;

/**
 * What a full buffer does with a new value.
 */
public enum OverflowPolicy { SUSPEND, DROP_OLDEST, DROP_LATEST }
