// Stands in for androidx.activity.compose's rememberLauncherForActivityResult: registers the contract with the activity's result registry for as long as the call stays in the composition; the launcher comes under its R8 name (c.e_2).
package androidx.activity.compose

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): c.e_2 {
    val latest = remember { arrayOfNulls<(O) -> Unit>(1) }
    latest[0] = onResult
    val registry = (LocalContext.current as ActivityResultRegistryOwner).activityResultRegistry
    val launcher = remember { registry.register("launcher-" + System.identityHashCode(latest), contract) { latest[0]?.invoke(it) } }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return remember { c.e_2(launcher) }
}
