// Stand-in for the web server's attribute of a type.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIAttribute
{
	String getName();

	String getType();
}
