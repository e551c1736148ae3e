package org.valvator.core.saveloadproject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.valvator.core.datatypes.project.Project;
import org.valvator.core.operations.GenericOperation;

/**
 * Stand-in for the host application: saves the elements of a project through the serializers
 * registered for their classes, one file each, and loads them back.
 */
public class SaveLoadManager {
	private static final SaveLoadManager INSTANCE = new SaveLoadManager();

	private final Map<Class<?>, ISerializer<Object>> builders = new LinkedHashMap<Class<?>, ISerializer<Object>>();

	public static SaveLoadManager getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public void registerBuilder(Class<?> klass, ISerializer<?> serializer) {
		builders.put(klass, (ISerializer<Object>) serializer);
	}

	public void save(Project project, File folder) throws Exception {
		for (Map.Entry<Class<?>, ISerializer<Object>> builder : builders.entrySet()) {
			List<Object> elements = project.getElementList(builder.getKey());
			for (int i = 0; i < elements.size(); i++)
				builder.getValue().serialize(elements.get(i), new File(folder, builder.getKey().getSimpleName() + i));
		}
	}

	public void load(Project project, File folder) throws Exception {
		for (Map.Entry<Class<?>, ISerializer<Object>> builder : builders.entrySet()) {
			File file;
			for (int i = 0; (file = new File(folder, builder.getKey().getSimpleName() + i)).exists(); i++)
				GenericOperation.addProjectResult(project, builder.getKey(), builder.getValue().deserialize(file, project), folder.getName());
		}
	}
}
