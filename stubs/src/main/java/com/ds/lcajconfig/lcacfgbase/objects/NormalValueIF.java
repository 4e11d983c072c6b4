// Stand-in for the configuration module's normal value: one row of an effectivity.
package com.ds.lcajconfig.lcacfgbase.objects;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;

public interface NormalValueIF
{
	NormalValue createNormalValue();

	void setDomain(String domain);

	/** Whether the value is valid as it stands: ranges and dates are; milestones need the server's check. */
	boolean checkValidity(ENOVILogonToken token, byte[] configurableUuid);
}
