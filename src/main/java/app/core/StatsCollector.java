/*
 * Two shared stateless instances. As a ValueSetter each finishes the Session it is given; as a
 * Supplier each returns the stats limit flag as an int.
 */
package app.core;

import java.util.List;

import app.client.Session;
import app.flags.ExperimentFlags;
import app.stats.StatsRegistry;
import app.stats.ValueSetter;

public final class StatsCollector implements Supplier, ValueSetter {

	public static final StatsCollector INSTANCE = new StatsCollector();
	public static final StatsCollector SECONDARY_INSTANCE = new StatsCollector();

	@Override
	public void accept(Object obj) {
		((Session) obj).finish();
	}

	@Override
	public Object get() {
		List list = StatsRegistry.entries;
		// Narrowing to int keeps only the low 32 bits, so a flag value above Integer.MAX_VALUE
		// wraps around.
		return (int) ((Long) ExperimentFlags.statsLimit.get().value()).longValue();
	}
}
