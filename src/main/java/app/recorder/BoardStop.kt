/*
 * Private suspend wrapper that calls stop() on the given connection and returns its result.
 */
package app.recorder

private suspend fun BoardStop(owner: BoardConnection) = owner.stop()
