// Stand-in for an object of the VPM server, read from its data.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.ArrayList;
import java.util.List;

public class ServerObject implements ENOVIDataObject
{
	private final String _uuid;

	ServerObject(String uuid)
	{
		_uuid = uuid;
	}

	public String getObjectUUID()
	{
		return _uuid;
	}

	public String getObjectName()
	{
		return get("name");
	}

	/** A field of the object: type, name, aostatus, modification, domain, milestones, specifications, attr.*, related.* */
	public String get(String field)
	{
		return Server.value("object." + _uuid + "." + field);
	}

	public List<String> list(String field)
	{
		return Server.list("object." + _uuid + "." + field);
	}

	/** The names of the objects related to this one under the related object's name. */
	public List<String> getRelatedNames(String relatedObject)
	{
		List<String> names = new ArrayList<String>();
		for (String uuid : list("related." + relatedObject))
			names.add(Server.object(uuid).getObjectName());
		return names;
	}
}
