// Stand-in for DFU's DataResult: a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> error;
    private DataResult(R value, Supplier<String> error) { this.value = value; this.error = error; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public boolean isSuccess() { return error == null; }
    public boolean isError() { return error != null; }
    public Optional<R> result() { return Optional.ofNullable(value); }
    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (error != null) throw exception.apply(error.get());
        return value;
    }
    /**
     * Errors carry no partial value here, so this gives empty on any error; DFU's resultOrPartial
     * returns an error's partial result when it has one.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) { if (error != null) onError.accept(error.get()); return result(); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return error == null ? success(f.apply(value)) : error(error); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return error == null ? f.apply(value) : error(error); }
    public DataResult<R> mapError(Function<String, String> f) { return error == null ? this : error(() -> f.apply(error.get())); }
    @Override public String toString() { return error == null ? "DataResult[" + value + "]" : "DataResult.Error[" + error.get() + "]"; }
}
