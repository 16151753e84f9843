package com.fensario.ninjakittyrain.util;

/**
 * Stand-in for the in-app billing helper's result: only whether the call succeeded.
 */
public class IabResult {
	private final boolean success;

	public IabResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
