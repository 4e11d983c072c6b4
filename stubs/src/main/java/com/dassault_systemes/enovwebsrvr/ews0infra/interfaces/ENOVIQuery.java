// Stand-in for the web server's query engine: criteria, case and order, written as XML.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIQuery
{
	void setCaseSensitive(boolean caseSensitive);

	void addCriteria(String attribute, String value, int group);

	void addCriteria(ENOVIAttribute attribute, String value, int group);

	void addCriteria(ENOVIAttribute attribute, String operator, String value, int group);

	void setOrderBy(String attribute, boolean ascending);

	String getQueryXml();
}
