// Stand-in for profileinstaller's DiagnosticsCallback under a made-up name.
package app.profile

interface InstallDiagnostics {
    fun onResult(code: Int, data: java.io.Serializable?)
    fun onCompressedProfile()
}
