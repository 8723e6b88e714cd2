// NeoForge stand-in.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;

public class PayloadRegistrar {
	private static final Map<CustomPacketPayload.Type<?>, BiConsumer<Object, Player>> TO_CLIENT = new HashMap<>(), TO_SERVER = new HashMap<>();
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
		return play(TO_CLIENT, type, codec, handler);
	}
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
		return play(TO_SERVER, type, codec, handler);
	}
	private <T> PayloadRegistrar play(Map<CustomPacketPayload.Type<?>, BiConsumer<Object, Player>> side, CustomPacketPayload.Type<?> type, StreamCodec<ByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		// Sending does not touch the network: it encodes the payload into a fresh buffer, decodes
		// it, and calls the handler right away on the caller's thread.
		side.put(type, (payload, receiver) -> {
			ByteBuf buffer = Unpooled.buffer();
			codec.encode(buffer, (T) payload);
			handler.handle(codec.decode(buffer), () -> receiver);
		});
		return this;
	}
	public static void send(boolean toClient, CustomPacketPayload payload, Player receiver) {
		Objects.requireNonNull((toClient ? TO_CLIENT : TO_SERVER).get(payload.type()), "Unregistered payload").accept(payload, receiver);
	}
	public interface IPayloadHandler<T> {
		void handle(T payload, IPayloadContext context);
	}
	/**
	 * Offers only player(), unlike NeoForge's context, which also has enqueueWork.
	 */
	public interface IPayloadContext {
		Player player();
	}
}
