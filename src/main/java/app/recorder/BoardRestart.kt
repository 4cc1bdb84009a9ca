/*
 * Private suspend wrapper that returns whatever connect() on the given connection returns.
 */
package app.recorder

private suspend fun BoardRestart(owner: BoardConnection) = owner.connect()
