// Stand-in for the web server's type factory: the types of the server's data.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVITypeModel;

public class ENOVTypeFactory
{
	public static ENOVITypeModel getTypeEngine(ENOVILogonToken token)
	{
		return (name, mask) -> ENOVWebType.getWebType(name);
	}
}
