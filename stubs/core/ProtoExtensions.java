package core;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for a crypto library type (see README): the extension registry key protos are parsed
 * with (Tink's empty one).
 */
public final class ProtoExtensions {

  public static final ExtensionRegistryLite REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

  private ProtoExtensions() {
  }
}
