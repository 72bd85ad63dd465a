/*
 * Registers, for one test, a JCA provider named AndroidKeyStore offering a KeyStore and an AES
 * KeyGenerator that share one static map. The generator files each key under the alias its
 * KeyGenParameterSpec names, and the store reads, lists and deletes those entries, so a key
 * generated by alias is found by later KeyStore lookups. before() clears the map and replaces any
 * provider of that name; after() undoes both, so keys never carry over between tests.
 */
package jp.co.norladex.elnolio;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.rules.ExternalResource;

/**
 * Stands in, for tests only, for the platform's "AndroidKeyStore" provider, which Robolectric
 * lacks: MasterKeys / EncryptedSharedPreferences (the splash stores CLIENT_ID there) ask it for an
 * AES key by alias. Keys are generated with the JDK and held in memory for the test's run.
 * A JUnit rule: {@code @Rule public TestKeyStore keyStore = new TestKeyStore();} registers it for
 * one test and removes it afterwards (the provider list is the JVM's, shared by all tests).
 */
public final class TestKeyStore extends ExternalResource {

    /**
     * Must equal the platform's provider name, since callers ask for it by that string; it is also
     * the KeyStore type the provider serves.
     */
    static final String NAME = "AndroidKeyStore";
    /**
     * Static so the separate Store and Generator instances the JCA creates see the same keys; a
     * ConcurrentHashMap allows any thread to use them.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    @Override
    protected void before() {
        KEYS.clear();
        // Removes a provider left by an earlier run first, because addProvider ignores a name
        // already installed and returns -1.
        Security.removeProvider(NAME);
        Security.addProvider(new KeyProvider());
    }

    @Override
    protected void after() {
        Security.removeProvider(NAME);
        KEYS.clear();
    }

    static final class KeyProvider extends Provider {
        KeyProvider() {
            super(NAME, "1.0", "test stand-in for AndroidKeyStore");
            // newInstance is overridden to construct the classes directly rather than loading them
            // by class name through reflection.
            putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }
    }

    /** An AES key generator that files each key under the alias its KeyGenParameterSpec names. */
    static final class Generator extends KeyGeneratorSpi {
        private String alias;
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            // Keeps the existing SecureRandom when null is passed, so the generator always has a
            // source of random bytes.
            this.random = random != null ? random : this.random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other spec throws ClassCastException. A
            // key size of zero or less leaves the current size, 256 bits unless changed.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) {
                bits = spec.getKeySize();
            }
            engineInit(random);
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // The size is taken as given, in bits; this path sets no alias, so a key made after it
            // is filed only if an earlier spec left one.
            bits = keysize;
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Key length in bytes is bits / 8: 256 bits gives 32 bytes, 128 gives 16.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A key is filed only when a spec supplied an alias; generating again under the same
            // alias replaces the earlier key.
            if (alias != null) {
                KEYS.put(alias, key);
            }
            return key;
        }
    }

    /** The key store view of the generated keys (secret keys only, no certificates). */
    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept, so a present entry reports the current time on each call.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing is written or read: keys live only in KEYS, which after() clears.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
