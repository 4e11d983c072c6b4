import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller.ChgMgmtAdvancedCriteriaController;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller.RelatedObjectSearchFrame;
import org.junit.Before;

/** Each test starts on the search tab of the sample data's ChangeAction, as the example builds it. */
public abstract class AdvancedSearchTestCase
{
	protected ChgMgmtAdvancedCriteriaController criteria;
	protected RelatedObjectSearchFrame frame;

	@Before
	public void openChangeAction() throws Exception
	{
		open("ChangeAction");
	}

	protected void open(String type) throws Exception
	{
		criteria = AdvancedSearchExample.openSearchTab("example/sample-data.properties", type);
		frame = (RelatedObjectSearchFrame) criteria._wpfRelatedObjectSearch.getChild("RelatedObjectSearchFrame");
	}

	/** Opens the type with R17_COMMON_MOD=TRUE, so that the Modification and CommonMod rows show. */
	protected void openWithCommonMod(String type) throws Exception
	{
		// The property is read while the tab opens. It is cleared in finally so that later tests
		// open without the extra rows, even if open throws.
		System.setProperty("R17_COMMON_MOD", "TRUE");
		try
		{
			open(type);
		}
		finally
		{
			System.clearProperty("R17_COMMON_MOD");
		}
	}

	/**
	 * Row widgets are named prefix plus row index: "bn1" is the button of row 1.
	 */
	protected CATDialog row(String prefix, int row)
	{
		return frame.getChild(prefix + row);
	}

	/**
	 * The dialog stacked last, or null once OK or Cancel has unstacked it.
	 */
	protected CATDialogFrame top()
	{
		return CATDocumentManager.getDocumentManager(frame).getTop();
	}

	protected Object sessionProperty(String name)
	{
		return frame.getSession().getProperty(name);
	}
}
