package com.ds.lcajchgmgmt.lcajchgmgmtadvsearch.controller;

import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuModel;
import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuNotification;
import com.dassault_systemes.PPRNBregistry.action.model.TableToolbarActionMenuModel;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;

/**
 * This class is the controller for the Search Results dialog.
 * 
 * This class also provides support for the Search Results dialog menu bar.
 * 
 * 
 */
public class ChgMgmtSearchResultsController extends LCABaseDialogController
{

    /**
     * Name for tracing.
     */
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.ChgMgmtSearchResultsController";

    /**
     * The dialog's table.
     */
    public CATTable _searchResultTable;

    /**
     * The dialog frame.
     */
    public CATDialogFrame _dialogFrame;

    /**
     * The adapter to be used for actions.
     */
    protected String _adapter = null;

    /**
     * The environment to be used for actions.
     */
    protected String _environment = null;

    /**
     * The type to be used for actions.
     */
    protected String _type = null;

    /**
     * The model for results table.
     */
    protected CATKeyTableModel _model;

    /**
     * Called when the dialog is created.
     * 
     * @param dialog
     *            The dialog on which to build the controller.<br>
     *            <b>Legal values:</b> not null.
     * @param notification
     *            The notification to use for the creation.<br>
     *            <b>Legal values:</b> the notification.
     * @param data
     *            The controller's parameter.<br>
     *            <b>Legal values:</b> not null.
     */
    public void onCreate(CATDialog dialog, CATNotification notification, Object data)
    {
        super.onCreate(dialog, notification, data);
    }

    /**
     * Reads the "Adapter", "Environment", "TypeName" and "Results" parameters
     * and displays the results.
     */
    public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object data)
    {
        // Initialize the trace system.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtSearchResultsController::onDocumentChanged");

        // Use a try/finally to always end the method trace.
        try
        {

            // Retrieve the parameters.
            _adapter = (String) getParameter("Adapter");
            // All three values are stored before displayResults runs, because it reads _type for
            // the table model and _adapter, _environment and _type for the "type" toolbar.
            _environment = (String) getParameter("Environment");
            _type = (String) getParameter("TypeName");

            // Display the results.
            displayResults(dialog, (ENOVIDataObject[]) getParameter("Results"));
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
     * Translates the command activation of the local access toolbar into a
     * single call to the command specified by the toolbar model or an internal
     * command.
     * 
     * @param dialog
     *            The dialog.<br>
     *            <b>Legal values:</b> not null.
     * @param notification
     *            The <em>com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuNotification</em>
     *            notification. The notification sent when the command
     *            corresponding to the menu item is activated.<br>
     *            <b>Legal values:</b> the notification.
     * @param data
     *            The action menu model.<br>
     *            <b>Legal values:</b> not null.
     */
    public void onToolbarAccessCommandNotification(CATDialog dialog, CATNotification notification, Object data)
    {
        // Initialize the trace system.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "ChgMgmtSearchResultsController::onToolbarAccessCommandNotification");

        // Use a try/finally to always end the method trace.
        try
        {

            // Get the command.
            String command = ((PPRGroupMenuNotification) notification).getCommand();
            // data is the toolbar model registered as callback data in displayResults. This
            // handler has no catch, so a failed cast or an exception from fireCommand reaches the
            // caller after the trace ends. "GetCriteria" is handled here by unstacking instead of
            // being fired.
            PPRAccessControllerToolbarModel toolbarModel = (PPRAccessControllerToolbarModel) data;

            // Avoid NPE.
            if (null != toolbarModel)
            {

                // The request is to get criteria.
                if ("GetCriteria".equals(command))
                {

                    // Display the criteria dialog.
                    unstack();
                }
                else
                {

                    // Fire the command.
                    toolbarModel.fireCommand(dialog, command);
                }
            }
        }
        finally
        {

            // End the method trace.
            trace.endMethod();
        }
    }

    /**
     * Displays the given results in the table and set up the local menu bar.
     * 
     * @param dialog
     *            The dialog on which to register the command listeners.<br>
     *            <b>Legal values:</b> not null.
     * @param objects
     *            The objects to display.<br>
     *            <b>Legal values:</b> not null.
     */
    public void displayResults(CATDialog dialog, ENOVIDataObject[] objects)
    {

        // Initialize the trace system.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ChgMgmtSearchResultsController::displayResults");

        // Use a try/finally to always end the method trace.
        try
        {

            // There are no results.
            if ((null == objects) || (0 == objects.length))
            {

                // 'Unstack' the results dialog.
                unstack();

                // Push and show the message.
                pushErrorMessage("Message.NoObjectsFound");
                // A null or empty result array unstacks back to the criteria dialog before the
                // message is pushed, so no empty results table is ever set up.
                showStatusMessage("Message.NoObjectsFound.Title", false);
            }
            else
            {

                // Set the selection mode.
                _searchResultTable.setSelectionMode(1);

                // Update the table model.
                _model = new ENOVDataPPRTableModel(_searchResultTable, _type, objects, getLogonToken());
                // Each call replaces the table's key model, so earlier results are dropped rather
                // than merged.
                _searchResultTable.setKeyModel(_model);

                // Create and setup the local edit bar.
                PPRGroupMenuModel groupMenuModel = new PPRGroupMenuModel(_dialogFrame);
                // The "local" toolbar holds the access commands and the "type" toolbar holds the
                // type-specific table actions. Both must be registered before the group model is
                // set on the frame.
                PPRAccessControllerToolbarModel toolbarModel = new PPRAccessControllerToolbarModel(_dialogFrame,
                        "SearchResults", null);
                groupMenuModel.registerMenuModel("local", toolbarModel, this,
                        "onToolbarAccessCommandNotification", toolbarModel);
                groupMenuModel.registerMenuModel("type",
                        new TableToolbarActionMenuModel(_searchResultTable, null, _adapter, _environment, _type));

                _dialogFrame.setToolbar(groupMenuModel);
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
