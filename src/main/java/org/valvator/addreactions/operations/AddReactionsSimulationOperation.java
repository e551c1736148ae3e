/*
 * Runs a steady-state simulation of the project's model extended with reactions chosen from a
 * reactions database, then stores the result in the project. It reads inherited fields for the
 * model box, environmental conditions, simulation method, objective and maximization flag. It adds
 * its own ports for knockouts, the control source, a reference flux distribution, the database and
 * the reaction ids. Setting the reaction ids, the last port, calls runSimulation, so all other
 * inputs must be set before that. Each run merges the containers, converts the result to a model,
 * configures a control center and adds the result under a numbered id.
 */
package org.valvator.addreactions.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.valvator.addreactions.datatypes.AddReactionsSimulationResultBox;
import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;
import org.valvator.simulation.datatypes.ReferenceFluxDistributionDatatype;
import org.valvator.simulation.operations.simulation.fba.WildTypeSimulationOperation;
import org.valvator.simulation.propertiesmanager.utils.SimulationPropUtils;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.core.model.converters.ContainerConverter;
import pt.uminho.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsContainerBuilder;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsSimulationControlCenter;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ReactionChangesList;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ReferenceFluxDistributionSource;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.SimulationSteadyStateControlCenter;

@Operation(name = "Add Reaction Simulation", description = "Add Reactions Simulation",enabled = false)
public class AddReactionsSimulationOperation extends WildTypeSimulationOperation {

	protected List<Integer> knockoutList;
	protected ReactionsDatabaseBox databaseReactions;
	protected Set<String> addReactionsList;
	protected ReferenceFluxDistributionSource controlSource;
	protected ReferenceFluxDistributionDatatype referenceFluxDistribution;
	
	
	@Port(name = "simulationMethod", direction = Direction.INPUT, order = 6)
	public void setSimulationMethodId(String simulationMethod)throws Exception {
		this.simulationMethod = simulationMethod;
	}

	@Port(name = "knockoutList", direction = Direction.INPUT, order = 7)
	public void setKnocoutList(List<Integer> knockoutList) throws Exception{
		this.knockoutList = knockoutList;
	}

	@Port(name = "controlSource", direction = Direction.INPUT, order = 8)
	public void setControlSource(ReferenceFluxDistributionSource source) {
		this.controlSource = source;
	}

	@Port(name = "control", direction = Direction.INPUT, order = 9)
	public void setReferenceFluxDistribution(ReferenceFluxDistributionDatatype dt) {
		this.referenceFluxDistribution = dt;
	}

	@Port(name = "database", direction = Direction.INPUT, order = 10)
	public void setContainerDBReactions(ReactionsDatabaseBox database) {
		this.databaseReactions = database;
	}

	@Port(name = "addReactionsList", direction = Direction.INPUT, order = 11)
	public void setAddReactionsList(List<String> addReactionsList)throws Exception {
		// Copying into a TreeSet drops duplicate ids and sorts them, so [R2, R1, R2] becomes {R1,
		// R2}. A null list fails here, before any simulation starts.
		this.addReactionsList = new TreeSet<String>(addReactionsList);
		runSimulation();
	}
	
	
	public void runSimulation() {
		Container containerModel = this.modelBox.getOwnerProject().getContainer();
		Project project = this.modelBox.getOwnerProject();
		Container containerDBReactions = this.databaseReactions.getDBReactions();
	
		
		ISteadyStateModel model = modelBox.getModel();	

		// Knockouts are resolved against the original model, before the database reactions are
		// added.
		ReactionChangesList knockouts = new ReactionChangesList(this.knockoutList,model);
		GeneticConditions gConditions = new GeneticConditions(knockouts,false);



		AddReactionsSimulationControlCenter simulationControlCenter;
		try {
			// Any failure from here on is reported as "Solution was not found!", including
			// failures while merging or converting the container.
			AddReactionsContainerBuilder builder = new AddReactionsContainerBuilder(
					containerModel, containerDBReactions, addReactionsList);
			Container container = new Container(builder); 

		
			ISteadyStateModel newModel = ContainerConverter.convert(container);

			
			// Environmental conditions are optional; when none are set, null is passed to the
			// control center.
			simulationControlCenter = new AddReactionsSimulationControlCenter(
					(this.environmentalConditions==null)?null:this.environmentalConditions.getEnvironmentalConditions(),
							gConditions,
							newModel, simulationMethod, containerDBReactions , containerModel,this.addReactionsList);


			// The solver is chosen from the problem formulation class that matches the simulation
			// method.
			Class<?> clazz = SimulationSteadyStateControlCenter.getProblemTypeFromMethod(simulationMethod);
			simulationControlCenter.setSolver(SimulationPropUtils.getSolverFromFormulationClass(clazz));

			simulationControlCenter.setMaximization(isMaximization);
			simulationControlCenter.setFBAObj(objectiveFunction);

			// The reference flux values are passed on only when the control source is
			// REFERENCE_FLUX_DISTRIBUTION; otherwise no reference is set here.
			if(controlSource.equals(ReferenceFluxDistributionSource.REFERENCE_FLUX_DISTRIBUTION))
				simulationControlCenter.setWTReference(this.referenceFluxDistribution.getFluxValueList());
			 
			
			AddReactionsSimulationResult solution = simulationControlCenter.simulate();
			
			
			
			// The id number is one more than the count of add-reactions results already in the
			// project. With two stored, this run is named AddReacSimulation3.
			int index = GenericOperation.getNumSimulationResult(project, AddReactionsSimulationResultBox.class)
					.intValue() + 1;
		
			String id = "AddReacSimulation" + index;

			AddReactionsSimulationResultBox solutionBox = new AddReactionsSimulationResultBox(id,project,solution);
			GenericOperation.addSimulationResult(project, AddReactionsSimulationResultBox.class, solutionBox, "Simulations");
				

			
		} catch (Exception e) {
			Workbench.getInstance().error("Solution was not found!");
			e.printStackTrace();
		}
	}
}
