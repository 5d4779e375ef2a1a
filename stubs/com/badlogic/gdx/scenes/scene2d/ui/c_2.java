// Stand-in for LibGDX's Table under a short class name (ScoreBoard extends it).
package com.badlogic.gdx.scenes.scene2d.ui;

public class c_2 extends Table {
}
