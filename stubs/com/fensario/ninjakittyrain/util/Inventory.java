package com.fensario.ninjakittyrain.util;

public class Inventory {
	public Purchase getPurchase(String sku) { return null; }
}
