package net.mcreator.everymobhasjetpacks.jetpack;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModSounds;
import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModTabs;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Jetpack flight, fuel, malfunctions and crash explosions for players and mobs.
@EventBusSubscriber
public class JetpackFlightHandler {

	// Player thrust and speed caps, normal and sprinting.
	private static final double PLAYER_THRUST = 0.08;
	private static final double PLAYER_MAX_SPEED = 1.5;
	private static final double SPRINT_THRUST = 0.16;
	private static final double SPRINT_MAX_SPEED = 2.4;
	// Sprint-gliding drains 3 durability per tick.
	private static final int SPRINT_DRAIN_PER_TICK = 3;

	// Hitbox height while sprint-gliding.
	private static final float GLIDE_HITBOX_HEIGHT = 0.5f;
	// Persistent-data flag holding the player's last gliding state.
	private static final String GLIDING_FLAG = "jetpackGliding";

	// Ranged mobs' standoff distance to their target.
	private static final double KITE_DISTANCE = 8.0;
	// Distance a ranged mob opens to when a target insists on melee range
	private static final double KITE_FLEE_DISTANCE = 12.0;
	private static final double KITE_TOO_CLOSE = 5.0;
	// How many ticks a ranged mob endures a too-close target before fleeing instead
	private static final int KITE_FLEE_AFTER_TICKS = 40;
	private static final String KITE_CLOSE_TICKS = "jetpackKiteClose";

	// Other mobs' gentle cruising speed ceiling.
	private static final double PASSIVE_MAX_SPEED = 1.1;
	// Mobs hover within about this many blocks of the surface.
	private static final int PASSIVE_CEILING = 20;

	// Malfunction thrash: a long spin/tumble ended by an explosion.
	// "jetpackMalfunctionUntil" holds the game time the spin ends at; 0 means inactive.
	private static final String MALFUNCTION_UNTIL = "jetpackMalfunctionUntil";
	// Longest a spin may last before it ends in an explosion regardless of impact.
	private static final int MALFUNCTION_MAX_TICKS = 300;
	// Passive mobs malfunction roughly every 3 minutes.
	private static final int PASSIVE_MALFUNCTION_CHANCE = 60 * 60;
	// Chance per hit from an attacker, as 1-in-N, that a mob's jetpack malfunctions.
	private static final int HIT_MALFUNCTION_CHANCE = 15;
	// Explosion strength when a malfunction ends or a jetpack-mob crashes.
	private static final float EXPLOSION_POWER = 3.0f;
	// Damage dealt to a jetpacker's own entity in a crash explosion.
	private static final float CRASH_DAMAGE = 16.0f;
	// The mob's horizontal speed last tick, for wall crash detection.
	private static final String PREV_SPEED = "jetpackPrevSpeed";
	// Game time before which a jetpack mob cannot crash again, so a chain of
	// wall hits doesn't stack explosions.
	private static final String CRASH_COOLDOWN = "jetpackCrashCooldown";
	// Speeds above which a player's collision counts as a crash.
	private static final double PLAYER_CRASH_SPEED = 0.90;
	private static final double PLAYER_CRASH_VERTICAL_SPEED = 1.30;
	// Speed above which a jetpack mob's collision counts as a crash.
	private static final double MOB_CRASH_SPEED = 0.85;

	// Maximum fuel reserve in durability ticks; each coal/charcoal repairs 500.
	// The damage bar shows it; durability reaching max detonates the jetpack.
	private static final int JETPACK_MAX_DURABILITY = 5500;
	private static final int DURABILITY_DRAIN_PER_TICK = 1;
	private static final int REPAIR_PER_COAL = 500;

	// Breaking speed multiplier while the jetpack is worn.
	private static final float MINING_SPEED_MULTIPLIER = 2.3f;

