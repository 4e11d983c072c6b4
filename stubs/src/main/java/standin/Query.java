// Stand-in for the web server's query engine: gathers criteria, case and order, and writes them as XML.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;

public class Query implements ENOVIQuery
{
	private final String _type;
	private boolean _caseSensitive = true;
	private final StringBuilder _criteria = new StringBuilder();
	private String _order = "";

	public Query(String type)
	{
		_type = type;
	}

	public void setCaseSensitive(boolean caseSensitive)
	{
		_caseSensitive = caseSensitive;
	}

	public void addCriteria(String attribute, String value, int group)
	{
		add(attribute, "=", value, group);
	}

	public void addCriteria(ENOVIAttribute attribute, String value, int group)
	{
		add(attribute.getName(), "=", value, group);
	}

	public void addCriteria(ENOVIAttribute attribute, String operator, String value, int group)
	{
		add(attribute.getName(), operator, value, group);
	}

	private void add(String attribute, String operator, String value, int group)
	{
		_criteria.append(element("criteria", "attribute", attribute, "operator", operator, "value", value, "group", "" + group));
	}

	public void setOrderBy(String attribute, boolean ascending)
	{
		_order = element("order", "attribute", attribute, "ascending", "" + ascending);
	}

	public String getQueryXml()
	{
		return "<query type=\"" + escape(_type) + "\" caseSensitive=\"" + _caseSensitive + "\">" + _criteria + _order + "</query>";
	}

	private static String element(String tag, String... attributes)
	{
		StringBuilder xml = new StringBuilder("<" + tag);
		for (int i = 0; i < attributes.length; i += 2)
			xml.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
		return xml.append("/>").toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
