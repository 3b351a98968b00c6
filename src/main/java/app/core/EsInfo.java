package app.core;

/**
 * Describes an elementary stream that a packet reader is set up for.
 */
public final class EsInfo {
}
