// Stand-in for box2dlights' Light (the base of every light): keeps its contact filter, lights nothing.
package box2dLight;

public abstract class Light {
    private short categoryBits, groupIndex, maskBits;

    public void setContactFilter(short categoryBits, short groupIndex, short maskBits) {
        this.categoryBits = categoryBits;
        this.groupIndex = groupIndex;
        this.maskBits = maskBits;
    }
}
