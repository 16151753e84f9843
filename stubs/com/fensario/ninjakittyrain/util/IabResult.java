package com.fensario.ninjakittyrain.util;

public class IabResult {
	public boolean isSuccess() { return false; }
	public boolean isFailure() { return true; }
}
