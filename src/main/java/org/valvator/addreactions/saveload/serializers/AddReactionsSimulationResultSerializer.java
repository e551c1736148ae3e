/*
 * Writes a simulation result box with Java object serialization, the id first and then the result,
 * and reads it back in the same order. The project is not written; the rebuilt box takes the
 * project that is passed to deserialize.
 */
package org.valvator.addreactions.saveload.serializers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.valvator.addreactions.datatypes.AddReactionsSimulationResultBox;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.ISerializer;

import pt.uminho.ceb.biosystems.mew.core.simulation.components.AddReactionsSimulationResult;

/**
 * Saves an add-reactions simulation result with its project: its id and the result.
 */
public class AddReactionsSimulationResultSerializer implements ISerializer<AddReactionsSimulationResultBox> {

	@Override
	public void serialize(AddReactionsSimulationResultBox result, File file) throws Exception {
		// writeObject throws NotSerializableException unless the result is Serializable.
		// Try-with-resources closes the file on success and on failure alike.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(result.getId());
			out.writeObject(result.getSimulationResult());
		}
	}

	@Override
	public AddReactionsSimulationResultBox deserialize(File file, Project project) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// The reads must follow the write order; a file written otherwise fails on these casts
			// with ClassCastException.
			return new AddReactionsSimulationResultBox((String) in.readObject(), project, (AddReactionsSimulationResult) in.readObject());
		}
	}
}
