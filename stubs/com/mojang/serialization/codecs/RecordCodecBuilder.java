// Stand-in for Mojang's serialization library.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.*;

public interface RecordCodecBuilder<O, F> {
	F decode(JsonObject obj);

	/**
	 * The getter is dropped because this stub only decodes; the real forGetter keeps it for
	 * encoding.
	 */
	default <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return this::decode; }

	static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return json -> record.decode(json.getAsJsonObject());
	}

	class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}
	}

	record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, BiFunction<A, B, O> f) {
			return obj -> f.apply(a.decode(obj), b.decode(obj));
		}
	}

	record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function3<A, B, C, O> f) {
			return obj -> f.apply(a.decode(obj), b.decode(obj), c.decode(obj));
		}
	}

	interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}
}
