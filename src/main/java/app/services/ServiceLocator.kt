/*
 * Creates one SdkInstance lazily, on first use, and shares it as a Resolver or initializes it with
 * a context.
 */
package app.services

import android.content.Context
import core.SdkInstance
import di.container.Resolver

object ServiceLocator {
    object ServiceFactory : () -> Any {
        override fun invoke(): Any {
            return SdkInstance()
        }
    }
    @JvmField
    val serviceProvider: Lazy<Any> = lazy(ServiceFactory)

    fun getService(): Resolver {
       // Both casts throw ClassCastException if the instance does not implement these types.
       val provider= serviceProvider.value as ServiceProvider
        return provider as Resolver
    }

    /**
     * Initializes the service provider with the given context
     */

    fun init(context: Context):Boolean {
       return (serviceProvider.value as ServiceProvider).initWithContext(context, null)
    }
}
