/*
 * EnumVerifier that accepts only numbers HpkeKdf knows; the shared INSTANCE holds no state.
 */
package hpke;

import com.google.crypto.tink.proto.HpkeKdf;
import com.google.crypto.tink.shaded.protobuf.Internal.EnumVerifier;

public final class HpkeKdfValidator implements EnumVerifier {
  public static final HpkeKdfValidator INSTANCE = new HpkeKdfValidator();

  @java.lang.Override
  public final boolean isInRange(int number) {
    // forNumber returns null for an unrecognised number, which gives false here.
    return HpkeKdf.forNumber(number) != null;
  }
}
