package app.crash;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerUncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Cached reflection result for Thread.getUncaughtExceptionPreHandler()
    // Uses `this` as a sentinel for "not yet looked up", null as "not found",
    // and the Method instance as the cached value.
    private volatile Object _preHandler = this;
    private static final String NAME = "getUncaughtExceptionPreHandler";

    public PreHandlerUncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            dispatchException(exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public final void dispatchException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // Only API levels 26 and 27 are handled; on any other level this returns without
        // reflection and without forwarding the exception.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) return;
        Thread.UncaughtExceptionHandler uncaughtExceptionPreHandler =
                null;

        // Retrieve (and cache) a reference to Thread.getUncaughtExceptionPreHandler(). If
        // one is not available, stash null so we aren't forced to do reflection the next
        // time. Note it is static and public.
        Method preHandlerMethod;
        Object obj = _preHandler;
        if (obj != this) {
            preHandlerMethod = (Method) obj;
        } else {
            try {
                preHandlerMethod = Thread.class.getDeclaredMethod(NAME);

                // The method is later invoked with a null receiver, so anything that is not both
                // public and static is treated as unavailable.
                if (Modifier.isPublic(preHandlerMethod.getModifiers()) && Modifier.isStatic(preHandlerMethod.getModifiers())) {
                } else {
                    preHandlerMethod = null;
                }
            } catch (Throwable ignored) {
                preHandlerMethod = null;
            }

            // A concurrent first call may repeat the lookup, but both threads store the same
            // result, so the race is harmless.
            _preHandler = preHandlerMethod;
        }

        if (preHandlerMethod != null) {
            Object obj2 = ((Method) preHandlerMethod).invoke(null, null);
            // A missing or unexpected return value means there is no pre-handler to forward to.
            uncaughtExceptionPreHandler = obj2 instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) obj2 : null;
        }

        if (uncaughtExceptionPreHandler != null) {
            uncaughtExceptionPreHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
