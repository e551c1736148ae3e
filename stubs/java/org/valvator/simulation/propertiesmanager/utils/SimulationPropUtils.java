package org.valvator.simulation.propertiesmanager.utils;

/**
 * Stand-in for the host application: the solver chosen for a problem; here CLP, the one installed.
 */
public class SimulationPropUtils {

	public static String getSolverFromFormulationClass(Class<?> formulation) {
		return "CLP";
	}
}
