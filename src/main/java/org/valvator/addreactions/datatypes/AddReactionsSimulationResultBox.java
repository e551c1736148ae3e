/*
 * Holds one simulation result with the id it is known by and its project. toString gives the id,
 * which the tests expect to be the result's name on the clipboard.
 */
package org.valvator.addreactions.datatypes;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsSimulationResult;

/**
 * The result of a simulation of a project's model with database reactions added.
 */
public class AddReactionsSimulationResultBox {

	protected String id;
	protected Project project;
	protected AddReactionsSimulationResult result;

	public AddReactionsSimulationResultBox(String id, Project project, AddReactionsSimulationResult result) {
		this.id = id;
		this.project = project;
		this.result = result;
	}

	public String getId() {
		return id;
	}

	public AddReactionsSimulationResult getSimulationResult() {
		return result;
	}

	@Override
	public String toString() {
		return id;
	}
}
