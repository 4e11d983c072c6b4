// Stand-in for the stream utilities' object key streamer: it carries the key to the server.
package com.dassault_systemes.enovstreamutils;

import com.dassault_systemes.vpm.idl_interfaces.VPM_NlsProductTypes.BObjectKey;

public class BObjectKeyStreamerLT
{
	private final BObjectKey _key;

	public BObjectKeyStreamerLT(BObjectKey key)
	{
		_key = key;
	}

	public BObjectKey getKey()
	{
		return _key;
	}
}
