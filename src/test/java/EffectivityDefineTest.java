/*
 * Tests the effectivity Define dialog opened from the Effectivity row. Each test first picks Bike
 * as the configurable, presses Define and keeps the stacked dialog. It then drives the dialog's
 * fields, trees and tables through the add, rows and leaves helpers. Finally it checks either what
 * OK sends back to the related-object frame or the message a refused Add puts on the session
 * status line.
 */
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATTree;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;
import com.ds.lcajconfig.lcacfgbase.model.CfgTreeModel;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class EffectivityDefineTest extends AdvancedSearchTestCase
{
	private CATDialogFrame dialog;

	@Before
	public void defineOnBike()
	{
		// Define on row 1 starts disabled and is enabled only once a configurable is picked, so
		// the pick must come before pressing it.
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		row("bn", 1).act();
		dialog = top();
		// The dialog is read from the top of the frame's document stack, so the name check proves
		// that Define stacked this dialog and not some other form.
		assertEquals("SearchEffDefine", dialog.getName());
	}

	@Test
	public void okSendsTheRowsAndCancelSendsNothing()
	{
		// One Add with 1 and 10 gives one row of start, end and an empty specification column; OK
		// then unstacks the dialog and the frame shows the domain, Engineering, with no domain
		// chosen in the combo.
		add("1", "10");
		assertEquals(Arrays.asList(Arrays.asList("1", "10", "")), rows("_effTables"));
		dialog.getChild("btnOK").act();
		assertNull(top());
		assertEquals("Engineering", frame.getSearchText("Effectivity"));
		NormalValueObject defined = frame.GetNormalValueObj();
		assertEquals("10", defined.getNormalValues()[0].createNormalValue().end);

		row("bn", 1).act();
		dialog = top();
		// Reopening Define fills the table again from the values sent before, so an earlier
		// definition is edited rather than lost.
		assertEquals("earlier values preset", Arrays.asList(Arrays.asList("1", "10", "")), rows("_effTables"));
		add("20", "30");
		// Cancel after adding 20 to 30 sends nothing: assertSame shows the frame still holds the
		// very object that OK sent, not merely an equal one.
		dialog.getChild("btnCancel").act();
		assertNull(top());
		assertSame(defined, frame.GetNormalValueObj());
	}

	@Test
	public void addRefusesWhatIsNotOneValidEffectivity()
	{
		((CATDateEditor) dialog.getChild("_deStart")).setDate(new CATDate(126, 0, 1));
		// With a start date set, the first four cases all give invalidEffFailure: a date mixed
		// with range numbers, an empty start, an end below its start (9 then 2), and milestone
		// names.
		refused("1", "5", "Msg.invalidEffFailure");
		refused("", "5", "Msg.invalidEffFailure");
		refused("9", "2", "Msg.invalidEffFailure");
		refused("Phase1.Start", "Phase1.End", "Msg.invalidEffFailure");
		dialog.getChild("btnSpecs").act();
		((CATTree) dialog.getChild("_trSps")).select("Category Specification", "Color", "Red");
		// Once a specification is chosen, a range start mixed with a milestone end gives
		// addEffFailure instead; refused presses Clear after each try, so the date and the
		// specification are set again before the last case.
		refused("1", "Design.Review", "Msg.addEffFailure");
		((CATTree) dialog.getChild("_trSps")).select("Category Specification", "Color", "Red");
		((CATDateEditor) dialog.getChild("_deStart")).setDate(new CATDate(126, 0, 1));
		refused("", "Design.Review", "Msg.addEffFailure");
	}

	@Test
	public void datesAndMilestonesMakeRows()
	{
		((CATDateEditor) dialog.getChild("_deStart")).setDate(new CATDate(126, 0, 1));
		((CATDateEditor) dialog.getChild("_deEnd")).setDate(new CATDate(126, 5, 30));
		// CATDate(126, 0, 1) shows in the row as 2026-01-01 and (126, 5, 30) as 2026-06-30, so the
		// year counts from 1900 and the month from zero, as the assert on the rows confirms.
		dialog.getChild("_btnAdd").act();

		((CATTextField) dialog.getChild("_tfSMileStone")).setText("Design*");
		// The start search with Design* narrows the start tree to the two Design milestones; the
		// end search, with nothing typed, lists all four.
		dialog.getChild("btnSSearch").act();
		CATTree start = (CATTree) dialog.getChild("_trSMileStone");
		assertEquals(Arrays.asList("Design.Concept", "Design.Review"), leaves(start));
		start.select("Program Milestone Start)", "Design", "Review");
		dialog.getChild("btnESearch").act();
		CATTree end = (CATTree) dialog.getChild("_trEMileStone");
		assertEquals(4, leaves(end).size());
		end.select("Program Milestone End", "Build", "Launch");
		// Selecting a leaf writes category.name into the milestone field, and Add reads it from
		// there.
		assertEquals("Build.Launch", ((CATTextField) dialog.getChild("_tfEMileStone")).getText());
		dialog.getChild("_btnAdd").act();

		assertEquals(Arrays.asList(Arrays.asList("2026-01-01", "2026-06-30", ""), Arrays.asList("Design.Review", "Build.Launch", "")),
				rows("_effTables"));
	}

	@Test
	public void specificationsArePickedOnceRemovedAndCarriedIntoTheRow()
	{
		// The Specs button fills the tree with every category specification; the table shows each
		// pick as Category|Value.
		dialog.getChild("btnSpecs").act();
		CATTree specs = (CATTree) dialog.getChild("_trSps");
		assertEquals(Arrays.asList("Color.Red", "Color.Blue", "Market.Europe", "Saddle.Red"), leaves(specs));
		specs.select("Category Specification", "Color", "Red");
		// Selecting Color Red twice still leaves one table row for it, so picks are kept once
		// each.
		specs.select("Category Specification", "Color", "Red");
		specs.select("Category Specification", "Market", "Europe");
		specs.select("Category Specification", "Saddle", "Red");
		assertEquals(Arrays.asList(Arrays.asList("Color|Red"), Arrays.asList("Market|Europe"), Arrays.asList("Saddle|Red")),
				rows("_tblSps"));
		CATTable table = (CATTable) dialog.getChild("_tblSps");
		// Removing the first row drops Color|Red; Add then joins the two left with a comma into
		// the row's third column and empties the specification table.
		table.setSelectedKeys(new String[] { table.getKeyModel().getKeys()[0] });
		dialog.getChild("_btnRemove").act();
		add("1", "3");
		assertEquals(Arrays.asList(Arrays.asList("1", "3", "Market|Europe,Saddle|Red")), rows("_effTables"));
		assertEquals(0, rows("_tblSps").size());
	}

	@Test
	public void rowsAreEditedRemovedAndSentInTheChosenDomain()
	{
		// The keys are read before editing so that the same rows can be selected again after the
		// edit.
		add("1", "3");
		add("5", "8");
		CATTable table = (CATTable) dialog.getChild("_effTables");
		String[] keys = table.getKeyModel().getKeys();

		table.setSelectedKeys(new String[] { keys[0] });
		// EditRow loads the selected row into the range fields and renames Add and Clear to Save
		// and Cancel; Save replaces 1 to 3 by 2 to 4 in place, ahead of 5 to 8, and the titles go
		// back.
		dialog.getChild("btnEditRow").act();
		assertEquals("1", ((CATTextField) dialog.getChild("_tfSRange")).getText());
		assertEquals("3", ((CATTextField) dialog.getChild("_tfERange")).getText());
		assertEquals("Save", dialog.getChild("_btnAdd").getTitle());
		assertEquals("Cancel", dialog.getChild("_btnClear").getTitle());
		add("2", "4");
		assertEquals("Add", dialog.getChild("_btnAdd").getTitle());
		assertEquals(Arrays.asList(Arrays.asList("2", "4", ""), Arrays.asList("5", "8", "")), rows("_effTables"));

		// Cancel while editing leaves the row as it was and empties the fields, so the next Add
		// appends a third row.
		dialog.getChild("btnEditRow").act();
		dialog.getChild("_btnClear").act();
		assertEquals("Clear", dialog.getChild("_btnClear").getTitle());
		assertEquals("", ((CATTextField) dialog.getChild("_tfSRange")).getText());
		add("9", "9");
		assertEquals(3, rows("_effTables").size());

		// keys[1] still names the 5 to 8 row after the edit, so ClearRow removes that row and
		// leaves 2 to 4 and 9 to 9.
		table.setSelectedKeys(new String[] { keys[1] });
		dialog.getChild("btnClearRow").act();
		assertEquals(Arrays.asList(Arrays.asList("2", "4", ""), Arrays.asList("9", "9", "")), rows("_effTables"));

		((CATComboBox) dialog.getChild("_domainsCombo")).select("Manufacturing");
		// The domain chosen in the combo is what the frame then shows, and both remaining rows are
		// sent.
		dialog.getChild("btnOK").act();
		assertEquals("Manufacturing", frame.getSearchText("Effectivity"));
		assertEquals(2, frame.GetNormalValueObj().getNormalValues().length);
	}

	@Test
	public void withoutAConfigurableObjectTheDialogSaysSo() throws Exception
	{
		// Stacked by name with only a CommandName parameter, instead of through the Define button,
		// the dialog ends on the configurableObjectIsNull message.
		CATDocumentManager.getDocumentManager(frame).stack("SearchEffDefine", "CommandName=CreateModForAFLProduct");
		assertEquals(message("Msg.configurableObjectIsNull"), sessionProperty("StatusLine"));
	}

	/**
	 * A value containing a dot goes into the milestone field and any other into the range field:
	 * Design.Review fills _tfEMileStone, while 5 fills _tfERange.
	 */
	private void add(String start, String end)
	{
		((CATTextField) dialog.getChild(start.contains(".") ? "_tfSMileStone" : "_tfSRange")).setText(start);
		((CATTextField) dialog.getChild(end.contains(".") ? "_tfEMileStone" : "_tfERange")).setText(end);
		dialog.getChild("_btnAdd").act();
	}

	/** Add leaves the table as it was and shows the message; the fields are cleared after. */
	private void refused(String start, String end, String key)
	{
		// The table before the Add is compared with the table after; start and end label each
		// failure.
		List<List<String>> before = rows("_effTables");
		add(start, end);
		assertEquals(start + " " + end, before, rows("_effTables"));
		assertEquals(start + " " + end, message(key), sessionProperty("StatusLine"));
		// Clear after each refused Add lets the next case start from empty fields.
		dialog.getChild("_btnClear").act();
	}

	private String message(String key)
	{
		// The expected text comes from the dialog's resource bundle with no default, so the check
		// does not depend on the wording of the message.
		return JdgResourceManager.getStringValue(frame.getSession(), "SearchEffDefine", key, null);
	}

	private List<List<String>> rows(String table)
	{
		// Each row is copied into an ArrayList, so equals compares contents with the expected
		// Arrays.asList rows.
		CATKeyTableModel model = ((CATTable) dialog.getChild(table)).getKeyModel();
		List<List<String>> rows = new ArrayList<List<String>>();
		for (String key : model.getKeys())
			rows.add(new ArrayList<String>(model.getRow(key)));
		return rows;
	}

	private static List<String> leaves(CATTree tree)
	{
		List<String> leaves = new ArrayList<String>();
		// Each key path is root, category and name, so the path Program Milestone Start, Design,
		// Review gives Design.Review.
		for (String[] path : ((CfgTreeModel) tree.getKeyPathModel()).getKeyPaths())
			leaves.add(path[1] + "." + path[2]);
		return leaves;
	}
}
