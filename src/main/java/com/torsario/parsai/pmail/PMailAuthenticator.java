package com.torsario.parsai.pmail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Mail Authenticator that supplies the PMailAccount's email address with an empty password.
 */
public final class PMailAuthenticator extends Authenticator {
    public final PMailAccount account;

    /**
     * The account is kept by reference, so later changes to its email are seen at authentication
     * time.
     */
    public PMailAuthenticator(PMailAccount account) {
        this.account = account;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // The password is always the empty string, so servers requiring a password will reject the
        // login.
        return new PasswordAuthentication(account.getEmail(), "");
    }
}
