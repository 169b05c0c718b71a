/*
 * Encrypts a string with an RSA public key given as Base64 X.509 text: it decodes and parses the
 * key, encrypts the string's UTF-8 bytes with PKCS#1 v1.5 padding, and returns Base64 with no line
 * breaks.
 */
package com.branevex.branevex.library.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a password with the server's RSA public key (Base64 X.509), giving Base64 text.
 */
public class RSAUtils {

    public static String encryptByPublic(String plain, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // A failure in any of these steps is rethrown unchecked, so a caller gets either
            // ciphertext or an exception, never null.
            throw new IllegalArgumentException("加密失败", e);
        }
    }
}
