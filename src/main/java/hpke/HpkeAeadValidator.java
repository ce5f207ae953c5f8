/*
 * EnumVerifier that accepts only numbers HpkeAead knows; the shared INSTANCE holds no state.
 */
package hpke;

import com.google.crypto.tink.proto.HpkeAead;
import com.google.crypto.tink.shaded.protobuf.Internal.EnumVerifier;

public final class HpkeAeadValidator implements EnumVerifier {
  public static final HpkeAeadValidator INSTANCE = new HpkeAeadValidator();

  @java.lang.Override
  public final boolean isInRange(int number) {
    // An unknown number makes forNumber return null, so the check answers false.
    return HpkeAead.forNumber(number) != null;
  }
}
