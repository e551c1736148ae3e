package org.valvator.core.saveloadproject;

import java.io.File;

import org.valvator.core.datatypes.project.Project;

/**
 * Stand-in for the host application: writes an element of a project to a file and reads it back.
 */
public interface ISerializer<T> {
	void serialize(T element, File file) throws Exception;

	T deserialize(File file, Project project) throws Exception;
}
