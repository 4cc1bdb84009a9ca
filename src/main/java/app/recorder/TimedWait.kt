/*
 * Suspends for 2000 ms per unit, so 3 units wait 6 seconds.
 */
package app.recorder

import kotlinx.coroutines.delay

internal suspend fun TimedWait(delayUnits: Int) = delay(2000L * delayUnits)
