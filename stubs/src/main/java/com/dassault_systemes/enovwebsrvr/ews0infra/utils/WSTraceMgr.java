// Stand-in for the web server's trace manager: errors go to stderr, other lines only when -Dwstrace=true.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr
{
	static boolean isOn()
	{
		return Boolean.getBoolean("wstrace");
	}

	public static WSTrace startMethod(String traceName, String method)
	{
		WSTrace trace = new WSTrace(traceName + " " + method);
		trace.println("start");
		return trace;
	}

	public static void println(String text)
	{
		if (isOn())
			System.out.println(text);
	}

	public static void printError(Throwable e)
	{
		e.printStackTrace();
	}
}
