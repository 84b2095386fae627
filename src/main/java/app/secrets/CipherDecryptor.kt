package app.secrets

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Performs decryption using a remote-configured cipher.
 *
 * The config values key and iv are expected to be Base64-encoded.
 * In production, these values are fetched from Firebase Remote Config.
 *
 * To manually test this class:
 * 1. Take your plain text string (e.g. "Hello, World!") and the key/iv values from RemoteConfig.
 * 2. Go to: https://www.devglan.com/online-tools/aes-encryption-decryption
 * 3. Enter the following:
 *  -Algorithm: AES
 *  -Decrypted Input: your plain text string (e.g. "Hello, World!")
 *  -Mode: CBC (or whatever you use)
 *  -Padding: PKCS5 (default for AES)
 *  -Key Size: depending on your key length.
 *  -Key Type: Base64
 *  -IV Type: Base64
 *  -IV: the value of iv in RemoteConfig
 *  -Secret Key: the value of key in RemoteConfig
 *  -Encoding Format: Base64
 *  -Input Format: Text
 * 4. Click "ENCRYPT" and then "DECRYPT".
 * 5. The result should be your original plain text.
 *
 * If the result matches your plain text, the decryption configuration is correct.
 */
class CipherDecryptor(config: CipherConfig) {
    /**
     * Initialised once in decrypt mode with a fixed key and IV; doFinal returns it to that state,
     * so each decrypt call reuses this instance.
     */
    private val cipher: Cipher

    init {
        // The key and IV must be Base64. A decoded key or IV length that the algorithm rejects
        // throws here, so a bad config fails at construction.
        val keyBytes = Base64.decode(config.key, android.util.Base64.DEFAULT)
        val key = SecretKeySpec(keyBytes, config.algorithm)
        cipher = Cipher.getInstance(config.transformation)
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            IvParameterSpec(Base64.decode(config.iv, android.util.Base64.DEFAULT))
        )
    }

    fun decrypt(cipherText: String): String {
        // The input must be Base64. A wrong key, IV or padding throws from doFinal rather than
        // returning garbled text.
        val plainText = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT))
        return String(plainText, Charsets.UTF_8)
    }
}
