package core;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Stand-in for a crypto library type (see README): the ChaCha20-Poly1305 key proto, parsed by
 * Tink.
 */
public final class ChaChaKeyProto {

  public final ChaCha20Poly1305Key proto;

  private ChaChaKeyProto(ChaCha20Poly1305Key proto) {
    this.proto = proto;
  }

  public static ChaChaKeyProto parseFrom(byte[] value, ExtensionRegistryLite registry) throws InvalidProtoException {
    try {
      return new ChaChaKeyProto(ChaCha20Poly1305Key.parseFrom(value, registry));
    } catch (InvalidProtocolBufferException e) {
      throw new InvalidProtoException(e);
    }
  }

  public int getVersion() {
    return proto.getVersion();
  }

  public ByteString getKeyValue() {
    return proto.getKeyValue();
  }
}
