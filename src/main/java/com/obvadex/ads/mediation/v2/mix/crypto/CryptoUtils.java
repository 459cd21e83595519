package com.obvadex.ads.mediation.v2.mix.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encryption: AES-128-GCM under a fresh random key per request, with the nonce derived
 * from a per-request password. Ciphertext and the auth token are Base64 text; the token carries
 * the password and key as "password:key" so the server can decrypt the body and encrypt its reply.
 */
public final class CryptoUtils {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private CryptoUtils() {
    }

    public static String generateAesKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static String generateDynamicPassword() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    public static String encrypt(String body, String password, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, password, key).doFinal(body.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** The plain text of a Base64 ciphertext, or null if it isn't one under this password and key. */
    public static String decrypt(byte[] data, String password, String key) {
        try {
            byte[] in = Base64.decode(new String(data, StandardCharsets.UTF_8).trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, password, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildAuthToken(String password, String key) {
        return Base64.encodeToString((password + ":" + key).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String password, String key) throws Exception {
        byte[] nonce = new byte[12];
        System.arraycopy(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 0, nonce, 0, 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }
}
