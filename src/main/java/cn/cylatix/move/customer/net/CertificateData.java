/*
 * Mutable holder for one KeyStore: it is null until setKeyStore runs, and getKeyStore returns the
 * last value set.
 */
package cn.cylatix.move.customer.net;

import java.security.KeyStore;

public final class CertificateData {

    private KeyStore keyStore;

    public final KeyStore getKeyStore() {
        return keyStore;
    }

    public final void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }
}
