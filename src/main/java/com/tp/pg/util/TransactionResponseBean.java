package com.tp.pg.util;

/**
 * Holds the gateway's encrypted response and the merchant's AES key and IV.
 */
public class TransactionResponseBean {

	private String responsePayload;
	private byte[] key;
	private byte[] iv;

	public void setResponsePayload(String responsePayload) {
		this.responsePayload = responsePayload;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	public void setIv(byte[] iv) {
		this.iv = iv;
	}

	/**
	 * The response decrypted with AESFinal (AES/CBC/PKCS5Padding over Base64), or "ERR " and the
	 * cause when it cannot be decrypted with this key and IV.
	 */
	public String getResponsePayload() {
		try {
			return AESFinal.decrypt(responsePayload, iv, key);
		} catch (Exception e) {
			return "ERR " + e;
		}
	}
}
