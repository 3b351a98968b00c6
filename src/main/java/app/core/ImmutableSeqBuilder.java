/*
 * Rejects nulls as each item is added. build copies the items into a new array, so later adds
 * leave already built lists unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items for an ImmutableSeq.
 */
public final class ImmutableSeqBuilder {

  public final List<Object> items = new ArrayList<>();

  public ImmutableSeqBuilder add(Object item) {
    items.add(Assertions.checkNotNull(item));
    return this;
  }

  public ImmutableSeq build() {
    return ImmutableSeq.fromArray(items.size(), items.toArray());
  }
}
