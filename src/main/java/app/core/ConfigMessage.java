/*
 * Protobuf-lite message whose single default instance is created and registered when the class
 * loads; newBuilder and parseFrom both start from that default. getType and the static setType
 * read and write flags_ directly.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigMessage extends GeneratedMessageLite
		implements MessageLiteOrBuilder {

	private static final ConfigMessage DEFAULT_INSTANCE;
	private int flags_;
	private int rules_;

	static {
		ConfigMessage configMessage = new ConfigMessage();
		DEFAULT_INSTANCE = configMessage;
		// Registering ties the default instance to the class, so the protobuf runtime can look it
		// up by class.
		GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
	}

	public final int getType() {
		return this.flags_;
	}

	public static ConfigMessageBuilder newBuilder() {
		return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ConfigMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
		return (ConfigMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
	}

	public static void setType(ConfigMessage configMessage, int i) {
		configMessage.flags_ = i;
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite messageLite, int i) {
		// Dispatches on the runtime's method code minus one: 0 returns the byte 1, 2 returns the
		// schema info, 3 a new empty message, 4 a new builder and 5 the default instance. Code 1
		// and any other code return null.
		int i2 = i - 1;
		if (i2 == 0) {
			return (byte) 1;
		}
		if (i2 != 2) {
			if (i2 != 3) {
				if (i2 == 4) {
					return new ConfigMessageBuilder(0);
				}
				if (i2 != 5) {
					return null;
				}
				return DEFAULT_INSTANCE;
			}
			return new ConfigMessage();
		}
		return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
	}
}
