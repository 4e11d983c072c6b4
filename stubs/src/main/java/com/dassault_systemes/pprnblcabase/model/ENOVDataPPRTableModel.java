// Stand-in for the LCA base's table model of server objects: a row of name and type by uuid.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import standin.ServerObject;

import java.util.Arrays;
import java.util.Vector;

public class ENOVDataPPRTableModel extends CATKeyTableModel
{
	public ENOVDataPPRTableModel(CATTable table, String type, ENOVIDataObject[] objects, ENOVILogonToken token)
	{
		super(new String[] { "Name", "Type" });
		for (ENOVIDataObject object : objects)
			_rows.put(object.getObjectUUID(), new Vector(Arrays.asList(object.getObjectName(), ((ServerObject) object).get("type"))));
	}
}
