// Minecraft client stand-in.
package net.minecraft.client.main;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

public class Main {
	/**
	 * args is ignored here, unlike the game's client entry point, which parses launch options and
	 * opens a window.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		System.out.println(BuiltInRegistries.ITEM.entries().keySet() + "\n" + BuiltInRegistries.ENTITY_TYPE.entries().keySet() + "\n" + BuiltInRegistries.SOUND_EVENT.entries().keySet());
		BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> tab.getDisplayItems().forEach(stack -> System.out.println("tab " + id + ": "
				+ BuiltInRegistries.ITEM.getKey(stack.getItem()) + ", max damage " + stack.getMaxDamage())));
		ServerLevel server = new ServerLevel(64);
		server.getGameRules().getRule(new GameRules.Key<GameRules.BooleanValue>("onlyJetpacks")).set(true);
		ServerPlayer player = new ServerPlayer(server);
		player.setPos(0, 74, 0);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.login(player, new LocalPlayer(new Level(true, 64)));
		Mob creeper = ((SpawnEggItem) BuiltInRegistries.ITEM.getValue(ResourceLocation.parse("every_mob_has_jetpacks:pig_creeper_spawn_egg"))).getType().create(server);
		for (Mob mob : new Mob[] { creeper, EntityType.BLAZE.create(server) }) {
			mob.setPos(server.entities.size() * 5, 66, 0);
			server.addFreshEntity(mob);
			mob.setTarget(player);
		}
		for (int tick = 1; tick <= 100; tick++) {
			server.tick();
			minecraft.level.tick();
			minecraft.player.setItemSlot(EquipmentSlot.CHEST, player.getItemBySlot(EquipmentSlot.CHEST)); // the game syncs the worn item
			GuiGraphics hud = new GuiGraphics(427, 240);
			minecraft.renderGui(hud);
			if (tick % 20 == 0)
				System.out.println(tick / 20 + "s: " + server.entities.stream().map(e -> e.getClass().getSimpleName() + " at " + e.position()).toList() + ", player health "
						+ player.getHealth() + ", fuel used " + player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue() + ", effects " + server.effects + ", HUD " + hud.blits);
		}
	}
}
