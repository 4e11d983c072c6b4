// Stand-in for the configuration module's data conversions.
package com.ds.lcajconfig.lcacfgbase.services;

import com.dassault_systemes.vpm.idl_interfaces.VPM_NlsProductTypes.BObjectKey;
import com.ds.lcajconfig.lcacfgbase.objects.CatagorySpecEff;
import com.ds.lcajconfig.lcacfgbase.objects.ProgramMileStoneEff;

import java.util.HexFormat;

public class CfgDataConversion
{
	public static byte[] hexToBytes(String hex)
	{
		return HexFormat.of().parseHex(hex);
	}

	public static BObjectKey getBObjectKeyForUuid(byte[] uuid)
	{
		return new BObjectKey(uuid);
	}

	/** Stage.Milestone values as milestones. */
	public static ProgramMileStoneEff[] convertMilestones(String[] milestones)
	{
		ProgramMileStoneEff[] converted = new ProgramMileStoneEff[milestones.length];
		for (int i = 0; i < milestones.length; i++)
		{
			String[] stageAndMilestone = milestones[i].split("\\.", 2);
			converted[i] = new ProgramMileStoneEff(stageAndMilestone[0], stageAndMilestone[1]);
		}
		return converted;
	}

	/** Category|Specification values as specifications. */
	public static CatagorySpecEff[] convertSpecs(String[] specs)
	{
		CatagorySpecEff[] converted = new CatagorySpecEff[specs.length];
		for (int i = 0; i < specs.length; i++)
		{
			String[] categoryAndSpec = specs[i].split("\\|", 2);
			converted[i] = new CatagorySpecEff(categoryAndSpec[0], categoryAndSpec[1]);
		}
		return converted;
	}
}
