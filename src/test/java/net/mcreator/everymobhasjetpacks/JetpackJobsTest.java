/*
 * JUnit tests that drive the jetpack mod end to end: each test builds server or client levels,
 * fits entities with a jetpack through wearer, advances whole level ticks and posts NeoForge
 * events. It then checks what came out: motion, fuel (read as the chest item's damage value),
 * effects the level recorded, playing sounds, GUI blits and render draws with their poses.
 * ModLoader.load runs once for the class, so the registries and the Minecraft singleton carry over
 * from test to test. The two level fields are rebuilt for every test method.
 */
package net.mcreator.everymobhasjetpacks;

import static net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems.*;
import static net.mcreator.everymobhasjetpacks.jetpack.JetpackFlightHandler.isMalfunctioningClient;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.level.Level.ExplosionInteraction.MOB;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import com.mojang.blaze3d.vertex.*;
import net.mcreator.everymobhasjetpacks.entity.*;
import net.mcreator.everymobhasjetpacks.init.*;
import net.mcreator.everymobhasjetpacks.jetpack.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;

class JetpackJobsTest {
	/**
	 * JUnit makes a new instance for each test method by default, so each test gets fresh levels.
	 * The Minecraft singleton is never reset, so login replaces its player and level.
	 */
	final ServerLevel server = new ServerLevel(0);
	final Level client = new Level(true, 0);
	final Minecraft minecraft = Minecraft.getInstance();

	@BeforeAll
	static void load() throws Exception {
		// Registers the mod's items, entities, sounds and handlers once; the registries are static
		// and stay filled for every test.
		ModLoader.load();
	}

	/**
	 * Seeds the entity's random with 1 so random-driven results such as flames or tumbling repeat
	 * on each run. The containment check lets a test re-equip an entity already in the level (as
	 * the ambience test does) without adding it twice.
	 */
	static <T extends LivingEntity> T wearer(Level level, T entity, double height) {
		entity.setPos(0, height, 0);
		entity.setItemSlot(CHEST, new ItemStack(JETPACK));
		entity.getRandom().setSeed(1);
		if (!level.entities.contains(entity))
			level.addFreshEntity(entity);
		return entity;
	}

