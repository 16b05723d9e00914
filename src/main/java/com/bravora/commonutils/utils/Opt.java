package com.bravora.commonutils.utils;

import java.util.function.Consumer;

/**
 * A value that may be null, as java.util.Optional (which needs API 24).
 */
public final class Opt<T> {

    /**
     * A function of the value (java.util.function needs API 24).
     */
    public interface Function<T, R> {
        R apply(T t);
    }

    private final T value;

    private Opt(T value) {
        this.value = value;
    }

    public static <T> Opt<T> ofNullable(T value) {
        return new Opt<>(value);
    }

    public <R> Opt<R> map(Function<? super T, ? extends R> mapper) {
        return new Opt<>(value == null ? null : mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
