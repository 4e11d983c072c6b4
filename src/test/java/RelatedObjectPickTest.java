/*
 * Tests the Search and Clear buttons of the related-object rows. Search stacks a form whose
 * document parameters name the row, and OK there sends a selection notification that fills the
 * row. Both OK and Cancel take the frame's callback off, so later notifications for the row change
 * nothing. The select and defineEffectivity helpers send through the session's hookup what the
 * form and the effectivity dialog would send, so that tests can fire them on their own.
 */
import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCAAdvSearchEffDefinedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCARelObjectAdvSerachSelectedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.NormalValueObject;
import com.ds.lcajconfig.lcacfgbase.objects.NVFactory;
import com.ds.lcajconfig.lcacfgbase.objects.NormalValueIF;
import org.junit.Test;
import standin.Server;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Hashtable;

import static org.junit.Assert.*;

public class RelatedObjectPickTest extends AdvancedSearchTestCase
{
	/**
	 * Key of the first object that the Configurable row's search lists; picking it shows Bike in
	 * the row.
	 */
	private static final String BIKE = "A0000000000000000000000000000001";

	@Test
	public void searchStacksTheRowsFormAndOkFillsTheRow()
	{
		row("bn", 0).act();
		CATDialogFrame form = top();
		// The form's document carries the type, the row number as the string 0, and the row's web
		// type and relation.
		Hashtable parameters = ParametersServices.extractParameters(CATDocumentManager.getDocument(form));
		assertEquals("ChangeAction", parameters.get("Type"));
		assertEquals("0", parameters.get("SearchRowNo"));
		assertEquals("Configurable", parameters.get("ObjWebtype"));
		assertEquals("AFLConfigurable", parameters.get("ObjRelation"));
		// The Configurable row's form offers the Product type and no other.
		assertEquals(Arrays.asList("Product"), ((CATComboBox) form.getChild("SearchType")).getItems());

		form.getChild("Search").act();
		CATTable results = (CATTable) form.getChild("SearchResults");
		// Search with no name typed lists both configurables, in this order.
		assertEquals(Arrays.asList(BIKE, "A0000000000000000000000000000002"), Arrays.asList(results.getKeyModel().getKeys()));
		results.setSelectedKeys(new String[] { BIKE });
		form.getChild("OK").act();

		assertNull(top());
		assertEquals("Bike", ((CATTextField) row("txt", 0)).getText());
		assertEquals(BIKE, frame.getObjArray()[0].getObjectUUID());
		// Picking the configurable enables Define on the Effectivity row.
		assertTrue(row("bn", 1).isEnable());
		// After OK, a selection sent for row 2 no longer reaches the frame: row 0 keeps Bike and
		// row 2 holds no object.
		select(2, Server.object("B0000000000000000000000000000002"));
		assertEquals("callback taken off", "Bike", ((CATTextField) row("txt", 0)).getText());
		assertNull(frame.getObjArray()[2]);
	}

	@Test
	public void affectedObjectRowOffersItsOwnTypeAndEnablesTheStatus()
	{
		row("bn", 2).act();
		// The affected-object row's form offers its own type, AFLAffectedObject, and no other.
		assertEquals(Arrays.asList("AFLAffectedObject"), ((CATComboBox) top().getChild("SearchType")).getItems());
		top().getChild("Cancel").act();

		AdvancedSearchExample.pick(frame, "AFLAffectedObject", "Frame drawing");
		assertEquals("Frame drawing", frame.getSearchText("AFLAffectedObject"));
		// An affected object picked enables the AO status combo.
		assertTrue(row("combo", 3).isEnable());
	}

	@Test
	public void cancelUnstacksAndTakesTheCallbackOff()
	{
		row("bn", 2).act();
		top().getChild("Cancel").act();
		assertNull(top());
		// After Cancel, a selection sent for row 2 changes nothing on the frame.
		select(2, Server.object("B0000000000000000000000000000001"));
		assertEquals("", frame.getSearchText("AFLAffectedObject"));
		assertNull(frame.getObjArray()[2]);
	}

	@Test
	public void clearEmptiesTheRowAndWhatHangsOnIt() throws Exception
	{
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		AdvancedSearchExample.pick(frame, "AFLAffectedObject", "Frame");
		((CATComboBox) row("combo", 3)).select("Removed");
		defineEffectivity();

		// Clearing the affected-object row also empties the AO status and disables its combo, but
		// it keeps the effectivity.
		row("cb", 2).act();
		assertEquals("", frame.getSearchText("AFLAffectedObject"));
		assertNull(frame.getObjArray()[2]);
		assertEquals("", frame.getSearchText("AOSTATUS"));
		assertFalse(row("combo", 3).isEnable());
		assertEquals("Engineering", frame.getSearchText("Effectivity"));

		// Clearing the configurable row empties the effectivity as well, disables Define and its
		// Clear, and sets the normal values to null.
		row("cb", 0).act();
		assertEquals("", frame.getSearchText("Configurable"));
		assertNull(frame.getObjArray()[0]);
		assertEquals("", frame.getSearchText("Effectivity"));
		assertFalse(row("bn", 1).isEnable());
		assertFalse(row("cb", 1).isEnable());
		assertNull(frame.GetNormalValueObj().getNormalValues());
		// The controller's current domain is private, so it is read by reflection; after the clear
		// it is the empty string.
		Field domain = criteria.getClass().getDeclaredField("_strCurrentEffDomain");
		domain.setAccessible(true);
		assertEquals("", domain.get(criteria));
	}

	@Test
	public void searchOnTheConfigurableRowEmptiesTheEffectivity() throws Exception
	{
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		defineEffectivity();
		// Merely pressing Search on the configurable row, before any new pick, already empties the
		// effectivity.
		row("bn", 0).act();
		assertEquals("", frame.getSearchText("Effectivity"));
		assertNull(frame.GetNormalValueObj().getNormalValues());
	}

	/** What the effectivity dialog's OK sends. */
	private void defineEffectivity() throws Exception
	{
		// One normal value from 1 to 5 with no specification, sent under the name configAdvSearch
		// with the domain Engineering.
		NormalValueIF[] values = { new NVFactory().getNV("1", "5", "") };
		CATHookup.getHookup(frame.getSession()).sendNotification(
				new LCAAdvSearchEffDefinedNotification(new NormalValueObject(values), "configAdvSearch", "Engineering"));
		assertEquals("Engineering", frame.getSearchText("Effectivity"));
	}

	/** What the search form's OK sends for the row. */
	private void select(int row, ENOVIDataObject object)
	{
		// The notification carries the object, the name ChgMgmtAdvSearch and the row index it
		// fills.
		CATHookup.getHookup(frame.getSession()).sendNotification(new LCARelObjectAdvSerachSelectedNotification(object, "ChgMgmtAdvSearch", row));
	}
}
