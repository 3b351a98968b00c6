package core;

import app.core.OutputPrefixType;

/**
 * Stand-in for a crypto library type (see README): serialized key material with its type URL,
 * output prefix type and id requirement.
 */
public final class ParametersSerialization extends Serialization {

  public final String typeUrl;
  public final byte[] value;
  public final OutputPrefixType outputPrefixType;
  public final Integer idRequirement;

  public ParametersSerialization(String typeUrl, byte[] value, OutputPrefixType outputPrefixType, Integer idRequirement) {
    this.typeUrl = typeUrl;
    this.value = value;
    this.outputPrefixType = outputPrefixType;
    this.idRequirement = idRequirement;
  }
}
