package org.valvator.addreactions.problemdata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import pt.uminho.ceb.biosystems.mew.biocomponents.container.Container;
import pt.uminho.ceb.biosystems.mew.biocomponents.container.components.ReactionCI;

/**
 * Finds the database reactions that lead from the metabolites of the original model to the
 * desired product. A reaction may be used when at most tolerance percent of what it consumes is
 * missing; a reversible one may be used backwards too.
 */
public class AddReactionsFilterDatabase {

	protected Container dbContainer;
	protected String desiredProduct;
	protected Container originalContainer;
	protected int tolerance;

	protected List<Step> accepted = new ArrayList<Step>();
	protected Set<String> followed = new HashSet<String>();
	protected Set<String> result = new TreeSet<String>();

	public AddReactionsFilterDatabase(Container dbContainer, String desiredProduct, Container originalContainer, int tolerance) {
		this.dbContainer = dbContainer;
		this.desiredProduct = desiredProduct;
		this.originalContainer = originalContainer;
		this.tolerance = tolerance;
	}

	public Set<String> runFilter() {
		List<Step> pending = new ArrayList<Step>();
		for (ReactionCI reaction : dbContainer.getReactions().values()) {
			pending.add(new Step(reaction.getId(), reaction.getReactants().keySet(), reaction.getProducts().keySet()));
			if (reaction.isReversible())
				pending.add(new Step(reaction.getId(), reaction.getProducts().keySet(), reaction.getReactants().keySet()));
		}

		// What an accepted step makes becomes available; passes go on until one accepts nothing.
		Set<String> available = new HashSet<String>(originalContainer.getMetabolites().keySet());
		for (int before = -1; before != accepted.size();) {
			before = accepted.size();
			for (Step step : new ArrayList<Step>(pending)) {
				int missing = 0;
				for (String metabolite : step.consumed)
					if (!available.contains(metabolite))
						missing++;
				if (missing * 100 <= tolerance * step.consumed.size()) {
					available.addAll(step.produced);
					accepted.add(step);
					pending.remove(step);
				}
			}
		}
		follow(desiredProduct);
		return result;
	}

	/** Keeps the accepted steps that make the metabolite, and follows what they consume that the model lacks. */
	protected void follow(String metabolite) {
		if (followed.add(metabolite))
			for (Step step : accepted)
				if (step.produced.contains(metabolite)) {
					result.add(step.reaction);
					for (String consumed : step.consumed)
						if (!originalContainer.getMetabolites().containsKey(consumed))
							follow(consumed);
				}
	}

	/** A reaction used forwards or, when reversible, backwards. */
	protected static class Step {
		protected String reaction;
		protected Set<String> consumed, produced;

		protected Step(String reaction, Set<String> consumed, Set<String> produced) {
			this.reaction = reaction;
			this.consumed = consumed;
			this.produced = produced;
		}
	}
}
