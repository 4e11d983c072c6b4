// Stand-in for the configuration module's normal value factory: ranges, dates and milestones.
package com.ds.lcajconfig.lcacfgbase.objects;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;

public class NVFactory
{
	/** Whole numbers make a range, yyyy-MM-dd a date, Stage.Milestone a milestone; start and end of one kind, the start not after the end. */
	public NormalValueIF getNV(String start, String end, String specs) throws InvalidEffectivityException
	{
		String kind = kind(start);
		if (null == kind || !kind.equals(kind(end)))
			throw new InvalidEffectivityException("Start and end are not of one kind: " + start + ", " + end);
		boolean after = "range".equals(kind) ? Long.parseLong(start) > Long.parseLong(end)
				: "date".equals(kind) && start.compareTo(end) > 0;
		if (after)
			throw new InvalidEffectivityException("The start is after the end: " + start + ", " + end);
		return new NV(kind, start, end, specs);
	}

	public String[] retrieveValuesFromNVIF(NormalValueIF normalValue)
	{
		NormalValue value = normalValue.createNormalValue();
		return new String[] { value.start, value.end };
	}

	private static String kind(String value)
	{
		if (null == value)
			return null;
		if (value.matches("\\d+"))
			return "range";
		if (value.matches("\\d{4}-\\d{2}-\\d{2}"))
			return "date";
		return value.matches("[^.]+\\.[^.]+") ? "milestone" : null;
	}

	private static class NV implements NormalValueIF
	{
		private final String _kind;
		private final String _start;
		private final String _end;
		private final String _specs;
		private String _domain = "";

		NV(String kind, String start, String end, String specs)
		{
			_kind = kind;
			_start = start;
			_end = end;
			_specs = specs;
		}

		public NormalValue createNormalValue()
		{
			return new NormalValue(_start, _end, _specs, _domain);
		}

		public void setDomain(String domain)
		{
			_domain = domain;
		}

		public boolean checkValidity(ENOVILogonToken token, byte[] configurableUuid)
		{
			return !"milestone".equals(_kind);
		}
	}
}
