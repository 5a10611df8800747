package app.billing;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for the screens' bindings: the initializer runs once, on the first getValue().
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
