/*
 * Interface that extends MessageLiteOrBuilder and adds no members.
 */
package hpke;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface SealOrBuilder extends
    MessageLiteOrBuilder {
}
