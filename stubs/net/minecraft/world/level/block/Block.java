// Stand-in for the host class net.minecraft.world.level.block.Block: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public String name;
    public Item item;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>();
        m_7926_(b);
        f_49792_ = b.create(new BlockState(this, new LinkedHashMap<>()));
        defaultState = f_49792_.m_61090_();
    }
    /** Blocks by name, for the stand-in world to find them again when it is opened. */
    public static final Map<String, Block> BY_NAME = new HashMap<>();
    public Block(String name) { this(new Properties()); this.name = name; BY_NAME.put(name, this); }
    /** The block of that name; one no block has yet is made as a plain block (the vanilla blocks are made first). */
    public static Block byName(String name) {
        Blocks.f_50016_.m_49966_();
        return BY_NAME.containsKey(name) ? BY_NAME.get(name) : new Block(name);
    }
    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    /** registerDefaultState */
    protected final void m_49959_(BlockState s) { defaultState = s; }
    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }
    /** getShape */
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext ctx) { return m_49796_(0, 0, 0, 16, 16, 16); }
    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }
    /** box: a shape in 1/16 block units */
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new VoxelShape(List.of(new AABB(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16)));
    }
    /** updateFromNeighbourShapes: the stand-in keeps the state as it is */
    public static BlockState m_49931_(BlockState state, Level level, BlockPos pos) { return state; }
    @Override public Item m_5456_() { return item; }
    @Override public String toString() { return name == null ? getClass().getSimpleName() : name; }
}
