/*
 * Checks the operations against the example data. One setup starts the plug-in and puts the
 * example model on the clipboard. Each test runs operations by id and compares the projects'
 * element lists, the clipboard and the text written to standard error. Tests share the clipboard,
 * the model box's project (which collects its simulation results) and the error buffer. Each run
 * clears that buffer first, so an error check sees only the last operation's messages.
 */
package org.valvator.addreactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pt.uminho.ceb.biosystems.mew.core.simulation.components.ReferenceFluxDistributionSource.FBA_WT_COMPUTATION;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.Clipboard;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.valvator.addreactions.datatypes.AddReactionsSimulationResultBox;
import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.addreactions.problemdata.AddReactionsFilterDatabase;
import org.valvator.core.datatypes.model.SteadyStateModelBox;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.SaveLoadManager;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.biocomponents.container.io.readers.JSBMLReader;
import pt.uminho.ceb.biosystems.mew.core.model.converters.ContainerConverter;

public class OperationsTest {

	/**
	 * A relative path, so the tests must run from the folder that holds example.
	 */
	static final File DATA = new File("example/data");
	static final ByteArrayOutputStream errors = new ByteArrayOutputStream();
	static Container model;
	static SteadyStateModelBox modelBox;

	@BeforeClass
	public static void openModel() throws Exception {
		System.setErr(new PrintStream(errors, true));
		Core.getInstance().startPlugins();
		// With nothing on the clipboard, none of the five operations is enabled.
		assertEnabled("-----");
		model = new Container(new JSBMLReader(DATA + "/model.xml", "Model"));
		modelBox = new SteadyStateModelBox(new Project("Model", model), ContainerConverter.convert(model));
		Core.getInstance().getClipboard().putItem(modelBox, "Model");
	}

	static void run(String operation, Object... inputs) throws Exception {
		// Cleared before, not after, so messages stay readable afterwards. In simulate, load runs
		// first as an argument, and this reset then drops its messages.
		errors.reset();
		Core.getInstance().executeOperation("org.valvator.addreactions.operations." + operation, inputs);
	}

	/** x or - for the three loaders, the filter and the simulation. */
	static void assertEnabled(String expected) {
		String enabled = "";
		for (String operation : new String[] { "loadreactionsdboperation", "loadreactionsflatfilesoperation", "loadreactionssbmloperation",
				"filterdatabaseoperation", "addreactionssimulation" })
			enabled += Core.getInstance().isOperationEnabled("org.valvator.addreactions.operations." + operation) ? "x" : "-";
		assertEquals(expected, enabled);
	}

	static ReactionsDatabaseBox load(Project project, String name, boolean flatFiles) throws Exception {
		if (flatFiles)
			run("loadreactionsflatfilesoperation", project, new File(DATA, "reactions.txt"), new File(DATA, "matrix.txt"),
					new File(DATA, "metabolites.txt"), name);
		else
			run("loadreactionssbmloperation", project, new File(DATA, "database.xml"), name);
		// Returns the project's first database, not necessarily the one just loaded. A second load
		// of DB fails on the name yet still returns the first DB, which lets simulate and the
		// filter test call load repeatedly.
		return (ReactionsDatabaseBox) project.getElementList(ReactionsDatabaseBox.class).get(0);
	}

	/** Each element of the project of that class, which must be on the clipboard under its name, with its reactions or fluxes. */
	static String describe(Project project, Class<?> klass) {
		String described = "";
		for (Object element : project.getElementList(klass)) {
			// The item must hold this very object (==) under the element's toString name.
			assertTrue(Core.getInstance().getClipboard().getItemsByClass(klass).stream()
					.anyMatch(item -> item.getUserData() == element && item.getName().equals(element.toString())));
			described += element + " " + (element instanceof ReactionsDatabaseBox
					? new TreeSet<String>(((ReactionsDatabaseBox) element).getDBReactions().getReactions().keySet()) + " " + ((ReactionsDatabaseBox) element).getFileList()
					: ((AddReactionsSimulationResultBox) element).getSimulationResult().getFluxValues()) + "; ";
		}
		// File lists hold absolute paths; a path ending in example/data/database.xml becomes
		// database.xml.
		return described.replace(DATA.getAbsolutePath() + "/", "");
	}

	static void simulate(SteadyStateModelBox box, Object source, Integer... knockouts) throws Exception {
		// The knockouts are model reaction indexes.
		run("addreactionssimulation", box, null, "FBA", true, Collections.singletonMap("EX_P", 1.0), "FBA", Arrays.asList(knockouts), source, null,
				load(box.getOwnerProject(), "DB", false), Arrays.asList("R3", "R2", "R3"));
	}

