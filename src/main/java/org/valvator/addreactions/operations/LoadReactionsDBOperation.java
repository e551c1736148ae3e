/*
 * Wraps an already loaded container as a named reactions database and adds it to the project,
 * keeping the list of files the container came from. Setting the container, the last port, runs
 * execute, so the project, name and file list must be set first.
 */
package org.valvator.addreactions.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.util.List;

import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;

@Operation(description = "Load Database Reactions",enabled=false)
public class LoadReactionsDBOperation {
	
	private Project project;
	private String name;
	private Container database;
	private List<String> fileList;
	
	@Port(name = "project", direction = Direction.INPUT, order = 1)
	public void setProject(Project project) {
		this.project = project;
	}
	@Port(name = "name", direction = Direction.INPUT, order = 2)
	public void setName(String name) {
		this.name = name;
	}
	@Port(name = "fileList", direction = Direction.INPUT, order = 3)
	public void setDataBase(List<String> fileList) {
		this.fileList = fileList;
	}
	
	/**
	 * The two setDataBase overloads differ only by argument type, and only this one triggers
	 * execute.
	 */
	@Port(name = "database", direction = Direction.INPUT, order = 4)
	public void setDataBase(Container database) {
		this.database = database;
		execute();
	}
	
	public void execute() {
		// A null container adds nothing and shows no message.
		if (this.database != null) {

			ReactionsDatabaseBox dbReactions = new ReactionsDatabaseBox(this.project, this.name, this.database,this.fileList);
			try {
				GenericOperation.addProjectResult(project, ReactionsDatabaseBox.class, dbReactions,"Reactions Databases");
			} catch (InvalidElementListException e) {
				Workbench.getInstance().error(e);
				e.printStackTrace();
			}
		}
	}


}
