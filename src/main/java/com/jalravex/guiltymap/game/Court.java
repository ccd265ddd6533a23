/*
 * Builds a courtroom with a lobby behind it at a stored origin, gives world positions of the
 * participants' spots, and manages the tagged text displays, statues and logo placed around it.
 * build stores the target level and base position in static fields that the private set, fill and
 * helper methods read. It clears the volume, runs buildHall and then buildLobby, reshapes the
 * positions collected in FIX, sets spawn, game rules, time and weather, saves the origin to
 * CourtData and finally calls refreshDisplays. Everything else reads the origin through origin(),
 * which caches it from CourtData until resetCache. Displays are spawned through text, which
 * records their UUIDs in LIVE, and clear removes them by tag.
 */
package com.jalravex.guiltymap.game;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.ModRegistry;
import com.jalravex.guiltymap.item.CardItem;
import com.jalravex.guiltymap.item.LogoEntity;
import com.jalravex.guiltymap.item.StatueEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * Зал суда: постройка, мировые координаты мест участников и текстовые дисплеи.
 * Дисплеи помечены тегами, {@link #clear} убирает все дисплеи с данным тегом.
 */
public final class Court {

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private Court() {
    }

    /** Место относительно origin; yaw — в градусах. */
    public record Spot(double x, double y, double z, float yaw) {
    }

    // координаты относительно origin: x 0..30, z 0 (судья) .. 24 (вход)
    public static final Spot JUDGE = new Spot(15.5, 2.0, 4.5, 0f);           // на судейском помосте
    /**
     * PROSECUTOR and DEFENSE share z 12.5 and yaw 180, and their x values land on the first stool
     * of each sideDesk: front 8 puts stools at x 9 and 10, so 9.5 is the centre of x 9, and front
     * 20 gives 21.5. The y of 0.5 sits on the stair stools.
     */
    public static final Spot PROSECUTOR = new Spot(9.5, 0.5, 12.5, 180f);
    public static final Spot DEFENSE = new Spot(21.5, 0.5, 12.5, 180f);
    /**
     * The witness box floor fills x 21..23, z 5..7 at y 0, so y 1.0 stands on top of it, in the
     * middle cell of the railed box.
     */
    public static final Spot WITNESS = new Spot(22.5, 1.0, 6.5, 90f);
    /**
     * Yaw -90 here and for BAILIFF faces the opposite way from WITNESS at 90, across the hall's x
     * axis.
     */
    public static final Spot JOURNALIST = new Spot(8.5, 0.0, 6.5, -90f);
    public static final Spot BAILIFF = new Spot(4.5, 0.0, 7.5, -90f);
    /**
     * Matches the spawn point build sets at relative (15, 0, 36) with the same yaw 180; the .5
     * offsets centre the player on that block.
     */
    public static final Spot LOBBY = new Spot(15.5, 0.0, 36.5, 180f);

    /** Места присяжных на скамье, через два блока. */
    public static final Spot[] JURY = new Spot[]{
            new Spot(3.5, 1.0, 12.5, -90f), new Spot(3.5, 1.0, 14.5, -90f),
            new Spot(3.5, 1.0, 16.5, -90f), new Spot(3.5, 1.0, 18.5, -90f),
            new Spot(3.5, 1.0, 20.5, -90f)
    };

    /** Места зрителей в двух рядах. */
    public static final Spot[] AUDIENCE = new Spot[]{
            new Spot(13.5, 0.5, 19.5, 180f), new Spot(18.5, 0.5, 19.5, 180f),
            new Spot(12.5, 0.5, 19.5, 180f), new Spot(17.5, 0.5, 19.5, 180f), new Spot(22.5, 0.5, 19.5, 180f),
            new Spot(8.5, 0.5, 21.5, 180f), new Spot(19.5, 0.5, 21.5, 180f),
            new Spot(26.5, 0.5, 21.5, 180f), new Spot(13.5, 0.5, 21.5, 180f)
    };

    /** Пьедестал в лобби: первое, второе и третье место. */
    public static final Spot[] PODIUM = new Spot[]{
            new Spot(15.5, 3.0, 41.5, 180f), new Spot(13.5, 2.0, 41.5, 180f), new Spot(17.5, 1.0, 41.5, 180f)
    };

    /** UUID созданных текстовых дисплеев суда. */
    public static final Set<UUID> LIVE = ConcurrentHashMap.newKeySet();

    /**
     * Cached copy of CourtData.origin. It stays null until origin() first reads it or build
     * assigns it, and resetCache sets it back to null.
     */
    private static BlockPos origin;
    /**
     * Target level for set, sign and the other build helpers. Only build assigns it, so those
     * helpers work on the level of the most recent build call.
     */
    private static ServerLevel level;
    /**
     * Base for every relative coordinate in set, setFix, fill and sign. build assigns it together
     * with origin, so both point at the same corner while building.
     */
    private static BlockPos buildOrigin;

    /** Сбросить кэш origin и список дисплеев. */
    public static void resetCache() {
        // The next origin() call reads CourtData again. Clearing LIVE only drops the UUIDs from
        // the set; entities already spawned stay in the world.
        origin = null;
        LIVE.clear();
    }

    /**
     * Lazy read: if CourtData holds a null origin, the field stays null and the next call reads
     * CourtData again instead of caching the null.
     */
    public static BlockPos origin(MinecraftServer server) {
        if (origin == null) {
            origin = CourtData.get(server).origin;
        }
        return origin;
    }

    /**
     * With origin (100, 64, 200), at(server, 15, 0, 24) gives (115, 64, 224), the lower half of
     * the hall door placed by door(15, 24, ...).
     */
    public static BlockPos at(MinecraftServer server, int dx, int dy, int dz) {
        return origin(server).m_7918_(dx, dy, dz);
    }

    /**
     * Adds the spot's fractional offsets to the origin's x, y and z. With origin (100, 64, 200)
     * and JUDGE this returns {115.5, 66.0, 204.5}. The yaw is not part of the result.
     */
    public static double[] pos(MinecraftServer server, Spot spot) {
        BlockPos o = origin(server);
        return new double[]{o.m_123341_() + spot.x, o.m_123342_() + spot.y, o.m_123343_() + spot.z};
    }

    /** Точка внутри зала суда? */
    public static boolean inHall(MinecraftServer server, double x, double z) {
        // Both bounds are inclusive and y is ignored. The hall walls occupy blocks 0..30 in x and
        // 0..24 in z, and block 30 extends to 31, hence +31 and +25. With origin x 100, x = 131.0
        // counts as inside and 131.1 does not.
        BlockPos o = origin(server);
        return x >= o.m_123341_() && x <= o.m_123341_() + 31
                && z >= o.m_123343_() && z <= o.m_123343_() + 25;
    }

    // --- построение ---

    private static final List<BlockPos> FIX = new ArrayList<>();

    /**
     * Only valid during build, since level and buildOrigin come from there. Blocks are written one
     * at a time with no neighbour pass, which is why shape-dependent blocks go through setFix.
     */
    private static void set(int dx, int dy, int dz, BlockState state) {
        level.m_7731_(buildOrigin.m_7918_(dx, dy, dz), state, 2);
    }

    /** Блок, форма которого пересчитывается по соседям после постройки. */
    private static void setFix(int dx, int dy, int dz, BlockState state) {
        set(dx, dy, dz, state);
        // Records the absolute position; build revisits the whole list only after both hall and
        // lobby exist, so every neighbour is already in place when the shape is recomputed.
        FIX.add(buildOrigin.m_7918_(dx, dy, dz));
    }

    /**
     * Corners may come in any order, since each axis runs from min to max, and both ends are
     * included. The clearing call fill(-4, 0, -4, 34, 16, 48, AIR) touches 39 × 17 × 53 = 35,139
     * positions.
     */
    private static void fill(int ax, int ay, int az, int bx, int by, int bz, BlockState state) {
        for (int x = Math.min(ax, bx); x <= Math.max(ax, bx); x++) {
            for (int y = Math.min(ay, by); y <= Math.max(ay, by); y++) {
                for (int z = Math.min(az, bz); z <= Math.max(az, bz); z++) {
                    set(x, y, z, state);
                }
            }
        }
    }

    /**
     * Returns the block's default state with only the facing changed; half and shape keep their
     * defaults, which the later shape pass can adjust only for positions added through setFix.
     */
    private static BlockState stair(
            Block block, Direction facing) {
        return block.m_49966_().m_61124_(StairBlock.f_56841_, facing);
    }

    /**
     * Places both halves at y 0 and y 1 in the column (dx, dz) with a left hinge. Both halves
     * derive from the same base state, so facing and hinge always agree.
     */
    private static void door(int dx, int dz, Direction facing) {
        BlockState door = Blocks.f_50488_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, facing)
                .m_61124_(DoorBlock.f_52728_,
                        DoorHingeSide.LEFT);
        set(dx, 0, dz, door.m_61124_(DoorBlock.f_52730_,
                DoubleBlockHalf.LOWER));
        set(dx, 1, dz, door.m_61124_(DoorBlock.f_52730_,
                DoubleBlockHalf.UPPER));
    }

    /** Табличка с текстом, не больше четырёх строк. */
    private static void sign(int dx, int dy, int dz, BlockState state, String... lines) {
        set(dx, dy, dz, state);
        // The block entity is looked up after placing the block; if the position holds no sign
        // block entity, the text lines are silently dropped.
        BlockPos pos = buildOrigin.m_7918_(dx, dy, dz);
        if (level.m_7702_(pos) instanceof SignBlockEntity sign) {
            SignText text = sign.m_277142_();
            // Stops at four lines or at the end of the array, whichever comes first; lines beyond
            // the fourth are ignored and missing lines keep the sign's current text.
            for (int i = 0; i < lines.length && i < 4; i++) {
                text = text.m_276913_(i, Component.m_237113_(lines[i]));
            }
            // Each line change returned a new text value that was reassigned to text, so the final
            // value must be stored back on the sign for any of it to take effect.
            sign.m_276956_(text, true);
            sign.m_6596_();
        }
    }

    /**
     * Builds a standing sign state with the given rotation property value; no range check is done
     * here.
     */
    private static BlockState standing(int rotation) {
        return Blocks.f_50153_.m_49966_()
                .m_61124_(StandingSignBlock.f_56987_, rotation);
    }

    /**
     * Wall sign state facing the given direction; buildCorridor uses SOUTH so the text faces the
     * corridor outside the hall door.
     */
    private static BlockState wallSign(
            Direction facing) {
        return Blocks.f_50163_.m_49966_()
                .m_61124_(WallSignBlock.f_58064_, facing);
    }

    /**
     * With a null pos an automatic site is chosen; otherwise pos becomes the origin as given.
     * Building overwrites whatever stands in the cleared volume.
     */
    public static void build(MinecraftServer server, BlockPos pos) {
        level = server.m_129783_();
        CourtData data = CourtData.get(server);
        if (pos == null) {
            // Авто-место: за спавном, высота земли без учёта листвы
            BlockPos spawn = level.m_220360_();
            // Subtracting 15 and 36 makes the world spawn fall on relative (15, 36), the same cell
            // later set as lobby spawn. Spawn (0, 70, 0) gives ox = -15, oz = -36.
            int ox = spawn.m_123341_() - 15;
            int oz = spawn.m_123343_() - 36;
            level.m_46865_(spawn);
            // Height is sampled at relative (15, 20), inside the hall's aisle rather than at the
            // spawn, and that single y is used for the whole structure.
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    ox + 15, oz + 20);
            pos = new BlockPos(ox, y, oz);
        }
        // Both fields get the same position so the helpers and later origin() calls agree before
        // CourtData is updated at the end.
        buildOrigin = pos;
        origin = pos;
        // Drops positions left over from an earlier build so the shape pass only touches blocks of
        // this one.
        FIX.clear();
        long started = System.currentTimeMillis();
        // очистить объём, затем слой травы поверх земли
        fill(-4, 0, -4, 34, 16, 48, air());
        // One layer at y -1 under the whole cleared area, then two more layers at y -3 and -2, so
        // the hall and lobby floors, laid later at y -1, sit on a uniform base.
        fill(-4, -1, -4, 34, -1, 48, Blocks.f_50440_.m_49966_());
        fill(-4, -3, -4, 34, -2, 48, Blocks.f_50493_.m_49966_());

        // buildHall also places the corridor at z 25..27 through buildCorridor; buildLobby then
        // builds from z 28 on, so the two parts meet at the corridor.
        buildHall();
        buildLobby();
        // убрать выпавшие предметы, затем пересчитать формы блоков из FIX
        for (ItemEntity item : level.m_45976_(
                ItemEntity.class,
                new AABB(buildOrigin.m_7918_(-6, -4, -6),
                        buildOrigin.m_7918_(40, 20, 52)))) {
            // Removes item entities dropped while blocks were replaced. The box from -6 to 40, 20
            // and 52 encloses the cleared volume -4..34, 0..16, -4..48 with a margin.
            item.m_146870_();
        }
        // Second pass over FIX now that all neighbours exist: each state is recomputed from its
        // surroundings and written back only when it differs, so unchanged positions cost no extra
        // block write.
        for (BlockPos fix : FIX) {
            BlockState state = level.m_8055_(fix);
            BlockState updated =
                    Block.m_49931_(state, level, fix);
            if (updated != state) {
                level.m_7731_(fix, updated, 2);
            }
        }

        // спавн в лобби, лицом к двери зала
        level.m_8733_(buildOrigin.m_7918_(15, 0, 36), 180f);
        // Sets a fixed group of game rules: six boolean rules off, one on and one integer rule to
        // 0, each applied through the server so the change takes effect at once.
        GameRules rules = level.m_46469_();
        rules.m_46170_(GameRules.f_46134_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46140_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46150_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46133_).m_46246_(true, server);
        rules.m_46170_(GameRules.f_46153_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46131_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46132_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46147_).m_151489_(0, server);
        // tuneRules sets a further group; two of its boolean rules repeat ones already set above,
        // with the same value.
        tuneRules(server);
        // день и ясная погода
        level.m_8615_(6000L);
        level.m_8606_(1000000, 0, false, false);

        // CourtData is updated only after the whole build and rule setup have run, with the
        // origin, a built flag and VERSION, and then marked for saving.
        data.origin = pos;
        data.built = true;
        data.version = VERSION;
        data.m_77762_();
        GuiltyMap.LOG.info(
                "[GM] Зал суда построен в {} за {} мс", pos, System.currentTimeMillis() - started);
        // Runs after origin and CourtData are both updated, so every display is placed relative to
        // the new origin.
        refreshDisplays(server);
    }

    /**
     * Written into CourtData.version by each build.
     */
    public static final int VERSION = 6;

    /** Зал суда: пол, стены с колоннами и окнами, потолок с люстрами, мебель и вход. */
    private static void buildHall() {
        // OLD and DARK are reused across walls, dais and ceiling; the dark state also fills the
        // dais and the jury bench's back row.
        BlockState OLD = Blocks.f_50222_.m_49966_();
        BlockState DARK = Blocks.f_50745_.m_49966_();
        // пол, в центре зала — шахматный узор
        fill(0, -1, 0, 30, -1, 24, Blocks.f_50741_.m_49966_());
        // A dark patch x 10..20, z 0..8 under the dais overwrites the base floor just laid.
        fill(10, -1, 0, 20, -1, 8, DARK);
        // Checker only where (x + z) is even, z > 8 and x is 7..24. For example x 10, z 10 gets a
        // tile; x 10, z 11 does not; x 6, z 10 is excluded as part of the side zone.
        for (int x = 1; x < 30; x++) {
            for (int z = 1; z < 24; z++) {
                if ((x + z) % 2 == 0 && z > 8 && !(x <= 6 || x >= 25)) {
                    set(x, -1, z, Blocks.f_50045_.m_49966_());
                }
            }
        }
        // стены y0..9
        fill(0, 0, 0, 30, 9, 0, OLD);
        // The four walls run y 0..9; the corners at (0, 0), (30, 0), (0, 24) and (30, 24) are
        // written by two fills each.
        fill(0, 0, 24, 30, 9, 24, OLD);
        fill(0, 0, 0, 0, 9, 24, OLD);
        fill(30, 0, 0, 30, 9, 24, OLD);
        // Row just inside the front wall at y 0, using the same block as DARK.
        fill(1, 0, 1, 29, 0, 1, Blocks.f_50745_.m_49966_());
        // колонны в стенах каждые 6 блоков
        for (int x = 0; x <= 30; x += 6) {
            fill(x, 0, 0, x, 9, 0, Blocks.f_50004_.m_49966_());
            fill(x, 0, 24, x, 9, 24, Blocks.f_50004_.m_49966_());
        }
        // Columns at z 0, 6, 12, 18, 24 on both side walls; the corners are shared with the
        // previous loop.
        for (int z = 0; z <= 24; z += 6) {
            fill(0, 0, z, 0, 9, z, Blocks.f_50004_.m_49966_());
            fill(30, 0, z, 30, 9, z, Blocks.f_50004_.m_49966_());
        }
        // карниз
        fill(0, 9, 0, 30, 9, 0, Blocks.f_50225_.m_49966_());
        fill(0, 9, 24, 30, 9, 24, Blocks.f_50225_.m_49966_());
        // окна в боковых и задней стенах
        for (int gz : new int[]{3, 9, 15, 20}) {
            window(0, 3, gz, 0, 6, gz + 1, -1, 0);
            window(30, 3, gz, 30, 6, gz + 1, 1, 0);
        }
        // Back wall windows at x 3-4, 9-10, 21-22 and 26-27 with normal +z; the door at x 15 lies
        // in the gap between 10 and 21.
        for (int gx : new int[]{3, 9, 21, 26}) {
            window(gx, 3, 24, gx + 1, 6, 24, 0, 1);
        }
        // потолок (y10) со светильниками
        fill(0, 10, 0, 30, 10, 24, DARK);
        // Lights every 4 blocks: x 2, 6, ..., 26 (7 values) and z 2, 6, ..., 22 (6 values), 42 in
        // all.
        for (int x = 2; x < 30; x += 4) {
            for (int z = 2; z < 24; z += 4) {
                set(x, 10, z, Blocks.f_50386_.m_49966_());
            }
        }
        // поперечные балки под потолком
        for (int z : new int[]{6, 12, 18}) {
            fill(1, 9, z, 29, 9, z, Blocks.f_50004_.m_49966_()
                    .m_61124_(RotatedPillarBlock.f_55923_,
                            Direction.Axis.X));
        }
        // люстры
        for (int x : new int[]{8, 15, 22}) {
            for (int z : new int[]{9, 15}) {
                chandelier(x, 9, z);
            }
        }
        // судейский помост с барьером
        fill(11, 0, 1, 19, 1, 5, DARK);
        // Barrier row x 12..18; its two ends at x 11 and 19 get a different block next.
        fill(12, 2, 5, 18, 2, 5, DARK);
        set(11, 2, 5, Blocks.f_50074_.m_49966_());
        set(19, 2, 5, Blocks.f_50074_.m_49966_());
        // ступени перед помостом
        fill(12, 0, 6, 18, 0, 6, stair(Blocks.f_50373_,
                Direction.NORTH));
        set(15, 0, 6, Blocks.f_50350_.m_49966_());
        // Clears y 1 above the steps so the space in front of the dais is open; furnishHall later
        // hangs banners there except at x 15.
        fill(11, 1, 6, 19, 1, 6, air());
        // кресло судьи
        set(15, 2, 3, stair(Blocks.f_50373_, Direction.NORTH));
        set(14, 2, 3, Blocks.f_50221_.m_49966_());
        set(16, 2, 3, Blocks.f_50221_.m_49966_());
        // подъём на помост сбоку
        set(10, 0, 3, stair(Blocks.f_50373_, Direction.EAST));
        set(11, 1, 3, stair(Blocks.f_50373_, Direction.EAST));
        set(15, 1, 6, Blocks.f_50016_.m_49966_());

        // экраны над помостом
        for (int sx : new int[]{12, 15, 18}) {
            set(sx, 4, 1, ModRegistry.SCREEN.get().m_49966_()
                    .m_61124_(HorizontalDirectionalBlock.f_54117_,
                            Direction.SOUTH));
        }

        // знамёна за помостом
        set(9, 6, 1, Blocks.f_50392_.m_49966_()
                .m_61124_(WallBannerBlock.f_57916_, Direction.SOUTH));
        set(21, 6, 1, Blocks.f_50392_.m_49966_()
                .m_61124_(WallBannerBlock.f_57916_, Direction.SOUTH));
        set(15, 7, 1, Blocks.f_50074_.m_49966_());
        // стеллажи вдоль передней стены
        fill(2, 0, 1, 8, 2, 1, Blocks.f_50078_.m_49966_());
        // Shelves three blocks high along the front wall, mirrored on both sides of the dais.
        fill(22, 0, 1, 28, 2, 1, Blocks.f_50078_.m_49966_());
        // Top row at y 3 above the shelves: items at x 2, 5, 8 and 22, 25, 28, other blocks on the
        // cells between.
        for (int gx : new int[]{2, 5, 8, 22, 25, 28}) {
            set(gx, 3, 1, Blocks.f_152602_.m_49966_());
        }
        // Cells between those items: x 3-4, 6-7, 23-24, 26-27.
        for (int cx : new int[]{3, 4, 6, 7, 23, 24, 26, 27}) {
            set(cx, 3, 1, Blocks.f_50681_.m_49966_());
        }
        // декор по углам и у правой стены
        for (int[] col : new int[][]{{1, 1}, {29, 1}, {1, 23}, {29, 23}, {29, 9}, {29, 15}}) {
            set(col[0], 0, col[1], Blocks.f_50572_.m_49966_());
        }
        // знамёна на боковых стенах
        for (int z : new int[]{4, 8}) {
            set(1, 7, z, Blocks.f_50389_.m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_,
                            Direction.EAST));
        }
        // z % 8 == 4 holds for z 4 and 20, which get one banner kind; z 8 and 14 get the other.
        for (int z : new int[]{4, 8, 14, 20}) {
            set(29, 7, z, (z % 8 == 4 ? Blocks.f_50392_ :
                    Blocks.f_50389_).m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_,
                            Direction.WEST));
        }
        // место свидетеля с ограждением
        fill(21, 0, 5, 23, 0, 7, Blocks.f_50175_.m_49966_());
        // Railing along the west side x 21 of the witness box, z 5..7; setFix lets each post join
        // its neighbours once everything is built.
        for (int z = 5; z <= 7; z++) {
            setFix(21, 1, z, Blocks.f_50483_.m_49966_());
        }
        // North and south edges at z 5 and z 7 for x 22..23. The cell (23, 1, 6) stays open, so
        // the east side is the entry to the WITNESS spot at (22.5, 6.5).
        setFix(22, 1, 5, Blocks.f_50483_.m_49966_());
        setFix(22, 1, 7, Blocks.f_50483_.m_49966_());
        setFix(23, 1, 5, Blocks.f_50483_.m_49966_());
        setFix(23, 1, 7, Blocks.f_50483_.m_49966_());
        set(22, 0, 8, Blocks.f_50175_.m_49966_());
        set(9, 0, 6, Blocks.f_50624_.m_49966_()
                .m_61124_(HorizontalDirectionalBlock.f_54117_,
                        Direction.WEST));
        // Desks, carpets, the front barrier, audience rows and the cornice are laid after the
        // witness box and before the jury bench.
        furnishHall();

        // скамья присяжных с кнопками голосования
        fill(1, 0, 11, 5, 0, 21, Blocks.f_50705_.m_49966_());
        fill(4, 1, 11, 4, 1, 21, DARK);
        fill(2, 1, 11, 2, 1, 21, stair(Blocks.f_50373_,
                Direction.WEST));
        // Button rows z = 12 + row × 2 give z 12, 14, 16, 18, 20, matching the JURY spots' z of
        // 12.5..20.5. Each row has the guilty button at z and the innocent one at z + 1; row 4
        // puts them at z 20 and 21.
        for (int row = 0; row < 5; row++) {
            int z = 12 + row * 2;
            set(4, 2, z, ModRegistry.VOTE_GUILTY.get().m_49966_());
            set(4, 2, z + 1, ModRegistry.VOTE_INNOCENT.get().m_49966_());
        }
        // ограждение скамьи присяжных
        for (int z = 11; z <= 21; z++) {
            // Railing at x 5 along the whole bench, z 11..21, reshaped after the build so the
            // posts connect.
            setFix(5, 1, z, Blocks.f_50483_.m_49966_());
        }
        set(1, 3, 17, Blocks.f_50016_.m_49966_());
        set(3, 0, 6, Blocks.f_50075_.m_49966_());

        // вход с юга
        door(15, 24, Direction.SOUTH);
        // дорожка перед дверью
        fill(14, -1, 25, 16, -1, 27, Blocks.f_152481_.m_49966_());

        // Corridor blocks are placed last, outside the back wall at z 25..27, over the path laid
        // just before.
        buildCorridor();
    }

    // "x y z minecraft:block[props]" — блоки входного портала
    private static final String[] CORRIDOR = {
            "13 0 25 minecraft:stone_bricks", "17 0 25 minecraft:air", "18 0 25 minecraft:stone_bricks",
            "13 0 26 minecraft:white_terracotta", "18 0 26 minecraft:stone_bricks",
            "13 0 27 minecraft:white_terracotta", "18 0 27 minecraft:stone_bricks",
            "13 1 25 minecraft:stone_bricks", "18 1 25 minecraft:stone_bricks",
            "13 1 26 minecraft:stone_bricks", "18 1 26 minecraft:stone_bricks",
            "13 1 27 minecraft:white_terracotta", "18 1 27 minecraft:stone_bricks",
            "13 2 25 minecraft:stone_bricks", "18 2 25 minecraft:stone_bricks",
            "13 2 26 minecraft:white_terracotta", "18 2 26 minecraft:stone_bricks",
            "13 2 27 minecraft:stone_bricks", "18 2 27 minecraft:stone_bricks",
            "13 3 25 minecraft:stone_bricks",
            "15 3 25 minecraft:lantern[hanging=true]",
            "17 3 25 minecraft:stone_bricks", "18 3 25 minecraft:stone_bricks",
            "13 3 26 minecraft:white_terracotta", "14 3 26 minecraft:lantern[hanging=true]",
            "15 3 26 minecraft:gold_block", "16 3 26 minecraft:lantern[hanging=true]",
            "17 3 26 minecraft:white_terracotta",
            "13 3 27 minecraft:white_terracotta", "15 3 27 minecraft:lantern[hanging=true]",
            "17 3 27 minecraft:stone_bricks",
            "13 4 25 minecraft:stone_bricks",
            "15 4 25 minecraft:dark_oak_fence[east=false,north=true,south=true,west=false]",
            "17 4 25 minecraft:stone_bricks",
            "13 4 26 minecraft:stone_bricks",
            "14 4 26 minecraft:dark_oak_fence[east=true,north=false,south=false,west=true]", "15 4 26 minecraft:dark_oak_fence[east=true,north=true,south=true,west=true]",
            "16 4 26 minecraft:dark_oak_fence[east=true,north=false,south=false,west=true]",
            "17 4 26 minecraft:stone_bricks",
            "13 4 27 minecraft:white_terracotta",
            "15 4 27 minecraft:dark_oak_fence[east=false,north=true,south=true,west=false]",
            "17 4 27 minecraft:white_terracotta",
            "14 5 25 minecraft:stone_bricks", "15 5 25 minecraft:stone_bricks", "16 5 25 minecraft:stone_bricks",
            "14 5 26 minecraft:white_terracotta", "15 5 26 minecraft:stone_bricks", "16 5 26 minecraft:white_terracotta",
            "14 5 27 minecraft:white_terracotta", "15 5 27 minecraft:white_terracotta", "16 5 27 minecraft:white_terracotta"
    };

    /** Портал входа из CORRIDOR; неразобранная строка пропускается с предупреждением. */
    private static void buildCorridor() {
        // Each entry is "x y z state". The split limit of 4 keeps everything after the third space
        // as the state string.
        for (String entry : CORRIDOR) {
            String[] cut = entry.split(" ", 4);
            try {
                // Parses the state string against the block registry; a bad coordinate, an unknown
                // block, a malformed property or a missing field throws and is caught below, so
                // one bad entry never stops the rest.
                var parsed = BlockStateParser.m_245437_(
                        BuiltInRegistries.f_256975_.m_255303_(),
                        cut[3], false);
                set(Integer.parseInt(cut[0]), Integer.parseInt(cut[1]),
                        Integer.parseInt(cut[2]), parsed.f_234748_());
            } catch (Exception e) {
                // The failing entry is logged with the exception text and skipped; nothing is
                // placed at its position.
                GuiltyMap.LOG.warn(
                        "[GM] corridor block {}: {}", entry, e.toString());
            }
        }
        // Two-line sign at (15, 2, 25), just outside the door above its top half, facing south
        // toward the corridor.
        sign(15, 2, 25, wallSign(Direction.SOUTH),
                "ЗАЛ СУДА", "<<Виновен!>>");
    }

    /** Место статуи создателя карты у входа, лицом к двери. */
    public static final Spot STATUE = new Spot(17.5, 0f, 26.5, 90f);

    /** Промо-сцена: статуи в позах участников, таблички над местами и экран с уликой. */
    public static void promo(MinecraftServer server) {
        // Uses the level and origin directly, so it can run after the hall exists without any
        // build call.
        ServerLevel level = server.m_129783_();
        BlockPos o = origin(server);
        // Removes statues tagged gm_promo inside the hall box before placing new ones, so repeated
        // calls do not stack duplicates.
        for (StatueEntity statue : level.m_6443_(StatueEntity.class,
                new AABB(o.m_7918_(-2, -2, -2), o.m_7918_(32, 10, 26)),
                entity -> entity.m_19880_().contains("gm_promo"))) {
            statue.m_146870_();
        }
        // место, ник, предмет в руке, поднята ли рука, поворот
        Object[][] manikins = {
                {JUDGE, "Map_Maker", ModRegistry.GAVEL.get(), true, 0f},
                {PROSECUTOR, "Prokuror_Vasya", ModRegistry.CARD.get(), true, 150f},
                {DEFENSE, "Advokat_Masha", ModRegistry.CARD.get(), false, 205f},
                {WITNESS, "Svidetel_Gosha", ModRegistry.JUROR_SIGN.get(), false, 120f},
                {JOURNALIST, "Reporter_Lusya", ModRegistry.NOTEPAD.get(), true, -60f},
                {BAILIFF, "Pristav_Petya", ModRegistry.BATON.get(), false, -45f},
                {JURY[0], "Juror_Dasha", ModRegistry.JUROR_SIGN.get(), true, -90f},
                {JURY[1], "Juror_Senya", ModRegistry.JUROR_SIGN.get(), false, -70f},
                {JURY[2], "Juror_Tosha", ModRegistry.PAPER_BALL.get(), true, -100f},
                {JURY[3], "Juror_Alex", ModRegistry.JUROR_SIGN.get(), false, -80f},
                {AUDIENCE[0], "Zritel_One", ModRegistry.PAPER_BALL.get(), false, 180f},
                {AUDIENCE[1], "Zritel_Two", ModRegistry.JUROR_SIGN.get(), true, 180f},
                {AUDIENCE[3], "Zritel_Three", ModRegistry.PAPER_BALL.get(), false, 170f}
        };
        // Each row is {spot, nick, held item, raised flag, yaw}; the casts below depend on that
        // order.
        for (Object[] m : manikins) {
            Spot spot = (Spot) m[0];
            StatueEntity statue = ModRegistry.STATUE.get().m_20615_(level);
            // If the entity type cannot create a statue, that row is skipped and the rest still
            // spawn.
            if (statue == null) {
                continue;
            }
            // The yaw is stored as a boxed Float; the cast works only because every row uses a
            // float literal, and an integer literal there would throw.
            float facing = (float) m[4];
            statue.m_7678_(o.m_123341_() + spot.x(), o.m_123342_() + spot.y(), o.m_123343_() + spot.z(),
                    facing, 0f);
            // Head and body get the same yaw as the position call, so the whole statue faces the
            // row's direction.
            statue.m_5616_(facing); // голова и тело смотрят туда же
            statue.m_5618_(facing);
            String nick = (String) m[1];
            // Only the first row's nick gets the fixed UUID; every other statue gets a null UUID.
            statue.setOwner(nick, nick.equals("Map_Maker")
                    ? UUID.fromString("00000000-0000-4000-8000-000000000001") : null);
            Item held = (Item) m[2];
            // у обвинителя и защиты — карточки улик
            ItemStack hand = held == ModRegistry.CARD.get()
                    ? CardItem.make(held, Cards.EVIDENCE[nick.startsWith("Prok") ? 56 : 90], !nick.startsWith("Prok"))
                    : new ItemStack(held);
            statue.m_8061_(EquipmentSlot.MAINHAND, hand);
            statue.setRaised((boolean) m[3]);
            // The tag is what the removal loop above matches on the next call.
            statue.m_20049_("gm_promo");
            level.m_7967_(statue);
        }
        // надписи над присяжным и зрителем, тег gm_sign
        clear(server, "gm_sign");
        // The positions are JURY[0] (3.5, 12.5) and AUDIENCE[1] (18.5, 19.5) in x and z, with y
        // raised above the seat: 3.3 against 1.0 and 2.8 against 0.5.
        double[][] lamps = {{3.5, 3.3, 12.5}, {18.5, 2.8, 19.5}};
        String[] words = {"ВИНОВЕН!", "ВРЁШЬ!"};
        // words[i] pairs with lamps[i], so both arrays must keep the same length.
        for (int i = 0; i < lamps.length; i++) {
            text(level, o.m_123341_() + lamps[i][0], o.m_123342_() + lamps[i][1],
                    o.m_123343_() + lamps[i][2], 0f,
                    Component.m_237113_(words[i]).m_130944_(ChatFormatting.BLACK, ChatFormatting.BOLD),
                    0.8f, 120, 0xF0FFFFFF, "center", "gm_sign");
        }
        // Uses the same screen() as the game, so the shot shows the normal two-line layout with
        // EVIDENCE[57] as the body.
        screen(server, Component.m_237113_("УЛИКА").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD),
                Component.m_237113_("[Фото] " + Cards.EVIDENCE[57]).m_130940_(ChatFormatting.WHITE));
        // день для сцены
        server.m_129783_().m_8615_(6000L);
    }

    /** Статуя создателя карты у входа — ставится один раз. */
    public static void ensureStatue(MinecraftServer server) {
        // Two guards stop a second statue: the saved flag and any statue already in the entry
        // zone.
        ServerLevel level = server.m_129783_();
        BlockPos o = origin(server);
        CourtData data = CourtData.get(server);
        if (data.statue) {
            return;
        }
        // статуя уже стоит у входа — не ставить вторую
        AABB zone = new AABB(
                o.m_7918_(12, -1, 23), o.m_7918_(20, 6, 30));
        // The zone x 12..20, y -1..6, z 23..30 encloses the STATUE spot at (17.5, 26.5); any
        // statue found there, tagged or not, counts.
        if (!level.m_45976_(StatueEntity.class, zone).isEmpty()) {
            return;
        }
        // The flag is saved before the statue is created.
        data.statue = true;
        data.m_77762_();
        StatueEntity statue = ModRegistry.STATUE.get().m_20615_(level);
        if (statue == null) {
            return;
        }
        // Position and yaw come from STATUE, so moving that constant also moves this statue and,
        // through refreshDisplays, should move the label beside it.
        statue.m_7678_(o.m_123341_() + STATUE.x(), o.m_123342_() + STATUE.y(), o.m_123343_() + STATUE.z(),
                STATUE.yaw(), 0f);
        statue.m_5616_(STATUE.yaw());
        statue.m_5618_(STATUE.yaw());
        statue.setOwner("Map_Maker", UUID.fromString("00000000-0000-4000-8000-000000000001"));
        level.m_7967_(statue);
    }

    /** Окно: стекло, за ним слой света и короб снаружи. sx/sz — наружная нормаль окна. */
    private static void window(int ax, int ay, int az, int bx, int by, int bz, int sx, int sz) {
        // Glass fills the opening in the wall plane; the next fill places a light layer one step
        // outward along (sx, sz).
        fill(ax, ay, az, bx, by, bz, Blocks.f_50147_.m_49966_());
        fill(ax + sx, ay, az + sz, bx + sx, by, bz + sz,
                Blocks.f_152480_.m_49966_()
                        .m_61124_(LightBlock.f_153657_, 15));
        // Back panel two steps outward, one block taller at each end. For side walls it is also
        // one block wider, since |sx| is 1. West wall window(0, 3, 9, 0, 6, 10, -1, 0) puts glass
        // at x 0, y 3..6, z 9..10, light at x -1, and the panel at x -2, y 2..7, z 8..11.
        fill(ax + 2 * sx, ay - 1, az + 2 * sz - Math.abs(sx), bx + 2 * sx, by + 1,
                bz + 2 * sz + Math.abs(sx),
                Blocks.f_50542_.m_49966_());
        // боковины, низ и верх короба вокруг слоя света
        if (sx != 0) {
            // Side walls: frame columns at az - 1 and bz + 1 and frame rows at ay - 1 and by + 1,
            // all in the light layer's plane, so the light is boxed in on four sides.
            fill(ax + sx, ay - 1, az - 1, bx + sx, by + 1, az - 1, Blocks.f_50542_.m_49966_());
            fill(ax + sx, ay - 1, bz + 1, bx + sx, by + 1, bz + 1, Blocks.f_50542_.m_49966_());
            fill(ax + sx, ay - 1, az, bx + sx, ay - 1, bz, Blocks.f_50542_.m_49966_());
            fill(ax + sx, by + 1, az, bx + sx, by + 1, bz, Blocks.f_50542_.m_49966_());
        } else {
            // Back wall (sx 0): the same frame built along x instead, at ax - 1 and bx + 1 with
            // rows at ay - 1 and by + 1. The back panel is not widened here since |sx| is 0.
            fill(ax - 1, ay - 1, az + sz, ax - 1, by + 1, az + sz, Blocks.f_50542_.m_49966_());
            fill(bx + 1, ay - 1, az + sz, bx + 1, by + 1, az + sz, Blocks.f_50542_.m_49966_());
            fill(ax, ay - 1, az + sz, bx, ay - 1, az + sz, Blocks.f_50542_.m_49966_());
            fill(ax, by + 1, az + sz, bx, by + 1, az + sz, Blocks.f_50542_.m_49966_());
        }
    }

    /** Люстра: крестовина под потолком и четыре подвесных фонаря. */
    private static void chandelier(int x, int y, int z) {
        set(x, y, z, Blocks.f_50184_.m_49966_());
        // Fence cross one block below the centre, the middle and four arms; setFix lets each arm
        // join the middle once the shape pass runs.
        setFix(x, y - 1, z, Blocks.f_50483_.m_49966_());
        setFix(x + 1, y - 1, z, Blocks.f_50483_.m_49966_());
        setFix(x - 1, y - 1, z, Blocks.f_50483_.m_49966_());
        setFix(x, y - 1, z + 1, Blocks.f_50483_.m_49966_());
        setFix(x, y - 1, z - 1, Blocks.f_50483_.m_49966_());
        // The lantern state used under each fence arm; the four sides share one value.
        BlockState lantern = Blocks.f_50681_.m_49966_()
                .m_61124_(LanternBlock.f_153459_, true);
        set(x + 1, y - 2, z, lantern);
        set(x - 1, y - 2, z, lantern);
        set(x, y - 2, z + 1, lantern);
        set(x, y - 2, z - 1, lantern);
        set(x, y - 2, z, Blocks.f_50074_.m_49966_());
    }

    /**
     * Trapdoor state: top chooses the upper or lower half, open the open flag and facing its
     * direction. sideDesk and seats build their stools and aisles from it.
     */
    private static BlockState trap(boolean top, boolean open, Direction facing) {
        return Blocks.f_50217_.m_49966_()
                .m_61124_(TrapDoorBlock.f_54117_, facing)
                .m_61124_(TrapDoorBlock.f_57515_,
                        top ? Half.TOP
                                : Half.BOTTOM)
                .m_61124_(TrapDoorBlock.f_57514_, open);
    }

    /** Декоративная двустворчатая дверь; hinge — петли справа. */
    private static void doorDeco(Block door, int x, int y, int z,
            Direction facing, boolean hinge) {
        // The hinge flag picks the right-hand side when true and the left otherwise; both halves
        // share this base, as in door.
        BlockState base = door.m_49966_()
                .m_61124_(DoorBlock.f_52726_, facing)
                .m_61124_(DoorBlock.f_52728_,
                        hinge ? DoorHingeSide.RIGHT
                                : DoorHingeSide.LEFT);
        set(x, y, z, base.m_61124_(DoorBlock.f_52730_,
                DoubleBlockHalf.LOWER));
        set(x, y + 1, z, base.m_61124_(DoorBlock.f_52730_,
                DoubleBlockHalf.UPPER));
    }

    /** Стол стороны: два стула со спинками-дверями между откидными люками, стол с ковром и знамёна спереди. */
    private static void sideDesk(int front, Block carpet,
                  Block banner) {
        set(front, 0, 12, trap(false, true, Direction.EAST));
        set(front + 3, 0, 12, trap(false, true, Direction.WEST));
        // Stools at front + 1 and front + 2 at z 12, with door halves at z 13 as backrests; the
        // first stool gets right-hand hinges and the second left-hand ones.
        for (int stool = 1; stool <= 2; stool++) {
            set(front + stool, 0, 12, stair(Blocks.f_50269_,
                    Direction.SOUTH));
            doorDeco(Blocks.f_50484_, front + stool, 0, 13,
                    Direction.SOUTH, stool == 1);
        }
        // Four cells front..front + 3: base block at z 11 with carpet on it at y 1 and a banner at
        // z 10 facing north. front 8 covers x 8..11.
        for (int d = 0; d < 4; d++) {
            set(front + d, 0, 11, Blocks.f_50741_.m_49966_());
            set(front + d, 1, 11, carpet.m_49966_());
            set(front + d, 0, 10, banner.m_49966_().m_61124_(WallBannerBlock.f_57916_,
                    Direction.NORTH));
        }
    }

    /**
     * Столы сторон, ковровые дорожки, ограждение перед помостом, ряды зрителей
     * и карниз по периметру потолка.
     */
    private static void furnishHall() {
        // Fronts 8 and 20 cover x 8..11 and 20..23, placing the first stools under the PROSECUTOR
        // and DEFENSE spots at x 9.5 and 21.5.
        sideDesk(8, Blocks.f_50350_, Blocks.f_50392_);
        sideDesk(20, Blocks.f_50339_, Blocks.f_50433_);

        // ковровые дорожки
        BlockState TRIMMED =
                Blocks.f_50341_.m_49966_();
        // Overlapping carpet rectangles; a later fill wins where two overlap.
        fill(12, 0, 7, 18, 0, 9, TRIMMED);
        fill(13, 0, 10, 17, 0, 14, TRIMMED);
        // Central run x 14..16 down to z 23, right before the door at z 24.
        fill(14, 0, 15, 16, 0, 23, TRIMMED); // дорожка от входа к судье
        fill(11, 0, 17, 19, 0, 18, TRIMMED);
        fill(7, 0, 18, 23, 0, 18, TRIMMED);
        fill(13, 0, 16, 17, 0, 16, TRIMMED);
        // ограждение перед помостом
        for (int gx = 14; gx <= 16; gx++) {
            // Posts at x 14..16, z 9, each with a closed trapdoor on top, in front of the dais.
            setFix(gx, 0, 9, Blocks.f_50479_.m_49966_());
            set(gx, 1, 9, trap(false, false, Direction.NORTH));
        }
        // Two single posts at x 12 and 18, one row further south at z 10.
        for (int gx : new int[]{12, 18}) {
            setFix(gx, 0, 10, Blocks.f_50479_.m_49966_());
            set(gx, 1, 10, trap(false, false, Direction.NORTH));
        }
        // знамёна на ступенях помоста
        for (int gx = 12; gx <= 18; gx++) {
            // x 15 is skipped so it matches the open cell buildHall left above the middle step.
            if (gx != 15) { // центр — проход
                set(gx, 1, 6, Blocks.f_50434_.m_49966_()
                        .m_61124_(WallBannerBlock.f_57916_,
                                Direction.SOUTH));
            }
        }
        // ряды зрителей: S — кресло, T — проход
        seats(7, "SSSTTSS");
        seats(17, "SSSTTSSTTSSS");

        // карниз из перевёрнутых ступеней по периметру на y9
        for (int gx = 1; gx <= 29; gx++) {
            // Upside-down stairs along the front row z 1 and back row z 23 for x 1..29, one row in
            // from the walls.
            setFix(gx, 9, 1, Blocks.f_220848_.m_49966_()
                    .m_61124_(StairBlock.f_56841_,
                            Direction.NORTH)
                    .m_61124_(StairBlock.f_56842_,
                            Half.TOP));
            setFix(gx, 9, 23, Blocks.f_220848_.m_49966_()
                    .m_61124_(StairBlock.f_56841_,
                            Direction.SOUTH)
                    .m_61124_(StairBlock.f_56842_,
                            Half.TOP));
        }
        // Side rows at x 1 and x 29 cover only z 2..22, because the corners at z 1 and z 23 were
        // already set by the loop above; setFix lets the shape pass turn them into corner pieces.
        for (int gz = 2; gz <= 22; gz++) {
            setFix(1, 9, gz, Blocks.f_220848_.m_49966_()
                    .m_61124_(StairBlock.f_56841_,
                            Direction.WEST)
                    .m_61124_(StairBlock.f_56842_,
                            Half.TOP));
            setFix(29, 9, gz, Blocks.f_220848_.m_49966_()
                    .m_61124_(StairBlock.f_56841_,
                            Direction.EAST)
                    .m_61124_(StairBlock.f_56842_,
                            Half.TOP));
        }
    }

    /** Ряды по оси x: S = кресло со спинками-дверями, T = проход с откинутыми люками. */
    private static void seats(int front, String pattern) {
        // Position i maps to x = front + i; every character other than 'S' is handled as an aisle.
        for (int i = 0; i < pattern.length(); i++) {
            int gx = front + i;
            if (pattern.charAt(i) == 'S') {
                // справа ещё кресло — петли справа, у последнего кресла ряда — слева
                boolean tight = i + 1 < pattern.length() && pattern.charAt(i + 1) == 'S';
                // Stair stools at z 19, 21 and 23 with door backrests at z 20 and 22, and an open
                // top-half trapdoor above the last stool at y 1.
                for (int fz : new int[]{19, 21, 23}) {
                    set(gx, 0, fz, stair(Blocks.f_50269_, Direction.SOUTH));
                }
                for (int fz : new int[]{20, 22}) {
                    doorDeco(Blocks.f_50484_, gx, 0, fz, Direction.SOUTH, tight);
                }
                set(gx, 1, 23, trap(true, true, Direction.NORTH));
            } else {
                // первый блок прохода смотрит на восток, остальные — на запад
                boolean tightL = i == 0 || pattern.charAt(i - 1) == 'S';
                for (int fz : new int[]{19, 21, 23}) {
                    set(gx, 0, fz, trap(false, true, tightL
                            ? Direction.EAST : Direction.WEST));
                }
            }
        }
    }

    /**
     * Shared air state, used by buildHall when opening space above the dais steps.
     */
    private static BlockState air() {
        return Blocks.f_50016_.m_49966_();
    }

    /** Лобби за залом (dz 28..44): кнопка старта, пьедестал, окна и декор. */
    private static void buildLobby() {
        // WOOD is the lobby's wall block; columns of another block replace parts of it below.
        BlockState WOOD = Blocks.f_50287_.m_49966_();
        // пол с узором из квадратов 2×2
        fill(5, -1, 28, 25, -1, 44, Blocks.f_50742_.m_49966_());
        // Integer halving groups cells into 2×2 squares. gx 6-7 with gz 30-31 gives 3 + 15 = 18,
        // even, so that square is tiled; gx 8-9 gives 19, odd, and is left plain.
        for (int gx = 6; gx < 25; gx++) {
            for (int gz = 29; gz < 44; gz++) {
                if ((gx / 2 + gz / 2) % 2 == 0) {
                    set(gx, -1, gz, Blocks.f_50046_.m_49966_());
                }
            }
        }
        // стены y0..5 с колоннами
        fill(5, 0, 28, 25, 5, 28, WOOD);
        fill(5, 0, 44, 25, 5, 44, WOOD);
        fill(5, 0, 28, 5, 5, 44, WOOD);
        fill(25, 0, 28, 25, 5, 44, WOOD);
        // Columns at x 5, 10, 15, 20 and 25 on the two end walls; door(15, 28, ...) later cuts
        // through the one at x 15.
        for (int gx = 5; gx <= 25; gx += 5) {
            fill(gx, 0, 28, gx, 5, 28, Blocks.f_50000_.m_49966_());
            fill(gx, 0, 44, gx, 5, 44, Blocks.f_50000_.m_49966_());
        }
        // Columns at z 28, 32, 36, 40 and 44 on the side walls.
        for (int gz = 28; gz <= 44; gz += 4) {
            fill(5, 0, gz, 5, 5, gz, Blocks.f_50000_.m_49966_());
            fill(25, 0, gz, 25, 5, gz, Blocks.f_50000_.m_49966_());
        }
        // окна в боковых стенах
        for (int z : new int[]{30, 34, 38, 42}) {
            // Two-high, two-wide windows using the same glass, light and panel layout as the hall;
            // the outward normal is -1 for x 5 and +1 for x 25.
            window(5, 2, z, 5, 3, z + 1, -1, 0);
            window(25, 2, z, 25, 3, z + 1, 1, 0);
        }
        // потолок со светильниками
        fill(5, 6, 28, 25, 6, 44, Blocks.f_50741_.m_49966_());
        // Lights at x 8, 12, 16, 20, 24 and z 31, 35, 39, 43, twenty in all.
        for (int gx = 8; gx < 25; gx += 4) {
            for (int gz = 31; gz < 44; gz += 4) {
                set(gx, 6, gz, Blocks.f_50141_.m_49966_());
            }
        }
        // The lobby door at z 28 faces north; with the hall door at z 24 and the corridor at z
        // 25..27 it joins the two rooms.
        door(15, 28, Direction.NORTH);
        // постамент с кнопкой старта
        set(15, 0, 31, Blocks.f_50283_.m_49966_());
        set(15, 1, 31, ModRegistry.START_BUTTON.get().m_49966_());
        // A 5×3 floor patch x 13..17, z 30..32 under the start pedestal; its centre cell is then
        // replaced.
        fill(13, -1, 30, 17, -1, 32, Blocks.f_50074_.m_49966_());
        set(15, -1, 31, Blocks.f_50333_.m_49966_());
        // пьедестал: 3, 2 и 1 блок высотой
        fill(15, 0, 41, 15, 2, 41, Blocks.f_50074_.m_49966_());
        fill(13, 0, 41, 13, 1, 41, Blocks.f_50075_.m_49966_());
        set(17, 0, 41, Blocks.f_152504_.m_49966_());
        set(14, 0, 41, Blocks.f_50333_.m_49966_());
        set(16, 0, 41, Blocks.f_50333_.m_49966_());
        // One row at z 42 behind the three columns.
        fill(12, 0, 42, 18, 0, 42, Blocks.f_50333_.m_49966_());
        // декор по углам
        for (int[] corner : new int[][]{{6, 29}, {24, 29}, {6, 43}, {24, 43}}) {
            set(corner[0], 0, corner[1], Blocks.f_152601_.m_49966_());
        }
        // Corner shelves three blocks high at x 6 and 24, z 29, each topped at y 3 by the item
        // block placed next.
        fill(6, 0, 29, 6, 2, 29, Blocks.f_50078_.m_49966_());
        fill(24, 0, 29, 24, 2, 29, Blocks.f_50078_.m_49966_());
        set(6, 3, 29, Blocks.f_152601_.m_49966_());
        set(24, 3, 29, Blocks.f_152601_.m_49966_());
        // ковровая дорожка от пьедестала к кнопке
        fill(13, 0, 33, 14, 0, 39, Blocks.f_50350_.m_49966_());
        fill(15, 0, 33, 15, 0, 39, Blocks.f_50340_.m_49966_());
        fill(16, 0, 33, 17, 0, 39, Blocks.f_50339_.m_49966_());
        fill(14, 0, 32, 16, 0, 32, Blocks.f_50340_.m_49966_());
        // знамёна на боковых стенах
        for (int z : new int[]{36, 37}) {
            set(6, 3, z, Blocks.f_50392_.m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_, Direction.EAST));
            set(24, 3, z, Blocks.f_50433_.m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_, Direction.WEST));
        }
        // подвесные фонари
        for (int gx : new int[]{10, 20}) {
            set(gx, 5, 36, Blocks.f_50184_.m_49966_());
            set(gx, 4, 36, Blocks.f_50681_.m_49966_()
                    .m_61124_(LanternBlock.f_153459_, true));
        }
        // фонари на столбиках
        for (int[] table : new int[][]{{10, 33}, {20, 33}, {10, 39}, {20, 39}}) {
            // Posts at four table spots with a lantern on top; setFix lets the posts take their
            // final shape after the build.
            setFix(table[0], 0, table[1], Blocks.f_50483_.m_49966_());
            set(table[0], 1, table[1], Blocks.f_50681_.m_49966_());
        }
        // знамёна на дальней стене
        for (int bx : new int[]{8, 22}) {
            set(bx, 3, 43, Blocks.f_50434_.m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_, Direction.NORTH));
        }
        // Inner banners at x 12 and 18, beside the outer pair at x 8 and 22.
        for (int bx : new int[]{12, 18}) {
            set(bx, 3, 43, Blocks.f_50392_.m_49966_()
                    .m_61124_(WallBannerBlock.f_57916_, Direction.NORTH));
        }
        // декор и скамьи вдоль боковых стен
        for (int z : new int[]{30, 34, 38, 42}) {
            set(6, 0, z, Blocks.f_152602_.m_49966_());
            set(24, 0, z + 1, Blocks.f_152602_.m_49966_());
        }
        // Benches at z 33, 36 and 39 facing the side walls.
        for (int z = 33; z <= 39; z += 3) {
            set(7, 0, z, stair(Blocks.f_50270_, Direction.WEST));
            set(23, 0, z, stair(Blocks.f_50270_, Direction.EAST));
        }
    }

    /** Игровые правила мира суда. */
    public static void tuneRules(MinecraftServer server) {
        // Can run apart from build. It sets one integer rule to 0 and seven boolean rules to
        // false.
        GameRules rules = server.m_129783_().m_46469_();
        rules.m_46170_(GameRules.f_46143_).m_151489_(0, server);
        rules.m_46170_(GameRules.f_46134_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46124_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46125_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_220347_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46155_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46150_).m_46246_(false, server);
        rules.m_46170_(GameRules.f_46140_).m_46246_(false, server);
    }

    // --- Display Entities ---

    private static ListTag floats(float... values) {
        // Puts the values into an NBT list in argument order, as the display transform fields
        // expect.
        ListTag list = new ListTag();
        for (float value : values) {
            list.add(FloatTag.m_128566_(value));
        }
        return list;
    }

    /**
     * Text Display. background: ARGB; тень текста — только без фона.
     * Тег нужен для {@link #clear}.
     */
    public static Entity text(ServerLevel level, double x, double y, double z,
                                             float yaw, Component component, float scale,
                                             int lineWidth, int background, String billboard, String tag) {
        // Builds the entity from NBT. The alignment is always center, whatever the billboard mode.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id", "minecraft:text_display");
        nbt.m_128359_("text", Component.Serializer.m_130703_(component));
        nbt.m_128405_("line_width", lineWidth);
        nbt.m_128405_("background", background);
        nbt.m_128359_("billboard", billboard);
        nbt.m_128359_("alignment", "center");
        // Shadow is on only for a background of exactly 0, so any nonzero background, even fully
        // transparent with colour bits set, turns it off.
        nbt.m_128379_("shadow", background == 0);
        CompoundTag transform = new CompoundTag();
        // (0, 0, 0, 1) is the identity quaternion for both rotations and the translation is zero,
        // so the only transform applied is the uniform scale.
        transform.m_128365_("left_rotation", floats(0, 0, 0, 1));
        transform.m_128365_("right_rotation", floats(0, 0, 0, 1));
        transform.m_128365_("translation", floats(0, 0, 0));
        transform.m_128365_("scale", floats(scale, scale, scale));
        nbt.m_128365_("transformation", transform);
        // A single tag is stored, which is what clear matches against.
        ListTag tags = new ListTag();
        tags.add(StringTag.m_129297_(tag));
        nbt.m_128365_("Tags", tags);
        // The loader callback sets position and yaw before the entity is returned, so it is
        // already in place when spawned.
        Entity entity = EntityType.m_20645_(nbt,
                level, loaded -> {
                    loaded.m_7678_(x, y, z, yaw, 0f);
                    return loaded;
                });
        // When creation fails, nothing is spawned or tracked and the caller gets null.
        if (entity == null) {
            return null;
        }
        // The UUID goes into LIVE before spawning; clear removes it again when the display goes.
        LIVE.add(entity.m_20148_());
        level.m_7967_(entity);
        return entity;
    }

    /** Убрать все дисплеи суда с данным тегом. */
    public static void clear(MinecraftServer server, String tag) {
        // The search box -6..40, -4..20, -6..52 around the origin is the same box build uses to
        // clear dropped items; a tagged display outside it is not removed.
        ServerLevel level = server.m_129783_();
        BlockPos o = origin(server);
        AABB box = new AABB(
                o.m_7918_(-6, -4, -6), o.m_7918_(40, 20, 52));
        // Matches only text displays that carry the tag, including any created by other means;
        // each removal also drops the UUID from LIVE.
        for (Entity display : level.m_6443_(
                Display.TextDisplay.class, box,
                entity -> entity.m_19880_().contains(tag))) {
            LIVE.remove(display.m_20148_());
            display.m_146870_();
        }
    }

    /** Перерисовать экран над помостом: заголовок и тело; тело может быть null. */
    public static void screen(MinecraftServer server, Component header, Component body) {
        // Removes the previous screen first, so the header and body always replace the old text
        // instead of stacking.
        clear(server, "gm_screen");
        BlockPos o = origin(server);
        // Centred on x 15.5, the middle of the three screen blocks at x 12, 15 and 18. The header
        // sits at y 5.18 and the body below it at 4.42; a background of 0 keeps the text shadow
        // on.
        text(server.m_129783_(),
                o.m_123341_() + 15.5, o.m_123342_() + 5.18, o.m_123343_() + 1.52, 0f,
                header, 1.5f, 200, 0x00000000, "fixed", "gm_screen");
        // With a null body only the header is shown; the old body is already gone through clear.
        if (body != null) {
            text(server.m_129783_(), o.m_123341_() + 15.5, o.m_123342_() + 4.42, o.m_123343_() + 1.52, 0f,
                    body, 0.85f, 400, 0x00000000, "fixed", "gm_screen");
        }
    }

    /** Экран в ожидании игры. */
    public static void idleScreen(MinecraftServer server) {
        // refreshDisplays calls this at the end of each build, so a fresh hall always starts with
        // this text.
        screen(server,
                Component.m_237113_("ВИНОВЕН!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237113_("Суд скоро начнётся.\nВсе в лобби — жмите жёлтую кнопку!")
                        .m_130940_(ChatFormatting.WHITE));
    }

    /** Табло счёта на стене лобби. */
    public static void scoreBoard(MinecraftServer server, Component board) {
        // Clears the old board first; the 0xB0000000 background turns the text shadow off.
        clear(server, "gm_score");
        BlockPos o = origin(server);
        text(server.m_129783_(), o.m_123341_() + 21.6, o.m_123342_() + 1.2, o.m_123343_() + 29.05, 0f,
                board, 0.75f, 150, 0xB0000000, "fixed", "gm_score");
    }

    /** Пересоздать дисплеи зала и лобби, статую и логотип. */
    public static void refreshDisplays(MinecraftServer server) {
        // Rebuilds the label and rules displays; the screen and score board clear their own tags
        // through screen() and scoreBoard().
        ServerLevel level = server.m_129783_();
        BlockPos o = origin(server);
        // Only the gm_rules and gm_label tags are cleared here; promo gm_sign displays stay.
        clear(server, "gm_rules");
        clear(server, "gm_label");
        // убрать выпавшие предметы
        for (ItemEntity item : level.m_45976_(ItemEntity.class,
                new AABB(o.m_7918_(-6, -4, -6), o.m_7918_(40, 20, 52)))) {
            // Removes dropped items in the same box clear uses, so a refresh also tidies the area.
            item.m_146870_();
        }
        // правила на стене лобби
        Component rules = Component.m_237113_("КАК ИГРАТЬ\n\n")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_(
                        "1. Соберитесь (3–9 игроков) и нажмите жёлтую кнопку.\n"
                                + "2. Каждому дается тайная роль. Судья, обвинитель и адвокат — обязательно.\n"
                                + "3. Обвинитель выбирает преступление. Адвокат — сам обвиняемый!\n"
                                + "4. Играйте карточки улик (ПКМ). Судья их принимает или выкидывает.\n"
                                + "5. Спорьте голосом, кидайте бумажки, поднимайте таблички.\n"
                                + "6. Присяжные жмут кнопки, судья выносит приговор.\n"
                                + "7. Три дела — роли меняются. Больше очков — победа!")
                        .m_130940_(ChatFormatting.WHITE));
        // The rules panel is at x 9.30 and the score board at 21.6, both at z 29.05 on the lobby's
        // front wall on either side of the door, with the same background.
        text(level, o.m_123341_() + 9.30, o.m_123342_() + 0.70, o.m_123343_() + 29.05, 0f,
                rules, 0.75f, 175, 0xB0000000, "fixed", "gm_rules");
        // надпись над кнопкой
        text(level, o.m_123341_() + 15.5, o.m_123342_() + 2.0, o.m_123343_() + 31.5, 0f,
                Component.m_237113_("НАЧАТЬ СУД").m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD),
                1.0f, 200, 0x00000000, "center", "gm_label");
        // надпись над пьедесталом
        text(level, o.m_123341_() + 15.5, o.m_123342_() + 4.0, o.m_123343_() + 41.5, 0f,
                Component.m_237113_("ПЬЕДЕСТАЛ").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                0.8f, 200, 0x00000000, "center", "gm_label");
        // The default board text until the game sends a real score.
        scoreBoard(server, Component.m_237113_("СЧЁТ\n\n").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_("Ещё не было ни одного суда.").m_130940_(ChatFormatting.GRAY)));
        // The screen is reset to the idle text on every refresh.
        idleScreen(server);
        // табличка создателя карты у статуи
        text(level, o.m_123341_() + 16.98, o.m_123342_() + 0.12, o.m_123343_() + 26.5, 90f,
                Component.m_237113_("СОЗДАТЕЛЬ КАРТЫ\n").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                        .m_7220_(Component.m_237113_("Map_Maker").m_130940_(ChatFormatting.WHITE)),
                0.4f, 200, 0xC0000000, "fixed", "gm_label");
        // Places the statue at most once; the label just above is at x 16.98, z 26.5 with yaw 90,
        // beside the STATUE spot at (17.5, 26.5).
        ensureStatue(server);
        // логотип: убрать старые и поставить один новый
        for (LogoEntity old : level.m_45976_(LogoEntity.class,
                new AABB(o.m_7918_(0, -2, 24), o.m_7918_(30, 10, 46)))) {
            // Any logo in the box x 0..30, z 24..46 is removed first so that only the new one
            // remains.
            old.m_146870_();
        }
        LogoEntity logo = ModRegistry.LOGO.get().m_20615_(level);
        // If the entity type cannot create the logo, none is placed.
        if (logo != null) {
            // The float 1.2f is widened into the double sum, so with origin y 64 the logo's y is
            // 64 + 2.25 + 1.2 ≈ 67.45, just off the lobby's front wall at z 29.03.
            logo.m_7678_(o.m_123341_() + 15.5, o.m_123342_() + 2.25 + 1.2f, o.m_123343_() + 29.03, 0f, 0f);
            level.m_7967_(logo);
        }
    }
}
