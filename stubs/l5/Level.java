// Stand-in for box2dlights' Light (the base of every light): keeps its contact filter, lights nothing.
package l5;

public abstract class Level {
    private short categoryBits, groupIndex, maskBits;

    /** setContactFilter(categoryBits, groupIndex, maskBits) */
    public void x(short categoryBits, short groupIndex, short maskBits) {
        this.categoryBits = categoryBits;
        this.groupIndex = groupIndex;
        this.maskBits = maskBits;
    }
}
