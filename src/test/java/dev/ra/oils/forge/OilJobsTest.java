/*
 * Exercises the loaded mod through what a player sees: registration and config reading,
 * right-click coating, tooltips, melee and trident bonuses with charge use, mob categories, the
 * coating and merging recipes, cauldron washing and client drip particles. The mod is loaded once
 * for the whole class, and most cases then build fresh players, stacks and levels through the
 * static helpers. Config cases go through withConfig, which writes a TOML override and reloads,
 * then deletes it and reloads again. The drip cases share the Minecraft singleton and reset its
 * level, players and particle list on each run.
 */
package dev.ra.oils.forge;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ra.oils.core.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.*;

class OilJobsTest {
    /**
     * withConfig writes its overrides under this directory's serverconfig folder.
     */
    static final Path DIR = Path.of("target/game");
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final ItemStack NONE = ItemStack.EMPTY;
    static final String OILS = "ra_oils-oils.toml", MOBS = "ra_oils-oil-mobs.toml";

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT, DIR);
    }

    /** Runs the check with this server config file, then restores the defaults. */
    static void withConfig(String file, String toml, Runnable check) throws Exception {
        Path path = DIR.resolve("serverconfig/" + file);
        Files.writeString(path, toml);
        ModLoader.reloadConfigs();
        try {
            check.run();
        } finally {
            // This runs even if the check fails, so the override does not leak into later tests.
            Files.delete(path);
            ModLoader.reloadConfigs();
        }
    }

    static ItemStack oil(String kind, int damage) {
        // The id is the kind plus _oil, so undead gives ra_oils:undead_oil. Damage counts spent
        // uses, so damage 1 leaves 2 of 3.
        ItemStack bottle = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("ra_oils", kind + "_oil")));
        bottle.setDamageValue(damage);
        return bottle;
    }

    static ItemStack coated(String kind) {
        return coated(IRON_SWORD, kind);
    }

    static ItemStack coated(Item weapon, String kind) {
        ItemStack stack = new ItemStack(weapon);
        // Coats the stack directly, skipping the recipe, the right-click path and their sound.
        WeaponOils.apply(stack, (OilItem) oil(kind, 0).getItem());
        return stack;
    }

    static ItemStack craft(Player player, ItemStack... grid) {
        // The stacks fill the 2x2 grid in slot order; the crafting test reads its array back
        // afterwards.
        return RecipeManager.craft(player, new CraftingInput(2, 2, Arrays.asList(grid)));
    }

    static Player player(ItemStack main, ItemStack off) {
        // A new level for each player keeps recorded sounds and block states from leaking between
        // cases.
        Player player = new Player(new Level(false));
        player.setItemInHand(MAIN_HAND, main);
        player.setItemInHand(OFF_HAND, off);
        return player;
    }

    static boolean oiled(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).tag().contains("ra_oils_oil");
    }

    static float hit(ItemStack weapon, EntityType<?> type) {
        LivingEntity target = (LivingEntity) type.create(new Level(false));
        player(weapon, NONE).attack(target);
        // Treats every target as starting at 20 health, so 12.2 health left means 7.8 damage
        // dealt.
        return 20F - target.getHealth();
    }

    static boolean is(EntityType<?> type, String category) {
        return OilEffects.category((LivingEntity) type.create(null), category);
    }

    static long drops(List<TextureSheetParticle> seen) {
        return seen.stream().filter(particle -> particle.getRenderType() == ParticleRenderType.PARTICLE_SHEET_OPAQUE).count();
    }

    /** Particles seen over 200 ticks from a player holding the weapon that far from the local player. */
    static List<TextureSheetParticle> drip(ItemStack weapon, double distance) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new Player(mc.level);
        Player holder = new Player(mc.level);
        // The local player stays at x = 0, so distance is the gap between the two players.
        holder.x = distance;
        holder.setItemInHand(MAIN_HAND, weapon);
        mc.level.players().add(holder);
        // A set is used so that a particle alive over several ticks counts once.
        Set<TextureSheetParticle> seen = new HashSet<>();
        for (int tick = 0; tick < 200; tick++) {
            mc.tick();
            seen.addAll(mc.particleEngine.particles);
        }
        // The engine belongs to the singleton, so this run's particles must not reach the next
        // run.
        mc.particleEngine.particles.clear();
        return List.copyOf(seen);
    }

    @Test
    void loadRegistersEverythingAndReadsTheServerConfig() throws Exception {
        List<String> items = List.of("plain_oil", "poison_oil", "undead_oil", "arthropods_oil", "animals_oil", "sea_oil",
                "universal_oil", "fire_oil", "frost_oil", "weakness_oil", "wither_oil");
        assertEquals(items, ModLoader.TABS.get(CreativeModeTabs.INGREDIENTS).stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
        List<String> ids = BuiltInRegistries.REGISTRY.values().stream().flatMap(registry -> registry.keySet().stream())
                .filter(id -> id.getNamespace().equals("ra_oils")).map(ResourceLocation::getPath).toList();
        // After the eleven items, the ids follow registry creation order: recipe serializers, then
        // the sound, then the particles.
        assertEquals(List.of("apply_oil", "merge_oil", "oil_apply", "oil_drop", "oil_landing"), ids.subList(11, ids.size()));
        withConfig(OILS, "[oils]\nhits_per_application = 5\n", () -> assertEquals(5, OilConfig.HITS.get()));
        // The bare "zombie" entry is expected to be dropped, leaving only the namespaced id.
        withConfig(MOBS, "[undead]\nentities = [\"zombie\", \"minecraft:husk\"]\n",
                () -> assertEquals(List.of("minecraft:husk"), OilConfig.CATEGORIES.get("undead").entities.get()));
    }

    @Test
    void rightClickCoatsTheMainHandWeapon() throws Exception {
        Player player = player(new ItemStack(IRON_SWORD), oil("undead", 0));
        // Coats the main-hand sword from the off-hand bottle, giving 20 of 20 hits and spending
        // one bottle use.
        assertEquals(SUCCESS, player.use());
        ItemStack sword = player.getMainHandItem();
        assertEquals(List.of("ra_oils:undead_oil", 20, 20, 1, "Weapon oiled for 20 hits"), List.of(WeaponOils.kind(sword), WeaponOils.hits(sword),
                WeaponOils.maxHits(sword), player.getOffhandItem().getDamageValue(), player.actionBar.getString()));
        assertEquals(PASS, player.use());
        player.setItemInHand(OFF_HAND, oil("poison", 2));
        // Damage 2 is the bottle's last use, so the coating switches to poison and the hand
        // empties; with sound off, the level still holds just one sound.
        withConfig(OILS, "[oils]\napplication_sound_enabled = false\n", () -> player.useItem(OFF_HAND));
        assertEquals(List.of("ra_oils:poison_oil", NONE, 1), List.of(WeaponOils.kind(sword), player.getOffhandItem(), player.level().sounds.size()));
        // A stack of two swords and a stick are refused, while a mace is accepted.
        assertEquals(PASS, player(new ItemStack(IRON_SWORD, 2), oil("sea", 0)).use());
        assertEquals(PASS, player(new ItemStack(STICK), oil("sea", 0)).use());
        assertEquals(SUCCESS, player(new ItemStack(MACE), oil("sea", 0)).use());
    }

    @Test
    void tooltipsReadAsText() {
        assertEquals("[Undead Oil, Uses: 2/3, Coating: +30% vs undead, Off hand + right-click: coat the held weapon]",
                oil("undead", 1).getTooltipLines(null).toString());
        var lines = coated("undead").getTooltipLines(null);
        assertEquals("[Iron Sword, Undead Oil, +30% vs undead, Oil hits: 20/20]", lines.toString());
        assertEquals(OilAppearance.color("ra_oils:undead_oil"), ((MutableComponent) lines.get(1)).getStyle().color().value());
    }

    @Test
    void combatBoostsCategoryTargetsAppliesEffectsAndSpendsCharges() throws Exception {
        Map.of("undead", ZOMBIE, "arthropods", BEE, "animals", COW, "sea", SQUID).forEach((kind, target) -> {
            assertEquals(7.8F, hit(coated(kind), target), 1e-5);
            // 6 is the unboosted sword damage, and 1.3 × 6 gives the 7.8 above.
            assertEquals(6F, hit(coated(kind), ZOMBIE_HORSE), 1e-5);
        });
        ItemStack sword = coated("universal");
        assertEquals(6.6F, hit(sword, ZOMBIE_HORSE), 1e-5);
        // Universal oil defaults to 10%, giving 6.6; with bonus_percent at 50 it is 6 × 1.5 = 9.
        withConfig(MOBS, "[universal]\nbonus_percent = 50\n", () -> assertEquals(9F, hit(sword, COW), 1e-5));
        Consumer<LivingIncomingDamageEvent> block = event -> event.setAmount(0);
        NeoForge.EVENT_BUS.addListener(block);
        hit(sword, COW);
        NeoForge.EVENT_BUS.unregister(block);
        // The two earlier hits took the count from 20 to 18; the hit the listener zeroed spent
        // nothing.
        assertEquals(18, WeaponOils.hits(sword));
        for (int hit = 0; hit < 18; hit++) hit(sword, COW);
        // Once the last 18 charges are used, the coating is removed.
        assertFalse(oiled(sword));
        assertEquals(List.of(0, 100_000), List.of(OilRules.clampHits(-4), OilRules.clampHits(250_000)));
        String effects = "";
        for (String kind : List.of("poison", "frost", "weakness", "wither", "fire")) {
            LivingEntity zombie = ZOMBIE.create(new Level(false));
            player(coated(kind), NONE).attack(zombie);
            effects += "" + zombie.effects.stream().map(effect -> effect.effect().name() + effect.duration() + "/" + effect.amplifier()).toList() + zombie.remainingFireTicks;
        }
        // Poison and weakness apply at amplifier 0 and slowness and wither at 1, each for 100
        // ticks; fire oil adds no effect but sets 40 fire ticks.
        assertEquals("[poison100/0]0[slowness100/1]0[weakness100/0]0[wither100/1]0[]40", effects);
    }

    @Test
    void thrownTridentGetsTheBonusAndLosesACharge() {
        ThrownTrident thrown = new ThrownTrident(player(NONE, NONE), coated(Items.TRIDENT, "undead"));
        LivingEntity zombie = ZOMBIE.create(new Level(false));
        thrown.hit(zombie);
        // 10.4 is the thrown trident's 8 damage × 1.3, and the charge comes off its pickup stack.
        assertEquals(20F - 10.4F, zombie.getHealth(), 1e-5);
        assertEquals(19, WeaponOils.hits(thrown.getPickupItemStackOrigin()));
    }

    @Test
    void mobCategories() throws Exception {
        assertTrue(is(BAT, "animals") && is(GUARDIAN, "sea"));
        // By default zombie horses are neither animals nor undead, and bees are not animals.
        assertFalse(is(ZOMBIE_HORSE, "animals") || is(BEE, "animals") || is(ZOMBIE_HORSE, "undead"));
        // The exclusion removes the zombie, and with detection off only the listed squid counts as
        // an animal.
        withConfig(MOBS, "[undead]\nexcluded_entities = [\"minecraft:zombie\"]\n"
                + "[animals]\nautomatic_detection = false\nentities = [\"minecraft:squid\"]\n",
                () -> assertTrue(!is(ZOMBIE, "undead") && !is(COW, "animals") && is(SQUID, "animals")));
        // An unknown category gives false even with the native flag set.
        assertFalse(OilConfig.target("dragons", ResourceLocation.withDefaultNamespace("zombie"), true));
    }

    @Test
    void craftingAppliesOilAndMergesBottles() {
        Player player = player(NONE, NONE);
        ItemStack[] grid = {new ItemStack(IRON_SWORD), oil("undead", 0), NONE, NONE};
        assertEquals(20, WeaponOils.hits(craft(player, grid)));
        // The sword is consumed, the bottle stays with one use spent, and one sound plays.
        assertEquals(List.of(true, 1, 1), List.of(grid[0].isEmpty(), grid[1].getDamageValue(), player.level().sounds.size()));
        assertEquals(NONE, craft(player, new ItemStack(IRON_SWORD), oil("undead", 0), new ItemStack(STICK), NONE));
        grid = new ItemStack[] {oil("sea", 1), NONE, oil("sea", 1), NONE};
        ItemStack merged = craft(player, grid);
        // Two bottles of two uses each merge into one full bottle of three, leaving one use
        // (damage 2) in the first slot.
        assertEquals(List.of(oil("sea", 0).getItem(), 0, 2, true),
                List.of(merged.getItem(), merged.getDamageValue(), grid[0].getDamageValue(), grid[2].isEmpty()));
        // A full bottle takes no more oil, mixed kinds do not merge, and a single bottle alone
        // matches nothing.
        assertEquals(NONE, craft(player, oil("sea", 0), oil("sea", 2), NONE, NONE));
        assertEquals(NONE, craft(player, oil("sea", 1), oil("undead", 1), NONE, NONE));
        assertEquals(NONE, craft(player, oil("sea", 1), NONE, NONE, NONE));
    }

    @Test
    void waterCauldronWashesTheCoatingOff() {
        ItemStack sword = coated("fire");
        CustomData.update(DataComponents.CUSTOM_DATA, sword, tag -> tag.putString("name", "kept"));
        Player player = player(sword, NONE);
        Level level = player.level();
        level.setBlockAndUpdate(POS, new BlockState(Blocks.WATER_CAULDRON, 2));
        player.getAbilities().mayBuild = false;
        // Washing needs build permission.
        assertEquals(PASS, player.useOn(POS));
        player.getAbilities().mayBuild = true;
        assertEquals(SUCCESS, player.useOn(POS));
        // Only the oil key is removed: the name entry stays, the cauldron level drops from 2 to 1,
        // and a bottle-fill sound plays.
        assertEquals(List.of(false, "kept", new BlockState(Blocks.WATER_CAULDRON, 1), SoundEvents.BOTTLE_FILL), List.of(oiled(sword),
                sword.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).tag().getString("name"), level.getBlockState(POS), level.sounds.get(0)));
        assertEquals(PASS, player.useOn(POS));
        player.setItemInHand(MAIN_HAND, coated("fire"));
        player.useOn(POS);
        player.setItemInHand(MAIN_HAND, coated("fire"));
        // A wash at level 1 empties the cauldron, so the next sword is refused.
        assertEquals(List.of(PASS, Blocks.CAULDRON.defaultBlockState()), List.of(player.useOn(POS), level.getBlockState(POS)));
    }

    @Test
    void coatedWeaponsDripInTheOilColourUnlessSwitchedOff() throws Exception {
        List<TextureSheetParticle> seen = drip(coated("sea"), 0);
        long drops = drops(seen);
        // 200 ticks must give 9 to 15 drops, and at least twice as many particles minus two.
        assertTrue(drops >= 9 && drops <= 15 && seen.size() >= 2 * drops - 2, seen.size() + " particles, drops: " + drops);
        // Sea oil's blue byte is 0xB5, so bCol must round to 181/255.
        assertTrue(seen.stream().allMatch(particle -> Math.round(particle.bCol * 255) == (OilAppearance.color("ra_oils:sea_oil") & 0xFF)));
        assertTrue(drip(new ItemStack(IRON_SWORD), 0).isEmpty());
        // A holder 25 blocks from the local player gives no particles.
        assertTrue(drip(coated("sea"), 25).isEmpty());
        withConfig(OILS, "[oils]\nparticles_enabled = false\n", () -> assertTrue(drip(coated("sea"), 0).isEmpty()));
        Minecraft.getInstance().options.particles().set(ParticleStatus.MINIMAL);
        assertTrue(drip(coated("sea"), 0).isEmpty());
        Minecraft.getInstance().options.particles().set(ParticleStatus.DECREASED);
        drops = drops(drip(coated("sea"), 0));
        // The setting is restored before asserting, so a failing count still leaves it at ALL for
        // later tests.
        Minecraft.getInstance().options.particles().set(ParticleStatus.ALL);
        assertTrue(drops >= 5 && drops <= 8, "drops: " + drops);
    }
}
