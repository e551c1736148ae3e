/*
 * Writes a database box with Java object serialization as three objects: name, reactions
 * container, file list. It reads them back in that order, and the rebuilt box takes the project
 * passed to deserialize.
 */
package org.valvator.addreactions.saveload.serializers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.valvator.addreactions.datatypes.ReactionsDatabaseBox;
import org.valvator.core.datatypes.project.Project;
import org.valvator.core.saveloadproject.ISerializer;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;

/**
 * Saves a reactions database with its project: its name, reactions and file list.
 */
public class ReactionsDatabaseSerializer implements ISerializer<ReactionsDatabaseBox> {

	@Override
	public void serialize(ReactionsDatabaseBox database, File file) throws Exception {
		// Every written object must be Serializable, or writeObject throws
		// NotSerializableException. The stream is closed even when a write fails.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(database.getName());
			out.writeObject(database.getDBReactions());
			out.writeObject(database.getFileList());
		}
	}

	/**
	 * The list cast cannot be checked at run time because of erasure, so a wrong element type
	 * would only show up where the list is used.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ReactionsDatabaseBox deserialize(File file, Project project) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// The argument order matches the write order above.
			return new ReactionsDatabaseBox(project, (String) in.readObject(), (Container) in.readObject(), (List<String>) in.readObject());
		}
	}
}
