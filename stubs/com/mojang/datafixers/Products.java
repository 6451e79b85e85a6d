// Stand-in for DataFixerUpper's Products: the three-field record product the mod's codec uses.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    final class P3<O, T1, T2, T3> {
        private final RecordCodecBuilder<O, T1> t1;
        private final RecordCodecBuilder<O, T2> t2;
        private final RecordCodecBuilder<O, T3> t3;

        public P3(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
        }

        /**
         * The instance argument is ignored and the builder only decodes, whereas DataFixerUpper's
         * version also encodes through the getters.
         */
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return RecordCodecBuilder.of(o -> o, obj -> t1.read(obj).flatMap(a -> t2.read(obj)
                    .flatMap(b -> t3.read(obj).map(c -> function.apply(a, b, c)))));
        }
    }
}
