package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects event parameters with their sequence numbers, in the order appended.
 */
public final class ParamsTarget {

  public final List<ParamsType> params = new ArrayList<>();
  public final List<Integer> sequences = new ArrayList<>();

  public void append(ParamsType paramsType, int sequence) {
    params.add(paramsType);
    sequences.add(sequence);
  }
}
