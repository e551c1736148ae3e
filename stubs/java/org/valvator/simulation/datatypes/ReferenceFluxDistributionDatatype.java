package org.valvator.simulation.datatypes;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

/**
 * Stand-in for the host application: a reference flux distribution of a project.
 */
public class ReferenceFluxDistributionDatatype {
	private final FluxValueMap fluxValues;

	public ReferenceFluxDistributionDatatype(FluxValueMap fluxValues) {
		this.fluxValues = fluxValues;
	}

	public FluxValueMap getFluxValueList() {
		return fluxValues;
	}
}
