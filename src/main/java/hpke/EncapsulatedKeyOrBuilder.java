package hpke;

import com.google.crypto.tink.shaded.protobuf.n2_2;

public interface EncapsulatedKeyOrBuilder extends
    n2_2 {
}
