/*
 * Checks the rows that activating the criteria lays out for ChangeAction, the toolbar model it
 * sets, and that the two modification rows appear only with R17_COMMON_MOD set.
 */
import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class OpenAdvancedSearchTest extends AdvancedSearchTestCase
{
	@Test
	public void activateRendersARowPerShownRelatedObjectAndSetsTheToolbarModel()
	{
		// Rows 0 to 2 each get a label, an empty search text, a button and Clear; row 1's button
		// reads Define and stays disabled until a configurable is picked.
		assertEquals(Arrays.asList("Configurable", "Effectivity", "AFLAffectedObject", "AOSTATUS"), Arrays.asList(frame.getRelatedObjects()));
		for (int row = 0; row < 3; row++)
		{
			assertEquals(frame.getRelatedObjects()[row], row("lb", row).getTitle());
			assertEquals("", frame.getSearchText(frame.getRelatedObjects()[row]));
			assertEquals(1 == row ? "Define" : "Search", row("bn", row).getTitle());
			assertEquals(1 != row, row("bn", row).isEnable());
			assertEquals("Clear", row("cb", row).getTitle());
		}
		// The AO status row has only a combo, disabled until an affected object is picked; its
		// empty first item stands for no status.
		CATComboBox status = (CATComboBox) row("combo", 3);
		assertFalse(status.isEnable());
		assertEquals(Arrays.asList("", "In Work", "Available", "Incorporated", "Removed", "Obsolete", "Not Checked", "Checked"), status.getItems());
		// Without the property there are four rows, so nothing exists under index 4.
		assertNull(row("txt", 4));

		// The toolbar is three parents up, on the AdvancedSearch frame, and its model points back
		// at the controller.
		PPRTextToolbar toolbar = (PPRTextToolbar) frame.getParent().getParent().getParent().getChild("Toolbar1");
		assertSame(criteria, ((PPRAccessControllerToolbarModel) toolbar.getModel()).getAccessWidget());
	}

	@Test
	public void modificationRowsShowOnlyWithCommonMod() throws Exception
	{
		openWithCommonMod("ChangeAction");
		// With the property the frame holds six rows; rows 4 and 5 are typed into directly and
		// have no search button.
		assertEquals(6, frame.getRelatedObjects().length);
		for (int row = 4; row < 6; row++)
		{
			assertEquals(frame.getRelatedObjects()[row], row("lb", row).getTitle());
			assertTrue(row("txt", row).isEnable());
			assertNull(row("bn", row));
		}
	}
}
