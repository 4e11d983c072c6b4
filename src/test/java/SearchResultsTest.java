/*
 * Tests the toolbar commands of the advanced search, most of all GetRes. GetRes stacks a results
 * frame whose table's first column holds the object names; the getRes helper reads them and goes
 * back to the criteria. The parameter helper reads the last command built by the factory, so tests
 * can check what related objects, status, effectivity, type and query were sent.
 */
import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaCondition;
import com.dassault_systemes.PPRNBbase.query.PPRCriteriaSort;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovstreamutils.BObjectKeyStreamerLT;
import com.dassault_systemes.enovstreamutils.NormalValueSeqStreamerLT;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.vpm.infrastructure.ENOVAppCommandFactory;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCARelObjectAdvSerachSelectedNotification;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.utility.LCAAttribQueryImpl;
import org.junit.Test;
import standin.Server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import static org.junit.Assert.*;

public class SearchResultsTest extends AdvancedSearchTestCase
{
	@Test
	public void getResListsTheChangeObjectsOfTheRelatedObjectsStatusAndEffectivity()
	{
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		((CATComboBox) row("combo", 3)).select("In Work");
		AdvancedSearchExample.defineRange(frame, "1", "10");
		// Bike, In Work and the range 1 to 10 leave CA-001 and CA-005. The configurable is sent as
		// key bytes whose upper-case hex equals the picked key, and ChangeAction is sent as the
		// type ENOVIA_AFLAction.
		assertEquals(Arrays.asList("CA-001", "CA-005"), getRes());
		assertEquals("A0000000000000000000000000000001",
				HexFormat.of().withUpperCase().formatHex(((BObjectKeyStreamerLT) parameter("Configurable")).getKey().getUuid()));
		assertEquals("In Work", parameter("AOSTATUS"));
		assertEquals("Engineering", parameter("DOMAIN_NAME"));
		assertEquals("10", ((NormalValueSeqStreamerLT) parameter("Effectivity")).getValues()[0].end);
		assertEquals("TRUE", parameter("IS_EFF_SET"));
		assertEquals("ENOVIA_AFLAction", parameter("Type"));
		// With no attribute condition, no XML query is sent.
		assertNull(parameter("XMLQuery"));
	}

	@Test
	public void withoutEffectivityOrActionTheCommandSaysSo() throws Exception
	{
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		// Without an effectivity, four actions match and IS_EFF_SET is FALSE.
		assertEquals(Arrays.asList("CA-001", "CA-002", "CA-003", "CA-005"), getRes());
		assertEquals("FALSE", parameter("IS_EFF_SET"));

		open("ChangeRequest");
		// For ChangeRequest the Type parameter keeps the type name as it is.
		assertEquals(Arrays.asList("CR-001"), getRes());
		assertEquals("ChangeRequest", parameter("Type"));
	}

	@Test
	public void theModificationNameTypedInCommonModRestrictsTheResults() throws Exception
	{
		openWithCommonMod("ChangeAction");
		assertEquals("CommonMod", frame.getRelatedObjects()[5]);
		((CATTextField) row("txt", 5)).setText("MOD-10");
		assertEquals(Arrays.asList("CA-001", "CA-004"), getRes());
	}

	@Test
	public void nothingFoundUnstacksAndSaysSo()
	{
		((CATComboBox) row("combo", 3)).select("Obsolete");
		// Obsolete matches nothing, so the results frame is unstacked at once, and the message and
		// its title go to the session.
		toolbar().choose("GetRes");
		assertNull(top());
		assertEquals(message("Message.NoObjectsFound"), sessionProperty("ErrorMessage"));
		assertEquals(message("Message.NoObjectsFound.Title"), sessionProperty("StatusLine"));
	}

	@Test
	public void countCriteriaAndOtherCommands()
	{
		// _AD_0 shows the count panel; with no criteria set, it counts five objects.
		toolbar().choose("_AD_0");
		assertTrue(criteria._wpfCount.isVisible());
		assertEquals("5 object(s) found.", criteria._lblCount.getTitle());

		// GetRes hides the count panel again.
		toolbar().choose("GetRes");
		assertFalse(criteria._wpfCount.isVisible());
		// Refresh and Export end with a status line naming the frame and the command.
		top().getToolbar().choose("local", "Refresh");
		assertEquals("SearchResults command Refresh", sessionProperty("StatusLine"));
		top().getToolbar().choose("local", "GetCriteria");
		assertNull(top());

		toolbar().choose("Export");
		assertEquals("AdvancedSearch command Export", sessionProperty("StatusLine"));
	}

