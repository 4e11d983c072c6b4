// Stand-in for the web server's type engine.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVITypeModel
{
	ENOVIType getType(String name, int mask);
}
