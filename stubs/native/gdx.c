/* Stand-in for LibGDX's native library "gdx": AndroidLauncher's static block calls
 * System.loadLibrary("gdx"). The Java stand-ins in stubs/ need no native code, so this is empty. */
