/* Stand-in for the cocos2d-x engine's native library: the build compiles this empty file
   into libcocos2dcpp.so, so that demo's System.loadLibrary("cocos2dcpp") finds it. */
