// Stand-in for the VPM server's result node: the uuid of an object found.
package com.dassault_systemes.vpm.idl_interfaces.VPM_ProductTypes;

public class XNode
{
	private final String _uuid;

	public XNode(String uuid)
	{
		_uuid = uuid;
	}

	public String getUuid()
	{
		return _uuid;
	}
}
