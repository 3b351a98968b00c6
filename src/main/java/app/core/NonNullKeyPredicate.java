/*
 * Shared stateless predicate that accepts a Map.Entry only when its key is non-null.
 */
package app.core;

import java.util.Map;

public final class NonNullKeyPredicate implements Predicate {
	public static final NonNullKeyPredicate INSTANCE = new NonNullKeyPredicate();

	@Override
	public boolean test(Object obj) {
		return ((Map.Entry) obj).getKey() != null;
	}
}
