// Stand-in for the VPM server's command factory: it serves GetRelObjectCmd.
package com.dassault_systemes.vpm.infrastructure;

import standin.GetRelObjectCmd;

public class ENOVAppCommandFactory
{
	private static GetRelObjectCmd _lastCommand = null;

	public static ENOVIAppCommand createCommand(String name, String sessionToken)
	{
		_lastCommand = "GetRelObjectCmd".equals(name) ? new GetRelObjectCmd() : null;
		return _lastCommand;
	}

	/** Host side: the last command created. */
	public static GetRelObjectCmd getLastCommand()
	{
		return _lastCommand;
	}
}
