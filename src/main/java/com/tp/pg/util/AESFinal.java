/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64. Text is encoded as UTF-8 in both directions, and the caller supplies the key and IV. The
 * key must be 16, 24 or 32 bytes and the IV 16 bytes, or cipher initialisation throws.
 */
package com.tp.pg.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

public class AESFinal {
	public static String decrypt(String encrypted, byte[] iv, byte[] key) {
        String decrypted = "";
        try {
        	Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        	IvParameterSpec ivspec = new IvParameterSpec(iv);
        	cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
	        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
	        // so wrapped input still decodes.
	        decrypted = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), "UTF-8");
        } catch (Throwable e) {
            // Rethrows checked failures such as a bad key or bad padding without wrapping them, so
            // this method never returns normally after an error.
            lombok.Lombok.sneakyThrow(e);
        }
        return decrypted;
    }
	public static String encrypt(String decrypted, byte[] iv, byte[] key) {
        String encrypted = "";
        try {
        	Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        	IvParameterSpec ivspec = new IvParameterSpec(iv);
        	cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        	// The basic encoder writes a single line with no wrapping, which decrypt still
        	// accepts.
        	encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(decrypted.getBytes("UTF-8")));
        } catch (Throwable e) {
            lombok.Lombok.sneakyThrow(e);
        }
        return encrypted;
    }
	
	 public static void main(String[] args) {
	       
	        try {
	              // Both arrays are 16 bytes long, which selects AES-128.
	              System.out.println("ENC  "+encrypt("testuser", "1231231212312312".getBytes(), "1231231212312312".getBytes()));
	             
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }
}
