/*
 * Reads a reactions database from three flat files (fluxes, stoichiometric matrix and metabolites)
 * and adds it to the project under the given name. Setting the name, the last port, calls execute,
 * so the project and all three files must be set before it.
 */
package org.valvator.addreactions.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.io.File;
import java.util.ArrayList;

import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.biocomponents.container.io.readers.FlatFilesReader;

@Operation(description = "Load Database Reactions",enabled=false)
public class LoadReactionsFlatFilesOperation {

	private File matrix;
	private File metabolites;
	private File fluxes;
	private String name;
	private Project project;


	@Port(name = "Project:", direction = Direction.INPUT, order = 1)
	public void setProject(Project project) {
		this.project = project;
	}

	@Port(name = "Fluxes file:", direction = Direction.INPUT, order = 2)
	public void setFluxes(File fluxes) {
		this.fluxes = fluxes;
	}

	@Port(name = "Stoichiometric matrix:", direction = Direction.INPUT, order = 3)
	public void setFile(File matrix) {
		this.matrix = matrix;

	}
	@Port(name = "Metabolites file:", direction = Direction.INPUT, order = 4)
	public void setMetabolites(File metabolites) {
		this.metabolites = metabolites;
	}

	@Port(name = "DataBase Name", direction = Direction.INPUT, order = 5)
	public void setId(String id) throws Exception {
		this.name = id;		
		execute();
	}


	public void execute() throws Exception {
		// The reader's fourth argument is left null, and the container id is fixed to ReactionsDB.
		FlatFilesReader reader = new FlatFilesReader(fluxes,matrix,metabolites,null,"ReactionsDB");

		// Errors from reading the files are not caught here and propagate out of execute, so no
		// database is added.
		Container container = new Container(reader);		
		// The paths are stored in the order fluxes, matrix, metabolites, which differs from the
		// port order.
		ArrayList<String> fileList = new ArrayList<String>();
		fileList.add(fluxes.getAbsolutePath());
		fileList.add(matrix.getAbsolutePath());
		fileList.add(metabolites.getAbsolutePath());

		ReactionsDatabaseBox dbReactions = new ReactionsDatabaseBox(
				project, name, container,fileList);
		// Only a failure to add the result to the project is caught; it is shown to the user and
		// printed.
		try {
			GenericOperation.addProjectResult(project, ReactionsDatabaseBox.class, dbReactions,"Reactions Databases");   
		} catch (InvalidElementListException e) {
			Workbench.getInstance().error(e);
			e.printStackTrace();
		}

	}

}