	@Test
	public void attributeConditionsAndSortAreQueried() throws Exception
	{
		PPRCriteria conditions = criteria.getCriteria();
		// With AND, owner AN* and priority other than Low leave two; with OR, four match.
		conditions.addCondition(new PPRCriteriaCondition("V_owner", "=", "AN*"));
		conditions.addCondition(new PPRCriteriaCondition("V_priority", "!=", "Low"));
		assertEquals(Arrays.asList("CA-001", "CA-005"), getRes());
		conditions.setMultiOperator("OR");
		assertEquals(Arrays.asList("CA-001", "CA-003", "CA-004", "CA-005"), getRes());
		// The sort on V_description moves CA-003 to the end.
		conditions.addSort(new PPRCriteriaSort("V_description", false));
		assertEquals(Arrays.asList("CA-001", "CA-004", "CA-005", "CA-003"), getRes());

		// A quick search string with no conditions becomes one condition per attribute,
		// V_description in group 0 and V_owner in group 1, each with the typed value.
		PPRCriteria quick = new PPRCriteria();
		quick.setTypeName("ChangeAction");
		quick.setSearchString("anna");
		String xml = new LCAAttribQueryImpl(frame.getSession(), quick).getXMLQueryStr();
		assertTrue(xml, xml.contains("attribute=\"V_description\" operator=\"=\" value=\"anna\" group=\"0\""));
		assertTrue(xml, xml.contains("attribute=\"V_owner\" operator=\"=\" value=\"anna\" group=\"1\""));
	}

	@Test
	public void closeForgetsTheEffectivityAndTheFramesCallbacks()
	{
		AdvancedSearchExample.pick(frame, "Configurable", "Bike");
		AdvancedSearchExample.defineRange(frame, "1", "10");
		row("bn", 2).act();
		CATDialogFrame form = top();
		// Closing hides the controller and takes the frame's callbacks off: a selection sent for
		// row 2 is ignored even though its form is still open.
		criteria.onClose(criteria, null, null);
		assertFalse(criteria.isVisible());
		CATHookup.getHookup(frame.getSession()).sendNotification(
				new LCARelObjectAdvSerachSelectedNotification(Server.object("B0000000000000000000000000000001"), "ChgMgmtAdvSearch", 2));
		assertEquals("", frame.getSearchText("AFLAffectedObject"));
		// The open form is cancelled first, so the results frame of the next GetRes is the top
		// one; IS_EFF_SET FALSE then shows the effectivity was forgotten.
		form.getChild("Cancel").act();
		getRes();
		assertEquals("FALSE", parameter("IS_EFF_SET"));
	}

	private PPRTextToolbar toolbar()
	{
		return (PPRTextToolbar) criteria.getParent().getChild("Toolbar1");
	}

	/** GetRes from the toolbar: the names in the results table, which is then left for the criteria. */
	private List<String> getRes()
	{
		toolbar().choose("GetRes");
		CATKeyTableModel model = ((CATTable) top().getChild("_searchResultTable")).getKeyModel();
		List<String> names = new ArrayList<String>();
		for (String key : model.getKeys())
			names.add((String) model.getRow(key).get(0));
		// GetCriteria unstacks the results, so the next toolbar choice and top() work on the
		// criteria again.
		top().getToolbar().choose("local", "GetCriteria");
		return names;
	}

	private static Object parameter(String name)
	{
		// Only the last command built is kept, so this must be read right after the GetRes it
		// checks.
		return ENOVAppCommandFactory.getLastCommand().getParameter(name);
	}

	private String message(String key)
	{
		// Messages come from the search results bundle, with no default.
		return JdgResourceManager.getStringValue(frame.getSession(), "chgMgmtSearchResults", key, null);
	}
}