	/**
	 * Returns the event itself so a test can read its cancellation state, result or new break
	 * speed after the handlers ran.
	 */
	static <E extends Event> E post(E event) {
		return NeoForge.EVENT_BUS.post(event);
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	/**
	 * Filters the level's recorded effects by their subject, for example the MOB explosion
	 * interaction, a sound event or a particle type.
	 */
	static List<Level.Effect> effects(Level level, Object what) {
		return level.effects.stream().filter(effect -> effect.what().equals(what)).toList();
	}

	/**
	 * The client player is already in the client level after minecraft.login, so wearer only
	 * places it at height 10 and equips the jetpack.
	 */
	LocalPlayer login(ServerPlayer serverPlayer) {
		LocalPlayer player = new LocalPlayer(client);
		minecraft.login(serverPlayer, player);
		return wearer(client, player, 10);
	}

	List<MultiBufferSource.Draw> render(LivingEntity entity) {
		MultiBufferSource buffers = new MultiBufferSource();
		// The returned draws list texture or model plus a copy of the pose matrix, in drawing
		// order.
		minecraft.getEntityRenderDispatcher().render(entity, new PoseStack(), buffers);
		return buffers.drawn;
	}

	@Test
	void loadsAndRegisters() {
		// Expects three items, then the one entity type, then two sound events, concatenated in
		// registry order.
		assertEquals("[jetpack, malfunctionstick, pig_creeper_spawn_egg, pig_creeper, jetpackambience, jetpackburst]", List.of(BuiltInRegistries.ITEM,
				BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.SOUND_EVENT).stream().flatMap(r -> r.entries().keySet().stream().map(id -> id.path())).toList().toString());
		CreativeModeTab tab = EveryMobHasJetpacksModTabs.JETPACKS.get();
		assertEquals(List.of(MALFUNCTIONSTICK.get(), PIG_CREEPER_SPAWN_EGG.get(), JETPACK.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
		ItemStack jetpack = tab.getIconItem();
		// A maximum damage of 5500 is the full fuel capacity, since burning fuel raises the damage
		// value.
		assertEquals(List.of(CHEST, 1, 5500), List.of(jetpack.get(DataComponents.EQUIPPABLE).slot(), jetpack.get(DataComponents.MAX_STACK_SIZE), jetpack.getMaxDamage()));
	}

	@Test
	void eggMakesAPigCreeperThatRendersAsOne() {
		Mob mob = ((SpawnEggItem) PIG_CREEPER_SPAWN_EGG.get()).getType().create(client);
		assertTrue(mob instanceof PigCreeperEntity && mob.getHealth() == 10);
		assertEquals("every_mob_has_jetpacks:textures/entities/creeper.png", render(mob).get(0).what().toString());
	}

	@Test
	void airborneWearerFloatsUntilTheJetpackComesOff() {
		// At height 10 the wearer is airborne, so after 5 ticks gravity is off and no fall
		// distance has built up; a tick without the chest item turns gravity back on.
		ServerPlayer player = wearer(server, new ServerPlayer(server), 10);
		tick(server, 5);
		assertTrue(player.isNoGravity() && player.fallDistance == 0);
		player.setItemSlot(CHEST, ItemStack.EMPTY);
		tick(server, 1);
		assertFalse(player.isNoGravity());
	}

	@Test
	void localPlayerSteers() {
		LocalPlayer player = login(new ServerPlayer(server));
		player.setDeltaMovement(1, 0, 0);
		// With no input a horizontal speed of 1 falls to 0.75 in one tick, so the local player's
		// drag factor is 0.75.
		tick(client, 1);
		assertEquals(0.75, player.getDeltaMovement().x, 1e-9);
		player.zza = 1;
		player.setSprinting(true);
		// Forward input plus sprint for 40 ticks brings the speed to 2.4; holding sneak then gives
		// a vertical speed of exactly -0.25.
		tick(client, 40);
		assertEquals(2.4, player.getDeltaMovement().length(), 1e-6);
		player.setShiftKeyDown(true);
		tick(client, 1);
		assertEquals(-0.25, player.getDeltaMovement().y);
	}

	@Test
	void fuelBurnsAndRunningDryKills() {
		ServerPlayer player = wearer(server, new ServerPlayer(server), 10);
		ItemStack jetpack = player.getItemBySlot(CHEST);
		tick(server, 10);
		player.setSprinting(true);
		tick(server, 1);
		// Ten hovering ticks and one sprinting tick add up to a damage value of 13.
		assertEquals(13, jetpack.getDamageValue());
		// 5497 is three short of the 5500 maximum, so the next tick runs the tank dry: a strength
		// 3 explosion, the wearer dies, and the damage type reads jetpack_juice.
		jetpack.setDamageValue(5497);
		tick(server, 1);
		assertEquals(List.of(3.0F, true, "jetpack_juice"), List.of(effects(server, MOB).get(0).strength(), player.isDeadOrDying(),
				player.getLastDamageSource().type().msgId()));
	}

	@Test
	void coalRefuelsAWornDamagedJetpack() {
		ServerPlayer player = wearer(server, new ServerPlayer(server), 0);
		ItemStack jetpack = player.getItemBySlot(CHEST), coal = new ItemStack(Items.COAL, 3);
		jetpack.setDamageValue(700);
		player.setItemSlot(MAINHAND, coal);
		post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
		// One coal takes the damage from 700 to 200, which restores 500 fuel. The stack drops from
		// 3 to 2 and one fire charge sound plays.
		assertEquals(List.of(200, 2, 1), List.of(jetpack.getDamageValue(), coal.getCount(), effects(server, SoundEvents.FIRECHARGE_USE).size()));
		assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND)).isCanceled());
	}

