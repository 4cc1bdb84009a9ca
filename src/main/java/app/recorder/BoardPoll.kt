package app.recorder

import kotlinx.coroutines.Deferred

// espera o resultado da sessão
private suspend fun BoardPoll(session: Deferred<*>) = session.await()
