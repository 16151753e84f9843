package com.fensario.ninjakittyrain.utils;

/**
 * The pieces of the store key are kept hidden from a reader. Their key cannot be known here, so
 * no decoding is done: the text is returned as it is stored.
 */
public class Encrypt {
	public static String xorDecrypt(String text, String key) {
		return text;
	}
}
