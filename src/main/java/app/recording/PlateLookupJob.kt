/*
 * Calls viewModel.switchToMonitor with the given name and false.
 */
package app.recording

internal class PlateLookupJob(
    private val name: String,
    private val viewModel: LoggerViewModel,
) {
    suspend operator fun invoke() {
        viewModel.switchToMonitor(name, false)
    }
}
