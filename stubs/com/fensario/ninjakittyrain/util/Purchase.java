package com.fensario.ninjakittyrain.util;

public class Purchase {
	public String getSku() { return null; }
}
