/*
 * Runs a courtroom party match on the server as one shared state machine. start() arms a
 * five-second countdown. tick() then drives each case through ACCUSE, ARGUE, VOTE, VERDICT and
 * RESULT, and ends the match with PODIUM. Player actions such as playing a card, judge panel
 * buttons, votes, popup answers, notepad text and bailiff hits advance the same fields early.
 * Participants are one ordered list mixing real players and armor-stand bots. Per-case maps hold
 * roles, votes and the single pending piece of evidence, while scores and role history last until
 * the match ends. Bots and offline participants are driven once per second by bots(), so a test
 * match can finish with one person.
 */
package com.jalravex.guiltymap.game;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.ModRegistry;
import com.jalravex.guiltymap.item.CardItem;
import com.jalravex.guiltymap.net.Net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

/** The courtroom match: roles, evidence, voting, verdict and scoring. */
public final class CourtGame {
    /** Text popup kinds. */
    public static final int TEXT_NEWS = 1, TEXT_SIGN = 2;
    /** Judge panel actions. */
    public static final int A_FLOOR = 1, A_ACCEPT = 2, A_REJECT = 3, A_MUTE = 4, A_BANG = 5,
            A_TO_VOTE = 6, A_GUILTY = 7, A_INNOCENT = 8, A_QUIET = 10, A_UNMUTE_ALL = 11;

    /**
     * Phases in play order. IDLE means no match is running, and every other phase leads to a fixed
     * next step when its timer runs out in tick(). `ru` is the label shown in the HUD, the boss
     * bar, the judge panel and status().
     */
    public enum Phase {
        IDLE("Ожидание"), ACCUSE("Обвинение"), ARGUE("Спор"), VOTE("Голосование"),
        VERDICT("Приговор"), RESULT("Итог"), PODIUM("Награждение");

        public final String ru;
        Phase(String ru) { this.ru = ru; }
    }

    /**
     * Each role carries a display label, a chat colour used by who() for names, and an RGB value
     * that kit() dyes into a bot's chest item. The first six roles are the core seats that
     * nextCase() hands out one each. JUROR is given to everyone left over.
     */
    public enum Role {
        JUDGE("Судья", ChatFormatting.GOLD, 0xE0A020),
        PROSECUTOR("Обвинитель", ChatFormatting.RED, 0xB02020),
        DEFENSE("Адвокат (он же обвиняемый)", ChatFormatting.AQUA, 0x2060C0),
        WITNESS("Свидетель", ChatFormatting.LIGHT_PURPLE, 0xA040C0),
        JOURNALIST("Журналист", ChatFormatting.YELLOW, 0xE0E040),
        BAILIFF("Пристав", ChatFormatting.DARK_GREEN, 0x206020),
        JUROR("Присяжный", ChatFormatting.GRAY, 0x808080);

        public final String ru; public final ChatFormatting color; public final int rgb;
        Role(String ru, ChatFormatting c, int rgb) { this.ru = ru; this.color = c; this.rgb = rgb; }

        /** Short personal briefing for the role. */
        public String hint() {
            // The switch has no default, so adding a Role constant without a hint here fails to
            // compile rather than returning nothing.
            return switch (this) {
                case JUDGE -> "Ты ведёшь суд. ПКМ молотком — панель судьи. Принимай или выкидывай улики, давай слово, выноси приговор.";
                case PROSECUTOR -> "Докажи, что обвиняемый виновен! Выбери преступление в чате и выкладывай улики (ПКМ по карточке).";
                case DEFENSE -> "Тебя обвиняют! Защищай себя карточками улик (ПКМ) и красноречием.";
                case WITNESS -> "Ты свидетель. Расскажи «что видел» — за ту сторону, которую тебе тайно назовут.";
                case JOURNALIST -> "Пиши до 3 срочных новостей (ПКМ блокнотом). Принятая новость — тоже улика!";
                case BAILIFF -> "Держи порядок: ударь дубинкой шумного игрока — клетка на 15 секунд.";
                case JUROR -> "Слушай, кидай бумажки, поднимай табличку. В конце жми кнопку: красная — виновен, зелёная — нет.";
            };
        }
    }

    /**
     * The single instance behind get(); all match state lives in its fields, so there is only ever
     * one court per server.
     */
    private static final CourtGame INSTANCE = new CourtGame();
    public static CourtGame get() { return INSTANCE; }

    /** Players silenced by the judge. */
    private static final Set<UUID> MUTED = ConcurrentHashMap.newKeySet();
    /**
     * MUTED is static and concurrent so this check works without the instance and without locking.
     * The set is emptied at every new case, at each result and in endGame, so a mute never
     * outlives the case it was given in.
     */
    public static boolean isMuted(UUID id) { return MUTED.contains(id); }

    /** Names for test bots. */
    private static final String[] BOT_NAMES = {"Вася", "Маша", "Гоша", "Люся", "Петя", "Даша", "Сеня", "Тоша"};

    /** Participant = real player or a court bot (armor stand). */
    static final class Part {
        /**
         * id is the player's UUID, or the armor stand's own UUID for a bot, and is what every
         * role, score and vote map is keyed by. The name is fixed when the participant is created.
         */
        final UUID id; String name;
        /**
         * Only bots and real players are ever told apart by this field: sp() returns null whenever
         * it is set.
         */
        ArmorStand bot; // null = real player
        /**
         * Remaining cards a bot lawyer may still throw; kit() sets it to 5 for prosecutor and
         * defense and 0 otherwise, and bots() decrements it per submission.
         */
        int botCards;
        Part(UUID id, String name) { this.id = id; this.name = name; }
    }

    /**
     * Re-captured by almost every public entry point and by tick(), so helpers that broadcast or
     * look players up work even if the first call came from a player action.
     */
    private MinecraftServer server;
    private final Random rnd = new Random();
    /**
     * Replaced with a fresh deck in begin(), so draws from an earlier match do not carry over.
     */
    private Cards cards = new Cards(rnd);

    Phase phase = Phase.IDLE;
    /**
     * timer counts down in ticks and is -1 for an untimed phase; tick() only decrements
     * non-negative values. phaseLen is the starting length, floored at 1, used as the boss bar
     * denominator. tick is a running counter that cooldowns and expiry times are compared against.
     */
    private int timer, phaseLen; private long tick;
    private boolean test;
    /**
     * Public so it can be set before a match; tick() moves to the podium once caseNo reaches this
     * number.
     */
    public int totalCases = 3;
    /**
     * 1-based number of the case in progress; begin() resets it to 0 and nextCase() increments
     * before use.
     */
    private int caseNo;

    /**
     * Participants in seat order, shuffled once per match in begin(). ranking() sorts a copy with
     * a stable sort, so players on equal score keep this order on the podium.
     */
    private final List<Part> order = new ArrayList<>();
    /**
     * Cleared and refilled at each case; every participant gets exactly one role, JUROR for anyone
     * past the six core seats.
     */
    private final Map<UUID, Role> roles = new HashMap<>();
    /**
     * Match-long totals, created at 0 for each participant in begin() and only increased through
     * add().
     */
    private final Map<UUID, Integer> score = new HashMap<>();

    // round state
    private final Map<UUID, Boolean> votes = new HashMap<>();      // true = guilty, per juror
    /**
     * The three crimes offered to the prosecutor this case, in popup order; pickCrime() indexes it
     * 1-based.
     */
    private List<String> crimeChoices = new ArrayList<>();
    /**
     * crime stays null until chosen or drawn in startArgue(). verdict stays null unless the judge
     * pronounces, in which case result() falls back to the jury majority.
     */
    private String crime; private Boolean verdict;
    /**
     * Null means nobody holds the floor; it drives the glow, the HUD and who the quiet action
     * leaves unmuted.
     */
    private UUID floor;                          // who holds the judge-granted floor
    /**
     * At most one piece of evidence waits for the judge. pendingFrom is the submitter, used for
     * the journalist bonus. pendingAge counts ticks since submission so an automatic judge decides
     * after 80.
     */
    private String pending; private UUID pendingFrom; private int pendingAge;
    /**
     * Drawn at random each case and shown only to the witness; the witness scores a point when the
     * verdict matches this side.
     */
    private boolean witnessForProsecution;
    /**
     * newsLeft starts at 3 per case and drops only when a news item is actually submitted.
     * newsAccepted counts accepted items and earns the journalist one point at result.
     */
    private int newsLeft, newsAccepted;
    /**
     * Tick numbers before which the action is refused: the bailiff's baton is set 900 ticks (45 s)
     * ahead, the gavel bang 40 ticks (2 s).
     */
    private long bailiffReady, bangReady;                                   // cooldowns
    /**
     * Each value is {release tick, x, y, z}, with the coordinates stored as raw double bits so one
     * long[] holds all four; tick() decodes them to hold the player in place.
     */
    private final Map<UUID, long[]> caged = new HashMap<>();                // uuid -> {until, x,y,z bits}
    /**
     * Only holds positions where a cage block was actually placed, so uncage() knows which block
     * to clear.
     */
    private final Map<UUID, BlockPos> cagePos = new HashMap<>();            // placed cage blocks
    /**
     * Pairs of {entity, tick at which to remove it}; tick() discards expired ones and endGame
     * discards the rest.
     */
    private final List<Object[]> temp = new ArrayList<>();                  // {entity, expiry tick}

    /**
     * Every use checks for null first, so code that adds players or updates the bar is skipped
     * while it is unset.
     */
    private ServerBossEvent bar;
    /**
     * Counts down from 100 (five seconds); any positive value means a start is already armed and
     * further start requests are ignored.
     */
    private int countdown; // ticks until the match starts
    /**
     * The start request is remembered so begin() can run it after the countdown; the starter is
     * kept as a UUID and looked up again, since they may have left meanwhile.
     */
    private boolean startTest; private UUID startBy;

    /** Test mode or GM_FAST shortens every timer. */
    private boolean fast() { return test || System.getenv("GM_FAST") != null; }
    /**
     * Converts seconds to ticks, picking the short value in fast mode: sec(40, 12) is 800 ticks
     * normally and 240 in a test or GM_FAST match. The environment is checked on every call.
     */
    private int sec(int normal, int fast) { return 20 * (fast() ? fast : normal); }

