package com.sydarix;

public final class R
{
	private R() {}

}
