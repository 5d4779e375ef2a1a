// Stand-in for LibGDX's Input (type of Gdx.input); the Android backend stand-in implements it.
package com.badlogic.gdx;

import k0.n_2;

public interface Input {
    void a(boolean catchBack);     // setCatchBackKey
    boolean g();                   // isCatchBackKey
    void b(n_2 processor);         // setInputProcessor
    void c(int milliseconds);      // vibrate

    default void setInputProcessor(n_2 processor) { b(processor); }
}
