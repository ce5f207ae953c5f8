package hpke;

import com.google.crypto.tink.shaded.protobuf.n2_2;

public interface ParamsOrBuilder extends
    n2_2 {
}
