/*
 * Interface that extends MessageLiteOrBuilder with no added members.
 */
package hpke;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface ParamsSetOrBuilder extends
    MessageLiteOrBuilder {
}
