/*
 * Builds a smaller reactions database from an existing one. A filter picks reactions using the
 * project's model, a desired product and a percentage tolerance, and the picked reactions are
 * placed in a new database that is added to the project. The workbench fills the ports in order,
 * and the last one, the tolerance, starts run, so every other field must already be set by then.
 */
package org.valvator.addreactions.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.util.ArrayList;
import java.util.Set;

import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.addreactions.problemdata.AddReactionsFilterDatabase;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;

import pt.uminho.ceb.biosystems.jecoli.algorithm.components.configuration.InvalidConfigurationException;
import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsContainerBuilder;

@Operation(description = "Filter",enabled=false)
public class AddReactionsFilterDatabaseOperation {

	protected Project project;
	protected ReactionsDatabaseBox database;
	protected String desiredProduct;
	protected String name;
	protected int tolerance;


	@Port(name = "Project", direction = Direction.INPUT, order = 1)
	public void setProject(Project project) {
		this.project = project;
	}

	@Port(name = "Database", direction = Direction.INPUT, order = 2)
	public void setDatabaseReactions(ReactionsDatabaseBox database) {
		this.database = database;
	}

	@Port(name = "Name new DB", direction = Direction.INPUT, order = 3)
	public void setDatabaseName(String name) {
		this.name = name;
	}

	@Port(name = "Desired Product", direction = Direction.INPUT, order = 4)
	public void setDesiredProduct(String desired) {
		this.desiredProduct = desired;
	}
	
	@Port(name = "% Tolerance", direction = Direction.INPUT, order = 5)
	public void setTolerance(int level) throws Exception,InvalidConfigurationException {
		this.tolerance = level;
		run();
	}
	
	
	public void run() {

		Container originalContainer = this.project.getContainer();
		Container container = new Container();
		Container dbContainer = this.database.getDBReactions();
		
		// The filter receives the database reactions, the product name, the project's model
		// container and the tolerance, and returns the set of reaction ids to keep.
		AddReactionsFilterDatabase filter = new AddReactionsFilterDatabase(
				dbContainer, this.desiredProduct, originalContainer, this.tolerance);
		
		Set<String> list =  filter.runFilter();
		
		// An empty result only shows an error, and no database is added.
		if(list.size() == 0) {
			Workbench.getInstance().error("No set of reactions found!");
		}
		else {
			try {
				// The builder is given an empty base container, the database container and the
				// kept ids, and its result becomes the content of the new database.
				AddReactionsContainerBuilder builder = new AddReactionsContainerBuilder(
						container, dbContainer, list);
				Container newContainer = new Container(builder);

				// The new database does not come from any source file, so it gets an empty file
				// list.
				ReactionsDatabaseBox dbReactions = new ReactionsDatabaseBox(project, this.name, newContainer, new ArrayList<String>());
				GenericOperation.addProjectResult(project, ReactionsDatabaseBox.class, dbReactions,"Reactions Databases");  
			} catch (Exception e) {
				Workbench.getInstance().error(e);
				e.printStackTrace();
			}					
		}


	}
}
