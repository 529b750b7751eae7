package com.tp.pg.util;

public class CryptoLibrary {

	/** This array is a lookup table that translates 6-bit positive integer index values into their "Base64 Alphabet" equivalents as specified 
	 Table 1 of RFC 2045. */

	static final char encodeTable[] = new char[64];

	/** This is a lookup table that translates unicode characters drawn from the "Base64 Alphabet" (as specified in Table 1 of RFC 2045) 
	into their 6-bit positive integer equivalents. Characters that are not in the Base64 alphabet but fall within the bounds of the array 
	are translated to -1. */

	static final int decodeTable[] = new int[256];
	static {
		int i;

		// build translation tables

		for (i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}

		for (i = 0; i <= 25; i++) {
			encodeTable[i + 26] = (char) ('a' + i);
		}

		for (i = 0; i <= 9; i++) {
			encodeTable[i + 52] = (char) ('0' + i);
		}

		encodeTable[62] = '+';
		encodeTable[63] = '/';

		for (i = 0; i < 256; i++) {
			decodeTable[i] = -1;
		}

		for (i = 0; i < 64; i++) {
			decodeTable[encodeTable[i]] = i;
		}

		decodeTable[61] = -2;
	}

	/**
	 * Decrypt a String encoded in Base64. Characters outside the "Base64 alphabet" as defined by RFC 2045 are skipped.
	 * 
	 * @param input
	 *            the String to decode.
	 * 
	 * @return the decoded bytes.
	 */
	public static byte[] decrypt(String input) {

		input.trim();

		byte[] bytes = new byte[(input.length() / 4) * 3];
		int byteIndex = 0;

		// using a state machine model

		// initialize state machine for our decoding operation.

		final int initialState = 0;
		final int state1 = 1;
		final int state2 = 2;
		final int state3 = 3;

		int state = initialState;
		int headValue = 0;
		int index = 0;

		int inputLength = input.length();
		int equalSignCount = 0;

		for (index = 0; index < inputLength; index++) {

			char c = input.charAt(index);

			int bits = (c > 255 ? -1 : decodeTable[c]);

			switch (bits) {
			case -1:
				continue;

			case -2:
				equalSignCount++;
				bits = 0;
				break;
			}

			switch (state) {

			case initialState:
				headValue = bits;
				state = state1;
				break;

			case state1:
				headValue <<= 6;
				headValue |= bits;
				state = state2;
				break;

			case state2:
				headValue <<= 6;
				headValue |= bits;
				state = state3;
				break;

			case state3:
				headValue <<= 6;
				headValue |= bits;

				bytes[byteIndex + 2] = (byte) (headValue);
				headValue >>>= 8;
				bytes[byteIndex + 1] = (byte) (headValue);
				headValue >>>= 8;
				bytes[byteIndex] = (byte) (headValue);
				byteIndex += 3;
				state = initialState;
				break;
			}

		}

		int length = byteIndex - equalSignCount;

		byte[] trimedByteArray = null;
		if (bytes.length != length) {
			trimedByteArray = new byte[length];
			System.arraycopy(bytes, 0, trimedByteArray, 0, length);
		} else {
			trimedByteArray = bytes;
		}
		return trimedByteArray;
	}

	/**
	 * Base64 encode the given block of data using RFC2045-defined encoding, wrapping lines with CRLF.
	 * 
	 * @param binaryData
	 *            the bytes to encode.
	 * 
	 * @return the encoded version of the given bytes.
	 */
	public static String encrypt(byte binaryData[]) {

		// encoding has 4 output bytes for each 3 input bytes, with the last
		// partial group rounded up to a full group
		int outputLength = ((binaryData.length + 2) / 3) * 4;

		// RFC 2045 requires that we output no more than 76 bytes per line,
		// followed by a Carriage Return, Line Feed Sequence. Calculate the
		// total number of additional bytes required to encode the extra
		// CRLFs.
		outputLength += ((outputLength - 1) / 76) * 2;

		StringBuffer encodedString = new StringBuffer(outputLength);

		int inputIndex = 0;
		int inputEnd = binaryData.length / 3 * 3, inputValue = 0;
		int inputsRemaining = binaryData.length - inputEnd;
		int inputByte_0, inputByte_1, inputByte_2; // our three input bytes,
		// promoted to ints

		// RFC 2045 requires that no lines be longer than 76 bytes. We keep
		// track of how many bytes we've appended since last adding a CRLF.
		int lineOutputCursor = 0;

		while (inputIndex < inputEnd) {

			// Convert 3 bytes -- stored in 8-bit signed bytes -- into 4 6-bit
			// values that we can index into encodeTable with. We have to pull
			// off the sign bits from the source bytes by ANDing with 0x000000FF,
			// and switch to unsigned, the better to push off the high end of
			// our ints with >>>.

			lineOutputCursor += 4;

			if (lineOutputCursor > 76) {
				encodedString.append("\r\n");
				lineOutputCursor = 0;
			}

			inputValue = binaryData[inputIndex + 0] & 0x000000FF;
			inputValue <<= 8;
			inputValue |= binaryData[inputIndex + 1] & 0x000000FF;
			inputValue <<= 8;
			inputValue |= binaryData[inputIndex + 2] & 0x000000FF;
			inputIndex += 3;

			inputByte_2 = inputValue;

			inputValue >>>= 6;

			inputByte_1 = inputValue;

			inputValue >>>= 6;

			inputByte_0 = inputValue;

			inputValue >>>= 6;

			encodedString.append(encodeTable[inputValue & 0x0000003F]);
			encodedString.append(encodeTable[(inputByte_1 >>> 6) & 0x0000003F]);
			encodedString.append(encodeTable[(inputByte_1) & 0x0000003F]);
			encodedString.append(encodeTable[(inputByte_2 & 0x0000003F)]);
		}

		// Output a final 4 bytes based on the amount of input remaining.
		switch (inputsRemaining) {

		case 1:

			// One byte left over: encode it zero-padded and keep two
			// characters, followed by two padding signs

			lineOutputCursor += 4;

			if (lineOutputCursor > 76) {
				encodedString.append("\r\n");
			}

			byte[] intermediateBytes = new byte[3];
			intermediateBytes[0] = binaryData[inputEnd];

			String encodedLastBytes = encrypt(intermediateBytes).substring(0, 2);

			encodedString.append(encodedLastBytes).append("==");
			break;

		case 2: // Two 8-bit bytes leftover

			// Encode them zero-padded and keep three characters, followed by
			// one padding sign

			lineOutputCursor += 4;

			if (lineOutputCursor > 76) {
				encodedString.append("\r\n");
			}

			byte[] b = new byte[3];
			b[0] = binaryData[inputEnd];
			b[1] = binaryData[inputEnd + 1];

			String encodedLastByte = encrypt(b).substring(0, 3);

			encodedString.append(encodedLastByte).append("=");
			break;

		case 0:
		default:

			// We're done. The last triplet we processed created a completed
			// output
			// set of four bytes. No padding necessary
		}

		return encodedString.toString();
	}

	public static void main(String[] args) {

		String encrypt = CryptoLibrary.encrypt("10000".getBytes());
		System.out.println("ENCRYPTED------------>>" + encrypt);
		byte[] decrypt = CryptoLibrary.decrypt(encrypt);
		String string = new String(decrypt).trim();
		System.out.println("DECRYPTED------------>>" + string);

	}
}
