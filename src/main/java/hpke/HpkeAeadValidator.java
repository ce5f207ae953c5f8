package hpke;

import com.google.crypto.tink.proto.HpkeAead;
import com.google.crypto.tink.shaded.protobuf.o1_2;

public final class HpkeAeadValidator implements o1_2 {
  public static final HpkeAeadValidator INSTANCE = new HpkeAeadValidator();

  @java.lang.Override
  public final boolean isInRange(int number) {
    return HpkeAead.forNumber(number) != null;
  }
}
