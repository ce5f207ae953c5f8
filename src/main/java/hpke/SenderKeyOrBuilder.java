package hpke;

import com.google.crypto.tink.shaded.protobuf.n2_2;

public interface SenderKeyOrBuilder extends
    n2_2 {
}
