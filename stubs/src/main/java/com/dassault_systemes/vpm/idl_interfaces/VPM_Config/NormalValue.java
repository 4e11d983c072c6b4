// Stand-in for the VPM server's normal value of an effectivity: start, end, specifications and domain.
package com.dassault_systemes.vpm.idl_interfaces.VPM_Config;

public class NormalValue
{
	public final String start;
	public final String end;
	public final String specs;
	public final String domain;

	public NormalValue(String start, String end, String specs, String domain)
	{
		this.start = start;
		this.end = end;
		this.specs = specs;
		this.domain = domain;
	}
}
