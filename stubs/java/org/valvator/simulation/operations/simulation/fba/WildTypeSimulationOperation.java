package org.valvator.simulation.operations.simulation.fba;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.Map;

import org.valvator.core.datatypes.model.SteadyStateModelBox;
import org.valvator.simulation.datatypes.EnvironmentalConditionsDataType;

/**
 * Stand-in for the host application: the first five ports of a simulation, which only store what
 * they are given.
 */
public class WildTypeSimulationOperation {

	protected SteadyStateModelBox modelBox;
	protected EnvironmentalConditionsDataType environmentalConditions;
	protected String simulationMethod;
	protected boolean isMaximization;
	protected Map<String, Double> objectiveFunction;

	@Port(name = "model", direction = Direction.INPUT, order = 1)
	public void setModelBox(SteadyStateModelBox modelBox) {
		this.modelBox = modelBox;
	}

	@Port(name = "environmentalConditions", direction = Direction.INPUT, order = 2)
	public void setEnvironmentalConditions(EnvironmentalConditionsDataType environmentalConditions) {
		this.environmentalConditions = environmentalConditions;
	}

	@Port(name = "method", direction = Direction.INPUT, order = 3)
	public void setSimulationMethod(String simulationMethod) {
		this.simulationMethod = simulationMethod;
	}

	@Port(name = "isMaximization", direction = Direction.INPUT, order = 4)
	public void setIsMaximization(boolean isMaximization) {
		this.isMaximization = isMaximization;
	}

	@Port(name = "objectiveFunction", direction = Direction.INPUT, order = 5)
	public void setObjectiveFunction(Map<String, Double> objectiveFunction) {
		this.objectiveFunction = objectiveFunction;
	}
}
