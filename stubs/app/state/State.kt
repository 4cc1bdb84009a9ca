// Stand-ins under made-up names: ViewModelProvider (StoreHolder over a store, a factory and creation extras; it also keeps a draw transform) and LayoutCoordinates (LayoutPosition).
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.extras.Extras
import app.graphics.Transform
import kotlin.reflect.KClass

interface LayoutPosition

class StoreHolder(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: Extras) {
    private val provider = ViewModelProvider(store, factory, extras.toCreationExtras())
    private val transform = Transform()

    fun getViewModel(c: KClass<*>, key: String): ViewModel = provider.get(key, c.java as Class<ViewModel>)

    fun transform() = transform
}
