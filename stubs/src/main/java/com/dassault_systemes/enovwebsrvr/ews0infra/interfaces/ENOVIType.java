// Stand-in for the web server's type.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIType
{
	String getName();

	String getModelerName();

	ENOVIAttribute getAttribute(String name);
}
