package org.valvator.core.datatypes.project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;

/**
 * Stand-in for the host application: a model's container and the elements made from it, one list
 * for each class.
 */
public class Project {
	private final String name;
	private final Container container;
	private final Map<Class<?>, List<Object>> elements = new HashMap<Class<?>, List<Object>>();

	public Project(String name, Container container) {
		this.name = name;
		this.container = container;
	}

	public String getName() {
		return name;
	}

	public Container getContainer() {
		return container;
	}

	public List<Object> getElementList(Class<?> klass) {
		return elements.computeIfAbsent(klass, k -> new ArrayList<Object>());
	}
}
