/*
 * Declares the blocks, items, entity types, sounds and creative tab under the guiltymap namespace
 * as deferred entries. The static fields fill five DeferredRegister queues while the class
 * initialises, and register(bus) hands those queues to the mod event bus so Forge builds the
 * objects during its register events. Every block goes through block(), which also queues a
 * matching BlockItem. The tab reads the other entries lazily, so nothing is resolved before
 * registration.
 */
package com.jalravex.guiltymap;

import com.jalravex.guiltymap.block.CageBlock;
import com.jalravex.guiltymap.block.ScreenBlock;
import com.jalravex.guiltymap.block.StartBlock;
import com.jalravex.guiltymap.block.VoteBlock;
import com.jalravex.guiltymap.item.BatonItem;
import com.jalravex.guiltymap.item.CardItem;
import com.jalravex.guiltymap.item.GavelItem;
import com.jalravex.guiltymap.item.JurorSignItem;
import com.jalravex.guiltymap.item.LogoEntity;
import com.jalravex.guiltymap.item.NotepadItem;
import com.jalravex.guiltymap.item.PaperBallEntity;
import com.jalravex.guiltymap.item.PaperBallItem;
import com.jalravex.guiltymap.item.StatueEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRegistry {
    private ModRegistry() {}

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, GuiltyMap.MODID);
    /**
     * ITEMS must stay declared above the block fields: static fields initialise in source order,
     * and block() registers into ITEMS, so moving ITEMS below them would leave it null when they
     * run.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, GuiltyMap.MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, GuiltyMap.MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, GuiltyMap.MODID);
    /**
     * The registry name and the ResourceLocation path use the same string, so this event's id is
     * guiltymap:music.lobby; the court track follows the same pattern.
     */
    public static final RegistryObject<SoundEvent> MUSIC_LOBBY = SOUNDS.register("music.lobby", () ->
            SoundEvent.m_262824_(new ResourceLocation(GuiltyMap.MODID, "music.lobby")));
    public static final RegistryObject<SoundEvent> MUSIC_COURT = SOUNDS.register("music.court", () ->
            SoundEvent.m_262824_(new ResourceLocation(GuiltyMap.MODID, "music.court")));
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, GuiltyMap.MODID);

    // Unbreakable, blast-proof, non-occluding stone-sounding block
    private static BlockBehaviour.Properties hard(MapColor c) {
        return BlockBehaviour.Properties.m_284310_().m_284180_(c).m_60913_(-1f, 3_600_000f)
                .m_60955_().m_60918_(SoundType.f_56743_);
    }

    /**
     * The boolean becomes VoteBlock.guilty. It is true here and false for the innocent button, and
     * it decides both the vote cast and the click pitch.
     */
    public static final RegistryObject<Block> VOTE_GUILTY = block("vote_button_guilty",
            () -> new VoteBlock(true, hard(MapColor.f_283913_)));
    public static final RegistryObject<Block> VOTE_INNOCENT = block("vote_button_innocent",
            () -> new VoteBlock(false, hard(MapColor.f_283784_)));
    public static final RegistryObject<Block> START_BUTTON = block("start_button",
            () -> new StartBlock(hard(MapColor.f_283757_)));
    public static final RegistryObject<Block> CAGE = block("bailiff_cage",
            () -> new CageBlock(hard(MapColor.f_283906_)));
    /**
     * The screen chains a second sound setter onto hard(), and the later call replaces the sound
     * set inside hard().
     */
    public static final RegistryObject<Block> SCREEN = block("evidence_screen",
            () -> new ScreenBlock(hard(MapColor.f_283825_).m_60918_(SoundType.f_56736_)));

    /**
     * Each item is built with m_41487_(1) except the paper ball below, which is the only one given
     * 64.
     */
    public static final RegistryObject<Item> GAVEL = ITEMS.register("judge_gavel",
            () -> new GavelItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> CARD = ITEMS.register("evidence_card",
            () -> new CardItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> JUROR_SIGN = ITEMS.register("juror_sign",
            () -> new JurorSignItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PAPER_BALL = ITEMS.register("paper_ball",
            () -> new PaperBallItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> BATON = ITEMS.register("bailiff_baton",
            () -> new BatonItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NOTEPAD = ITEMS.register("journalist_pad",
            () -> new NotepadItem(new Item.Properties().m_41487_(1)));

    /**
     * The paper ball item and its entity type share the name paper_ball, which works because items
     * and entity types live in separate registries.
     */
    public static final RegistryObject<EntityType<PaperBallEntity>> PAPER_BALL_ENTITY = ENTITIES.register("paper_ball",
            () -> EntityType.Builder.<PaperBallEntity>m_20704_(PaperBallEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20702_(4).m_20717_(10).m_20712_("paper_ball"));
    public static final RegistryObject<EntityType<StatueEntity>> STATUE = ENTITIES.register("creator_statue",
            () -> EntityType.Builder.m_20704_(StatueEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f).m_20702_(8).m_20712_("creator_statue"));
    public static final RegistryObject<EntityType<LogoEntity>> LOGO = ENTITIES.register("lobby_logo",
            () -> EntityType.Builder.m_20704_(LogoEntity::new, MobCategory.MISC)
                    .m_20699_(0.2f, 0.2f).m_20702_(10).m_20717_(200).m_20712_("lobby_logo"));

    /**
     * The icon and display lambdas run only when the tab is built or shown, which is after
     * registration, so their get() calls are valid even though the tab is declared after the
     * items.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main", () ->
            CreativeModeTab.builder().m_257941_(Component.m_237113_("Виновен!"))
                    .m_257737_(() -> new ItemStack(GAVEL.get()))
                    .m_257501_((p, out) -> {
                        // Entries appear in the tab in call order: the six items first, then the
                        // five block items in the order the blocks are declared.
                        out.m_246326_(GAVEL.get()); out.m_246326_(CARD.get());
                        out.m_246326_(JUROR_SIGN.get()); out.m_246326_(PAPER_BALL.get());
                        out.m_246326_(BATON.get()); out.m_246326_(NOTEPAD.get());
                        out.m_246326_(VOTE_GUILTY.get()); out.m_246326_(VOTE_INNOCENT.get());
                        out.m_246326_(START_BUTTON.get()); out.m_246326_(CAGE.get());
                        out.m_246326_(SCREEN.get());
                    }).m_257652_());

    // Registers the block together with a plain BlockItem of the same name
    private static RegistryObject<Block> block(String name, Supplier<Block> s) {
        RegistryObject<Block> b = BLOCKS.register(name, s);
        // The BlockItem supplier calls b.get() only when the item registry fires, which Forge runs
        // after blocks. Calling it eagerly here would fail because the block does not exist yet.
        ITEMS.register(name, () -> new BlockItem(b.get(), new Item.Properties()));
        return b;
    }

    public static void register(IEventBus bus) {
        // Each call only attaches that queue's listener to the bus, so the order of these five
        // calls does not matter.
        BLOCKS.register(bus); ITEMS.register(bus); ENTITIES.register(bus);
        TABS.register(bus); SOUNDS.register(bus);
    }
}
