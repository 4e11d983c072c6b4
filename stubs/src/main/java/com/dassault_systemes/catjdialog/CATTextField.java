// Stand-in for the client dialog framework's text field.
package com.dassault_systemes.catjdialog;

public class CATTextField extends CATDialog
{
	public CATTextField(CATDialog parent, String name)
	{
		super(parent, name);
	}

	private String _text = "";

	public String getText()
	{
		return _text;
	}

	public void setText(String text)
	{
		_text = text;
	}
}
