// Stand-in for the stream utilities' normal value streamer: it carries the values to the server.
package com.dassault_systemes.enovstreamutils;

import com.dassault_systemes.vpm.idl_interfaces.VPM_Config.NormalValue;

public class NormalValueSeqStreamerLT
{
	private final NormalValue[] _values;

	public NormalValueSeqStreamerLT(NormalValue[] values)
	{
		_values = values;
	}

	public NormalValue[] getValues()
	{
		return _values;
	}
}
