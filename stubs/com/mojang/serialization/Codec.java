// Stand-in for DataFixerUpper's Codec: decodes values from gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = j -> j != null && j.isJsonPrimitive() && j.getAsJsonPrimitive().isString()
            ? DataResult.success(j.getAsString()) : DataResult.error(() -> "Not a string: " + j);

    DataResult<A> read(JsonElement json);

    /**
     * Ignores ops and casts input to JsonElement, so only JSON works; DataFixerUpper's parse
     * decodes through the given ops.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return read((JsonElement) input);
    }

    static <A> Codec<A> unit(Supplier<A> value) {
        return j -> DataResult.success(value.get());
    }

    static <A> Codec<A> unit(A value) {
        return j -> DataResult.success(value);
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return j -> {
            DataResult<F> a = first.read(j);
            if (a.result().isPresent()) return a.map(Either::left);
            DataResult<S> b = second.read(j);
            if (b.result().isPresent()) return b.map(Either::right);
            return DataResult.error(() -> "Failed to parse either. First: " + a.errorMessage().orElse("")
                    + "; Second: " + b.errorMessage().orElse(""));
        };
    }

    /**
     * The from function is dropped because these codecs only decode, unlike DataFixerUpper's,
     * which also encode.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return j -> read(j).map(to);
    }

    /**
     * The from function is dropped here too.
     */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return j -> read(j).flatMap(to);
    }

    default Codec<List<A>> listOf() {
        return j -> {
            if (j == null || !j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = read(e);
                if (r.result().isEmpty()) return DataResult.error(() -> r.errorMessage().get());
                out.add(r.result().get());
            }
            return DataResult.success(out);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return obj -> obj.has(name) ? read(obj.get(name)) : DataResult.error(() -> "No key " + name + " in " + obj);
    }
}
