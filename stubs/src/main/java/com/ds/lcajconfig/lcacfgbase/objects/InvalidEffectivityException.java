// Stand-in for the configuration module's invalid effectivity error.
package com.ds.lcajconfig.lcacfgbase.objects;

public class InvalidEffectivityException extends Exception
{
	public InvalidEffectivityException(String message)
	{
		super(message);
	}
}
