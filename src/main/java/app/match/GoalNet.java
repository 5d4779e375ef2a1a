/*
 * Builds a 7 by 25 grid of small circular Box2D nodes tied together by joints into a goal net,
 * anchors it to two static posts, and draws it as one textured triangle-strip mesh plus a crossbar
 * sprite. The constructor loads the images and calls buildNet, which fills the bodies grid that
 * every later step reads. Each render call first refreshes the shared vertices array from the node
 * positions through fillVertices. It then creates the mesh on first use, with indices from
 * buildIndices, and uploads and draws the data. dispose releases that mesh.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import builders.JointFactory;
import app.game.MainGame;

public class GoalNet {

    /**
     * Set for each node in buildNet and true only for row 0; it is passed as createNode's edge
     * flag, which makes those nodes static.
     */
    private boolean onLeftEdge;
   /**
    * Collision category for the node being built. After the loop it keeps its last value, 32 from
    * the bottom-right cell, and that is also what both posts receive.
    */
   private short filterBits;
    private Mesh mesh;
    /**
     * Grid pitch before the division by 32 in createNode, so neighbouring nodes start 0.25 apart
     * in the world; it is also the base of every joint length.
     */
    private float spacing = 8.0f;
	/**
	 * Zero density, restitution and friction go to every node and post fixture this class creates.
	 */
	private float density = 0.0f;
	private float restitution = 0.0f;
	private float friction = 0.0f;
    /**
     * Multiplier of spacing that sets the rest length of a node's joints to the node above it and
     * the node to its left; it is reassigned for each node.
     */
    private float jointLengthScale = 1.0f;
    /**
     * Reused by fillVertices on every frame to hold the average node position, so no new vector is
     * made per frame.
     */
    private final Vector2 sum = new Vector2();
    /**
     * Holds the four joints from the second-to-last grid row to the two posts, kept apart from the
     * grid's own joints list.
     */
    public ArrayList <Joint> extraJoints = new ArrayList<Joint> ();
    
    private float originX;
    private float originY;
    private boolean wideGoal;
    private final Texture netTexture;
    private Sprite barSprite;
    /**
     * Indexed [row][column]. The four corner cells get no body of their own and end up pointing at
     * neighbouring nodes, so no cell is null once buildNet returns.
     */
    private Body[][] bodies;
    private Array<Joint> joints;
    /**
     * Four floats per node (x, y, u, v), laid out row by row so that node (r, c) starts at (r * 25
     * + c) * 4, the same order buildIndices uses.
     */
    private float[] vertices;

    public GoalNet(World world, float originX, float originY, boolean wideGoal) {
        this.originX = originX;
        this.originY = originY;
        this.wideGoal = wideGoal;

        // Assets, settings and atlas are read from the running application listener, so a net can
        // only be built while that listener is a MainGame holding them.
        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        this.netTexture = game.assets.get("images/" + game.settings.getString("nameNet") + ".png", Texture.class);
        this.netTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.barSprite = new Sprite(game.atlas.findRegion("barre"));
        // A wide goal draws the bar flipped vertically, matching the net that buildNet turns
        // upside down.
        barSprite.flip(false, wideGoal);

        // These sizes must stay equal to ROWS and COLS, which fillVertices and buildIndices loop
        // over.
        bodies = new Body[7][25];
        joints = new Array<>();
        vertices = new float[7 * 25 * 4];

        buildNet(world);
    }

    private void buildNet(World world) {

        for (int r = 0; r < bodies.length; r++) {
            for (int c = 0; c < bodies[r].length; c++) {

                // Corner cells get no body here; they are filled in after the loop.
                boolean topLeft = (r == 0 && c == 0);
                boolean topRight = (r == 0 && c == bodies[r].length - 1);
                boolean bottomLeft = (r == bodies.length - 1 && c == 0);
                boolean bottomRight = (r == bodies.length - 1 && c == bodies[r].length - 1);
                // nodes of the first row are static
                onLeftEdge = r == 0;

                boolean leftEdge = c == 0;
                boolean rightEdge = c == bodies[r].length - 1;
               
                boolean horizontalEdge = (r == bodies.length - 1);

                boolean secondTop = (r == 0 && (c == 1 || c == bodies[r].length - 2));

                // The bottom row and both side columns take category 32, the second and
                // second-to-last nodes of the top row take 16, and every other node takes 0. Under
                // Box2D's filter rule a category of 0 matches no mask, so those inner nodes
                // collide with nothing.
                if (horizontalEdge || leftEdge || rightEdge) {
                    filterBits = 32;
                } else {
                    if (secondTop) {
						filterBits = 16;
                    } else {
                        filterBits = 0;
                    }
                }

                if (!topLeft && !bottomLeft && !topRight && !bottomRight) {
                    // A radius of 0.5 becomes 0.5 / 32 in the world. Top-row nodes are static, the
                    // rest are dynamic, and all of them are bullets.
                    bodies[r][c] = createNode(world,
                            originX + c * spacing, originY + r * spacing,
                            0.5f, onLeftEdge, true, filterBits,
                                friction, restitution, density);


                    // The bottom row and the two outer columns on each side use short joints of
                    // 0.4 * 8 = 3.2, while inner nodes use the full 8. A node's scale applies only
                    // to the joints it creates upward and leftward.
                    if (r == bodies.length - 1 || c == bodies[r].length - 2 || c == bodies[r].length - 1 || c == 1 || c == 0) {
                        jointLengthScale = 0.4f;
                    } else {
                        jointLengthScale = 1.0f;
                    }

                    // Row-major order means the node above and the node to the left already exist
                    // when a node is joined. The null check skips corners, so node (0, 1) gets no
                    // left joint and node (1, 0) gets no upward one.
                    if (r > 0 && bodies[r - 1][c] != null) {
                        joints.add(JointFactory.createJoint(
                                world, bodies[r][c], bodies[r - 1][c],
                                new Vector2(0, 0), new Vector2(0, 0),
                                jointLengthScale * spacing));
                    }
                    if (c > 0 && bodies[r][c - 1] != null) {
                        joints.add(JointFactory.createJoint(
                                world, bodies[r][c], bodies[r][c - 1],
                                new Vector2(0, 0), new Vector2(0, 0),
                                jointLengthScale * spacing));
                    }
                }
            }
        }

        // Each corner is aliased to an adjacent node, so fillVertices finds a body in every cell
        // and the mesh corners follow the net.
        bodies[0][0] = bodies[0][1];
        bodies[0][bodies[0].length - 1] = bodies[1][bodies[0].length - 1];
        bodies[bodies.length - 1][0] = bodies[bodies.length - 1][1];
        bodies[bodies.length - 1][bodies[0].length - 1] = bodies[bodies.length - 1][bodies[0].length - 2];

        // For a wide goal, every cell is set with angle 0 to where the cell in row 6 - r stood
        // before the flip.
        if (wideGoal) {
            // Positions are copied first because moving bodies in place would change rows before
            // they are read. Aliased corners are moved more than once, and the later loop step
            // decides where they end up.
            Vector2[][] before = new Vector2[bodies.length][bodies[0].length];
            for (int r = 0; r < bodies.length; r++) {
                for (int c = 0; c < bodies[r].length; c++) {
                    before[r][c] = new Vector2(bodies[r][c].getPosition().x, bodies[r][c].getPosition().y);
                }
            }
            for (int r = 0; r < bodies.length; r++) {
                for (int c = 0; c < bodies[r].length; c++) {
                    bodies[r][c].setTransform(
                            before[bodies.length - 1 - r][c], 0);
                }
            }

            // Left post: static, radius 5, at (originX - 16, originY - 16) before the division by
            // 32. It reuses filterBits, which is 32 after the loop.
            Body post = createNode(world, originX + -spacing * 2f, originY + -spacing * 2f, 5f, true,
                    true, filterBits, friction, restitution, density);

            // The joined nodes are in row index 5, the second-to-last row. Joints with rest length
            // 8 tie columns 1 and 2 to the left post, and columns 23 and 22 to the right one.
            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][1], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                   1f * spacing));

            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][2], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));

            // The right post sits at originX + 27 * 8 = originX + 216, two spacings past column
            // 24, mirroring the left post.
            post = createNode(world, originX + (bodies[0].length + 2) * spacing,
                    originY +  -spacing * 2f, 5f, true, true, filterBits, friction, restitution, density);
            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));
            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));

        } else {

            // Without the flip, both posts sit at originY + 9 * 8 = originY + 72, and the left
            // post takes columns 2 and 3 instead of 1 and 2.
            Body post = createNode(world, originX + -spacing * 2f, originY +
                    (bodies.length + 2) * spacing, 5f, true, true, filterBits, friction, restitution, density);

            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][2], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));

            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][3], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));

            post = createNode(world, originX + (bodies[0].length + 2) * spacing,
                    originY + (bodies.length + 2) * spacing, 5f, true, true, filterBits, friction, restitution, density);
            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));
            extraJoints.add( JointFactory.createJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], post,
                    new Vector2(0, 0), new Vector2(0, 0),
                    1f * spacing));

        }
    }

    private Mesh createMesh() {
        // Indices are built only once, when the mesh is created; only the vertex data changes
        // between frames.
        short[] indices = buildIndices();

        // usage 1 = position, 16 = texture coordinates
        Mesh mesh = new Mesh(false,
                vertices.length, indices.length,
                new VertexAttribute(1, 2, "a_position"),
                new VertexAttribute(16, 2, "a_texCoord"));
        mesh.setIndices(indices);

        return mesh;
    }

    public void render(ShaderProgram shader) {

        // Vertices are refreshed from the bodies before every draw, so the mesh follows the
        // simulated net.
        vertices = fillVertices(vertices);

        // The mesh is created lazily on the first render, so dispose does nothing before then.
        if (mesh == null) {
            mesh = createMesh();
        }
        mesh.setVertices(vertices);

        // The texture is bound before drawing, so the mesh samples the net image at the u, v
        // values written by fillVertices.
        netTexture.bind();
       
		// Blending uses source alpha, so transparent parts of the net image show what lies behind
		// them; GL_BLEND is left enabled afterwards.
		Gdx.gl.glEnable(3042 /* GL_BLEND */);
        Gdx.gl.glEnable(3553 /* GL_TEXTURE_2D */);
        Gdx.gl20.glBlendFunc(770 /* GL_SRC_ALPHA */, 771 /* GL_ONE_MINUS_SRC_ALPHA */);
        
        drawMesh(mesh, shader);

        Gdx.gl.glDisable(3553 /* GL_TEXTURE_2D */);
    }

    public void dispose() {
        // Before the first render the mesh is still null, and nothing is released.
        if (mesh != null) mesh.dispose();
    }
 /**
  * Position and radius are given in the same units as spacing and divided by 32 for Box2D; edge
  * selects a static body, otherwise the body is dynamic. The shape is disposed once the fixture
  * exists, since Box2D copies it into the fixture.
  */
 protected Body createNode(World world, float x, float y, float radius, boolean edge, boolean bullet,
	short filterBits, float friction, float restitution, float density) {
        BodyDef bodyDef = new BodyDef();
        if (edge) bodyDef.type = BodyDef.BodyType.StaticBody;
        else bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x / 32f, y / 32f);
        bodyDef.bullet = bullet;
        Body body = world.createBody(bodyDef);

        Shape shape = new CircleShape();
        shape.setRadius(radius / 32f);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.restitution = restitution;
        fixtureDef.friction = friction;
        fixtureDef.density = density;

        fixtureDef.shape = shape;

        // Only the category is set; the mask and group keep their FixtureDef defaults.
        fixtureDef.filter.categoryBits = filterBits;

        body.createFixture(fixtureDef);

        shape.dispose();

        return body;
    }

    /**
     * Joins six row bands into one triangle strip. Each band alternates row r and row r + 1 column
     * by column, and repeated indices between bands make zero-area triangles. Between bands 0 and
     * 1 the run is 49, 49, 25, 25. The whole list has 6 * 50 + 10 = 310 entries, all below 175, so
     * each fits in a short.
     */
    protected short[] buildIndices() {
        List<Integer> indices = new ArrayList<>();

        for (int r = 0; r < GoalNet.ROWS - 1; r++) {

            if (r > 0) {
                indices.add(r * GoalNet.COLS);
            }

            for (int c = 0; c < GoalNet.COLS; c++) {
                indices.add(r * GoalNet.COLS + c);
                indices.add((r + 1) * GoalNet.COLS + c);
            }

            if (r < GoalNet.ROWS - 2) {
                indices.add((r + 1) * GoalNet.COLS + (GoalNet.COLS - 1));
            }

        }

        short[] result = new short[indices.size()];
        for (int i = 0; i < indices.size(); i++) {
            result[i] = indices.get(i).shortValue();
        }

        return result;
    }

    /**
     * Origin y in Box2D units, using the same divisor of 32 as createNode.
     */
    public float getOriginYMeters() {
        return originY / 32f;
    }

    protected void drawMesh(Mesh mesh, ShaderProgram shader) {
        // 5 = GL_TRIANGLE_STRIP
        mesh.render(shader, 5);
    }

    /**
     * The flipped bar of a wide goal is drawn at originY + 40, and the normal bar at originY - 5.
     * Both start 5 past originX, are 180 wide, keep the sprite's own height, and are not divided
     * by 32 as the mesh positions are.
     */
    public void drawBar(SpriteBatch batch) {
        if (wideGoal) {
            batch.draw(barSprite, originX + 5f, originY + 56f - 16f, 180f, barSprite.getHeight());
        } else {
            batch.draw(barSprite, originX + 5f, originY - 5f, 180f, barSprite.getHeight());
        }
    }

    /**
     * Averages what getPosition() returns over all 175 cells, where each aliased corner repeats its
     * neighbour. The average is then reused as the argument to getLocalPoint().
     */
    protected float[] fillVertices(float[] vertices) {
        // Reset here because sum is a field reused across frames.
        sum.setZero();
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                Vector2 pos = bodies[r][c].getPosition();
                sum.add(pos.x, pos.y);
            }
        }
        // Two cells at x 3.0 and 3.5 alone would average 3.25; here the divisor is 7 * 25 = 175.
        sum.set(sum.x / (ROWS * COLS), sum.y / (ROWS * COLS));
        int count = 0;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                // For a body at angle 0, getLocalPoint(sum) is sum minus the body's position, so
                // subtracting it from sum gives back that position. With sum (3, 2) and a body at
                // (3.25, 2), pos is (-0.25, 0) and the vertex is (3.25, 2).
                Vector2 pos = bodies[r][c].getLocalPoint(sum);

                vertices[count++] = sum.x - pos.x;
                vertices[count++] = sum.y - pos.y;
                // u runs from 0 to 1 across the columns, so c = 12 gives 0.5; v runs from 1 on row
                // 0 down to 0 on row 6.
                vertices[count++] = c / (float) (COLS - 1);
                vertices[count++] = 1 - r / (float) (ROWS - 1);
            }
        }
        return vertices;
    }

    /**
     * Must match the 7 by 25 array sizes used in the constructor.
     */
    private static final int ROWS = 7;
    private static final int COLS = 25;
}
