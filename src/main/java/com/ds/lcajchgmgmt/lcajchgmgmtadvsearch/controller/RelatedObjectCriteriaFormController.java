package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.SearchWizardController;
import com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.notifications.LCARelObjectAdvSerachSelectedNotification;

/**
 * RelatedObjectCriteriaFormController is the KWE controller for the advance
 * search dialog for related objects. This class implements some of the abstract
 * methods and few extra methods to suports the advance search.
 * 
 * 
 */
public class RelatedObjectCriteriaFormController extends SearchWizardController
{

  /**
   * Name for tracing.
   */
  private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.RelatedObjectSearchFrameController";

  /**
   * Returns the list of types that should be selectable in the Search Type
   * InfoBox.
   * 
   * @return The list of type names.
   */
  protected String[] getSearchTypes()
  {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectCriteriaFormController::getSearchTypes");
    ;

    // Use a try/finally to always end the method trace.
    try
    {

      // Retrieve the type.
      String type = (String) _parmTable.get("Type");

      // Retrieve the requested web type.
      String objWebtype = (String) _parmTable.get("ObjWebtype");
      // The relation name selects attach types on the web type named by "Type". When there are
      // none, the list falls back to the single ObjWebtype.
      String objRelation = (String) _parmTable.get("ObjRelation");

      // Get relations.
      String[] attachRelTypes = ENOVWebType.getWebType(type).getRels().getAttachRelTypes(objRelation);

      // Return all from attached types if an attached relation is found.
      if (null != attachRelTypes)
        return attachRelTypes;
      else

        // Otherwise, return the type that need to be attached.
        return new String[] {
            objWebtype
        };
    }

    // Something went wrong.
    catch (Exception e)
    {

      // Trace the exception.
      trace.printError(e);
      // Any failure while reading parameters or resolving the relations yields null instead of a
      // type list.
      return null;
    }
    finally
    {

      // End the method trace.
      trace.endMethod();
    }
  }

  /**
   * Method that enables multi object selsction on the search results table.
   * 
   * @return A boolean that indicates that multi object selection is allowed in
   *         the search results table.
   */
  protected boolean canMultiSelectResults()
  {

    // Multi select is not allowed.
    return false;
  }

  /**
   * Run command method on the selected objects in the search results.
   * 
   * @param objects
   *          The selected objects.<br>
   *          <b>Legal values:</b> not null.
   */
  public void runCommand(ENOVIDataObject[] objects)
  {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectCriteriaFormController::runCommand");

    // Use a try/finally to always end the method trace.
    try
    {

      // Process the object.
      if (null != objects && null != objects[0])
        setRelObjectId(objects[0]);

    }

    // Something went wrong.
    catch (Exception e)
    {

      // Trace the exception.
      trace.printError(e);
    }
    finally
    {

      // End the method trace.
      trace.endMethod();
    }
  }

  /**
   * set the internal ids of the selected objects in the search results and
   * release those.
   * 
   * @param selectedObj
   *          The selected object.<br>
   *          <b>Legal values:</b> not null.
   */
  private void setRelObjectId(ENOVIDataObject selectedObj)
  {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectCriteriaFormController::setRelObjectId");

    // Use a try/finally to always end the method trace.
    try
    {

      // Raise the notification.
      raiseObjSelectedNotification(selectedObj);

      // 'Unstack' the dialog.
      unstack();
    }

    // Something went wrong.
    catch (Exception e)
    {

      // Trace the exception.
      trace.printError(e);
    }
    finally
    {

      // End the method trace.
      trace.endMethod();
    }
  }

  /**
   * raise the object selected notification to the parent frame.
   * 
   * @param relObject
   *          The related object.<br>
   *          <b>Legal values:</b> not null.
   */
  public void raiseObjSelectedNotification(ENOVIDataObject relObject)
  {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectCriteriaFormController::raiseObjSelectedNotification");

    // Use a try/finally to always end the method trace.
    try
    {

      // Avoid NPE.
      if ((relObject != null) && (null != _session) && (null != _parmTable))
      {
        // get the Search Button Id
        String strSearchButtonId = (String) _parmTable.get("SearchRowNo");
        // SearchRowNo is the row index of the search button in RelatedObjectSearchFrame. A missing
        // or non-numeric value makes parseInt throw NumberFormatException, which is traced, and
        // then no notification is sent.
        int searchRowNo = Integer.parseInt(strSearchButtonId);

        // Sends the notification through the hookup mechanism.
        CATHookup hookup = CATHookup.getHookup(_session);
        // The row number travels with the notification; the frame's onRelObjSelected uses it as
        // the index into _objArray and into the "txt"+row field. The name "ChgMgmtAdvSearch" must
        // match the name used when the callback is removed.
        if (null != hookup)
          hookup.sendNotification(new LCARelObjectAdvSerachSelectedNotification(relObject, "ChgMgmtAdvSearch", searchRowNo));
      }
    }

    // Something went wrong.
    catch (Exception e)
    {

      // Trace the exception.
      trace.printError(e);
    }
    finally
    {

      // End the method trace.
      trace.endMethod();
    }
  }

  /**
   * Uninstalls the callbacks, then cancels the dialog.
   */
  public void onCancel(CATDialog dialog, CATNotification notification, Object data)
  {

    // Uninstall all installed callbacks.
    uninstallCallbacks();

    // Call the super method.
    super.onCancel(dialog, notification, data);

  }

  /**
   * uninstalled the callbacks added to parent frame.
   */
  private void uninstallCallbacks()
  {

    // Initialize the trace system.
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RelatedObjectCriteriaFormController::uninstallCallbacks");

    // Use a try/finally to always end the method trace.
    try
    {

      // onCancel runs this before super.onCancel, so the frame stops listening when the dialog
      // closes with no selection. On the selection path the frame removes its own callback in
      // onRelObjSelected.
      CATHookup hookup = CATHookup.getHookup(_session);
      // uninstall all the callbacks added to the parent frame.
      if (null != hookup && null != _parmTable)
      {
        String strFrameUUID = (String) _parmTable.get("FrameUUID");
        if (null != strFrameUUID)
        {
          // The frame is looked up under the session property "Frame" plus the UUID. The cast
          // requires that property to hold a RelatedObjectSearchFrame. If the property is absent,
          // null is passed as the callback target.
          RelatedObjectSearchFrame relatedObjFrame = (RelatedObjectSearchFrame) _session.getProperty("Frame" + strFrameUUID);
          // Only the name "ChgMgmtAdvSearch" and the callback target and method are given here.
          // The null object and row 0 are placeholders.
          hookup.removeCallback(new LCARelObjectAdvSerachSelectedNotification(null, "ChgMgmtAdvSearch", 0), relatedObjFrame, "onRelObjSelected", null);
        }
      }
    }

    // Something went wrong.
    catch (Exception e)
    {

      // Trace the exception.
      trace.printError(e);
    }
    finally
    {

      // End the method trace.
      trace.endMethod();
    }

  }
}