    /**
     * Returns the online player for a real participant, or null for a bot, a null part, no server
     * yet, or a player who is not online.
     */
    private ServerPlayer sp(Part p) {
        return p == null || p.bot != null || server == null ? null : server.m_6846_().m_11259_(p.id);
    }
    private ServerPlayer sp(UUID id) { return server == null ? null : server.m_6846_().m_11259_(id); }

    /**
     * Linear scans over order; with at most a handful of participants this is cheap, and null
     * means the UUID is not in the match.
     */
    private Part part(UUID id) { for (Part p : order) if (p.id.equals(id)) return p; return null; }
    /**
     * Returns the first holder in order. Core roles are assigned at most once per case, so there
     * is at most one. It returns null when there were too few participants: with three, only
     * judge, prosecutor and defense exist.
     */
    private Part withRole(Role r) {
        for (Part p : order) if (roles.get(p.id) == r) return p;
        return null;
    }
    /**
     * Collects every holder in seat order; used for jurors, the only role that can have many.
     */
    private List<Part> allWithRole(Role r) {
        List<Part> l = new ArrayList<>();
        for (Part p : order) if (roles.get(p.id) == r) l.add(p);
        return l;
    }
    /** Bots and offline players are driven by the server so test matches progress. */
    private boolean autoPlay(Part p) { return p != null && (p.bot != null || sp(p) == null); }

    /** Role of a participant — null outside a match. */
    public Role roleOf(UUID id) { return phase == Phase.IDLE ? null : roles.get(id); }

    /**
     * Falls back to "?" so messages about a departed or unknown UUID still render.
     */
    private String nameOf(UUID id) { Part p = part(id); return p == null ? "?" : p.name; }

    /**
     * Colours the name with the role's chat colour, or white for a participant without a role.
     */
    private MutableComponent who(Part p) {
        Role r = p == null ? null : roles.get(p.id);
        return Component.m_237113_(p == null ? "?" : p.name).m_130940_(r == null ? ChatFormatting.WHITE : r.color);
    }

    /* ============================================================ messaging */

    private void all(Component c) {
        if (server == null) return;
        for (ServerPlayer p : server.m_6846_().m_11314_()) p.m_213846_(c);
    }

    /**
     * Fresh component each call, because appending to it mutates the component.
     */
    private static MutableComponent tag() {
        return Component.m_237113_("[Суд] ").m_130940_(ChatFormatting.GOLD);
    }

    /**
     * Prefixes the court tag, then broadcasts as a chat line.
     */
    private void say(Component c) { all(tag().m_7220_(c)); }

    /**
     * Uses the same call as bar() with its flag set to true, so the text replaces the overlay line
     * for everyone instead of adding to chat.
     */
    private void action(Component c) {
        if (server == null) return;
        for (ServerPlayer p : server.m_6846_().m_11314_()) p.m_5661_(c, true);
    }

    /**
     * Only the witness receives the secret side, and everyone else gets an empty string. The
     * defendant's name is empty when no defense exists, and a null role is sent as "NONE", the
     * same value endGame uses to reset clients.
     */
    private void sendRole(ServerPlayer pl, Role r) {
        Part df = withRole(Role.DEFENSE);
        String secret = r == Role.WITNESS
                ? (witnessForProsecution ? "Тайно: ты свидетель ОБВИНЕНИЯ — топи обвиняемого!"
                                         : "Тайно: ты свидетель ЗАЩИТЫ — выгораживай обвиняемого!")
                : "";
        Net.to(pl, new Net.RoleInfo(r == null ? "NONE" : r.name(), caseNo, totalCases,
                df == null ? "" : df.name, secret));
    }

    /**
     * msg() writes a tagged chat line to one player; bar() overlays short status text, used for
     * refusals and cooldowns.
     */
    private void msg(ServerPlayer p, String s) { p.m_213846_(tag().m_7220_(Component.m_237113_(s).m_130940_(ChatFormatting.WHITE))); }
    private void bar(ServerPlayer p, String s, ChatFormatting f) { p.m_5661_(Component.m_237113_(s).m_130940_(f), true); }

    /* ----------------------------------------------- titles (big screen text) */

