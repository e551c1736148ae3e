package org.valvator.core.operations;

import es.uvigo.ei.aibench.core.Core;

import java.util.List;

import org.valvator.core.datatypes.project.InvalidElementListException;
import org.valvator.core.datatypes.project.Project;

/**
 * Stand-in for the host application: adds results to a project and to the clipboard.
 */
public class GenericOperation {

	public static void addProjectResult(Project project, Class<?> klass, Object element, String folder)
			throws InvalidElementListException {
		List<Object> list = project.getElementList(klass);
		for (Object existing : list)
			if (existing.toString().equals(element.toString()))
				throw new InvalidElementListException("The name " + element + " is already used in " + folder);
		list.add(element);
		Core.getInstance().getClipboard().putItem(element, element.toString());
	}

	public static void addSimulationResult(Project project, Class<?> klass, Object element, String folder)
			throws InvalidElementListException {
		addProjectResult(project, klass, element, folder);
	}

	public static Integer getNumSimulationResult(Project project, Class<?> klass) {
		return project.getElementList(klass).size();
	}
}
