// Stand-in for the host class net.minecraft.world.level.block.Blocks: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

/** Vanilla blocks the mod places, each a plain block named by its field; f_50016_ is air and f_50153_ / f_50163_ are signs. */
public class Blocks {
    /**
     * Each field here is a plain Block whose name is its own field name, made and put into
     * Block.BY_NAME when this class loads; in Minecraft each block is registered under its
     * registry id, and many are their own subclasses.
     */
    public static final Block f_152480_ = new Block("f_152480_");
    public static final Block f_152481_ = new Block("f_152481_");
    public static final Block f_152504_ = new Block("f_152504_");
    public static final Block f_152601_ = new Block("f_152601_");
    public static final Block f_152602_ = new Block("f_152602_");
    public static final Block f_220848_ = new Block("f_220848_");
    public static final Block f_50000_ = new Block("f_50000_");
    public static final Block f_50004_ = new Block("f_50004_");
    /**
     * Air is a plain Block in this stub, though it is named minecraft:air; in Minecraft it is an
     * AirBlock.
     */
    public static final Block f_50016_ = new Block("minecraft:air");
    public static final Block f_50045_ = new Block("f_50045_");
    public static final Block f_50046_ = new Block("f_50046_");
    public static final Block f_50074_ = new Block("f_50074_");
    public static final Block f_50075_ = new Block("f_50075_");
    public static final Block f_50078_ = new Block("f_50078_");
    public static final Block f_50141_ = new Block("f_50141_");
    public static final Block f_50147_ = new Block("f_50147_");
    public static final Block f_50153_ = new SignBlock("f_50153_");
    public static final Block f_50163_ = new SignBlock("f_50163_");
    public static final Block f_50175_ = new Block("f_50175_");
    public static final Block f_50184_ = new Block("f_50184_");
    public static final Block f_50217_ = new Block("f_50217_");
    public static final Block f_50221_ = new Block("f_50221_");
    public static final Block f_50222_ = new Block("f_50222_");
    public static final Block f_50225_ = new Block("f_50225_");
    public static final Block f_50269_ = new Block("f_50269_");
    public static final Block f_50270_ = new Block("f_50270_");
    public static final Block f_50283_ = new Block("f_50283_");
    public static final Block f_50287_ = new Block("f_50287_");
    public static final Block f_50333_ = new Block("f_50333_");
    public static final Block f_50339_ = new Block("f_50339_");
    public static final Block f_50340_ = new Block("f_50340_");
    public static final Block f_50341_ = new Block("f_50341_");
    public static final Block f_50350_ = new Block("f_50350_");
    public static final Block f_50373_ = new Block("f_50373_");
    public static final Block f_50386_ = new Block("f_50386_");
    public static final Block f_50389_ = new Block("f_50389_");
    public static final Block f_50392_ = new Block("f_50392_");
    public static final Block f_50433_ = new Block("f_50433_");
    public static final Block f_50434_ = new Block("f_50434_");
    public static final Block f_50440_ = new Block("f_50440_");
    public static final Block f_50479_ = new Block("f_50479_");
    public static final Block f_50483_ = new Block("f_50483_");
    public static final Block f_50484_ = new Block("f_50484_");
    public static final Block f_50488_ = new Block("f_50488_");
    public static final Block f_50493_ = new Block("f_50493_");
    public static final Block f_50542_ = new Block("f_50542_");
    public static final Block f_50572_ = new Block("f_50572_");
    public static final Block f_50624_ = new Block("f_50624_");
    public static final Block f_50681_ = new Block("f_50681_");
    public static final Block f_50705_ = new Block("f_50705_");
    public static final Block f_50741_ = new Block("f_50741_");
    public static final Block f_50742_ = new Block("f_50742_");
    public static final Block f_50745_ = new Block("f_50745_");
}
