/*
 * Stores an email and API key in app-private SharedPreferences, encrypting each with an AES-GCM
 * key held in the Android Keystore, and rebuilds an ActionCallback from them. saveCredentials runs
 * each value through encrypt, which gets the key from getOrCreateSecretKey. readSecret reverses
 * this and upgrades plain-text entries. The focus and keyboard helpers share no state with the
 * credential code.
 */
package app.credentials

import android.app.Application
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.scantide.lookup.ActionCallback
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecureCredentialStore(
    private val application: Application
) {
    val prefs = application.getSharedPreferences(
        "scantide_mobile_prefs",
        Context.MODE_PRIVATE
    )
    fun saveCredentials(email: String, apiKey: String) {
        // The tier depends on both raw inputs being non-blank. For example, an email with a blank
        // key gives "starter", and the blank key is stored as "".
        val dbType = if (email.isNotBlank() && apiKey.isNotBlank()) "pro" else "starter"
        prefs.edit()
            .putString("email", encrypt(email.trim()))
            .putString("api_key", encrypt(apiKey.trim()))
            .putString("db_type", dbType)
            .apply()
    }

    // Stored as "enc:v1:<base64 iv>:<base64 ciphertext>"
    fun encrypt(value: String): String {
        // Blank values are kept as an empty string, which readSecret reports as missing.
        if (value.isBlank()) return ""

        return runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
            // The IV is read after init because the keystore picks a random one when randomized
            // encryption is required. It is saved beside the ciphertext since decryption needs the
            // same IV.
            val iv = cipher.iv
            val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            val encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP)
            val encodedValue = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            "enc:v1:$encodedIv:$encodedValue"
        }.getOrElse {
            // Any key or cipher failure surfaces here, so saveCredentials throws before writing
            // anything.
            throw IllegalStateException("Could not securely store Corvane credentials", it)
        }
    }

    fun getOrCreateSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // Encryption and decryption look up the same alias. The first call generates the key and
        // later calls reuse it.
        val existingKey = keyStore.getKey("scantide_mobile_backend_credentials_v1", null)
        if (existingKey is SecretKey) return existingKey

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        val builder = KeyGenParameterSpec.Builder(
            "scantide_mobile_backend_credentials_v1",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(true)

        builder.setUnlockedDeviceRequired(false)

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    fun readSecret(key: String): String {
        val saved = prefs.getString(key, "").orEmpty()
        if (saved.isBlank()) return ""

        // Plain values are re-stored encrypted; if that fails the entry is dropped
        if (!saved.startsWith("enc:v1:")) {
            return runCatching {
                // If encrypt throws, the entry is removed and "" is returned, so the plain value
                // is discarded.
                prefs.edit().putString(key, encrypt(saved)).apply()
                saved
            }.getOrElse {
                prefs.edit().remove(key).apply()
                ""
            }
        }

        return runCatching {
            val payload = saved.removePrefix("enc:v1:")
            // With limit 2 the payload splits at the first colon only, into IV and ciphertext.
            val parts = payload.split(":", limit = 2)
            // This return leaves readSecret itself with "", not just the runCatching block.
            if (parts.size != 2) return ""

            val iv = Base64.decode(parts[0], Base64.NO_WRAP)
            val encrypted = Base64.decode(parts[1], Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A different key, altered data or bad Base64 makes decoding or doFinal throw, and the
            // caller gets "".
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateSecretKey(),
                GCMParameterSpec(128, iv)
            )
            cipher.doFinal(encrypted).toString(Charsets.UTF_8)
        }.getOrElse {
            ""
        }
    }

    fun loadConfig(): ActionCallback = ActionCallback(
        authEmail = readSecret("email"),
        authApiKey = readSecret("api_key"),
        dbType = prefs.getString("db_type", "starter") ?: "starter"
    )

    fun focusView(view: View?) {
        if (view == null) return

        // Text editors take focus directly. Other views fall back to whatever is focused in the
        // hierarchy, then to the content root.
        val target = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.apply { requestFocus() }
        } else {
            view.rootView.findFocus()
        } ?: view.rootView.findViewById<View>(android.R.id.content)

        // The second focus request is queued on the view, and only when its window currently has
        // focus.
        if (target?.hasWindowFocus() == true) target.post { target.requestFocus() }
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // This uses the given view's window token, so the view must be attached for the keyboard
        // to close.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
