package com.fensario.ninjakittyrain.util;

/**
 * Stand-in for the in-app billing signature check: only the key that BuyActivity decodes the store
 * key's pieces with. It cannot be known, so it is empty and nothing is checked with it.
 */
public class Security {
	public static String rsa = "";
}
