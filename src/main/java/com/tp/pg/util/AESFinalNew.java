package com.tp.pg.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESFinalNew {

	/**
	 * Decrypts Base64 text (CryptoLibrary's decoder, which skips characters outside the Base64
	 * alphabet) with AES/CBC/PKCS5Padding. Unlike AESFinal, the key comes before the IV, and
	 * failures are thrown to the caller.
	 */
	public static String decryptHxT(String encrypted, byte[] key, byte[] iv) throws UnsupportedEncodingException,
			NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return new String(cipher.doFinal(CryptoLibrary.decrypt(encrypted)), "UTF-8");
	}
}
