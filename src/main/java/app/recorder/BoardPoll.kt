package app.recorder

import kotlinx.coroutines.Deferred

// espera o resultado da sessão
internal suspend fun <T> BoardPoll(session: Deferred<T>): T = session.await()
