// The start: does the host's part for the change-management advanced search, then plays one search as a user would.

import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATSession;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller.ChgMgmtAdvancedCriteriaController;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller.RelatedObjectSearchFrame;
import standin.Server;

import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;

public class AdvancedSearchExample
{
	public static void main(String[] args) throws Exception
	{
		ChgMgmtAdvancedCriteriaController criteria = openSearchTab(args.length > 0 ? args[0] : "example/sample-data.properties", "ChangeAction");
		RelatedObjectSearchFrame frame = (RelatedObjectSearchFrame) criteria._wpfRelatedObjectSearch.getChild("RelatedObjectSearchFrame");
		System.out.println("Advanced search of " + criteria.getCriteria().getTypeName() + ":");
		printRows(frame);

		// Pick the related objects through their search form, and choose an AO status.
		pick(frame, "AFLAffectedObject", "Frame");
		pick(frame, "Configurable", "Bike");
		((CATComboBox) frame.getChild("combo" + frame.getRelObjectIndex("AOSTATUS"))).select("In Work");
		System.out.println("Picked Frame, Bike and the AO status In Work:");
		printRows(frame);

		// Define a range effectivity of the configurable in the first domain.
		defineRange(frame, "1", "10");
		System.out.println("Defined the range 1 to 10:");
		printRows(frame);

		// An attribute condition, then count and get the results from the toolbar.
		criteria.getCriteria().addCondition(new PPRCriteriaCondition("V_owner", "=", "an*"));
		PPRTextToolbar toolbar = (PPRTextToolbar) criteria.getParent().getChild("Toolbar1");
		toolbar.choose("_AD_0");
		System.out.println("Count with V_owner = an*: " + criteria._lblCount.getTitle());
		toolbar.choose("GetRes");
		CATDialogFrame results = CATDocumentManager.getDocumentManager(frame).getTop();
		CATKeyTableModel rows = ((CATTable) results.getChild("_searchResultTable")).getKeyModel();
		System.out.println("Results " + Arrays.toString(rows.getColumnTitles()) + ":");
		for (String key : rows.getKeys())
			System.out.println("  " + rows.getRow(key));

		// Back to the criteria, and close the advanced search.
		results.getToolbar().choose("local", "GetCriteria");
		System.out.println("Back to the criteria: " + (null == CATDocumentManager.getDocumentManager(frame).getTop()));
		criteria.onClose(criteria, null, null);
		System.out.println("Advanced search closed: " + !criteria.isVisible());
	}

	/** Presses Define on the Effectivity row, then adds the range in the first domain and presses OK. */
	static void defineRange(RelatedObjectSearchFrame frame, String start, String end)
	{
		frame.getChild("bn" + frame.getRelObjectIndex("Effectivity")).act();
		CATDialogFrame dialog = CATDocumentManager.getDocumentManager(frame).getTop();
		((CATTextField) dialog.getChild("_tfSRange")).setText(start);
		((CATTextField) dialog.getChild("_tfERange")).setText(end);
		dialog.getChild("_btnAdd").act();
		dialog.getChild("btnOK").act();
	}

	/** Presses Search on the row of the related object, then finds the object of that name in the form and picks it with OK. */
	static void pick(RelatedObjectSearchFrame frame, String relatedObject, String name)
	{
		frame.getChild("bn" + frame.getRelObjectIndex(relatedObject)).act();
		CATDialogFrame form = CATDocumentManager.getDocumentManager(frame).getTop();
		((CATTextField) form.getChild("SearchName")).setText(name);
		form.getChild("Search").act();
		CATTable results = (CATTable) form.getChild("SearchResults");
		results.setSelectedKeys(results.getKeyModel().getKeys());
		form.getChild("OK").act();
	}

	/** Loads the server's data, builds the search tab (a frame AdvancedSearch with the toolbar and the criteria) and activates the criteria for the type. */
	static ChgMgmtAdvancedCriteriaController openSearchTab(String dataFile, String type) throws Exception
	{
		try (Reader data = new FileReader(dataFile))
		{
			Server.load(data);
		}
		CATSession.open();
		CATFrame advancedSearch = new CATFrame(new CATTabPage(null, "SearchTab"), "AdvancedSearch");
		new PPRTextToolbar(advancedSearch, "Toolbar1");
		ChgMgmtAdvancedCriteriaController criteria = new ChgMgmtAdvancedCriteriaController(advancedSearch, "Criteria");
		criteria.getCriteria().setTypeName(type);
		criteria.activate();
		return criteria;
	}

	/** Prints each related-object row: label, field, buttons and combo, "(off)" behind a disabled one. */
	static void printRows(RelatedObjectSearchFrame frame)
	{
		for (int row = 0; row < frame.getRelatedObjects().length; row++)
		{
			StringBuilder line = new StringBuilder("  ");
			for (String prefix : new String[] { "lb", "txt", "combo", "bn", "cb" })
			{
				CATDialog widget = frame.getChild(prefix + row);
				if (null == widget)
					continue;
				if (widget instanceof CATTextField)
					line.append('[').append(((CATTextField) widget).getText()).append(']');
				else if (widget instanceof CATComboBox)
					line.append('<').append(((CATComboBox) widget).getSelection()).append("> of ").append(((CATComboBox) widget).getItems());
				else
					line.append(widget.getTitle());
				line.append(widget.isEnable() ? " " : "(off) ");
			}
			System.out.println(line.toString().stripTrailing());
		}
	}
}