	// Damage type for the fatal hit when the jetpack runs out of fuel.
	private static final ResourceKey<DamageType> JETPACK_JUICE = ResourceKey.create(Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "jetpack_juice"));

	// Client-side mirror of the entities whose jetpack is malfunctioning, kept in
	// sync by MalfunctionPayload.
	private static final IntOpenHashSet CLIENT_MALFUNCTIONING = new IntOpenHashSet();

	// Local player's horizontal speed and descent last tick, for crash detection.
	private static double lastClientHorizontal;
	private static double lastClientDescent;

	public static boolean isMalfunctioningClient(int entityId) {
		return CLIENT_MALFUNCTIONING.contains(entityId);
	}

	public static void clearClientMalfunctions() {
		CLIENT_MALFUNCTIONING.clear();
	}

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		event.registrar("every_mob_has_jetpacks").playToClient(MalfunctionPayload.TYPE, MalfunctionPayload.STREAM_CODEC, (payload, context) -> {
			if (payload.malfunctioning())
				CLIENT_MALFUNCTIONING.add(payload.entityId());
			else
				CLIENT_MALFUNCTIONING.remove(payload.entityId());
		}).playToServer(CrashPayload.TYPE, CrashPayload.STREAM_CODEC, (payload, context) -> {
			// The server acts only if the sender still wears a jetpack; crashExplode's cooldown
			// also limits repeats.
			if (context.player() instanceof ServerPlayer serverPlayer && serverPlayer.level() instanceof ServerLevel sl
					&& serverPlayer.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get()))
				crashExplode(serverPlayer, sl);
		});
	}

	@SubscribeEvent
	public static void modifyComponents(ModifyDefaultComponentsEvent event) {
		// Durability is the fuel gauge, so being hurt must not wear it down; only
		// damageWornJetpack and refuelling change it.
		event.modify(EveryMobHasJetpacksModItems.JETPACK, builder -> builder.set(DataComponents.EQUIPPABLE,
						Equippable.builder(EquipmentSlot.CHEST).setEquipSound(SoundEvents.ARMOR_EQUIP_ELYTRA)
								.setEquipOnInteract(true)
								.setDamageOnHurt(false).build())
				.set(DataComponents.MAX_STACK_SIZE, 1)
				.set(DataComponents.MAX_DAMAGE, JETPACK_MAX_DURABILITY)
				.set(DataComponents.DAMAGE, 0));
	}

	@SubscribeEvent
	public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey().location().equals(EveryMobHasJetpacksModTabs.JETPACKS.getId()))
			event.accept(EveryMobHasJetpacksModItems.JETPACK.get());
	}

	// A hit from an attacker can make a mob's jetpack malfunction; a hit from
	// someone holding the malfunction stick always does.
	@SubscribeEvent
	public static void onLivingDamaged(LivingDamageEvent.Post event) {
		LivingEntity victim = event.getEntity();
		// Players never get hit malfunctions; their spins aren't started anywhere in this class.
		if (victim.level().isClientSide() || victim instanceof Player)
			return;

		Entity attacker = event.getSource().getEntity();
		if (attacker == null || attacker == victim)
			return;

		if (!victim.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get()))
			return;

		// A running spin is not restarted, so its end time can't be pushed back by further hits.
		if (victim.getPersistentData().getIntOr(MALFUNCTION_UNTIL, 0) > 0)
			return;

		boolean malfunctionStick = attacker instanceof LivingEntity sticker
				&& sticker.getMainHandItem().is(EveryMobHasJetpacksModItems.MALFUNCTIONSTICK.get());

		// The stick always triggers it; otherwise the chance is 1 in 15 per hit.
		if (malfunctionStick || victim.getRandom().nextInt(HIT_MALFUNCTION_CHANCE) == 0)
			startMalfunction(victim);
	}

	// Sprinting in the air with a jetpack: the player glides with a shrunken hitbox.
	private static boolean isSprintGliding(Player player) {
		return player.isSprinting() && !player.onGround()
				&& player.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get());
	}

	@SubscribeEvent
	public static void onEntitySize(EntityEvent.Size event) {
		if (event.getEntity() instanceof Player player && isSprintGliding(player)) {
			EntityDimensions size = event.getNewSize();
			// Only shrinks the box, and only its height. A 1.8-tall box is scaled by 0.5 / 1.8,
			// about 0.28, down to 0.5.
			if (size.height() > GLIDE_HITBOX_HEIGHT)
				event.setNewSize(size.scale(1.0f, GLIDE_HITBOX_HEIGHT / size.height()));
		}
	}

	// Entities that can't be given a jetpack.
	public static boolean isJetpackExempt(Entity entity) {
		return entity instanceof EnderDragon || entity instanceof EnderDragonPart
				|| entity instanceof Shulker || entity instanceof Ghast;
	}

	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		// Equip-on-interact is enabled above, so cancelling here is what keeps exempt entities
		// from being fitted with a jetpack.
		if (event.getItemStack().is(EveryMobHasJetpacksModItems.JETPACK.get()) && isJetpackExempt(event.getTarget())) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);
		}
	}

	@SubscribeEvent
	public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
		if (event.getEntity().getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get()))
			event.setNewSpeed(event.getNewSpeed() * MINING_SPEED_MULTIPLIER);
	}

	// Jetpacks the player still has after a death come back fully fuelled.
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		if (!event.isWasDeath() || !(event.getEntity() instanceof Player player))
			return;

		// Chest, offhand and the main inventory are covered; stacks already at zero damage are
		// left as they are.
		restoreJetpackDurability(player.getItemBySlot(EquipmentSlot.CHEST));
		restoreJetpackDurability(player.getItemBySlot(EquipmentSlot.OFFHAND));
		for (ItemStack stack : player.getInventory().getNonEquipmentItems())
			restoreJetpackDurability(stack);
	}

	private static void restoreJetpackDurability(ItemStack stack) {
		if (stack.is(EveryMobHasJetpacksModItems.JETPACK.get()) && stack.isDamaged())
			stack.setDamageValue(0);
	}

	// Right-clicking with coal or charcoal refuels the worn jetpack.
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		tryRefuelWithCoal(event.getEntity(), event.getHand());
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// The block click is cancelled after a refuel so the block isn't used as well.
		if (tryRefuelWithCoal(event.getEntity(), event.getHand()))
			event.setCanceled(true);
	}

	private static boolean tryRefuelWithCoal(Player player, InteractionHand hand) {
		if (player.level().isClientSide())
			return false;

		ItemStack fuel = player.getItemInHand(hand);
		if (!fuel.is(Items.COAL) && !fuel.is(Items.CHARCOAL))
			return false;

		ItemStack jetpack = player.getItemBySlot(EquipmentSlot.CHEST);
		// A full tank takes no coal, and the click falls through to normal use.
		if (!jetpack.is(EveryMobHasJetpacksModItems.JETPACK.get()) || !jetpack.isDamaged())
			return false;

		// The result is clamped at 0, so with damage 300 one coal empties the gauge and the other
		// 200 is lost.
		jetpack.setDamageValue(Math.max(0, jetpack.getDamageValue() - REPAIR_PER_COAL));
		if (!player.getAbilities().instabuild)
			fuel.shrink(1);
		player.swing(hand);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIRECHARGE_USE,
				SoundSource.PLAYERS, 0.6f, 1.3f);
		return true;
	}

	// Burns fuel from the worn jetpack every tick; when it runs dry the jetpack
	// explodes and the player dies.
	private static void damageWornJetpack(Player player) {
		ItemStack jetpack = player.getItemBySlot(EquipmentSlot.CHEST);
		// Creative players and non-damageable stacks never burn fuel.
		if (!jetpack.isDamageableItem() || player.getAbilities().instabuild)
			return;
		int drain = player.isSprinting() && !player.onGround() ? SPRINT_DRAIN_PER_TICK : DURABILITY_DRAIN_PER_TICK;
		// Fuel burns only while the new damage stays below max. At max 5500, damage 5499 plus 1,
		// or 5497 plus 3 while sprint-gliding, reaches 5500 and detonates instead. The stack never
		// reaches max damage through this path.
		if (jetpack.getDamageValue() + drain < jetpack.getMaxDamage()) {
			jetpack.setDamageValue(jetpack.getDamageValue() + drain);
			return;
		}
		// Only called on the server from onEntityTick; the pattern also binds sl.
		if (!(player.level() instanceof ServerLevel sl))
			return;
		// Clearing the slot first means the next tick takes the no-jetpack branch, so the
		// detonation happens once and zero-G is released.
		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		sl.explode(player, player.getX(), player.getY(), player.getZ(), EXPLOSION_POWER,
				Level.ExplosionInteraction.MOB);
		Holder<DamageType> juice = sl.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE)
				.getOrThrow(JETPACK_JUICE);
		// Kill the player even if the explosion didn't.
		player.hurtServer(sl, new DamageSource(juice), Float.MAX_VALUE);
	}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof LivingEntity le))
			return;
		boolean client = le.level().isClientSide();

		if (!le.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get())) {
			// Taking the jetpack off mid-spin ends the spin.
			if (!client && le.getPersistentData().getIntOr(MALFUNCTION_UNTIL, 0) > 0)
				endMalfunction(le);
			// A hover state must not outlive the jetpack: nothing else would
			// release zero-G once it comes off.
			if (le.isNoGravity() && (le instanceof Mob || le instanceof Player)
					&& (!client || le instanceof Player clientPlayer && clientPlayer.isLocalPlayer()))
				le.setNoGravity(false);
			return;
		}

		// Server: run an active malfunction, or blow up a jetpack mob that crashes
		// into a wall or another entity.
		if (!client && le.level() instanceof ServerLevel sl) {
			CompoundTag data = le.getPersistentData();
			int until = data.getIntOr(MALFUNCTION_UNTIL, 0);
			if (until > 0) {
				tickMalfunction(le, sl, until);
				// Players skip damageWornJetpack here, so no fuel burns while spinning.
				return; // the malfunction replaces normal flight
			} else if (le instanceof Mob) {
				double prevSpeed = data.getDoubleOr(PREV_SPEED, 0.0);
				double dx = le.getX() - le.xOld;
				double dy = le.getY() - le.yOld;
				double dz = le.getZ() - le.zOld;
				// The new speed is stored before the check, so wallCrash below compares against
				// last tick's speed. The tick that hits the wall has its movement cut short by the
				// collision and would read as slow.
				data.putDouble(PREV_SPEED, Math.sqrt(dx * dx + dz * dz)); // horizontal speed only
				boolean wallCrash = le.horizontalCollision && prevSpeed > MOB_CRASH_SPEED;
				// Unlike the wall check, an entity hit uses this tick's full 3D speed, vertical
				// included.
				boolean entityCrash = Math.sqrt(dx * dx + dy * dy + dz * dz) > MOB_CRASH_SPEED && collidesWithLivingEntity(le);
				if (wallCrash || entityCrash) {
					crashExplode(le, sl);
					return;
				}
			}
		}

		if (le instanceof Player player) {
			if (!client)
				damageWornJetpack(player);
			boolean gliding = isSprintGliding(player);
			// Dimensions are refreshed only when the gliding state flips, not every tick.
			if (player.getPersistentData().getBooleanOr(GLIDING_FLAG, false) != gliding) {
				player.getPersistentData().putBoolean(GLIDING_FLAG, gliding);
				player.refreshDimensions(); // re-runs onEntitySize above
			}
			tickPlayer(player, client);
		} else if (le instanceof Mob mob) {
			if (client) {
				// Non-hostile mobs keep their walk animation running in the air.
				if (!(mob instanceof Enemy))
					mob.walkAnimation.update(2.0f, 0.4f, 1.0f);
			} else if (mob instanceof Enemy)
				tickHostile(mob);
			else
				tickPassive(mob);
		}

		// Exhaust particles for every airborne jetpack wearer.
		if (client && !le.onGround())
			spawnExhaust(le);
	}

	private static void tickPlayer(Player player, boolean client) {
		// Other players on this client are not steered here.
		if (client && !player.isLocalPlayer())
			return;

		// Local crash detection from last tick's horizontal speed and descent.
		if (client && !CLIENT_MALFUNCTIONING.contains(player.getId())) {
			double dx = player.getX() - player.xOld;
			double dy = player.getY() - player.yOld;
			double dz = player.getZ() - player.zOld;
			double crashSpeed = Math.sqrt(dx * dx + dz * dz);
			double descent = -dy;
			boolean wallCrash = player.horizontalCollision && lastClientHorizontal > PLAYER_CRASH_SPEED;
			boolean groundCrash = player.verticalCollision && lastClientDescent > PLAYER_CRASH_VERTICAL_SPEED;
			boolean entityCrash = Math.sqrt(dx * dx + dy * dy + dz * dz) > PLAYER_CRASH_SPEED && collidesWithLivingEntity(player);
			if (wallCrash || groundCrash || entityCrash) {
				JetpackRagdollRenderHandler.reportCrash();
				// Reset the recorded speeds so one crash isn't reported twice.
				crashSpeed = 0.0;
				descent = 0.0;
			}
			lastClientHorizontal = crashSpeed;
			lastClientDescent = descent;
		}

		// Malfunction: the view spins and the player falls.
		if (client && CLIENT_MALFUNCTIONING.contains(player.getId())) {
			RandomSource random = player.getRandom();
			// The view jerks up to 30° left or right and 20° up or down each tick; pitch stays
			// within ±90°.
			player.setYRot(player.getYRot() + (random.nextFloat() - 0.5f) * 60.0f);
			player.setXRot(Mth.clamp(player.getXRot() + (random.nextFloat() - 0.5f) * 40.0f, -90.0f, 90.0f));
			if (player.isNoGravity())
				player.setNoGravity(false);
			return;
		}

		if (player.onGround() || player.isInWater() || player.isInLava() || player.getAbilities().flying) {
			// Grounded, in liquid or creative-flying: normal gravity.
			if (player.isNoGravity())
				player.setNoGravity(false);
			return;
		}
		player.setNoGravity(true);
		// Fall distance is cleared every airborne tick, so landing after flight deals no fall
		// damage.
		player.resetFallDistance();
		// Only the client steers the player's movement.
		if (!client)
			return;
		Vec3 motion = player.getDeltaMovement();
		// Crouch to descend.
		if (player.isShiftKeyDown()) {
			// Crouching gives a fixed descent of 0.25 per tick and bleeds 20% of horizontal speed.
			player.setDeltaMovement(motion.x * 0.8, -0.25, motion.z * 0.8);
			return;
		}
		// No movement input: slow down and hover.
		if (player.xxa == 0.0f && player.zza == 0.0f) {
			player.setDeltaMovement(motion.x * 0.75, hoverBob(motion.y, player.tickCount), motion.z * 0.75);
			return;
		}
		Vec3 look = player.getLookAngle();
		Vec3 thrust = motion.add(look.scale(player.isSprinting() ? SPRINT_THRUST : PLAYER_THRUST));
		// Thrust adds 0.08, or 0.16 when sprinting, along the look vector each tick. Speed grows
		// until it hits 1.5, or 2.4.
		double cap = Math.min(thrust.length(), player.isSprinting() ? SPRINT_MAX_SPEED : PLAYER_MAX_SPEED);
		// Blend the motion toward the look direction so the player can steer.
		Vec3 direction = thrust.normalize().lerp(look, 0.30).normalize();
		player.setDeltaMovement(direction.scale(cap));
	}

	private static void tickHostile(Mob mob) {
		LivingEntity target = mob.getTarget();
		if (target != null && !target.isAlive())
			target = null;
		if (target == null) {
			// No fight: hover calmly in the sky
			if (mob.onGround() || mob.isInWater()) {
				if (mob.isNoGravity())
					mob.setNoGravity(false);
				return;
			}
			mob.setNoGravity(true);
			mob.resetFallDistance();
			Vec3 motion = mob.getDeltaMovement();
			mob.setDeltaMovement(motion.x * 0.85, hoverBob(motion.y, mob.tickCount), motion.z * 0.85);
			return;
		}
		// Ranged mobs keep their distance; melee mobs fly straight at the target.
		if (mob instanceof RangedAttackMob || mob instanceof Blaze) {
			tickRangedKiting(mob, target);
			return;
		}
		mob.setNoGravity(true);
		mob.resetFallDistance();
		Vec3 motion = mob.getDeltaMovement();
		// Aim so the mob's middle lines up with the target's, never below its feet.
		Vec3 goal = target.position().add(0, Math.max(0, target.getBbHeight() * 0.5 - mob.getBbHeight() * 0.5), 0);
		Vec3 toGoal = goal.subtract(mob.position());
		double distance = toGoal.length();
		if (distance > 1.5) {
			// The pull grows with distance, 0.08 + 0.01 per block, capped at 0.15 from 7 blocks
			// on.
			Vec3 desired = toGoal.normalize().scale(Math.min(0.08 + distance * 0.01, 0.15));
			// Steer, don't clobber: keeping 90% of the current velocity lets the
			// mob turn gradually instead of snapping to the new direction.
			motion = motion.scale(0.9).add(desired);
			// Hop off the ground when the target is above.
			if (mob.onGround() && toGoal.y > 1.0)
				motion = motion.add(0, 0.5, 0);
		} else
			// Close enough to strike: brake and hover.
			motion = new Vec3(motion.x * 0.6, hoverBob(motion.y, mob.tickCount), motion.z * 0.6);
		mob.setDeltaMovement(motion);
		mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
		tryMeleeAttack(mob, target);
	}

	// Damps the vertical speed and adds a small sine bob.
	private static double hoverBob(double vy, int tickCount) {
		// Vertical speed keeps 60% per tick. The bob adds at most 0.012 and repeats about every 52
		// ticks (2π / 0.12).
		return vy * 0.6 + Math.sin(tickCount * 0.12) * 0.012;
	}

	// Ranged mobs hold a standoff distance from their target and back further
	// off when it stays too close for too long.
	private static void tickRangedKiting(Mob mob, LivingEntity target) {
		mob.setNoGravity(true);
		mob.resetFallDistance();
		CompoundTag data = mob.getPersistentData();
		int closeTicks = data.getIntOr(KITE_CLOSE_TICKS, 0);
		// Too close adds a tick (up to 200), otherwise two drain away.
		closeTicks = mob.distanceTo(target) < KITE_TOO_CLOSE ? Math.min(closeTicks + 1, 200) : Math.max(closeTicks - 2, 0);
		data.putInt(KITE_CLOSE_TICKS, closeTicks);
		boolean fleeing = closeTicks > KITE_FLEE_AFTER_TICKS;
		double wanted = fleeing ? KITE_FLEE_DISTANCE : KITE_DISTANCE;
		// Standoff spot on the mob's side of the target, at the wanted distance
		Vec3 away = new Vec3(mob.getX() - target.getX(), 0, mob.getZ() - target.getZ());
		// A target straight above or below gives no horizontal direction, so a random one is
		// picked instead.
		if (away.lengthSqr() < 1.0E-4)
			away = new Vec3(mob.getRandom().nextDouble() - 0.5, 0, mob.getRandom().nextDouble() - 0.5);
		away = away.normalize();
		// Same height rule as the melee goal: centres aligned, never below the target's feet.
		double level = target.getY() + Math.max(0, target.getBbHeight() * 0.5 - mob.getBbHeight() * 0.5);
		Vec3 spot = new Vec3(target.getX() + away.x * wanted, level, target.getZ() + away.z * wanted);
		Vec3 toSpot = spot.subtract(mob.position());
		// Damp the motion and steer toward the spot
		Vec3 motion = mob.getDeltaMovement().scale(0.8);
		// Within 0.6 blocks of the spot no pull is added, so the mob settles instead of jittering
		// around it.
		if (toSpot.length() > 0.6)
			motion = motion.add(toSpot.normalize().scale(fleeing ? 0.18 : 0.12));
		// Hop off the ground when the spot is above
		if (mob.onGround() && toSpot.y > 0.5)
			motion = motion.add(0, 0.5, 0);
		mob.setDeltaMovement(motion);
		mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
	}

	// Flying melee mobs attack on their own when in reach.
	private static void tryMeleeAttack(Mob mob, LivingEntity target) {
		if (mob instanceof Creeper)
			return; // explosions are not swings
		// For two 0.6-wide entities the reach is 0.3 + 0.3 + 1.5 = 2.1 blocks.
		double reach = mob.getBbWidth() * 0.5 + target.getBbWidth() * 0.5 + 1.5;
		if (mob.distanceTo(target) > reach || !mob.getSensing().hasLineOfSight(target))
			return;
		CompoundTag data = mob.getPersistentData();
		// The -100 default lets the first swing happen at once; afterwards 20 ticks must pass.
		if (mob.level().getGameTime() - data.getIntOr("jetpackLastAttack", -100) < 20)
			return; // one swing per second
		data.putInt("jetpackLastAttack", (int) mob.level().getGameTime());
		mob.swing(InteractionHand.MAIN_HAND);
		// Reached only from the server branch of onEntityTick.
		mob.doHurtTarget((ServerLevel) mob.level(), target);
	}

	private static void tickPassive(Mob mob) {
		RandomSource random = mob.getRandom();
		// Rolled every server tick: 1 in 3600, about once per 3 minutes at 20 ticks per second.
		if (random.nextInt(PASSIVE_MALFUNCTION_CHANCE) == 0) {
			startMalfunction(mob);
			return;
		}
		mob.setNoGravity(true);
		mob.resetFallDistance();
		// Lazy aerial meandering: damped random wandering.
		Vec3 motion = mob.getDeltaMovement().scale(0.92).add(
				(random.nextDouble() - 0.5) * 0.25,
				(random.nextDouble() - 0.48) * 0.22,
				(random.nextDouble() - 0.5) * 0.25);
		if (mob.onGround())
			motion = motion.add(0, 0.4 + random.nextDouble() * 0.4, 0); // take off
		int surface = mob.level().getHeight(Heightmap.Types.MOTION_BLOCKING, mob.getBlockX(), mob.getBlockZ());
		// Above 20 blocks over the highest motion-blocking block, the mob is nudged down by 0.1
		// per tick.
		if (mob.getY() > surface + PASSIVE_CEILING)
			motion = motion.add(0, -0.1, 0);
		if (motion.length() > PASSIVE_MAX_SPEED)
			motion = motion.normalize().scale(PASSIVE_MAX_SPEED);
		mob.setDeltaMovement(motion);
		thrashRotations(mob);
	}

	private static void thrashRotations(Mob mob) {
		RandomSource random = mob.getRandom();
		mob.setYRot(mob.getYRot() + (random.nextFloat() - 0.5f) * 60.0f);
		mob.yBodyRot = mob.getYRot();
		mob.yHeadRot = mob.getYRot() + (random.nextFloat() - 0.5f) * 80.0f;
		mob.setXRot(Mth.clamp(mob.getXRot() + (random.nextFloat() - 0.5f) * 60.0f, -90.0f, 90.0f));
	}

	private static void startMalfunction(LivingEntity entity) {
		// The end time is in game ticks; 300 ticks is 15 seconds at 20 per second.
		entity.getPersistentData().putInt(MALFUNCTION_UNTIL, (int) entity.level().getGameTime() + MALFUNCTION_MAX_TICKS);
		PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new MalfunctionPayload(entity.getId(), true));
		entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
				EveryMobHasJetpacksModSounds.JETPACKBURST.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
	}

	private static void endMalfunction(LivingEntity entity) {
		entity.getPersistentData().putInt(MALFUNCTION_UNTIL, 0);
		PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new MalfunctionPayload(entity.getId(), false));
	}

	private static void tickMalfunction(LivingEntity entity, ServerLevel level, int until) {
		RandomSource random = entity.getRandom();
		// Gravity is back on during a spin, and on top of it vertical speed drops by 0.15 per tick
		// down to -1.6. Horizontal speed keeps 90% plus a random jitter.
		entity.setNoGravity(false);
		// No fall damage while tumbling; the explosion does the harm.
		entity.resetFallDistance();
		Vec3 motion = entity.getDeltaMovement();
		entity.setDeltaMovement(motion.x * 0.9 + (random.nextDouble() - 0.5) * 0.2,
				Math.max(motion.y - 0.15, -1.6),
				motion.z * 0.9 + (random.nextDouble() - 0.5) * 0.2);
		if (entity instanceof Player)
			entity.hurtMarked = true; // otherwise not synced to the client
		if (entity instanceof Mob mob)
			thrashRotations(mob);
		// The spin started at until - 300, so this counts the ticks since it began. With a start
		// at tick 1000, until is 1300, and at tick 1003 activeTicks is 3. Contacts in the first 5
		// ticks are ignored, so a spin that starts on the ground or against a wall doesn't blow up
		// at once.
		int activeTicks = (int) level.getGameTime() - (until - MALFUNCTION_MAX_TICKS);
		boolean impact = activeTicks >= 5
				&& (entity.onGround() || entity.verticalCollision || entity.horizontalCollision || entity.isInWater());
		if (impact || level.getGameTime() >= until) {
			endMalfunction(entity);
			explodeJetpack(entity, level);
		}
	}

	private static boolean collidesWithLivingEntity(Entity self) {
		return !self.level().getEntities(self, self.getBoundingBox(),
				other -> other instanceof LivingEntity && other.isAlive() && !other.isSpectator()
						&& self.getVehicle() != other && !self.hasPassenger(other)).isEmpty();
	}

	private static void crashExplode(LivingEntity entity, ServerLevel level) {
		CompoundTag data = entity.getPersistentData();
		// One crash per 40 ticks, so back-to-back collisions and crash reports explode once.
		if (level.getGameTime() < data.getIntOr(CRASH_COOLDOWN, 0))
			return;
		data.putInt(CRASH_COOLDOWN, (int) level.getGameTime() + 40);
		// A crash during a spin ends it first, so the spin can't produce a second explosion later.
		if (data.getIntOr(MALFUNCTION_UNTIL, 0) > 0)
			endMalfunction(entity); // also tells clients the spin is over
		explodeJetpack(entity, level);
	}

	private static void explodeJetpack(LivingEntity entity, ServerLevel level) {
		level.explode(entity, entity.getX(), entity.getY(), entity.getZ(), EXPLOSION_POWER, Level.ExplosionInteraction.MOB);
		// The extra 16 damage applies on top of the blast. A mob that survives is killed outright;
		// a player is only hurt.
		entity.hurtServer(level, level.damageSources().explosion(null, null), CRASH_DAMAGE);
		if (entity instanceof Mob && entity.isAlive())
			entity.kill(level);
	}

	private static void spawnExhaust(LivingEntity entity) {
		RandomSource random = entity.getRandom();
		// Two flames per tick below the wearer's middle, within 60% of its width, drifting down;
		// smoke on about 1 tick in 3.
		for (int i = 0; i < 2; i++) {
			double x = entity.getX() + (random.nextDouble() - 0.5) * entity.getBbWidth() * 0.6;
			double y = entity.getY() + entity.getBbHeight() * 0.4;
			double z = entity.getZ() + (random.nextDouble() - 0.5) * entity.getBbWidth() * 0.6;
			entity.level().addParticle(ParticleTypes.FLAME, x, y, z, 0.0, -0.3, 0.0);
		}
		if (random.nextInt(3) == 0)
			entity.level().addParticle(ParticleTypes.SMOKE, entity.getX(), entity.getY() + entity.getBbHeight() * 0.4, entity.getZ(), 0.0, -0.2, 0.0);
	}

	// Server -> client malfunction state of an entity
	public record MalfunctionPayload(int entityId, boolean malfunctioning) implements CustomPacketPayload {
		public static final Type<MalfunctionPayload> TYPE = new Type<>(
				ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "jetpack_malfunction"));
		public static final StreamCodec<ByteBuf, MalfunctionPayload> STREAM_CODEC = StreamCodec.composite(
				ByteBufCodecs.VAR_INT, MalfunctionPayload::entityId,
				ByteBufCodecs.BOOL, MalfunctionPayload::malfunctioning,
				MalfunctionPayload::new);
		@Override
		public Type<MalfunctionPayload> type() {
			return TYPE;
		}
	}

	// Client -> server crash report; the server explodes the sender's jetpack.
	public record CrashPayload() implements CustomPacketPayload {
		public static final Type<CrashPayload> TYPE = new Type<>(
				ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "jetpack_crash"));
		public static final StreamCodec<ByteBuf, CrashPayload> STREAM_CODEC = StreamCodec.unit(new CrashPayload());
		@Override
		public Type<CrashPayload> type() {
			return TYPE;
		}
	}
}
