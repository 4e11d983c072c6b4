// Stand-in for the web server's web type: a type of the server's data, with its searchable related objects.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import standin.Server;

import java.util.List;

public class ENOVWebType implements ENOVIType
{
	private final String _name;

	private ENOVWebType(String name)
	{
		_name = name;
	}

	/** The type of that name, or null when the server has none. */
	public static ENOVWebType getWebType(String name)
	{
		return Server.has("type." + name + ".") ? new ENOVWebType(name) : null;
	}

	private List<String> list(String field)
	{
		return Server.list("type." + _name + "." + field);
	}

	public String getName()
	{
		return _name;
	}

	public String getNoun()
	{
		return _name;
	}

	public String getModelerName()
	{
		return Server.value("type." + _name + ".modeler");
	}

	/** Whether this type is the given one or under it. */
	public boolean isA(String type)
	{
		if (_name.equals(type))
			return true;
		for (String parent : list("parents"))
			if (getWebType(parent).isA(type))
				return true;
		return false;
	}

	public ENOVIAttribute getAttribute(String name)
	{
		for (String attribute : list("attributes"))
		{
			String[] nameAndType = attribute.split(":");
			if (nameAndType[0].equals(name))
				return new ENOVIAttribute()
				{
					public String getName()
					{
						return nameAndType[0];
					}

					public String getType()
					{
						return nameAndType[1];
					}
				};
		}
		return null;
	}

	/** The type's relations part: the type itself. */
	public ENOVWebType getRels()
	{
		return this;
	}

	public String[] getSearchableRelatedObjects()
	{
		return list("related").toArray(new String[0]);
	}

	public String[] getSearchableRelations()
	{
		return list("relations").toArray(new String[0]);
	}

	/** The types that the relation attaches, or null when it names none. */
	public String[] getAttachRelTypes(String relation)
	{
		List<String> types = list("attach." + relation);
		return types.isEmpty() ? null : types.toArray(new String[0]);
	}
}
