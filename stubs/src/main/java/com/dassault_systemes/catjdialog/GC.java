// Stand-in for the client dialog framework's grid constraints: it keeps what it is given.
package com.dassault_systemes.catjdialog;

public class GC
{
	private final int[] _values;

	public GC(int x, int y, int width, int height, int weight, int fill)
	{
		_values = new int[] { x, y, width, height, weight, fill };
	}
}
