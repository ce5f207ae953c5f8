package hpke;

import com.google.crypto.tink.shaded.protobuf.n2_2;

public interface RecipientKeyOrBuilder extends
    n2_2 {
}
