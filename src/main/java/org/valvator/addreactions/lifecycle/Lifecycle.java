/*
 * Sets up the add-reactions plugin when it starts. It registers save/load serializers for the
 * plugin's two datatypes, then attaches a clipboard listener that enables or disables the plugin's
 * operations according to what the clipboard holds. The listener re-counts clipboard items by
 * class on every addition or removal instead of looking at the item that changed, so the enabled
 * state follows the whole clipboard. The three loading operations depend on a steady-state model
 * being present, while the database filter and the add-reactions simulation depend on a reactions
 * database.
 */
package org.valvator.addreactions.lifecycle;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.clipboard.ClipboardListener;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import org.valvator.addreactions.datatypes.AddReactionsSimulationResultBox;
import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.addreactions.saveload.serializers.AddReactionsSimulationResultSerializer;
import org.valvator.addreactions.saveload.serializers.ReactionsDatabaseSerializer;
import org.valvator.core.datatypes.model.SteadyStateModelBox;
import org.valvator.core.saveloadproject.SaveLoadManager;
import org.platonos.pluginengine.PluginLifecycle;

public class Lifecycle extends PluginLifecycle {

	@Override
	public void start() {
		
		ReactionsDatabaseSerializer dbs = new ReactionsDatabaseSerializer();
		AddReactionsSimulationResultSerializer addsrs = new AddReactionsSimulationResultSerializer();
		// A failure to register either serializer is only printed, so start continues and the
		// listeners below are still attached.
		try {
			
			// Registers the save/load serializers for the plugin's datatypes
			SaveLoadManager.getInstance().registerBuilder(ReactionsDatabaseBox.class, dbs);
			SaveLoadManager.getInstance().registerBuilder(AddReactionsSimulationResultBox.class, addsrs);
		
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		
		Workbench.getInstance().getMainFrame().addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(WindowEvent arg0) {
				// do nothing
			}
			
			@Override
			public void windowIconified(WindowEvent arg0) {
				// do nothing		
			}
			
			@Override
			public void windowDeiconified(WindowEvent arg0) {
				// do nothing	
			}
			
			@Override
			public void windowDeactivated(WindowEvent arg0) {
				// do nothing			
			}
			
			@Override
			public void windowClosing(WindowEvent arg0) {
				// do nothing	
			}
			
			@Override
			public void windowClosed(WindowEvent arg0) {
				// do nothing
			}
			
			@Override
			public void windowActivated(WindowEvent arg0) {
				// do nothing
			}
		});
		
		
		Core.getInstance().getClipboard().addClipboardListener(new ClipboardListener() {					
			@Override
			public void elementAdded(ClipboardItem item) {
				// These checks run on every addition, so adding any item, even one of an unrelated
				// type, enables every operation whose input type is already on the clipboard.
				if(Core.getInstance().getClipboard().getItemsByClass(SteadyStateModelBox.class).size()>0){
					Core.getInstance().enableOperation("org.valvator.addreactions.operations.loadreactionsdboperation");
					Core.getInstance().enableOperation("org.valvator.addreactions.operations.loadreactionsflatfilesoperation");
					Core.getInstance().enableOperation("org.valvator.addreactions.operations.loadreactionssbmloperation");
				}
				if(Core.getInstance().getClipboard().getItemsByClass(ReactionsDatabaseBox.class).size()>0){
					// The simulation is enabled here as soon as a reactions database exists,
					// without also checking for a model.
					Core.getInstance().enableOperation("org.valvator.addreactions.operations.addreactionssimulation");
					Core.getInstance().enableOperation("org.valvator.addreactions.operations.filterdatabaseoperation");
				}
			}

			@Override
			public void elementRemoved(ClipboardItem item) {
				if (Core.getInstance().getClipboard().getItemsByClass(ReactionsDatabaseBox.class).size() == 0) {
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.addreactionssimulation");
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.filterdatabaseoperation");
				}
				// Removing the last model also disables the simulation, even if a database
				// remains. The next addition of any item enables the simulation again if a
				// database is still present.
				if(Core.getInstance().getClipboard().getItemsByClass(SteadyStateModelBox.class).size()==0){
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.loadreactionsflatfilesoperation");
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.loadreactionssbmloperation");
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.loadreactionsdboperation");
					Core.getInstance().disableOperation("org.valvator.addreactions.operations.addreactionssimulation");
				}
			}
		});
		
	}
}
