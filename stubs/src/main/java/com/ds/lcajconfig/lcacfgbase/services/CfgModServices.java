// Stand-in for the configuration module's server services: domains, and a configurable object's milestones and specifications.
package com.ds.lcajconfig.lcacfgbase.services;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;
import com.ds.lcajconfig.lcacfgbase.objects.InvalidEffectivityException;
import standin.Server;
import standin.ServerObject;

import java.util.HexFormat;
import java.util.List;

public class CfgModServices
{
	public static String[] getListOfDomains()
	{
		return Server.list("domains").toArray(new String[0]);
	}

	/** The object's Stage.Milestone values that match the pattern (% as wildcard). */
	public static String[] getMilestones(ENOVILogonToken token, byte[] uuid, String pattern, int depth)
	{
		return matching(uuid, "milestones", pattern);
	}

	/** The object's Category|Specification values that match the pattern (% as wildcard). */
	public static String[] getSpecifications(ENOVILogonToken token, byte[] uuid, String pattern)
	{
		return matching(uuid, "specifications", pattern);
	}

	private static String[] matching(byte[] uuid, String field, String pattern)
	{
		ServerObject object = Server.object(HexFormat.of().withUpperCase().formatHex(uuid));
		if (null == object)
			return new String[0];
		return object.list(field).stream().filter(v -> Server.matches(v, pattern, "%", false)).toArray(String[]::new);
	}

	/** Throws unless both milestones of the value belong to the configurable object. */
	public static void validateNormalValue(NormalValue value, ENOVIDataObject configurable) throws InvalidEffectivityException
	{
		List<String> milestones = ((ServerObject) configurable).list("milestones");
		if (!milestones.contains(value.start) || !milestones.contains(value.end))
			throw new InvalidEffectivityException("Milestones not of " + configurable.getObjectName() + ": " + value.start + ", " + value.end);
	}
}