	@Test
	void fuelBarShowsFuelLeft() {
		// 2750 is half of the 5500 maximum. The 64-high bar sits at y = (300 - 64) / 2 = 118, and
		// the full overlay keeps only its lower 32 rows, which start at v = 32 and y = 118 + 32 =
		// 150.
		login(new ServerPlayer(server)).getItemBySlot(CHEST).setDamageValue(2750);
		GuiGraphics screen = new GuiGraphics(400, 300);
		minecraft.renderGui(screen);
		assertEquals("[Blit[texture=every_mob_has_jetpacks:textures/gui/fuel_bar.png, x=354, y=118, u=0.0, v=0.0, width=52, height=64], Blit[texture="
				+ "every_mob_has_jetpacks:textures/gui/fuel_bar_full.png, x=354, y=150, u=0.0, v=32.0, width=52, height=32]]", screen.blits.toString());
	}

	@Test
	void deathCloneRefillsJetpacks() {
		ServerPlayer player = wearer(server, new ServerPlayer(server), 0);
		player.getItemBySlot(CHEST).setDamageValue(900);
		// A clone that is not a death keeps the used fuel; only the death clone refills the tank
		// to zero damage.
		post(new PlayerEvent.Clone(player, false));
		assertEquals(900, player.getItemBySlot(CHEST).getDamageValue());
		post(new PlayerEvent.Clone(player, true));
		assertEquals(0, player.getItemBySlot(CHEST).getDamageValue());
	}

	@Test
	void sprintGlidingShrinksTheHitboxAndShowsTheGlidePose() {
		ServerPlayer player = wearer(server, new ServerPlayer(server), 10);
		player.setSprinting(true);
		// One sprinting tick in the air glides the player: the hitbox shrinks to a height of 0.5
		// and a break speed of 1.0 is raised to 2.3.
		tick(server, 1);
		assertEquals(0.5F, player.getBbHeight(), 1e-6);
		assertEquals(2.3F, post(new PlayerEvent.BreakSpeed(player, 1.0F)).getNewSpeed(), 1e-6);
		LocalPlayer local = login(new ServerPlayer(server));
		local.setSprinting(true);
		// The dispatcher returns the render state it filled, so the cast reads whether a sprinting
		// local wearer is drawn in the glide pose.
		assertTrue(((PlayerRenderState) minecraft.getEntityRenderDispatcher().render(local, new PoseStack(), new MultiBufferSource())).isFallFlying);
	}

	@Test
	void exemptMobsRefuseAJetpack() {
		ServerPlayer player = new ServerPlayer(server);
		player.setItemSlot(MAINHAND, new ItemStack(JETPACK));
		// The mobs are created but never added to the level. Ghasts and shulkers must fail the
		// interaction, while a pig passes.
		for (EntityType<? extends Mob> type : List.of(GHAST, SHULKER, PIG))
			assertEquals(type == PIG ? InteractionResult.PASS : InteractionResult.FAIL,
					post(new PlayerInteractEvent.EntityInteract(player, MAIN_HAND, type.create(server))).getCancellationResult());
	}

	@Test
	void meleeMobFliesAtItsTargetAndHitsOnceASecond() {
		ServerPlayer target = new ServerPlayer(server);
		target.setPos(6, 3, 0);
		target.setNoGravity(true);
		server.addFreshEntity(target);
		Mob mob = wearer(server, EveryMobHasJetpacksModEntities.PIG_CREEPER.get().create(server), 0);
		mob.setTarget(target);
		// Ticks until the first hit lands. The 20 ticks after it must bring health from 20 down to
		// 14, which is one more hit after a one-second cooldown.
		while (target.getHealth() == 20)
			tick(server, 1);
		tick(server, 20);
		assertEquals(14, target.getHealth());
	}

