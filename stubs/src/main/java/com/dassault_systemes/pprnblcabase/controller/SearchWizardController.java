// Stand-in for the LCA base's search form: search types, a name pattern, the matching objects, OK and Cancel.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import standin.Server;
import standin.ServerObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public abstract class SearchWizardController extends LCABaseController
{
	protected Hashtable _parmTable = null;
	private CATComboBox _types = null;
	private CATTextField _namePattern = null;
	private CATTable _results = null;

	public void onCreate(CATDialog dialog, CATNotification notif, Object data)
	{
		super.onCreate(dialog, notif, data);
		_parmTable = ParametersServices.extractParameters(CATDocumentManager.getDocument(dialog));
		_types = new CATComboBox(dialog, "SearchType");
		for (String type : getSearchTypes())
			_types.addItem(type);
		_namePattern = new CATTextField(dialog, "SearchName");
		_results = new CATTable(dialog, "SearchResults");
		_results.setMultipleSelection(canMultiSelectResults());
		for (String button : new String[] { "Search", "OK", "Cancel" })
		{
			CATButton widget = new CATButton(dialog, button);
			widget.setTitle(button);
			widget.addCallback(widget.getButtonActivatedNotification(), this, "on" + button, null);
		}
	}

	/** Lists the objects of the chosen type, or of a type under it, whose name matches the pattern (* as wildcard). */
	public void onSearch(CATDialog dialog, CATNotification notif, Object data)
	{
		String pattern = _namePattern.getText().isEmpty() ? "*" : _namePattern.getText();
		List<ENOVIDataObject> found = new ArrayList<ENOVIDataObject>();
		for (ServerObject object : Server.objects())
			if (ENOVWebType.getWebType(object.get("type")).isA(_types.getSelection())
					&& Server.matches(object.getObjectName(), pattern, "*", false))
				found.add(object);
		_results.setKeyModel(new ENOVDataPPRTableModel(_results, _types.getSelection(),
				found.toArray(new ENOVIDataObject[0]), LCAJDialogUtils.getLogonToken(_session)));
		_results.setSelectedKeys(new String[0]);
	}

	public void onOK(CATDialog dialog, CATNotification notif, Object data)
	{
		String[] keys = _results.getSelectedKeys();
		ENOVIDataObject[] objects = new ENOVIDataObject[keys.length];
		for (int i = 0; i < keys.length; i++)
			objects[i] = LCAJDialogUtils.getDataObject(_session, keys[i]);
		runCommand(objects);
	}

	public void onCancel(CATDialog dialog, CATNotification notif, Object data)
	{
		unstack();
	}

	protected abstract String[] getSearchTypes();

	protected abstract boolean canMultiSelectResults();

	public abstract void runCommand(ENOVIDataObject[] objects);
}
