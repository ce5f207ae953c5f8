/*
 * Registers an in-memory "AndroidKeyStore" provider with the JCA, so code that asks for that key
 * store, or for AES key generation from that provider, works on the JVM. The provider maps its
 * KeyStore and KeyGenerator service names to the nested Store and AesGenerator classes. Both
 * classes read and write the object's single keys map. A key made by AesGenerator can therefore be
 * read at once through Store under its keystore alias. install must run before any code asks for
 * the provider.
 */
package com.torsario.parsai.auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test stand-in for the platform's "AndroidKeyStore" JCA provider, which the JVM under Robolectric
 * lacks: an in-memory key store and an AES key generator taking KeyGenParameterSpec. Keys are
 * plain software keys; nothing else of the platform keystore is imitated.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by Store and AesGenerator and keyed by alias; a concurrent map, so reads and writes
     * from different threads need no extra locking.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Returns early when a provider of this name is already registered, so every test's setup
        // can call install and the provider is added only once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test stand-in") {
            init {
                // Each entry maps "Type.Algorithm" to a class name.
                // KeyStore.getInstance("AndroidKeyStore") and KeyGenerator.getInstance("AES",
                // provider) resolve through these entries and create the class with its no-arg
                // constructor, so Store and AesGenerator must stay named, public classes.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    /**
     * Holds key entries only: no certificate is ever stored, so each certificate lookup returns
     * null or false, and adding a certificate entry throws.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so an alias that is present reports the moment of the
         * query.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * The password and chain are ignored, and an existing entry under the same alias is
         * replaced.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the aliases into a list first, so later changes to the map do not show up in an
         * enumeration already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so load(null), or a load with any stream or parameter, leaves
         * the shared map as it is.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    /**
     * Makes AES keys only after init with a KeyGenParameterSpec: the spec's alias decides where
     * the key is stored, and its key size decides how long the key is.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        /**
         * Replaces only the source of randomness; the spec stays unset, so generating a key after
         * only this init fails with "KeyGenParameterSpec required".
         */
        override fun engineInit(random: SecureRandom) {
            this.random = random
        }

        /**
         * Any parameter spec other than KeyGenParameterSpec fails here with a ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: error("KeyGenParameterSpec required")
            // keySize is in bits, so a 256-bit spec gives 32 random bytes and a 128-bit spec gives
            // 16.
            val bytes = ByteArray(spec.keySize / 8).also { random.nextBytes(it) }
            // The key goes into the shared map as it is returned, so a later KeyStore.getKey on
            // the same alias finds it without a separate setKeyEntry call.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }
}
