// Stand-in for the VPM server's command GetRelObjectCmd: the objects of a type linked to the related objects given.
package standin;

import com.dassault_systemes.enovstreamutils.BObjectKeyStreamerLT;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.vpm.idl_interfaces.VPM_ProductTypes.XNode;
import com.dassault_systemes.vpm.infrastructure.ENOVIAppCommand;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

public class GetRelObjectCmd implements ENOVIAppCommand
{
	private final Map<String, Object> _parameters = new HashMap<String, Object>();
	private XNode[] _objects = new XNode[0];

	public void setParameter(String name, Object value)
	{
		_parameters.put(name, value);
	}

	/** Host side: a parameter the command received. */
	public Object getParameter(String name)
	{
		return _parameters.get(name);
	}

	/** Keeps the objects of DerivedType, or of a type under it, that match every parameter given. */
	public boolean execute()
	{
		try
		{
			String derivedType = (String) _parameters.get("DerivedType");
			List<String> keys = new ArrayList<String>(Arrays.asList(ENOVWebType.getWebType(derivedType).getSearchableRelatedObjects()));
			keys.add("SearchModificationName");
			String xml = (String) _parameters.get("XMLQuery");
			Element query = (null == xml) ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			List<ServerObject> found = new ArrayList<ServerObject>();
			for (ServerObject object : Server.objects())
				if (ENOVWebType.getWebType(object.get("type")).isA(derivedType) && matchesRelated(object, keys)
						&& matchesEffectivity(object) && matchesQuery(object, query))
					found.add(object);
			NodeList order = (null == query) ? null : query.getElementsByTagName("order");
			if (null != order && order.getLength() > 0)
			{
				Element sort = (Element) order.item(0);
				Comparator<ServerObject> comparator = Comparator.comparing(o -> o.get("attr." + sort.getAttribute("attribute")));
				found.sort(Boolean.parseBoolean(sort.getAttribute("ascending")) ? comparator : comparator.reversed());
			}
			_objects = found.stream().map(o -> new XNode(o.getObjectUUID())).toArray(XNode[]::new);
			return true;
		}
		catch (Exception e)
		{
			WSTraceMgr.printError(e);
			return false;
		}
	}

	/** Related objects by name, Configurable by the uuid of its key, AO status and modification name; empty values are ignored. */
	private boolean matchesRelated(ServerObject object, List<String> keys)
	{
		for (String key : keys)
		{
			Object value = _parameters.get(key);
			List<String> values;
			if (value instanceof BObjectKeyStreamerLT)
			{
				value = HexFormat.of().withUpperCase().formatHex(((BObjectKeyStreamerLT) value).getKey().getUuid());
				values = object.list("related." + key);
			}
			else if ("AOSTATUS".equals(key))
				values = Arrays.asList(object.get("aostatus"));
			else if ("SearchModificationName".equals(key))
				values = Arrays.asList(object.get("modification"));
			else
				values = object.getRelatedNames(key);
			if (value instanceof String && !((String) value).isEmpty() && !values.contains(value))
				return false;
		}
		return true;
	}

	private boolean matchesEffectivity(ServerObject object)
	{
		return !"TRUE".equals(_parameters.get("IS_EFF_SET")) || object.get("domain").equals(_parameters.get("DOMAIN_NAME"));
	}

	/** All the criteria of one group hold, for any group: = with * as wildcard, and !=. */
	private static boolean matchesQuery(ServerObject object, Element query)
	{
		if (null == query)
			return true;
		boolean caseSensitive = Boolean.parseBoolean(query.getAttribute("caseSensitive"));
		Map<String, Boolean> groups = new HashMap<String, Boolean>();
		NodeList criteria = query.getElementsByTagName("criteria");
		for (int i = 0; i < criteria.getLength(); i++)
		{
			Element c = (Element) criteria.item(i);
			boolean holds = Server.matches(object.get("attr." + c.getAttribute("attribute")), c.getAttribute("value"), "*", caseSensitive)
					!= "!=".equals(c.getAttribute("operator"));
			groups.merge(c.getAttribute("group"), holds, Boolean::logicalAnd);
		}
		return groups.isEmpty() || groups.containsValue(true);
	}

	public XNode[] getXNodeSeqResult(String name)
	{
		return _objects;
	}
}
