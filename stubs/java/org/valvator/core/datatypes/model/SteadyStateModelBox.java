package org.valvator.core.datatypes.model;

import org.valvator.core.datatypes.project.Project;

import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;

/**
 * Stand-in for the host application: the model of a project, as it stands on the clipboard.
 */
public class SteadyStateModelBox {
	private final Project project;
	private final ISteadyStateModel model;

	public SteadyStateModelBox(Project project, ISteadyStateModel model) {
		this.project = project;
		this.model = model;
	}

	public Project getOwnerProject() {
		return project;
	}

	public ISteadyStateModel getModel() {
		return model;
	}
}