	@Test
	public void operationsFollowTheClipboard() throws Exception {
		Clipboard clipboard = Core.getInstance().getClipboard();
		// Empties the clipboard, model included, so the states below depend only on this test.
		for (ClipboardItem item : clipboard.getItemsByClass(Object.class))
			clipboard.removeClipboardItem(item);
		assertEnabled("-----");
		ClipboardItem model1 = clipboard.putItem(modelBox, "M1");
		assertEnabled("xxx--");
		ClipboardItem model2 = clipboard.putItem(modelBox, "M2");
		ClipboardItem database1 = clipboard.putItem(new ReactionsDatabaseBox(null, "DB1", null, null), "DB1");
		ClipboardItem database2 = clipboard.putItem(new ReactionsDatabaseBox(null, "DB2", null, null), "DB2");
		assertEnabled("xxxxx");
		clipboard.removeClipboardItem(database1);
		clipboard.removeClipboardItem(model1);
		assertEnabled("xxxxx");
		clipboard.removeClipboardItem(model2);
		// With a database alone only the filter stays enabled; the loaders and the simulation need
		// a model.
		assertEnabled("---x-");
		clipboard.removeClipboardItem(database2);
		assertEnabled("-----");
		// Puts the model back, since the other tests share this clipboard and need the loaders.
		clipboard.putItem(modelBox, "Model");
	}

	@Test
	public void loadsDatabases() throws Exception {
		Project project = new Project("Load", model);
		ReactionsDatabaseBox sbml = load(project, "SBML", false);
		load(project, "Flat", true);
		run("loadreactionsdboperation", project, "Copy", sbml.getFileList(), sbml.getDBReactions());
		String loaded = "SBML [R2, R3, R4, R5, R6] [database.xml]; Flat [R2, R3, R4, R5, R6] [reactions.txt, matrix.txt, metabolites.txt]; "
				+ "Copy [R2, R3, R4, R5, R6] [database.xml]; ";
		assertEquals(loaded, describe(project, ReactionsDatabaseBox.class));
		// Mistakes add nothing: a name already used, a missing file, a null container.
		load(project, "Flat", true);
		assertTrue(errors.toString().contains("already used"));
		run("loadreactionssbmloperation", project, new File("missing.xml"), "Missing");
		assertTrue(errors.toString().contains("FileNotFoundException"));
		run("loadreactionsdboperation", project, "Null", null, null);
		// Prefixing errors makes the assert also prove that the null container printed nothing.
		assertEquals(loaded, errors + describe(project, ReactionsDatabaseBox.class));
	}

	@Test
	public void filtersTheReactionsLeadingToTheProduct() throws Exception {
		Project project = new Project("Filter", model);
		// Tolerance 0 toward P keeps R2 and R3, and the filtered database lists no files.
		run("filterdatabaseoperation", project, load(project, "DB", false), "Filtered", "P", 0);
		// This load fails on the used name and returns the first DB. Filtering toward Q finds
		// nothing and adds nothing, so Filtered stays last.
		run("filterdatabaseoperation", project, load(project, "DB", false), "Unknown", "Q", 100);
		assertTrue(errors.toString().contains("No set of reactions found!"));
		assertTrue(describe(project, ReactionsDatabaseBox.class).endsWith("; Filtered [R2, R3] []; "));
		// The tolerance bound; R3 before R2 in the flat files (a second pass); R6 (Z <=> B) backwards.
		Container database = load(new Project("Rules", model), "Flat", true).getDBReactions();
		// A step passes when missing * 100 <= tolerance * consumed. At 99, one missing of one
		// gives 100 <= 99 and is refused. At 100 every step passes, since missing never exceeds
		// the count.
		assertEquals("[R2, R3]", new AddReactionsFilterDatabase(database, "P", model, 99).runFilter().toString());
		assertEquals("[R2, R3, R4]", new AddReactionsFilterDatabase(database, "P", model, 100).runFilter().toString());
		assertEquals("[R6]", new AddReactionsFilterDatabase(database, "Z", model, 0).runFilter().toString());
	}

	@Test
	public void simulatesTheModelWithDatabaseReactionsAdded() throws Exception {
		simulate(modelBox, FBA_WT_COMPUTATION);
		simulate(modelBox, FBA_WT_COMPUTATION, modelBox.getModel().getReactionIndex("R1"));
		// Without a reference source, no solution is found and no result is added, so only two are
		// described.
		simulate(modelBox, null);
		assertTrue(errors.toString().contains("Solution was not found!"));
		// The second result is the R1 knockout, with every flux zero. The replace makes -0.0
		// compare as 0.0.
		assertEquals("AddReacSimulation1 {R2=10.0, R3=10.0, EX_P=10.0, EX_A=-10.0, BIOMASS=0.0, R1=10.0}; "
				+ "AddReacSimulation2 {R2=0.0, R3=0.0, EX_P=0.0, EX_A=0.0, BIOMASS=0.0, R1=0.0}; ",
				describe(modelBox.getOwnerProject(), AddReactionsSimulationResultBox.class).replace("-0.0", "0.0"));
	}

	@Test
	public void savedProjectLoadsBack() throws Exception {
		Project project = new Project("Saved", model);
		// A box on a fresh project keeps this test's database and result apart from the shared
		// one.
		simulate(new SteadyStateModelBox(project, modelBox.getModel()), FBA_WT_COMPUTATION);
		File folder = Files.createTempDirectory("project").toFile();
		SaveLoadManager.getInstance().save(project, folder);
		Project loaded = new Project("Loaded", model);
		SaveLoadManager.getInstance().load(loaded, folder);
		// describe also checks that loading put each element back on the clipboard.
		for (Class<?> klass : Arrays.asList(ReactionsDatabaseBox.class, AddReactionsSimulationResultBox.class))
			assertEquals(describe(project, klass), describe(loaded, klass));
	}
}
