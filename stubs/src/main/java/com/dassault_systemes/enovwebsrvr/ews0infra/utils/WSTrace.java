// Stand-in for the web server's method trace.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace
{
	private final String _method;

	public WSTrace(String method)
	{
		_method = method;
	}

	public boolean isTracing(int level)
	{
		return WSTraceMgr.isOn();
	}

	public void traceText(String text)
	{
		WSTraceMgr.println(_method + ": " + text);
	}

	public void println(String text)
	{
		traceText(text);
	}

	public void printError(Throwable e)
	{
		System.err.print(_method + ": ");
		WSTraceMgr.printError(e);
	}

	public void printError(String text)
	{
		System.err.println(_method + ": " + text);
	}

	public void endMethod()
	{
		traceText("end");
	}
}
