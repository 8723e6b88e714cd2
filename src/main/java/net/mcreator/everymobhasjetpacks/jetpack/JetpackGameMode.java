/*
 * Runs an "only jetpacks" mode on the server, switched by the boolean game rule onlyJetpacks, off
 * by default. When on, jetpack item entities are deleted as they join a level, and a mob that is
 * not exempt and has an empty chest slot gets a jetpack with zero drop chance. Players are put
 * into survival on login and respawn. Every tick a player wears a jetpack with Curse of Binding,
 * and any other jetpacks are taken from the inventory and offhand. The rule key exists only after
 * common setup, and until then the mode counts as off.
 */
package net.mcreator.everymobhasjetpacks.jetpack;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class JetpackGameMode {
	/**
	 * Stays null until the work queued in common setup runs.
	 */
	public static GameRules.Key<GameRules.BooleanValue> ONLY_JETPACKS;

	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers the rule registration to the main thread after parallel setup.
		event.enqueueWork(() -> ONLY_JETPACKS = GameRules.register("onlyJetpacks", GameRules.Category.MISC, GameRules.BooleanValue.create(false)));
	}

	private static boolean isOnlyJetpacks(Level level) {
		// Client levels never match ServerLevel, so the mode always reads as off there.
		return ONLY_JETPACKS != null && level instanceof ServerLevel serverLevel && serverLevel.getGameRules().getBoolean(ONLY_JETPACKS);
	}

	/**
	 * Whatever was in the chest slot is overwritten by a new jetpack. Binding is added at level 1
	 * only if the jetpack lacks it, so calling this every tick does not stack the enchantment.
	 */
	private static void ensureJetpack(LivingEntity entity) {
		ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
		if (!chest.is(EveryMobHasJetpacksModItems.JETPACK.get())) {
			chest = new ItemStack(EveryMobHasJetpacksModItems.JETPACK.get());
			entity.setItemSlot(EquipmentSlot.CHEST, chest);
		}
		Holder<Enchantment> binding = entity.level().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE);
		if (EnchantmentHelper.getItemEnchantmentLevel(binding, chest) == 0)
			chest.enchant(binding, 1);
	}

	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !isOnlyJetpacks(event.getLevel()))
			return;
		// Dropped jetpacks vanish as soon as they enter the world, so only the worn one stays.
		if (event.getEntity() instanceof ItemEntity item && item.getItem().is(EveryMobHasJetpacksModItems.JETPACK.get())) {
			item.discard();
			return;
		}
		// Mobs that already wear something on the chest keep it; a drop chance of 0 stops the
		// given jetpack from dropping.
		if (event.getEntity() instanceof Mob mob && !JetpackFlightHandler.isJetpackExempt(mob) && mob.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
			mob.setItemSlot(EquipmentSlot.CHEST, new ItemStack(EveryMobHasJetpacksModItems.JETPACK.get()));
			mob.setDropChance(EquipmentSlot.CHEST, 0f);
		}
	}

	@SubscribeEvent
	public static void onPlayerTick(EntityTickEvent.Post event) {
		// EntityTickEvent.Post fires for every entity, so this keeps only server-side players.
		if (!(event.getEntity() instanceof ServerPlayer player) || !isOnlyJetpacks(player.level()))
			return;
		ensureJetpack(player);
		// The worn jetpack is in the chest slot, so the loop clears every copy from the main
		// inventory without touching it.
		NonNullList<ItemStack> items = player.getInventory().getNonEquipmentItems();
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).is(EveryMobHasJetpacksModItems.JETPACK.get()))
				items.set(i, ItemStack.EMPTY);
		if (player.getItemBySlot(EquipmentSlot.OFFHAND).is(EveryMobHasJetpacksModItems.JETPACK.get()))
			player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player && isOnlyJetpacks(player.level())) {
			player.setGameMode(GameType.SURVIVAL);
			ensureJetpack(player);
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player && isOnlyJetpacks(player.level())) {
			player.setGameMode(GameType.SURVIVAL);
			ensureJetpack(player);
		}
	}
}
