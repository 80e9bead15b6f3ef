// Stand-in for the native face-recognition kit (com.telrofen.recogkitandroid, a native SDK, not served).
// The project's code only hands it to its own recognition helpers.
package com.telrofen.recogkitandroid;

public class RecogKitAndroid {
}
