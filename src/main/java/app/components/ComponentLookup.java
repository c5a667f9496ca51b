/*
 * Lookup by class for one instance, a set, or suppliers of either.
 */
package app.components;

import java.util.Set;
import java.util.function.Supplier;

public interface ComponentLookup {
  Object getInstance(Class cls);

  Set getSet(Class cls);

  Supplier getProvider(Class cls);

  Supplier getSetProvider(Class cls);
}
