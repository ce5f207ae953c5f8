/*
 * Builder for one message type: it keeps the default instance handed to its constructor and
 * returns it from getDefaultInstanceForType, while clone and mergeFrom delegate to inherited
 * methods.
 */
package hpke;

import com.google.crypto.tink.shaded.protobuf.c1_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.m2_2;

public final class AeadParamsBuilder extends
    c1_2 implements
    AeadParamsOrBuilder {
  @java.lang.Override
  public final Object clone() {
    return c_5();
  }

  @java.lang.Override
  public final f1_2 getDefaultInstanceForType() {
    return c;
  }

  @java.lang.Override
  public final m2_2.a mergeFrom(byte[] data) {
    // Passes the whole array, from offset 0 to data.length, to the inherited range method, then
    // returns this so calls can be chained.
    f(data, 0, data.length);
    return this;
  }

  public AeadParamsBuilder(f1_2 defaultInstance) {
    super(defaultInstance);
  }
}