	@Test
	void rangedMobKeepsItsDistance() {
		ServerPlayer target = new ServerPlayer(server);
		server.addFreshEntity(target);
		Mob blaze = wearer(server, BLAZE.create(server), 0);
		// The blaze starts 3 blocks from the target and after 100 ticks must sit 8 blocks away,
		// within half a block.
		blaze.setPos(3, 0, 0);
		blaze.setTarget(target);
		tick(server, 100);
		assertEquals(8, blaze.distanceTo(target), 0.5);
	}

	@Test
	void passiveMobTakesOffAndKeepsWalking() {
		Mob pig = wearer(server, PIG.create(server), 0);
		tick(server, 100);
		// The pig starts on the ground at y 0 and must climb while its speed stays at or under
		// 1.1.
		assertTrue(pig.getY() > 0 && pig.getDeltaMovement().length() <= 1.1);
	}

	@Test
	void malfunctionStickMakesAMobTumbleAndExplode() {
		ServerPlayer stick = new ServerPlayer(server);
		stick.setItemSlot(MAINHAND, new ItemStack(MALFUNCTIONSTICK));
		Mob mob = wearer(server, PIG.create(server), 10);
		// The hit lands at an age of 1000; afterwards the age is set back to 0, and the 30 ticks
		// below must still finish the malfunction.
		mob.tickCount = 1000;
		mob.hurtServer(server, server.damageSources().mobAttack(stick), 1);
		mob.tickCount = 0; // reloaded
		// The hit must flag the mob as malfunctioning in the client-side lookup and play exactly
		// one burst sound.
		assertTrue(isMalfunctioningClient(mob.getId()));
		assertEquals(1, effects(server, EveryMobHasJetpacksModSounds.JETPACKBURST.get()).size());
		tick(server, 30);
		// After 30 ticks the mob is dead, its malfunction flag is cleared and it exploded exactly
		// once.
		assertFalse(mob.isAlive() || isMalfunctioningClient(mob.getId()));
		assertEquals(1, effects(server, MOB).size());
	}

