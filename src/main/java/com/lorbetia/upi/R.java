package com.lorbetia.upi;

public final class R {
	private R() {}
}
