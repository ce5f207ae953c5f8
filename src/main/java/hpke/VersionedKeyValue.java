/*
 * Message holding an int version (field 1) and a ByteString key value (field 2). A single
 * DEFAULT_INSTANCE, created in the static block, anchors newBuilder, parseFrom and every branch of
 * h. The h method dispatches on MethodToInvoke to create instances, builders, field metadata and a
 * lazily built shared parser.
 */
package hpke;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a3_2;
import com.google.crypto.tink.shaded.protobuf.d1_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.f3_2;
import com.google.crypto.tink.shaded.protobuf.o0_2;

public final class VersionedKeyValue extends
    f1_2 implements
    VersionedKeyValueOrBuilder {
public VersionedKeyValue() {
  // Starting from ByteString.EMPTY means getKeyValue never returns null on a new instance.
  keyValue_ = ByteString.EMPTY;
}
public static final int VERSION_FIELD_NUMBER = 1;
private int version_;
public final int getVersion() {
  return version_;
}
public static void clearVersion(VersionedKeyValue message) {
  
  // Resets the version to 0, the default an int field starts with.
  message.version_ = 0;
}

public static final int KEY_VALUE_FIELD_NUMBER = 2;
private ByteString keyValue_;
public final ByteString getKeyValue() {
  return keyValue_;
}
public static void setKeyValue(
    VersionedKeyValue message, ByteString value) {
  // Throws NullPointerException on null before assigning, so this setter never stores null.
  value.getClass();
  
  message.keyValue_ = value;
}

public static VersionedKeyValueBuilder newBuilder() {
  // A ClassCastException follows if the object returned is not a VersionedKeyValueBuilder.
  return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.g();
}
public static VersionedKeyValue parseFrom(
    ByteString value,
    o0_2 extensionRegistry)
    throws InvalidProtocolBufferException {
  return (VersionedKeyValue) q(
      DEFAULT_INSTANCE, value, extensionRegistry);
}

@java.lang.Override
public final Object h(
    GeneratedMessageLite$MethodToInvoke method) {
  switch (method) {
    case NEW_MUTABLE_INSTANCE: {
      return new VersionedKeyValue();
    }
    case NEW_BUILDER: {
      return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
    }
    case BUILD_MESSAGE_INFO: {
        // Field names are listed in field-number order, version_ then keyValue_.
        Object[] objects = new Object[] {
          "version_",
          "keyValue_",
        };
        String info =
            "";
        return new f3_2(
            DEFAULT_INSTANCE, info, objects);
    }
    case GET_DEFAULT_INSTANCE: {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER: {
      // Reads the volatile field once, then checks again inside the lock, so concurrent callers
      // create at most one parser and all of them get the same one.
      a3_2<VersionedKeyValue> parser = PARSER;
      if (parser == null) {
        synchronized (VersionedKeyValue.class) {
          parser = PARSER;
          if (parser == null) {
            parser =
                new d1_2();
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Boxed byte 1 reports the message as already initialised.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
  }
  // Reached only for constants without a case; every case above returns.
  throw new UnsupportedOperationException();
}


private static final VersionedKeyValue DEFAULT_INSTANCE;
static {
  // Must be assigned here before newBuilder, parseFrom or h use it, or they would see null.
  DEFAULT_INSTANCE = new VersionedKeyValue();
  f1_2.t(
      VersionedKeyValue.class, DEFAULT_INSTANCE);
}

private static volatile a3_2<VersionedKeyValue> PARSER;

}