	@Test
	void malfunctionSpinsTheLocalPlayerView() {
		LocalPlayer player = login(new ServerPlayer(server));
		// Sends the malfunction payload for the local player. One client tick later its yaw must
		// have turned from 0 and gravity must be back on.
		PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new JetpackFlightHandler.MalfunctionPayload(player.getId(), true));
		tick(client, 1);
		assertTrue(player.getYRot() != 0 && !player.isNoGravity());
	}

	@Test
	void mobCrashingIntoAWallExplodesOnce() {
		Mob mob = wearer(server, BLAZE.create(server), 10);
		mob.setDeltaMovement(1.2, 0, 0);
		tick(server, 1);
		// A mob's speed of 1.2 falls to 1.02 in one tick, a factor of 0.85, against 0.75 for a
		// steering local player.
		assertEquals(1.02, mob.getDeltaMovement().x, 1e-9);
		mob.horizontalCollision = true;
		// The wall contact stays set for 5 ticks, yet only one explosion may be recorded.
		tick(server, 5);
		assertEquals(1, effects(server, MOB).size());
	}

	@Test
	void localCrashIsReportedOnce() {
		LocalPlayer player = login(wearer(server, new ServerPlayer(server), 10));
		player.horizontalCollision = true;
		player.setDeltaMovement(1.2, 0, 0);
		// The crash is detected on the client but must show up as one explosion in the server
		// level, even though the player collides for 4 ticks.
		tick(client, 4);
		assertEquals(1, effects(server, MOB).size());
	}

	@Test
	void onlyJetpacksRule() {
		// With the rule on, an added pig is fitted with a jetpack that never drops, and a loose
		// jetpack item entity is removed as soon as it is added.
		server.getGameRules().getRule(JetpackGameMode.ONLY_JETPACKS).set(true);
		Mob pig = PIG.create(server);
		ItemEntity drop = new ItemEntity(server, 0, 0, 0, new ItemStack(JETPACK));
		List.of(pig, drop).forEach(server::addFreshEntity);
		assertTrue(pig.getItemBySlot(CHEST).is(JETPACK.get()) && pig.getEquipmentDropChance(CHEST) == 0 && drop.isRemoved());
		ServerPlayer player = new ServerPlayer(server);
		// Creative mode is set before login, so the login handling must take away instant building
		// and put a level 1 binding curse on the server player's jetpack.
		player.setGameMode(GameType.CREATIVE);
		login(player);
		assertFalse(player.getAbilities().instabuild);
		assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(Enchantments.BINDING_CURSE), player.getItemBySlot(CHEST)));
	}

	@Test
	void clientWearerWalksHumsAndExhaustsFlames() {
		Mob pig = wearer(client, PIG.create(client), 10);
		// The second pig stands on the ground at y 0; the flame count below covers every flame
		// particle in the client level over three ticks.
		wearer(client, PIG.create(client), 0);
		tick(client, 3);
		assertTrue(pig.walkAnimation.position() > 0);
		assertEquals(6, effects(client, ParticleTypes.FLAME).size());
		JetpackAmbienceSound sound = (JetpackAmbienceSound) sounds(pig).get(0);
		// The pitch rises with speed, as 0.9 + 0.3 times the pig's speed; only one ambience sound
		// may exist for the pig.
		assertEquals(List.of(1, "jetpackambience", pig.getY(), 0.9F + 0.3F * (float) pig.getDeltaMovement().length()),
				List.of(sounds(pig).size(), sound.getLocation().path(), sound.getY(), sound.getPitch()));
		pig.setItemSlot(CHEST, ItemStack.EMPTY);
		tick(client, 1);
		assertTrue(sound.isStopped());
		// The pig is still in the level, so wearer only re-equips it. The stopped sound has been
		// dropped by now, so the count must be exactly one again, with no duplicates.
		wearer(client, pig, 10);
		tick(client, 1);
		assertEquals(1, sounds(pig).size());
	}

	List<?> sounds(LivingEntity entity) {
		// The sound manager belongs to the shared singleton, so sounds from earlier tests may
		// still play; the filter keeps those for this entity. Each playing sound is cast, so every
		// one must be a JetpackAmbienceSound.
		return minecraft.getSoundManager().playing.stream().filter(sound -> ((JetpackAmbienceSound) sound).isFor(entity)).toList();
	}

	@Test
	void ragdollAndBackModel() {
		Mob creeper = wearer(client, CREEPER.create(client), 10);
		// All three mobs are airborne at height 10. The pig draws with a tilted pose, the creeper
		// stays upright, and the shulker's jetpack lies flat.
		List<MultiBufferSource.Draw> tumbling = render(wearer(client, PIG.create(client), 10)), upright = render(creeper), flat = render(wearer(client, SHULKER.create(client), 10));
		assertNotEquals(new Matrix4f(), tumbling.get(0).pose());
		assertEquals(new Matrix4f(), upright.get(0).pose());
		// The second draw of a worn jetpack is the back model.
		assertEquals("every_mob_has_jetpacks:item/jetpack", upright.get(1).what().toString());
		assertTrue(up(upright.get(1)) > 0.3 && Math.abs(up(flat.get(1))) < 1e-6);
		creeper.setInvisible(true);
		// An invisible creeper leaves exactly one draw.
		assertEquals(1, render(creeper).size());
	}

	/**
	 * Returns the y of the unit up vector after the pose's rotation: 1 with no rotation and 0 when
	 * the model lies flat. The 0.3 threshold allows a tilt of up to about 72 degrees.
	 */
	static float up(MultiBufferSource.Draw draw) {
		return draw.pose().transformDirection(new Vector3f(0, 1, 0)).y;
	}
}
