/*
 * Builds Kotlin Result values from Java: a success is the value itself, and a failure is the
 * throwable wrapped by createFailure, which matches how Result stores them.
 */
package keyboard.neon.newboard.common;

import kotlin.jvm.functions.Function0;

public final class ResultKt {

    public static final <T> Object resultOk(Function0<? extends T> value) {
        T result = value.invoke();
        return result;
    }

    public static final <T> Object resultErr(Function0<? extends Throwable> error) {
        Throwable throwable = error.invoke();
        return kotlin.ResultKt.createFailure(throwable);
    }

    public static final <T> Object resultErrStr(Function0<String> error) {
        String message = error.invoke();
        return kotlin.ResultKt.createFailure(new Exception(message));
    }
}
