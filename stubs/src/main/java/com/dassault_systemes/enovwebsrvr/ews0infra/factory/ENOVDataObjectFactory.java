// Stand-in for the web server's data object factory: the server's object of a result node.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.vpm.idl_interfaces.VPM_ProductTypes.XNode;
import standin.Server;

public class ENOVDataObjectFactory
{
	public static ENOVIDataObject getENOVIDataObject(XNode node, ENOVILogonToken token)
	{
		return Server.object(node.getUuid());
	}
}