    private void title(ServerPlayer p, Component t, Component sub, int stay) {
        // Timings are 5 ticks fade in, `stay` ticks shown and 10 out. The subtitle goes before the
        // title so it is already set when the title appears, and a null subtitle is sent as empty
        // so an earlier one is not shown again.
        p.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(5, stay, 10));
        p.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(sub == null ? Component.m_237119_() : sub));
        p.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(t));
    }

    private void titleAll(Component t, Component sub, int stay) {
        // Sends the same title to every online player, including spectators.
        if (server == null) return;
        for (ServerPlayer p : server.m_6846_().m_11314_()) title(p, t, sub, stay);
    }

    /** Sound heard by everyone, wherever they stand. */
    private void sound(SoundEvent s, float vol, float pitch) {
        // Played at each listener's own position so everyone hears it at full volume regardless of
        // where they stand in the map.
        if (server == null) return;
        for (ServerPlayer p : server.m_6846_().m_11314_())
            p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), s, SoundSource.MASTER, vol, pitch);
    }

    /** Clickable chat button that runs a command. */
    private static MutableComponent button(String text, String cmd, ChatFormatting color, String hover) {
        // Renders as bold "[text]"; clicking runs the command as the player, and hovering shows
        // the hint.
        return Component.m_237113_("[" + text + "]").m_130948_(Style.f_131099_
                .m_131140_(color).m_131136_(true)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, cmd))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_(hover))));
    }

    /* ============================================================ game flow */

    private void tp(Part p, Court.Spot s) {
        // Positions come from Court for this server. Bots are moved directly, with body and head
        // yaw set so the stand faces the seat's direction. Real players are teleported into the
        // same level, and only if online, so offline participants are skipped silently.
        double[] pos = Court.pos(server, s);
        ServerLevel l = server.m_129783_();
        if (p.bot != null) {
            p.bot.m_7678_(pos[0], pos[1], pos[2], s.yaw(), 0);
            p.bot.m_5616_(s.yaw()); p.bot.m_5618_(s.yaw());
        } else {
            ServerPlayer pl = sp(p);
            if (pl != null) { pl.m_8127_(); pl.m_8999_(l, pos[0], pos[1], pos[2], s.yaw(), 12); }
        }
    }

    /** Send a player back to the spawn lobby. */
    public void toLobby(ServerPlayer p) {
        // Random offset of -1, 0 or +1 on x and z (nextInt(3) - 1), so players sent to the lobby
        // together do not stack on one block.
        double[] pos = Court.pos(p.f_8924_, Court.LOBBY);
        p.m_8999_(p.f_8924_.m_129783_(), pos[0] + rnd.nextInt(3) - 1, pos[1], pos[2] + rnd.nextInt(3) - 1, Court.LOBBY.yaw(), 0);
    }

    /** A player who wandered in mid-trial watches from the back benches. */
    private void spectate(ServerPlayer p) {
        // Picks a random audience seat and replaces the inventory with a sign and 16 paper balls,
        // the same items a juror uses to take part. Spectators get no role, so they never vote or
        // appear in order.
        Court.Spot s = Court.AUDIENCE[rnd.nextInt(Court.AUDIENCE.length)];
        double[] pos = Court.pos(server, s);
        p.m_8999_(server.m_129783_(), pos[0], pos[1], pos[2], s.yaw(), 0);
        p.m_150109_().m_6211_();
        p.m_150109_().m_6836_(0, new ItemStack(ModRegistry.JUROR_SIGN.get()));
        p.m_150109_().m_6836_(1, new ItemStack(ModRegistry.PAPER_BALL.get(), 16));
        if (bar != null) bar.m_6543_(p);
    }

    /**
     * The server is stored first so the messages below can broadcast. A running match or fewer
     * than three online players (outside test mode) refuses the request. The court is built on
     * first use. A second request while the countdown runs is ignored. The actual setup happens in
     * begin() after 100 ticks.
     */
    public void start(MinecraftServer s, boolean testMode, ServerPlayer starter) {
        this.server = s;
        if (phase != Phase.IDLE) { if (starter != null) msg(starter, "Суд уже идёт!"); return; }
        if (!CourtData.get(s).built) Court.build(s, null);
        List<ServerPlayer> players = new ArrayList<>(s.m_6846_().m_11314_());
        if (players.size() < 3 && !testMode) {
            String t = "Нужно минимум 3 игрока (сейчас " + players.size() + "). Для пробы в одиночку: /court start test";
            if (starter != null) msg(starter, t); else say(Component.m_237113_(t));
            return;
        }
        if (countdown > 0) return;
        countdown = 100;
        startTest = testMode; startBy = starter == null ? null : starter.m_20148_();
        say(Component.m_237113_("Суд начнётся через 5 секунд!").m_130940_(ChatFormatting.YELLOW));
    }

    /** Lobby countdown with big-screen numbers. */
    private void countdownTick() {
        // Shows a number once per second: at countdown 100 it shows 5, at 80 it shows 4, down to 1
        // at 20, and 2 and 1 are red. The decrement comes after the display, so the value 1
        // becomes 0 and begin() runs that same tick.
        if (countdown <= 0) return;
        if (countdown % 20 == 0) {
            int n = countdown / 20;
            titleAll(Component.m_237113_(String.valueOf(n)).m_130944_(n <= 2 ? ChatFormatting.RED : ChatFormatting.GOLD, ChatFormatting.BOLD),
                    Component.m_237113_("Суд начинается...").m_130940_(ChatFormatting.GRAY), 18);
            sound(SoundEvents.f_12215_.m_203334_(), 1f, 1.2f);
        }
        // The starter is looked up again because they may have disconnected during the five
        // seconds, in which case begin() gets null and no judge is forced.
        if (--countdown == 0) begin(server, startTest, startBy == null ? null : sp(startBy));
    }

    private void begin(MinecraftServer s, boolean testMode, ServerPlayer starter) {
        // Player count is checked again, since people can leave during the countdown; a canceled
        // start leaves phase IDLE and countdown at 0 so a new start works.
        List<ServerPlayer> players = new ArrayList<>(s.m_6846_().m_11314_());
        if (players.size() < 3 && !testMode) {
            say(Component.m_237113_("Игроков стало меньше трёх — суд отменён.").m_130940_(ChatFormatting.GRAY));
            return;
        }
        this.test = testMode;
        this.cards = new Cards(rnd);
        order.clear(); score.clear();
        // Shuffling the online players fixes the seat order for the whole match and, through
        // stable sorting, the podium tie order.
        Collections.shuffle(players, rnd);
        // Role history is per match, so the fairness weights in assignRoles() start fresh each
        // time.
        history.clear(); lastRole.clear();
        // Only set when GM_AUTOTEST is present and the starter is still online; assignRoles() uses
        // it for case 1 only.
        forcedJudge = (System.getenv("GM_AUTOTEST") != null && starter != null) ? starter.m_20148_() : null;
        for (ServerPlayer p : players) order.add(new Part(p.m_20148_(), p.m_36316_().getName()));
        // Test mode fills the match up to seven participants with bots: one real player gets six
        // bots, seven or more players get none. Names wrap with a modulo, though seven never
        // exceeds the list.
        if (test) {
            int need = Math.max(0, 7 - order.size());
            for (int i = 0; i < need; i++) order.add(makeBot(BOT_NAMES[i % BOT_NAMES.length]));
        }
        for (Part p : order) score.put(p.id, 0);
        bar = new ServerBossEvent(Component.m_237113_(""), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
        for (Part p : order) { ServerPlayer pl = sp(p); if (pl != null) bar.m_6543_(pl); }
        caseNo = 0;
        say(Component.m_237113_("Заседание открыто! Дел: " + totalCases + ". Игроков: " + order.size() + (test ? " (тест с ботами)" : ""))
                .m_130940_(ChatFormatting.YELLOW));
        sound(SoundEvents.f_12496_, 0.6f, 1f);
        nextCase();
    }

    /** Spawn a test bot: an invulnerable armor stand that fills a seat in the court. */
    private Part makeBot(String name) {
        // The bot is created from an armor-stand tag compound, marked with the "gm_bot" tag,
        // placed at the lobby spot, then added to the level. Its UUID goes into Court.LIVE before
        // spawning, and endGame removes it from there again when it discards the stand.
        ServerLevel l = server.m_129783_();
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", "minecraft:armor_stand");
        t.m_128379_("ShowArms", true);
        t.m_128379_("NoGravity", true);
        t.m_128379_("Invulnerable", true);
        t.m_128379_("NoBasePlate", true);
        ListTag tags = new ListTag();
        tags.add(StringTag.m_129297_("gm_bot"));
        t.m_128365_("Tags", tags);
        double[] pos = Court.pos(server, Court.LOBBY);
        ArmorStand stand = (ArmorStand) EntityType.m_20645_(t, l, en -> { en.m_7678_(pos[0], pos[1], pos[2], 0, 0); return en; });
        Court.LIVE.add(stand.m_20148_());
        stand.m_20340_(true);
        l.m_7967_(stand);
        Part p = new Part(stand.m_20148_(), "Бот " + name); p.bot = stand;
        return p;
    }

    /** /court stop — abort the whole match. */
    public void stop(boolean announce) {
        // No-op outside a match; announce only controls the chat line.
        if (phase == Phase.IDLE) return;
        if (announce) say(Component.m_237113_("Заседание закрыто.").m_130940_(ChatFormatting.GRAY));
        endGame();
    }

    /** Tear down the match: everyone back to lobby, bots despawned. */
    private void endGame() {
        // Panels are closed and every client's role info reset while the server is still known.
        // The phase goes to IDLE before uncaging so roleOf() reports nothing from then on. Bots
        // are discarded, online players lose their items and floor glow and go to the lobby. order
        // is cleared last because the loops above walk it.
        closePanels();
        if (server != null) for (ServerPlayer q : server.m_6846_().m_11314_())
            Net.to(q, new Net.RoleInfo("NONE", 0, 0, "", ""));
        phase = Phase.IDLE;
        MUTED.clear();
        for (UUID id : new ArrayList<>(caged.keySet())) uncage(id);
        for (Part p : order) {
            if (p.bot != null) { Court.LIVE.remove(p.bot.m_20148_()); p.bot.m_146870_(); }
            else { ServerPlayer pl = sp(p); if (pl != null) { pl.m_150109_().m_6211_(); pl.m_21195_(MobEffects.f_19619_); toLobby(pl); } }
        }
        if (bar != null) bar.m_7706_(); bar = null;
        roles.clear(); floor = null; pending = null;
        for (Object[] t : temp) if (t[0] instanceof Entity e) e.m_146870_();
        temp.clear();
        if (server != null) Court.idleScreen(server);
        order.clear();
    }

    /* ---------------------------------------------------------------- a case */

    private void nextCase() {
        // Starts a case: clears per-case state but not scores or role history. It then draws the
        // witness's side, assigns roles, seats and kits each participant, draws three crimes and
        // sends role info. It opens the crime popup for a live prosecutor and times ACCUSE at 40 s
        // (12 in fast mode).
        closePanels();
        caseNo++;
        roles.clear(); votes.clear(); MUTED.clear();
        verdict = null; crime = null; floor = null; pending = null; pendingFrom = null;
        newsLeft = 3; newsAccepted = 0;
        evidenceLog.clear();
        witnessForProsecution = rnd.nextBoolean();

        // core roles by fairness weights; everyone else sits on the jury
        Role[] seq = {Role.JUDGE, Role.PROSECUTOR, Role.DEFENSE, Role.WITNESS, Role.JOURNALIST, Role.BAILIFF};
        // The array order is the assignment order, so with fewer than six participants the later
        // roles (bailiff first, then journalist, then witness) are the ones left empty.
        assignRoles(seq);

        // Jurors fill the JURY seats in seat order; once those run out, further jurors cycle
        // through AUDIENCE by the same counter modulo its length, so two extra jurors can share a
        // seat if the audience list is short.
        int jury = 0;
        for (Part p : order) {
            Role r = roles.get(p.id);
            // r is never null here because assignRoles() gives every participant a role, so the
            // switch needs no default.
            Court.Spot s = switch (r) {
                case JUDGE -> Court.JUDGE;
                case PROSECUTOR -> Court.PROSECUTOR;
                case DEFENSE -> Court.DEFENSE;
                case WITNESS -> Court.WITNESS;
                case JOURNALIST -> Court.JOURNALIST;
                case BAILIFF -> Court.BAILIFF;
                case JUROR -> jury < Court.JURY.length ? Court.JURY[jury++] : Court.AUDIENCE[(jury++) % Court.AUDIENCE.length];
            };
            tp(p, s);
            kit(p, r);
        }

        // Drawn once per case; a reopened popup shows the same three choices.
        crimeChoices = cards.crimes(3);
        Part pr = withRole(Role.PROSECUTOR), df = withRole(Role.DEFENSE);

        say(Component.m_237113_("—— ДЕЛО №" + caseNo + " из " + totalCases + " ——").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        for (Part p : order) { ServerPlayer pl = sp(p); if (pl != null) sendRole(pl, roles.get(p.id)); }

        // prosecutor picks the crime in a popup
        ServerPlayer prp = sp(pr);
        if (prp != null) openCrimeChoice(prp);

        // The defendant always exists here, since begin() guarantees at least three participants,
        // real or bot, and order does not shrink mid-match.
        Court.screen(server, Component.m_237113_("ДЕЛО №" + caseNo).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237113_("Обвиняемый: " + df.name + "\nОбвинитель выбирает преступление...").m_130940_(ChatFormatting.WHITE));
        setPhase(Phase.ACCUSE, sec(40, 12));
        // Called with floor already cleared, so this removes any glow left from the previous case.
        updateFloorGlow();
    }

    /**
     * Per participant, how many times each role was held this match, counting jurors too; cleared
     * in begin().
     */
    private final Map<UUID, Map<Role, Integer>> history = new HashMap<>();
    /**
     * The role each participant held in the previous case, used both for the no-repeat rule and
     * the juror bonus.
     */
    private final Map<UUID, Role> lastRole = new HashMap<>();
    /**
     * Participant who must judge case 1, or null; set in begin().
     */
    private UUID forcedJudge;

    /** Assign core roles with fairness: each draw prefers whoever has held the role
     *  least and last sat on the jury, and avoids giving anyone the same role twice
     *  in a row when there is a choice. */
    private void assignRoles(Role[] seq) {
        // Core roles are drawn in seq order from a shuffled pool, and each pick leaves the pool,
        // so nobody gets two roles. The shuffle decides ties before the random pick among
        // candidates.
        List<Part> pool = new ArrayList<>(order);
        Collections.shuffle(pool, rnd);
        int n = order.size();
        for (int k = 0; k < Math.min(n, seq.length); k++) {
            Role r = seq[k];
            // GM_AUTOTEST: the starter judges the first case
            Part pick = null;
            // Only applies to case 1; if the forced player is not in the pool the normal weighted
            // draw runs.
            if (r == Role.JUDGE && caseNo == 1 && forcedJudge != null)
                for (Part p : pool) if (p.id.equals(forcedJudge)) pick = p;
            if (pick == null) {
                // weight = 2 × times had this role, +1 if last role wasn't juror (after case 1); lowest wins
                int best = Integer.MAX_VALUE; List<Part> cands = new ArrayList<>();
                for (Part p : pool) {
                    // A repeat is only skipped while someone else remains, so the last person in
                    // the pool can still get the same role as before.
                    if (lastRole.get(p.id) == r && pool.size() > 1) continue; // no back-to-back role
                    // Lowest weight wins. Example in case 2, drawing PROSECUTOR: a former juror
                    // scores 0 + 0 = 0, the former judge scores 0 + 1 = 1, and the former
                    // prosecutor is skipped. One who already prosecuted twice before would score
                    // at least 4. In case 1 the juror bonus is off, so everyone starts at 0.
                    int c = history.getOrDefault(p.id, Map.of()).getOrDefault(r, 0) * 2
                            + (lastRole.get(p.id) == Role.JUROR || caseNo == 1 ? 0 : 1);
                    // A new minimum empties the candidate list before the current player is added,
                    // and equal weights accumulate, so cands ends as every participant tied at the
                    // best weight.
                    if (c < best) { best = c; cands.clear(); } if (c == best) cands.add(p);
                }
                // Fallback for the case where every pool member was skipped by the no-repeat rule.
                if (cands.isEmpty()) cands.addAll(pool);
                pick = cands.get(rnd.nextInt(cands.size()));
            }
            pool.remove(pick); roles.put(pick.id, r);
        }
        // Whoever is still in the pool after the core draws sits on the jury.
        for (Part p : pool) roles.put(p.id, Role.JUROR);
        // remember who got what
        for (Part p : order) {
            Role r = roles.get(p.id);
            history.computeIfAbsent(p.id, x -> new HashMap<>()).merge(r, 1, Integer::sum);
            lastRole.put(p.id, r);
        }
    }

    private void kit(Part p, Role r) {
        // Bots get no inventory; instead they show their name and role over their head, a chest
        // piece dyed with the role's RGB, dark legs, a head item and the role item in hand, which
        // is all other players can see of them.
        if (p.bot != null) {
            p.botCards = (r == Role.PROSECUTOR || r == Role.DEFENSE) ? 5 : 0;
            p.bot.m_6593_(Component.m_237113_(p.name + " · " + r.ru).m_130940_(r.color));
            ItemStack chest = new ItemStack(Items.f_42408_);
            chest.m_41698_("display").m_128405_("color", r.rgb);
            p.bot.m_8061_(EquipmentSlot.CHEST, chest);
            ItemStack legs = new ItemStack(Items.f_42462_);
            legs.m_41698_("display").m_128405_("color", 0x303030);
            p.bot.m_8061_(EquipmentSlot.LEGS, legs);
            p.bot.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42680_));
            p.bot.m_8061_(EquipmentSlot.MAINHAND, handItem(r));
            return;
        }
        ServerPlayer pl = sp(p);
        if (pl == null) return;
        // Only survival is switched to adventure; creative or spectator players are left in their
        // mode.
        if (pl.f_8941_.m_9290_() == GameType.SURVIVAL)
            pl.m_143403_(GameType.ADVENTURE);
        // Inventory and floor glow are reset before the new kit so nothing from the previous role
        // stays.
        pl.m_150109_().m_6211_();
        pl.m_21195_(MobEffects.f_19619_);
        int slot = 0;
        switch (r) {
            case JUDGE -> pl.m_150109_().m_6836_(slot++, new ItemStack(ModRegistry.GAVEL.get()));
            case PROSECUTOR, DEFENSE -> {
                // deal five evidence cards
                for (int i = 0; i < 5; i++)
                    pl.m_150109_().m_6836_(slot++, CardItem.make(ModRegistry.CARD.get(), cards.draw(), r == Role.DEFENSE));
            }
            case WITNESS, JUROR -> pl.m_150109_().m_6836_(slot++, new ItemStack(ModRegistry.JUROR_SIGN.get()));
            case JOURNALIST -> pl.m_150109_().m_6836_(slot++, new ItemStack(ModRegistry.NOTEPAD.get()));
            case BAILIFF -> pl.m_150109_().m_6836_(slot++, new ItemStack(ModRegistry.BATON.get()));
        }
        // paper balls to throw, in the last hotbar slot
        if (r != Role.JUDGE)
            pl.m_150109_().m_6836_(8, new ItemStack(ModRegistry.PAPER_BALL.get(), r == Role.JUROR ? 16 : 8));
        // Selects slot 0 so the role item just placed there is in hand, then pushes the inventory
        // change to the client.
        pl.m_150109_().f_35977_ = 0;
        pl.f_36095_.m_38946_();
    }

    private ItemStack handItem(Role r) {
        // Only used for bots' main hand. Witness and juror fall to the default and hold the sign,
        // matching what real players in those roles receive.
        return switch (r) {
            case JUDGE -> new ItemStack(ModRegistry.GAVEL.get());
            case PROSECUTOR, DEFENSE -> new ItemStack(ModRegistry.CARD.get());
            case JOURNALIST -> new ItemStack(ModRegistry.NOTEPAD.get());
            case BAILIFF -> new ItemStack(ModRegistry.BATON.get());
            default -> new ItemStack(ModRegistry.JUROR_SIGN.get());
        };
    }

    private void setPhase(Phase p, int len) {
        // A negative length stores -1 as an untimed phase and a phaseLen of 1. phaseAge restarts
        // so the bot delays in bots() count from the phase start, and the HUD is refreshed for the
        // new phase.
        this.phase = p; this.timer = len; this.phaseLen = Math.max(1, len); this.phaseAge = 0;
        pushHud();
    }

    /**
     * Builds the one-line instruction for a participant's HUD from their role and the phase. r is
     * null only outside an assigned case, and the evidence counter shows decided/MAX_EVIDENCE.
     */
    private String todo(Part p) {
        Role r = roles.get(p.id);
        if (r == null) return "Смотри и кидай бумажки!";
        boolean voter = voters().contains(p);
        return switch (phase) {
            case ACCUSE -> r == Role.PROSECUTOR
                    ? "Выбери преступление в окне (ПКМ по карточке — открыть снова)" : "Обвинитель выбирает, в чём обвинить...";
            case ARGUE -> switch (r) {
                case PROSECUTOR, DEFENSE -> pending != null ? "Ждём решения судьи по улике..."
                        : "Выкладывай улики: ПКМ по карточке (" + decided + "/" + MAX_EVIDENCE + ")";
                case JUDGE -> pending != null ? "Новая улика! ПКМ молотком — принять или выкинуть"
                        : "ПКМ молотком: давай слово и решай по уликам (" + decided + "/" + MAX_EVIDENCE + ")";
                case WITNESS -> "Расскажи, что видел. Ты за " + (witnessForProsecution ? "ОБВИНЕНИЕ" : "ЗАЩИТУ");
                case JOURNALIST -> newsLeft > 0 ? "ПКМ блокнотом — срочная новость (осталось " + newsLeft + ")"
                        : "Новости закончились — комментируй!";
                case BAILIFF -> "Ударь дубинкой шумного игрока — клетка на 15 секунд";
                case JUROR -> "Слушай, кидай бумажки, поднимай табличку";
            };
            case VOTE -> voter ? (votes.containsKey(p.id) ? "Голос принят. Ждём остальных..."
                    : "Голосуй: ВИНОВЕН или НЕВИНОВЕН") : "Присяжные голосуют...";
            case VERDICT -> r == Role.JUDGE ? "Вынеси приговор: ПКМ молотком" : "Судья выносит приговор...";
            case RESULT -> "Итоги дела";
            default -> "";
        };
    }

    /** After this many decided pieces of evidence the case goes to the vote. */
    public static final int MAX_EVIDENCE = 10;
    /**
     * Ticks since the last setPhase, advanced in tick() only while a match runs; bots() uses it
     * for its think delays.
     */
    private int phaseAge;

    /**
     * Sends the HUD only to online participants; spectators and bots get none. The floor holder's
     * name is included for everyone.
     */
    private void pushHud() {
        if (server == null) return;
        String fl = floor == null ? "" : nameOf(floor);
        for (Part p : order) {
            ServerPlayer pl = sp(p); if (pl == null) continue;
            Role r = roles.get(p.id);
            Net.to(pl, new Net.Hud(r == null ? "NONE" : r.name(), caseNo, totalCases, todo(p), fl));
        }
    }

    /**
     * Popup kind 1; answers come back through choice() with a zero-based index into crimeChoices.
     */
    public void openCrimeChoice(ServerPlayer p) {
        Part df = withRole(Role.DEFENSE);
        Net.to(p, new Net.Choice(1, "В чём обвинить " + (df == null ? "?" : df.name) + "?", crimeChoices));
    }

    /**
     * Popup kind 2; option 0 is guilty, which is why choice() passes idx == 0 as the vote.
     */
    public void openVote(ServerPlayer p) {
        Net.to(p, new Net.Choice(2, "Виновен ли " + withRole(Role.DEFENSE).name + "?",
                List.of("ВИНОВЕН", "НЕВИНОВЕН")));
    }

    /** Answer from a choice popup: kind 1 = crime, kind 2 = vote. */
    public void choice(ServerPlayer p, int kind, int idx) {
        // Crime answers are shifted to 1-based because pickCrime() takes the number shown in chat;
        // unknown kinds are ignored.
        this.server = p.f_8924_;
        if (kind == 1) pickCrime(p, idx + 1);
        else if (kind == 2) vote(p, idx == 0);
    }

    /** Re-open the popup when the player wants to change their mind. */
    public boolean reopenChoice(ServerPlayer p) {
        // Returns true only when a popup was actually reopened: the crime popup for the prosecutor
        // during ACCUSE, or the vote popup for a voter during VOTE.
        Role r = roleOf(p.m_20148_());
        if (phase == Phase.ACCUSE && r == Role.PROSECUTOR) { openCrimeChoice(p); return true; }
        Part me = part(p.m_20148_());
        if (phase == Phase.VOTE && me != null && voters().contains(me)) { openVote(p); return true; }
        return false;
    }

    /**
     * Rejected outside ACCUSE or for anyone but the prosecutor. An index outside
     * 1..crimeChoices.size() returns silently, leaving the popup's choice open.
     */
    public void pickCrime(ServerPlayer p, int i) {
        if (phase != Phase.ACCUSE || roles.get(p.m_20148_()) != Role.PROSECUTOR) {
            msg(p, "Сейчас нельзя выбрать преступление."); return;
        }
        if (i < 1 || i > crimeChoices.size()) return;
        crime = crimeChoices.get(i - 1);
        startArgue();
    }

    /**
     * A crime is drawn at random when ACCUSE timed out without a choice. The prosecutor gets the
     * floor first, the evidence counter resets, and ARGUE is untimed. It ends only when the judge
     * sends the case to the vote, when ten pieces are decided, or when bots() times out an
     * automatic judge.
     */
    private void startArgue() {
        if (crime == null) crime = crimeChoices.get(rnd.nextInt(crimeChoices.size()));
        Part df = withRole(Role.DEFENSE), pr = withRole(Role.PROSECUTOR);
        say(Component.m_237113_("Обвинитель ").m_7220_(who(pr)).m_7220_(Component.m_237113_(" обвиняет "))
                .m_7220_(who(df)).m_7220_(Component.m_237113_(" в том, что он " + crime + "!").m_130940_(ChatFormatting.YELLOW)));
        titleAll(Component.m_237113_("ОБВИНЕНИЕ").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD),
                Component.m_237113_(df.name + " " + crime), 70);
        sound(SoundEvents.f_11668_, 0.5f, 1.6f);
        Court.screen(server, Component.m_237113_("ДЕЛО №" + caseNo).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237113_("Обвиняемый: ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(df.name).m_130940_(ChatFormatting.AQUA))
                        .m_7220_(Component.m_237113_("\nОн " + crime + "!").m_130940_(ChatFormatting.YELLOW)));
        floor = pr.id; // prosecution speaks first
        updateFloorGlow();
        action(Component.m_237113_("Слово обвинителю: вступительная речь!").m_130940_(ChatFormatting.GOLD));
        decided = 0;
        setPhase(Phase.ARGUE, -1); // the argument is untimed
    }

    /**
     * Counts accepted and rejected evidence alike; reaching MAX_EVIDENCE in decide() sends the
     * case to the vote.
     */
    private int decided;                   // evidence decided so far this case

    /** Jurors vote; with no jurors, the witness, journalist and bailiff do. */
    private List<Part> voters() {
        // Jurors vote when there are any. Otherwise the witness, journalist and bailiff vote, and
        // the list can still be empty, which toVote() handles by skipping straight to the verdict.
        List<Part> l = allWithRole(Role.JUROR);
        if (l.isEmpty()) for (Role r : new Role[]{Role.WITNESS, Role.JOURNALIST, Role.BAILIFF}) l.addAll(allWithRole(r));
        return l;
    }

    /**
     * Set while toVote() flushes pending evidence, so decide() does not call toVote() again from
     * inside it.
     */
    private boolean inToVote;
    /**
     * Does nothing outside ARGUE, so repeated calls are harmless. Any evidence still pending is
     * accepted, and the floor cleared. Voters without an online player (bots and absent players)
     * get a random vote right away, and real voters get the popup. If that already fills the vote,
     * the phase ends after 40 ticks instead of 30 s.
     */
    private void toVote() {
        if (phase != Phase.ARGUE) return;
        inToVote = true;
        if (pending != null) decide(true, null);
        inToVote = false;
        floor = null; updateFloorGlow();
        List<Part> v = voters();
        if (v.isEmpty()) { say(Component.m_237113_("Присяжных нет — приговор выносит судья.").m_130940_(ChatFormatting.GRAY)); toVerdict(); return; }
        say(Component.m_237113_("Спор окончен! Присяжные голосуют.").m_130940_(ChatFormatting.YELLOW));
        for (Part p : v) {
            ServerPlayer pl = sp(p);
            if (pl != null) openVote(pl);
            else votes.put(p.id, rnd.nextBoolean()); // bots and absent players vote at random
        }
        Court.screen(server, Component.m_237113_("ГОЛОСОВАНИЕ").m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD),
                Component.m_237113_("Присяжные решают судьбу " + withRole(Role.DEFENSE).name + "...").m_130940_(ChatFormatting.WHITE));
        sound(SoundEvents.f_12210_.m_203334_(), 1f, 1f);
        setPhase(Phase.VOTE, sec(30, 10));
        if (votes.size() >= v.size()) timer = 40;
    }

    /**
     * Votes may be changed until the phase ends. Once every voter has voted, the timer drops to 40
     * ticks (2 s); the timer > 40 check keeps a later changed vote from restarting that short
     * pause.
     */
    public void vote(ServerPlayer p, boolean guilty) {
        this.server = p.f_8924_;
        if (phase != Phase.VOTE) {
            bar(p, phase == Phase.IDLE ? "Суд ещё не начался" : "Сейчас не время голосовать", ChatFormatting.GRAY); return;
        }
        Part me = part(p.m_20148_());
        if (me == null || !voters().contains(me)) { bar(p, "Голосуют только присяжные", ChatFormatting.GRAY); return; }
        boolean changed = votes.containsKey(p.m_20148_());
        votes.put(p.m_20148_(), guilty);
        bar(p, (changed ? "Голос изменён: " : "Твой голос: ") + (guilty ? "ВИНОВЕН" : "НЕВИНОВЕН"), guilty ? ChatFormatting.RED : ChatFormatting.GREEN);
        action(Component.m_237113_("Голосов: " + votes.size() + " из " + voters().size()).m_130940_(ChatFormatting.YELLOW));
        pushHud();
        if (votes.size() >= voters().size() && timer > 40) timer = 40; // everyone voted: short pause
    }

    /**
     * Returns {guilty, not guilty} counts from the votes map.
     */
    private int[] tally() {
        int g = 0, n = 0; for (boolean b : votes.values()) if (b) g++; else n++;
        return new int[]{g, n};
    }

    /** Votes in: show the standing and let the judge pronounce. */
    private void toVerdict() {
        // Reports the jury tally and hands the decision to the judge. With a live judge VERDICT is
        // untimed. With an automatic judge it is timed 30 s (8 fast), but bots() pronounces once
        // phaseAge passes 100 ticks, which comes first.
        int[] t = tally(); Part judge = withRole(Role.JUDGE);
        boolean hadVote = !voters().isEmpty();
        String jury = hadVote ? "Присяжные: виновен — " + t[0] + ", невиновен — " + t[1] : "Присяжных не было";
        say(Component.m_237113_(jury).m_130940_(ChatFormatting.YELLOW));
        Court.screen(server, Component.m_237113_("ПРИГОВОР?").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237113_(jury + "\nСлово за судьёй!").m_130940_(ChatFormatting.WHITE));
        ServerPlayer jp = sp(judge);
        if (jp != null) title(jp, Component.m_237113_("ВЫНЕСИ ПРИГОВОР").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), Component.m_237113_(jury), 60);
        setPhase(Phase.VERDICT, autoPlay(judge) ? sec(30, 8) : -1);
        if (jp != null) refreshJudge(jp, true);
    }

    /** The judge's hammer in the verdict phase. */
    public void judgeVerdict(ServerPlayer p, boolean guilty) {
        // Refused outside VERDICT or for non-judges; the stored verdict then overrides the jury in
        // result().
        if (phase != Phase.VERDICT || roles.get(p.m_20148_()) != Role.JUDGE) {
            msg(p, "Приговор выносит судья, когда приходит время."); return;
        }
        this.verdict = guilty;
        result();
    }

    /**
     * Scores the case. A missing verdict falls back to the jury majority, and a tie counts as not
     * guilty: 2 to 2 gives t[0] > t[1] false. The winning lawyer gets 3, each voter on the
     * verdict's side 1, the witness 1 if their secret side won, and the journalist 1 if any news
     * was accepted.
     */
    private void result() {
        closePanels();
        int[] t = tally();
        if (verdict == null) verdict = t[0] > t[1];
        boolean g = verdict;
        Part df = withRole(Role.DEFENSE), pr = withRole(Role.PROSECUTOR), wt = withRole(Role.WITNESS), jr = withRole(Role.JOURNALIST);
        Part win = g ? pr : df;
        add(win, 3);
        // Votes are only stored for voters, so part() finds each of them; add() would ignore a
        // null anyway.
        for (var e : votes.entrySet()) if (e.getValue() == g) add(part(e.getKey()), 1);
        if (wt != null && witnessForProsecution == g) add(wt, 1);
        if (jr != null && newsAccepted > 0) add(jr, 1);

        Component big = Component.m_237113_(g ? "ВИНОВЕН!" : "НЕВИНОВЕН!").m_130944_(g ? ChatFormatting.RED : ChatFormatting.GREEN, ChatFormatting.BOLD);
        titleAll(big, Component.m_237113_(df.name + (g ? " отправляется за решётку!" : " свободен!")), 80);
        say(Component.m_237113_("Приговор: ").m_7220_(big).m_7220_(Component.m_237113_("  Победил ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(who(win)).m_7220_(Component.m_237113_(" (+3)").m_130940_(ChatFormatting.GRAY)));
        sound(g ? SoundEvents.f_11668_ : SoundEvents.f_12275_, 0.8f, g ? 0.6f : 1f);
        Court.screen(server, big, Component.m_237113_(df.name + (g ? " — виновен!" : " — невиновен!") + "\n\n" + scoreText()).m_130940_(ChatFormatting.WHITE));
        // Red burst for guilty, green for innocent, launched above the winning lawyer.
        firework(win, g ? 0xFF3030 : 0x30FF60);
        floor = null; updateFloorGlow();
        MUTED.clear();
        // RESULT lasts 10 s (5 fast); tick() then starts the next case or the podium.
        setPhase(Phase.RESULT, sec(10, 5));
    }

    /**
     * Ignores a null participant, so missing roles such as an absent witness just score nothing.
     */
    private void add(Part p, int pts) { if (p != null) score.merge(p.id, pts, Integer::sum); }

    /**
     * Sorts by negated score, so highest comes first; the sort is stable, so ties keep seat order.
     */
    private List<Part> ranking() {
        List<Part> l = new ArrayList<>(order);
        l.sort(Comparator.comparingInt(p -> -score.getOrDefault(p.id, 0)));
        return l;
    }

    /**
     * At most six lines, for the wall screens; podium() prints the full list in chat.
     */
    private String scoreText() {
        StringBuilder b = new StringBuilder(); int i = 1;
        for (Part p : ranking()) { if (i > 6) break; b.append(i++).append(". ").append(p.name).append(" — ").append(score.getOrDefault(p.id, 0)).append('\n'); }
        return b.toString().trim();
    }

    /**
     * The first Court.PODIUM.length places stand on the podium and the rest go to the lobby. order
     * is never empty here, since tick() ends the match when no real participant is left, so
     * r.get(0) exists.
     */
    private void podium() {
        List<Part> r = ranking();
        for (int i = 0; i < r.size(); i++) {
            Part p = r.get(i);
            ServerPlayer pl = sp(p);
            if (pl != null) { pl.m_150109_().m_6211_(); pl.m_21195_(MobEffects.f_19619_); }
            if (i < Court.PODIUM.length) tp(p, Court.PODIUM[i]); else tp(p, Court.LOBBY);
        }
        Part w = r.get(0);
        titleAll(Component.m_237113_("ПОБЕДИЛ " + w.name.toUpperCase()).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237113_(score.getOrDefault(w.id, 0) + " очков"), 100);
        say(Component.m_237113_("Итоги заседания:").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        int i = 1;
        for (Part p : r) all(Component.m_237113_("  " + (i++) + ". ").m_7220_(Component.m_237113_(p.name).m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237113_(" — " + score.getOrDefault(p.id, 0)).m_130940_(ChatFormatting.YELLOW)));
        Court.scoreBoard(server, Component.m_237113_("СЧЁТ ПРОШЛОГО СУДА\n\n").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_(scoreText()).m_130940_(ChatFormatting.WHITE)));
        sound(SoundEvents.f_12496_, 1f, 1f);
        if (bar != null) bar.m_7706_();
        setPhase(Phase.PODIUM, sec(20, 8));
        // Clears every client's role HUD now, while the podium screen runs; endGame follows when
        // the PODIUM timer runs out.
        for (ServerPlayer q : server.m_6846_().m_11314_()) Net.to(q, new Net.RoleInfo("NONE", 0, 0, "", ""));
    }

    /**
     * Builds a one-explosion rocket with the given colour plus white and launches it 2.5 blocks
     * above the bot or online player; nothing happens for an offline participant.
     */
    private void firework(Part p, int color) {
        if (p == null || server == null) return;
        var at = p.bot != null ? p.bot : sp(p);
        if (at == null) return;
        ItemStack fw = new ItemStack(Items.f_42688_);
        CompoundTag fws = fw.m_41698_("Fireworks");
        fws.m_128344_("Flight", (byte) 1);
        ListTag ex = new ListTag();
        CompoundTag one = new CompoundTag();
        one.m_128344_("Type", (byte) 1);
        one.m_128365_("Colors", new IntArrayTag(new int[]{color, 0xFFFFFF}));
        ex.add(one);
        fws.m_128365_("Explosions", ex);
        server.m_129783_().m_7967_(
                new FireworkRocketEntity(server.m_129783_(), at.m_20185_(), at.m_20186_() + 2.5, at.m_20189_(), fw));
    }

    /* ============================================================ cards & panel */

    public void playCard(ServerPlayer p, ItemStack st) {
        // Checks in order: role, then phase, then whether the judge still has an undecided piece,
        // so only one piece is ever pending. A blank card gets a random draw. The text is prefixed
        // with its kind label, and one card is removed from the stack before submission.
        this.server = p.f_8924_;
        Role r = roleOf(p.m_20148_());
        if (r != Role.PROSECUTOR && r != Role.DEFENSE) { bar(p, "Карточки играют только обвинитель и адвокат", ChatFormatting.GRAY); return; }
        if (phase != Phase.ARGUE) { bar(p, "Улики выкладывают во время спора", ChatFormatting.GRAY); return; }
        if (pending != null) { bar(p, "Нельзя! Сначала судья должен принять или выкинуть прошлую улику", ChatFormatting.RED); return; }
        String text = CardItem.text(st);
        if (text.isEmpty()) text = cards.draw();
        text = "[" + Cards.KINDS[Cards.kindOf(text)] + "] " + text;
        st.m_41774_(1);
        submit(part(p.m_20148_()), (r == Role.PROSECUTOR ? "Улика обвинения: " : "Улика защиты: ") + text);
    }

    /** Evidence accepted this case. */
    private final List<String> evidenceLog = new ArrayList<>();

    /** Put a piece of evidence before the judge. */
    private void submit(Part from, String text) {
        // Callers check that nothing is pending first, since a new submission would replace the
        // old text. The judge gets an overlay hint and a refreshed panel if online, and everyone
        // sees the text on the court screen.
        this.pending = text; this.pendingFrom = from.id; this.pendingAge = 0;
        pushHud();
        action(who(from).m_7220_(Component.m_237113_(" выкладывает улику! Судья решает...").m_130940_(ChatFormatting.GRAY)));
        sound(SoundEvents.f_11713_, 1f, 1f);
        Court.screen(server, Component.m_237113_("НА РАССМОТРЕНИИ").m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD),
                Component.m_237113_(text).m_130940_(ChatFormatting.WHITE));
        Part j = withRole(Role.JUDGE); ServerPlayer jp = sp(j);
        if (jp != null) { jp.m_5661_(Component.m_237113_("Новая улика! ПКМ молотком — принять или выкинуть").m_130940_(ChatFormatting.GOLD), true); refreshJudge(jp, false); }
    }

    /**
     * judge is null when the server decides: the flush in toVote() or an automatic judge in
     * bots(). Both outcomes count toward MAX_EVIDENCE, and only accepted text enters the evidence
     * log. A news item counts toward the journalist bonus only while its submitter still holds
     * that role.
     */
    public void decide(boolean accept, ServerPlayer judge) {
        if (pending == null) { if (judge != null) bar(judge, "Нет улики на рассмотрении", ChatFormatting.GRAY); return; }
        String t = pending; Part from = part(pendingFrom);
        pending = null; pendingFrom = null; decided++;
        if (accept) {
            evidenceLog.add(t);
            if (from != null && roles.get(from.id) == Role.JOURNALIST) newsAccepted++;
            say(Component.m_237113_("Принято: ").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(t).m_130940_(ChatFormatting.YELLOW)));
            sound(SoundEvents.f_12211_.m_203334_(), 1f, 1.2f);
            Court.screen(server, Component.m_237113_("УЛИКА").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD),
                    Component.m_237113_(t).m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237113_("\n\nот " + (from == null ? "?" : from.name)).m_130940_(ChatFormatting.GRAY)));
        } else {
            say(Component.m_237113_("Судья выкинул улику: ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_(t).m_130944_(ChatFormatting.STRIKETHROUGH, ChatFormatting.GRAY)));
            sound(SoundEvents.f_12507_, 1f, 1f);
            Court.screen(server, Component.m_237113_("ОТКЛОНЕНО").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD),
                    Component.m_237113_(t).m_130944_(ChatFormatting.GRAY, ChatFormatting.STRIKETHROUGH));
        }
        // The tenth decision ends the argument, unless this call came from toVote() itself, which
        // is already moving to the vote.
        if (phase == Phase.ARGUE && decided >= MAX_EVIDENCE && !inToVote) {
            say(Component.m_237113_(MAX_EVIDENCE + " улик рассмотрено — пора решать!").m_130940_(ChatFormatting.GOLD));
            toVote();
        } else pushHud();
    }

    /**
     * Non-judges get an overlay refusal that differs between no match and wrong role.
     */
    public void openJudge(ServerPlayer p) {
        this.server = p.f_8924_;
        if (roleOf(p.m_20148_()) != Role.JUDGE) { bar(p, phase == Phase.IDLE ? "Суд ещё не начался" : "Молоток только у судьи", ChatFormatting.GRAY); return; }
        refreshJudge(p, true);
    }

    /**
     * Sent to every online player, so a panel left open by a former judge is closed too.
     */
    private void closePanels() {
        if (server != null) for (ServerPlayer q : server.m_6846_().m_11314_()) Net.to(q, Net.JudgeOpen.close());
    }

    /**
     * Lists every participant except the judge, each with role and mute state, and adds the phase
     * label with the evidence count during ARGUE. The remaining time is sent in whole seconds, or
     * -1 when untimed. Also sent are the defendant, crime, floor holder, pending text, the vote
     * tally, and whether argue or verdict controls apply.
     */
    private void refreshJudge(ServerPlayer p, boolean force) {
        List<Net.Entry> people = new ArrayList<>();
        for (Part q : order) {
            Role r = roles.get(q.id);
            if (r == Role.JUDGE) continue; // the judge is not listed
            people.add(new Net.Entry(q.id, q.name, r == null ? "JUROR" : r.name(), MUTED.contains(q.id)));
        }
        Part df = withRole(Role.DEFENSE);
        int[] t = tally();
        Part fl = floor == null ? null : part(floor);
        Net.to(p, new Net.JudgeOpen(force, phase.name(),
                phase == Phase.ARGUE ? phase.ru + " · улик " + decided + "/" + MAX_EVIDENCE : phase.ru,
                caseNo, totalCases,
                timer < 0 ? -1 : Math.max(0, timer / 20),
                df == null ? "?" : df.name, crime == null ? "" : crime,
                fl == null ? "" : fl.name, pending == null ? "" : pending,
                t[0], t[1], phase == Phase.ARGUE, phase == Phase.VERDICT, people));
    }

    /**
     * Ignored for non-judges and outside a match, since roleOf() is null while idle. A mute
     * argument that is not a UUID is dropped. "Quiet" mutes everyone but the judge and the floor
     * holder. Afterwards the role and phase are checked again before refreshing, since the action
     * may have moved the game on.
     */
    public void judgeAct(ServerPlayer p, int act, String arg) {
        this.server = p.f_8924_;
        if (roleOf(p.m_20148_()) != Role.JUDGE) return;
        switch (act) {
            case A_FLOOR -> giveFloor(arg);
            case A_ACCEPT -> decide(true, p);
            case A_REJECT -> decide(false, p);
            case A_MUTE -> {
                try { toggleMute(UUID.fromString(arg)); } catch (IllegalArgumentException ignored) {}
            }
            case A_BANG -> bang(p);
            case A_TO_VOTE -> { if (phase == Phase.ARGUE) toVote(); }
            case A_GUILTY -> judgeVerdict(p, true);
            case A_INNOCENT -> judgeVerdict(p, false);
            case A_QUIET -> {
                for (Part q : order) if (roles.get(q.id) != Role.JUDGE && !q.id.equals(floor)) MUTED.add(q.id);
                action(Component.m_237113_("Судья: «Тишина! Говорит только " + (floor == null ? "судья" : nameOf(floor)) + "»").m_130940_(ChatFormatting.GOLD));
            }
            case A_UNMUTE_ALL -> { MUTED.clear(); action(Component.m_237113_("Судья включил всем микрофоны").m_130940_(ChatFormatting.GREEN)); }
            default -> {}
        }
        if (roleOf(p.m_20148_()) == Role.JUDGE && phase != Phase.IDLE) refreshJudge(p, false);
    }

    /**
     * Only during ACCUSE or ARGUE. An unknown role name makes valueOf throw, which is caught, and
     * a role nobody holds also yields null; either way the floor opens to everyone.
     */
    public void giveFloor(String role) {
        if (phase != Phase.ARGUE && phase != Phase.ACCUSE) return;
        Part to = null;
        try { to = withRole(Role.valueOf(role)); } catch (IllegalArgumentException ignored) {}
        floor = to == null ? null : to.id;
        updateFloorGlow(); pushHud();
        if (to == null) action(Component.m_237113_("Судья: «Говорят все!»").m_130940_(ChatFormatting.GOLD));
        else action(Component.m_237113_("Слово: ").m_130940_(ChatFormatting.GOLD).m_7220_(who(to))
                .m_7220_(Component.m_237113_(" (" + roles.get(to.id).ru + ")").m_130940_(ChatFormatting.GRAY)));
        sound(SoundEvents.f_12216_.m_203334_(), 0.6f, 1.4f);
    }

    /**
     * remove() returns true when the player was muted, so `now` is the new state: muted becomes
     * unmuted and vice versa. Unknown UUIDs and the judge are ignored.
     */
    private void toggleMute(UUID id) {
        Part q = part(id); if (q == null || roles.get(id) == Role.JUDGE) return;
        boolean now = !MUTED.remove(id); if (now) MUTED.add(id);
        ServerPlayer pl = sp(q);
        if (pl != null) bar(pl, now ? "Судья выключил тебе микрофон!" : "Тебе снова можно говорить", now ? ChatFormatting.RED : ChatFormatting.GREEN);
    }

    /**
     * A 40-tick cooldown; presses inside it return silently. Everyone online gets the sound and a
     * short title, and the judge swings the gavel arm.
     */
    public void bang(ServerPlayer p) {
        this.server = p.f_8924_;
        if (roleOf(p.m_20148_()) != Role.JUDGE) { bar(p, "Стучать молотком может только судья", ChatFormatting.GRAY); return; }
        if (tick < bangReady) return;
        bangReady = tick + 40;
        for (ServerPlayer q : server.m_6846_().m_11314_()) {
            q.m_9236_().m_6263_(null, q.m_20185_(), q.m_20186_(), q.m_20189_(), SoundEvents.f_11668_, SoundSource.MASTER, 0.45f, 1.9f);
            title(q, Component.m_237113_("ТИШИНА В ЗАЛЕ!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), Component.m_237113_("стук-стук-стук"), 25);
        }
        p.m_21011_(InteractionHand.MAIN_HAND, true);
    }

    /** Whoever holds the floor glows; everyone else does not. */
    private void updateFloorGlow() {
        // Bots use the entity glow flag; players get the effect for 18000 ticks (15 min) with
        // particles hidden, which outlasts a case. Everyone not holding the floor loses it.
        for (Part q : order) {
            boolean on = q.id.equals(floor);
            if (q.bot != null) q.bot.m_146915_(on);
            ServerPlayer pl = sp(q);
            if (pl == null) continue;
            if (on) pl.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 18000, 0, false, false));
            else pl.m_21195_(MobEffects.f_19619_);
        }
    }

    /* ============================================================ signs & cages */

    public void askText(ServerPlayer p, int kind) {
        // News requires the journalist role, the ARGUE phase and remaining news; a sign popup is
        // open to anyone, spectators included.
        this.server = p.f_8924_;
        if (kind == TEXT_NEWS) {
            if (roleOf(p.m_20148_()) != Role.JOURNALIST) { bar(p, "Блокнот только у журналиста", ChatFormatting.GRAY); return; }
            if (phase != Phase.ARGUE) { bar(p, "Новости пишут во время спора", ChatFormatting.GRAY); return; }
            if (newsLeft <= 0) { bar(p, "Новости на это дело закончились", ChatFormatting.GRAY); return; }
            Net.to(p, new Net.TextOpen(TEXT_NEWS, "Срочная новость (осталось " + newsLeft + ")"));
        } else Net.to(p, new Net.TextOpen(TEXT_SIGN, "Надпись на табличке"));
    }

    /**
     * Newlines and section signs become spaces, then the text is trimmed and cut to 80 characters;
     * empty text is dropped. News is checked again because the phase or pending state may have
     * changed while the popup was open, and newsLeft only drops when the item is actually
     * submitted.
     */
    public void textFrom(ServerPlayer p, int kind, String raw) {
        this.server = p.f_8924_;
        String t = raw == null ? "" : raw.replace('\n', ' ').replace('§', ' ').trim();
        if (t.length() > 80) t = t.substring(0, 80);
        if (t.isEmpty()) return;
        if (kind == TEXT_NEWS) {
            if (roleOf(p.m_20148_()) != Role.JOURNALIST || phase != Phase.ARGUE || newsLeft <= 0) return;
            if (pending != null) { bar(p, "Подожди: судья ещё решает по прошлой улике", ChatFormatting.GRAY); return; }
            newsLeft--;
            submit(part(p.m_20148_()), "СРОЧНАЯ НОВОСТЬ: " + t);
        } else if (kind == TEXT_SIGN) raiseSign(p, t.toUpperCase());
    }

    /** Show the sign text above the player's head for a few seconds. */
    public void raiseSign(ServerPlayer p, String text) {
        // The label is spawned 2.25 blocks above the player's feet and removed by tick() 80 ticks
        // (4 s) later through temp.
        this.server = p.f_8924_;
        Entity e = Court.text(p.m_284548_(), p.m_20185_(), p.m_20186_() + 2.25, p.m_20189_(), 0,
                Component.m_237113_(text).m_130944_(ChatFormatting.BLACK, ChatFormatting.BOLD),
                0.7f, 120, 0xF0FFFFFF, "center", "gm_sign");
        if (e != null) temp.add(new Object[]{e, tick + 80});
        p.m_21011_(InteractionHand.MAIN_HAND, true);
    }

    /** Bailiff strike: jail the noisy player for 15 seconds. */
    public boolean bailiffHit(ServerPlayer att, Entity target) {
        // Every path returns true. Only participants can be jailed, the judge never, and nobody
        // twice at once. The 45 s cooldown starts only when a cage is placed. The wait is shown as
        // whole seconds plus one, so 150 ticks left reads 8 s.
        this.server = att.f_8924_;
        if (roleOf(att.m_20148_()) != Role.BAILIFF) { bar(att, "Дубинка только у пристава", ChatFormatting.GRAY); return true; }
        if (!(target instanceof ServerPlayer t) || part(t.m_20148_()) == null) return true;
        if (roles.get(t.m_20148_()) == Role.JUDGE) { bar(att, "Судью трогать нельзя!", ChatFormatting.RED); return true; }
        if (caged.containsKey(t.m_20148_())) return true;
        if (tick < bailiffReady) { bar(att, "Дубинка перезаряжается: " + ((bailiffReady - tick) / 20 + 1) + " с", ChatFormatting.GRAY); return true; }
        bailiffReady = tick + 900;
        cage(t);
        say(Component.m_237113_("Пристав ").m_130940_(ChatFormatting.DARK_GREEN).m_7220_(Component.m_237113_(att.m_36316_().getName()).m_130940_(ChatFormatting.GREEN))
                .m_7220_(Component.m_237113_(" сажает в клетку ").m_130940_(ChatFormatting.DARK_GREEN)).m_7220_(Component.m_237113_(t.m_36316_().getName()).m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237113_(" на 15 секунд!").m_130940_(ChatFormatting.DARK_GREEN)));
        return true;
    }

    /**
     * The cage block is placed only where the current block passes either check, an empty or
     * replaceable spot, and only then is its position recorded for removal. The player is held
     * regardless, at the block centre, for 300 ticks (15 s).
     */
    private void cage(ServerPlayer t) {
        // place a cage block where the player stands, if the spot is free
        BlockPos pos = t.m_20183_();
        ServerLevel l = t.m_284548_();
        if (l.m_8055_(pos).m_60795_() || l.m_8055_(pos).m_247087_()) {
            l.m_7731_(pos, ModRegistry.CAGE.get().m_49966_(), 3);
            cagePos.put(t.m_20148_(), pos);
        }
        caged.put(t.m_20148_(), new long[]{tick + 300, Double.doubleToLongBits(pos.m_123341_() + 0.5),
                Double.doubleToLongBits(pos.m_123342_()), Double.doubleToLongBits(pos.m_123343_() + 0.5)});
        t.m_8999_(l, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, t.m_146908_(), t.m_146909_());
        l.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.PLAYERS, 1f, 0.7f);
        title(t, Component.m_237113_("В КЛЕТКЕ!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD),
                Component.m_237113_("15 секунд подумай о своём поведении"), 40);
    }

    /**
     * The block is cleared only if it is still the cage block, so anything placed there since is
     * left alone. Also called from endGame for everyone still caged.
     */
    private void uncage(UUID id) {
        caged.remove(id);
        BlockPos pos = cagePos.remove(id);
        if (pos != null && server != null && server.m_129783_().m_8055_(pos).m_60713_(ModRegistry.CAGE.get()))
            server.m_129783_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        ServerPlayer p = sp(id);
        if (p != null) bar(p, "Ты свободен. Веди себя тихо!", ChatFormatting.GREEN);
    }

    /* ============================================================ tick */

    public void tick(MinecraftServer s) {
        // Order matters. Expired labels go first, then players are fed and healed, then caged
        // players are held in place, then music and the countdown run. Match logic follows only
        // when a match exists, starting with the no-players check and the once-per-second bot
        // turn.
        this.server = s;
        tick++;

        // expire temporary sign entities
        for (Iterator<Object[]> it = temp.iterator(); it.hasNext(); ) {
            Object[] t = it.next();
            if (tick >= (Long) t[1]) {
                if (t[0] instanceof Entity e) { Court.LIVE.remove(e.m_20148_()); e.m_146870_(); }
                it.remove();
            }
        }

        // Every 100 ticks (5 s) all online players are topped up to full food and health, so
        // nobody starves or dies in the courtroom.
        if (tick % 100 == 0) for (ServerPlayer p : s.m_6846_().m_11314_()) { p.m_36324_().m_38705_(20); p.m_21153_(p.m_21233_()); }

        // keep caged players in place until release
        for (var e : new ArrayList<>(caged.entrySet())) {
            long[] c = e.getValue();
            if (tick >= c[0]) { uncage(e.getKey()); continue; }
            ServerPlayer p = sp(e.getKey()); if (p == null) continue;
            double x = Double.longBitsToDouble(c[1]), y = Double.longBitsToDouble(c[2]), z = Double.longBitsToDouble(c[3]);
            // Players who drift from the stored point by more than the 0.09 threshold are pulled
            // back, keeping their view direction.
            if (p.m_20275_(x, y, z) > 0.09) p.m_8999_(p.m_284548_(), x, y, z, p.m_146908_(), p.m_146909_());
        }

        if (tick % 20 == 0) music(s);
        countdownTick();
        if (phase == Phase.IDLE) return;

        // no real players left: close the court
        if (realLeft() == 0) { GuiltyMap.LOG.info("[GM] Все игроки вышли — суд закрыт"); endGame(); return; }
        phaseAge++;
        updateBar();

        if (tick % 20 == 0) bots();
        if (pending != null) pendingAge++;
        // A negative timer means an untimed phase, which only player actions or bots() can end.
        if (phase == Phase.IDLE || timer < 0) return;
        // Decrements first, so a timer of 1 fires the transition on this tick and forceTimer(1)
        // advances the phase on the next tick.
        if (--timer > 0) return;

        switch (phase) {
            case ACCUSE -> startArgue();
            case ARGUE -> toVote();
            case VOTE -> toVerdict();
            case VERDICT -> result();
            // After the last case, podium() replaces starting another case.
            case RESULT -> { if (caseNo < totalCases) nextCase(); else podium(); }
            case PODIUM -> { say(Component.m_237113_("Спасибо за игру! Жмите жёлтую кнопку, чтобы начать новый суд.").m_130940_(ChatFormatting.YELLOW)); endGame(); }
        }
    }

    /* ----------------------------------------------------- soundtrack */

    /** Last music track sent to each player (1 = lobby, 2 = court). */
    private final Map<UUID, Integer> musicSent = new HashMap<>();

    /**
     * Sends a track number only when it differs from the last one sent to that player. Lobby music
     * plays while idle and on the podium, court music in every other phase.
     */
    private void music(MinecraftServer s) {
        if (!CourtData.get(s).built) return;
        boolean court = phase != Phase.IDLE && phase != Phase.PODIUM;
        int want = court ? 2 : 1;
        for (ServerPlayer p : s.m_6846_().m_11314_()) {
            Integer had = musicSent.get(p.m_20148_());
            if (had != null && had == want) continue;
            musicSent.put(p.m_20148_(), want);
            Net.to(p, new Net.Music(want));
        }
    }

    /**
     * Dropping the entry makes the next music() call send the current track again, e.g. after the
     * player rejoins.
     */
    public void forgetMusic(UUID id) { musicSent.remove(id); }

    /**
     * Counts participants who are real players and currently online; bots never count.
     */
    private int realLeft() {
        int n = 0; for (Part p : order) if (sp(p) != null) n++;
        return n;
    }

    /**
     * Runs every 20 ticks, so the age thresholds are checked in one-second steps. An automatic
     * prosecutor accuses after 60 ticks. An automatic judge decides pending evidence after 80
     * ticks, accepting three times in four, and sends the case to the vote after 300 s (40 s
     * fast). In the verdict it follows the majority and flips a coin on a tie.
     */
    private void bots() {
        int age = phaseAge;
        if (phase == Phase.ACCUSE && autoPlay(withRole(Role.PROSECUTOR)) && age > 60) {
            // prosecution bot accuses after a short think
            crime = crimeChoices.get(rnd.nextInt(crimeChoices.size()));
            startArgue();
            return;
        }
        if (phase == Phase.ARGUE) {
            Part j = withRole(Role.JUDGE);
            if (pending != null && autoPlay(j) && pendingAge > 80) decide(rnd.nextInt(4) > 0, null);
            // Only bot lawyers with cards left throw, with a one-in-five chance per second while
            // nothing is pending; offline real lawyers never do. Evidence just decided above frees
            // the slot in the same call.
            if (pending == null && rnd.nextInt(5) == 0) {
                // bot lawyers throw cards sometimes
                List<Part> lawyers = new ArrayList<>();
                for (Part p : order) if (p.bot != null && p.botCards > 0 && (roles.get(p.id) == Role.PROSECUTOR || roles.get(p.id) == Role.DEFENSE)) lawyers.add(p);
                if (!lawyers.isEmpty()) {
                    Part b = lawyers.get(rnd.nextInt(lawyers.size()));
                    b.botCards--;
                    String c = cards.draw();
                    submit(b, (roles.get(b.id) == Role.PROSECUTOR ? "Улика обвинения: " : "Улика защиты: ") + "[" + Cards.KINDS[Cards.kindOf(c)] + "] " + c);
                }
            }
            if (autoPlay(j) && age > sec(300, 40)) { toVote(); return; }
        }
        if (phase == Phase.VERDICT && autoPlay(withRole(Role.JUDGE)) && age > 100) {
            int[] t = tally();
            // Unlike result()'s fallback, where a tie means not guilty, an automatic judge breaks
            // a tie at random.
            verdict = t[0] == t[1] ? rnd.nextBoolean() : t[0] > t[1];
            result();
        }
    }

    /* ============================================================ UI & reporting */

    private static String clock(int ticks) {
        // Whole seconds as m:ss: 1250 ticks is 62 s, shown "1:02". Negative input such as the
        // untimed -1 shows "0:00".
        int s = Math.max(0, ticks / 20);
        return (s / 60) + ":" + (s % 60 < 10 ? "0" : "") + (s % 60);
    }

    /**
     * The bar fraction is timer / phaseLen clamped to [0, 1], so an untimed phase shows an empty
     * bar; the colour follows the phase.
     */
    private void updateBar() {
        if (bar == null) return;
        String f = floor == null ? "" : " · Слово: " + nameOf(floor);
        bar.m_6456_(Component.m_237113_("Дело " + caseNo + "/" + totalCases + " · " + phase.ru + " · " + clock(timer) + f));
        bar.m_142711_(Math.max(0, Math.min(1, (float) timer / phaseLen)));
        bar.m_6451_(switch (phase) {
            case ACCUSE -> BossEvent.BossBarColor.RED;
            case ARGUE -> BossEvent.BossBarColor.YELLOW;
            case VOTE -> BossEvent.BossBarColor.BLUE;
            case VERDICT -> BossEvent.BossBarColor.PURPLE;
            default -> BossEvent.BossBarColor.GREEN;
        });
    }

    /**
     * Ignored until the court is built. While idle, the joining player is cleared and sent to the
     * lobby. A returning participant gets the bar, role info and HUD again but is not re-seated or
     * re-kitted. Anyone else joins as a spectator.
     */
    public void onJoin(ServerPlayer p) {
        this.server = p.f_8924_;
        if (!CourtData.get(server).built) return;
        if (p.f_8941_.m_9290_() == GameType.SURVIVAL)
            p.m_143403_(GameType.ADVENTURE);
        Part me = part(p.m_20148_());
        if (phase == Phase.IDLE) {
            p.m_150109_().m_6211_();
            toLobby(p);
            msg(p, "Добро пожаловать в зал суда «Виновен!». Соберите 3–9 игроков и нажмите жёлтую кнопку. Включите голосовой чат (клавиша V).");
        } else if (me != null) {
            Role r = roles.get(p.m_20148_());
            if (bar != null) bar.m_6543_(p);
            sendRole(p, r);
            pushHud();
        } else {
            // trial already running: join as a spectator
            spectate(p);
            msg(p, "Идёт суд — ты в зале как зритель. Можно кидать бумажки и поднимать табличку!");
        }
    }

    /**
     * One header line with case, phase and remaining time, then one line per participant with role
     * and score.
     */
    public String status() {
        if (phase == Phase.IDLE) return "Суд не идёт";
        StringBuilder b = new StringBuilder("Дело " + caseNo + "/" + totalCases + ", " + phase.ru + ", " + clock(timer));
        for (Part p : order) b.append("\n ").append(p.name).append(": ").append(roles.get(p.id) == null ? "-" : roles.get(p.id).ru).append(" (").append(score.getOrDefault(p.id, 0)).append(")");
        return b.toString();
    }

    /** Snapshot of the round state for debugging. */
    public Map<String, Object> debug() {
        // Insertion-ordered so the keys print in a fixed order; votes and evidence are counts, not
        // contents.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phase", phase); m.put("case", caseNo); m.put("timer", timer);
        m.put("pending", pending); m.put("crime", crime); m.put("verdict", verdict);
        m.put("votes", votes.size()); m.put("evidence", evidenceLog.size());
        m.put("parts", order.size());
        StringBuilder rs = new StringBuilder();
        for (Part p : order) rs.append(p.name).append('=').append(roles.get(p.id)).append(' ');
        m.put("roles", rs.toString().trim());
        return m;
    }

    /**
     * Raw phase without the IDLE masking roleOf() applies to roles.
     */
    public Phase phase() { return phase; }
    /**
     * Takes effect on the next tick: 1 ends the phase then, and a negative value makes it untimed.
     */
    public void forceTimer(int t) { this.timer = t; }
}
