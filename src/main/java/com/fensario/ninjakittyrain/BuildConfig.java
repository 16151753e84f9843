package com.fensario.ninjakittyrain;

public final class BuildConfig {
	  public final static boolean DEBUG = true;
}
