package org.valvator.simulation.datatypes;

import pt.uminho.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;

/**
 * Stand-in for the host application: a set of environmental conditions of a project.
 */
public class EnvironmentalConditionsDataType {
	private final EnvironmentalConditions environmentalConditions;

	public EnvironmentalConditionsDataType(EnvironmentalConditions environmentalConditions) {
		this.environmentalConditions = environmentalConditions;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}
}
