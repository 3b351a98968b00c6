package app.core;

/**
 * One item of a track's metadata.
 */
public interface MetadataEntry {
}
