/*
 * Private suspend wrapper that returns the result of probe() on the given recorder.
 */
package app.recorder

private suspend fun ServiceProbe(service: SimulationRecorder) = service.probe()
