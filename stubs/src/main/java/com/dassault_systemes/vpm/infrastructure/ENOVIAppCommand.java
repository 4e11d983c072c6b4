// Stand-in for the VPM server's application command.
package com.dassault_systemes.vpm.infrastructure;

import com.dassault_systemes.vpm.idl_interfaces.VPM_ProductTypes.XNode;

public interface ENOVIAppCommand
{
	void setParameter(String name, Object value);

	boolean execute();

	XNode[] getXNodeSeqResult(String name);
}
