/*
 * Runs the plug-in's operations one after another without the host. It starts the plug-in and
 * opens an SBML model as a project, putting the model on the clipboard. It then loads a reactions
 * database, copies it, filters it toward a product, simulates the model with the filtered
 * database, saves and reloads the project, and clears the databases from the clipboard. Each step
 * runs by operation id through the Core singleton. After each step, print reports which operations
 * are enabled and which databases the project holds.
 */
package org.valvator.addreactions.example;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.valvator.addreactions.datatypes.AddReactionsSimulationResultBox;
import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.core.datatypes.model.SteadyStateModelBox;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.biocomponents.container.io.readers.JSBMLReader;
import pt.uminho.ceb.biosystems.mew.core.model.converters.ContainerConverter;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsSimulationResult;
import pt.uminho.ceb.biosystems.mew.core.simulation.components.ReferenceFluxDistributionSource;

/**
 * Example that plays the host's part: starts the plug-in, opens a model and runs each of its
 * operations on it, with the arguments that the README gives.
 */
public class AddReactionsExample {

	static final Core core = Core.getInstance();

	public static void main(String[] args) throws Exception {
		// With no arguments the example data is used, in order: model file, product P, the
		// filter's integer 0, the key EX_P for the simulation's map, and an SBML database.
		if (args.length == 0)
			args = "example/data/model.xml P 0 EX_P example/data/database.xml".split(" ");
		core.startPlugins();
		print("Started", List.of());

		Container container = new Container(new JSBMLReader(args[0], "Model"));
		Project project = new Project("Project", container);
		SteadyStateModelBox modelBox = new SteadyStateModelBox(project, ContainerConverter.convert(container));
		core.getClipboard().putItem(modelBox, "Model");
		// The project's database list, printed after each later step.
		List<Object> databases = project.getElementList(ReactionsDatabaseBox.class);
		print("Model opened", databases);

		// Five arguments mean an SBML database. Any other count takes the flat-file loader, which
		// reads args[4] to args[6], so at least seven arguments are needed.
		if (args.length == 5)
			run("loadreactionssbmloperation", project, new File(args[4]), "DB");
		else
			run("loadreactionsflatfilesoperation", project, new File(args[4]), new File(args[5]), new File(args[6]), "DB");
		// Iterates over a copy, so the loop covers only the databases present before it starts.
		for (Object database : new ArrayList<Object>(databases))
			run("loadreactionsdboperation", project, "DB copy", ((ReactionsDatabaseBox) database).getFileList(), ((ReactionsDatabaseBox) database).getDBReactions());
		print("Databases loaded", databases);

		// Skipped when nothing was loaded, so get(0) cannot fail.
		if (!databases.isEmpty())
			run("filterdatabaseoperation", project, databases.get(0), "Filtered", args[1], Integer.parseInt(args[2]));
		print("Filtered", databases);

		// Starts at index 2. After the loaded database and its copy, that leaves the filtered one.
		// With fewer than three databases, Math.min makes the sublist empty instead of out of
		// range. Each simulation offers every reaction id of its database.
		for (Object filtered : databases.subList(Math.min(2, databases.size()), databases.size()))
			run("addreactionssimulation", modelBox, null, "FBA", true, Map.of(args[3], 1.0), "FBA", new ArrayList<Integer>(),
					ReferenceFluxDistributionSource.FBA_WT_COMPUTATION, null, filtered,
					new ArrayList<String>(((ReactionsDatabaseBox) filtered).getDBReactions().getReactions().keySet()));
		for (Object result : project.getElementList(AddReactionsSimulationResultBox.class)) {
			AddReactionsSimulationResult solution = ((AddReactionsSimulationResultBox) result).getSimulationResult();
			System.out.println(result + ": objective " + solution.getOFvalue() + ", fluxes " + solution.getFluxValues());
		}
		print("Simulated", List.of());

		// Saves into a fresh temporary folder and loads into a new project on the same container,
		// so the printout shows what a round trip keeps.
		File folder = Files.createTempDirectory("project").toFile();
		SaveLoadManager.getInstance().save(project, folder);
		Project loaded = new Project("Loaded", container);
		SaveLoadManager.getInstance().load(loaded, folder);
		System.out.println("Loaded: " + loaded.getElementList(ReactionsDatabaseBox.class) + " " + loaded.getElementList(AddReactionsSimulationResultBox.class));

		// Taking the databases off the clipboard changes which operations the next print reports
		// as enabled.
		for (ClipboardItem item : core.getClipboard().getItemsByClass(ReactionsDatabaseBox.class))
			core.getClipboard().removeClipboardItem(item);
		print("Databases removed", List.of());
		System.exit(0);
	}

	static void run(String operation, Object... inputs) throws Exception {
		core.executeOperation("org.valvator.addreactions.operations." + operation, inputs);
	}

	static void print(String step, List<Object> databases) {
		List<String> enabled = new ArrayList<String>();
		// The same five operations, in a fixed order, at every step.
		for (String operation : "loadreactionsdboperation loadreactionsflatfilesoperation loadreactionssbmloperation filterdatabaseoperation addreactionssimulation".split(" "))
			if (core.isOperationEnabled("org.valvator.addreactions.operations." + operation))
				enabled.add(operation);
		System.out.println(step + ", enabled operations: " + enabled);
		for (Object database : databases)
			System.out.println("  " + database + ": " + ((ReactionsDatabaseBox) database).getDBReactions().getReactions().keySet());
	}
}
