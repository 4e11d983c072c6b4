// Stand-in for the client's unique id: a new hex id.
package com.dassault_systemes.catjsystem;

import java.util.UUID;

public class CATUUID
{
	private final String _hex = UUID.randomUUID().toString().replace("-", "").toUpperCase();

	public String toString()
	{
		return _hex;
	}
}
