/*
 * Decoded result pairing a ModifierLocalKey with its value.
 */
package app.modifier;

import app.tree.DecodedResult;

public interface KeyValueEntry extends DecodedResult {
    ModifierLocalKey getKey();

    Object getValue();
}
