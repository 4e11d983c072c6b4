// Stand-in for the VPM server's object key: the bytes of an object's uuid.
package com.dassault_systemes.vpm.idl_interfaces.VPM_NlsProductTypes;

public class BObjectKey
{
	private final byte[] _uuid;

	public BObjectKey(byte[] uuid)
	{
		_uuid = uuid;
	}

	public byte[] getUuid()
	{
		return _uuid;
	}
}
