/*
 * Pairs a database's reactions container with its name and the files it was read from. toString
 * gives the name, which the tests expect on the clipboard. The getters return the stored container
 * and list themselves, not copies, so changes made through them reach this box.
 */
package org.valvator.addreactions.datatypes;

import java.util.List;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;

/**
 * A database of reactions loaded into a project, with the files it was read from.
 */
public class ReactionsDatabaseBox {

	protected Project project;
	protected String name;
	protected Container dbReactions;
	protected List<String> fileList;

	public ReactionsDatabaseBox(Project project, String name, Container dbReactions, List<String> fileList) {
		this.project = project;
		this.name = name;
		this.dbReactions = dbReactions;
		this.fileList = fileList;
	}

	public Container getDBReactions() {
		return dbReactions;
	}

	public String getName() {
		return name;
	}

	public List<String> getFileList() {
		return fileList;
	}

	@Override
	public String toString() {
		return name;
	}
}
