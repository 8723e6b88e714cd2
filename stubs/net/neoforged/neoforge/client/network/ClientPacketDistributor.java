// NeoForge stand-in.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.registration.*;

public class ClientPacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.send(false, payload, Minecraft.getInstance().serverPlayer); }
}
