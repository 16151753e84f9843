package com.fensario.ninjakittyrain.util;

import java.util.Set;

/**
 * Stand-in for the in-app billing inventory: the SKUs bought on this device and not yet consumed.
 */
public class Inventory {
	private final Set<String> owned;

	public Inventory(Set<String> owned) {
		this.owned = owned;
	}

	public Purchase getPurchase(String sku) {
		return owned.contains(sku) ? new Purchase(sku) : null;
	}
}
