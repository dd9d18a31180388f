/*
 * Mod entry point. The static block queues registrations into deferred registers: the plain oil
 * and ten special oil items, the apply and merge recipe serializers, the sound and the two
 * particle types. The constructor attaches those registers to the mod event bus, adds the
 * creative-tab listener and registers the server configs.
 */
package dev.ra.oils.forge;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(RAOils.ID)
public final class RAOils {
    public static final String ID = "ra_oils";

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ID);
    private static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(Registries.RECIPE_SERIALIZER, ID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, ID);
    private static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, ID);

    static {
        // Plain oil is a basic Item without the three-use durability the other oils have.
        ITEMS.register("plain_oil", () -> new Item(new Item.Properties()));
        for (String name : new String[] {"poison", "undead", "arthropods", "animals", "sea", "universal", "fire", "frost", "weakness", "wither"}) {
            // The category names here match the keys in OilConfig and the IDs matched in
            // OilEffects and OilConfig.bonus, so renaming one breaks the link.
            ITEMS.register(name + "_oil", OilItem::new);
        }

        RECIPES.register("apply_oil", () -> ApplyOilRecipe.SERIALIZER);
        RECIPES.register("merge_oil", () -> MergeOilRecipe.SERIALIZER);
        SOUNDS.register("oil_apply", () -> OilSounds.APPLY);
        PARTICLES.register("oil_drop", () -> OilParticles.DROP);
        PARTICLES.register("oil_landing", () -> OilParticles.LANDING);
    }

    public RAOils(IEventBus bus, ModContainer container) {
        ITEMS.register(bus);
        RECIPES.register(bus);
        SOUNDS.register(bus);
        PARTICLES.register(bus);
        bus.addListener(RAOils::creativeTab);
        OilConfig.register(container);
    }

    private static void creativeTab(BuildCreativeModeTabContentsEvent event) {
        // Every registered item, plain oil included, goes into the vanilla Ingredients tab in
        // registration order.
        if (event.getTabKey().equals(CreativeModeTabs.INGREDIENTS)) ITEMS.getEntries().forEach(entry -> event.accept(entry.get()));
    }
}
