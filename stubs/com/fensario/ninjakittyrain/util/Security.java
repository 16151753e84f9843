package com.fensario.ninjakittyrain.util;

public class Security {
	public static String rsa = "";
}
