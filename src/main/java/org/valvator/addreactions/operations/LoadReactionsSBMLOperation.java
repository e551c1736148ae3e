/*
 * Reads a reactions database from one SBML file and adds it to the project under the given name,
 * recording the file's absolute path. Setting the name, the last port, calls execute, so the
 * project and file must be set first.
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
import pt.uminho.ceb.biosystems.mew.biocomponents.container.io.readers.JSBMLReader;

@Operation(description = "Load Database Reactions",enabled=false)
public class LoadReactionsSBMLOperation {

    private File in;
    private String name;
    private Project project;

    @Port(name = "Project", direction = Direction.INPUT, order = 1)
    public void setProject(Project project) {
	this.project = project;
    }

    @Port(name = "File", direction = Direction.INPUT, order = 2)
    public void setFile(File in) {
	this.in = in;
    }

    @Port(name = "Database Name", direction = Direction.INPUT, order = 3)
    public void setId(String id) throws Exception {
	this.name = id;
	execute();
    }

    public void execute() throws Exception {
	// The model is read with the fixed id ReactionsDB. Read errors are not caught and leave
	// execute before anything is added.
	Container container = new Container(new JSBMLReader(in.getAbsolutePath(),"ReactionsDB"));		
	ArrayList<String> fileList = new ArrayList<String>();
	fileList.add(in.getAbsolutePath());

	ReactionsDatabaseBox dbReactions = new ReactionsDatabaseBox(
		project, name, container,fileList);
	// Only a failure to add the result to the project is caught; it is shown to the user and also
	// printed.
	try {
	    GenericOperation.addProjectResult(project, ReactionsDatabaseBox.class, dbReactions,"Reactions Databases");   
	} catch (InvalidElementListException e) {
	    Workbench.getInstance().error(e);
	    e.printStackTrace();
	}

    }

}
