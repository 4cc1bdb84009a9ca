/*
 * Collects the hub's flow into a fresh list through a SuccessAction built with that list, the
 * count 5 and the context.
 */
package app.events

import G.c0_2
import app.common.SuccessAction
import kotlinx.coroutines.CoroutineScope

class ItemLoader(
    private val service: EventHub,
    private val context: c0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val successItems = ArrayList<Any?>()
        val action = SuccessAction(successItems, 5, context)
        service.flow.collect(action)
    }
}
